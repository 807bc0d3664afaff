/*
 * An ImageView that maps touches on its picture to named hit regions and reports presses and
 * releases to one listener. After each layout it stores the drawable's bounds, plus the same
 * bounds mapped through the image matrix into view space. Drawing scales button outlines between
 * these two rectangles. Each touch is matched to the first button whose region contains it, and a
 * ButtonHandler keeps the single pressed button, sending a release before any new press. The
 * button list is changed through synchronized methods that share the view's lock with hit testing.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.alnono.remotecontrolfordvb.RemotesUtils.buttons.NamedButton;
import com.alnono.remotecontrolfordvb.RemotesUtils.buttons.RectButton;

import java.util.LinkedList;
import java.util.List;

@SuppressLint("AppCompatCustomView")
public class RemoteInteractiveView extends ImageView {

    private static final String TAG = "RemoteView";
    public ButtonsListener buttonsListener;
    private ButtonHandler buttonHandler = new ButtonHandler();
    private List<Button> buttons = new LinkedList<Button>();

    private Paint buttonsPaint = new Paint();
    private RectF contentRect = new RectF();
    /**
     * Drawable bounds in the picture's own pixels; contentRect is the same area after the image
     * matrix, in view pixels.
     */
    private RectF originalContentRect = new RectF();
    private boolean showButtons = false;

    public RemoteInteractiveView(Context context) {
        super(context);
    }

    public RemoteInteractiveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RemoteInteractiveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout so the image matrix already reflects the new size.
        updateContentRect();
    }

    private void updateContentRect() {
        if (getDrawable() != null) {
            originalContentRect = new RectF(getDrawable().getBounds());
            RectF result = new RectF(originalContentRect);
            getImageMatrix().mapRect(result);
            contentRect = result;
        } else {
            // Without a drawable, both rectangles are empty.
            originalContentRect = new RectF();
            contentRect = new RectF();
        }
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showButtons) {
            // Outlines use a transparent hairline stroke, since a stroke width of zero draws one
            // pixel wide.
            buttonsPaint.setColor(Color.TRANSPARENT);
            buttonsPaint.setStrokeWidth(0.0f);
            buttonsPaint.setStyle(Paint.Style.STROKE);

            for (Button buttonBase : buttons) {
                // Each button is cast to NamedButton, so every button in the list must be one
                // while showButtons is on.
                NamedButton abstractButton = (NamedButton) buttonBase;
                canvas.drawRect(buttonRect(abstractButton.getBoundingRect()), buttonsPaint);
            }
        }
    }



    /**
     * Scales a rectangle from picture pixels into view pixels. A 100 by 200 picture shown as 300
     * by 600 at (10, 20) gives scale 3, so a rect with left 5 and width 10 becomes left 5*3+10 =
     * 25 and right 25+30 = 55. Right and bottom are computed from the already moved left and top.
     */
    private Rect buttonRect(Rect srcRect) {
        Rect r = new Rect(srcRect);
        double w = r.width();
        double h = r.height();

        double scaleX = contentRect.width() / originalContentRect.width();
        double scaleY = contentRect.height() / originalContentRect.height();

        double rW = w * scaleX;
        double rH = h * scaleY;
        r.left = (int) (r.left * scaleX + contentRect.left);
        r.right = (int) (r.left + rW);
        r.top = (int) (r.top * scaleY + contentRect.top);
        r.bottom = (int) (r.top + rH);

        return r;
    }

    private float getImageXFromViewX(float x) {
        // Inverse of the content mapping: view x 40, with content left 10, content width 300,
        // picture left 0 and picture width 100, gives (30/300)*100 = 10.
        return originalContentRect.left + (((x - contentRect.left) / contentRect.width()) * originalContentRect.width());
    }

    private float getImageYFromViewY(float y) {
        return originalContentRect.top + (((y - contentRect.top) / contentRect.height()) * originalContentRect.height());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            float x = getImageXFromViewX(event.getX());
            float y = getImageYFromViewY(event.getY());

            // DOWN and MOVE both go to downButton, so sliding from one button onto another
            // releases the first and presses the second; UP and CANCEL end the press.
            if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                return buttonHandler.downButton(buttonInPoint((int) event.getX(), (int) event.getY()));
            } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                return buttonHandler.upButton(buttonInPoint((int) event.getX(), (int) event.getY()));
            } else {
                return super.onTouchEvent(event);
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the first match in list order, so where regions overlap the earlier button wins;
     * returns null when no region contains the point.
     */
    private synchronized Button buttonInPoint(int x, int y) {
        for (Button buttonBase : buttons) {
            if (buttonBase.isPointInside(x, y)) {
                return buttonBase;
            }
        }

        return null;
    }

    public synchronized void clearButtons() {
        buttons.clear();
    }

    /**
     * Copies the given buttons, so later changes to newButtons do not affect this view.
     */
    public synchronized void setButtons(List<Button> newButtons) {
        buttons.clear();
        buttons.addAll(newButtons);
    }

    public synchronized void addButton(Button button) {
        buttons.add(button);
    }

    public void setButtonsListener(ButtonsListener buttonsListener) {
        this.buttonsListener = buttonsListener;
    }

    public void setShowButtons(boolean show) {
        showButtons = show;
        // Schedules a redraw so the change in outlines appears.
        invalidate();
    }

    public interface ButtonsListener {
        void remoteButtonPressed(RemoteInteractiveView remoteInteractiveView, Button button);

        void remoteButtonReleased(RemoteInteractiveView remoteInteractiveView, Button button);
    }

    public interface Button {
        boolean isPointInside(int x, int y);

        String getName();
    }


    /**
     * Tracks at most one pressed button across a gesture.
     */
    class ButtonHandler {
        private Button pressedButton;

        /**
         * If A is pressed and the finger moves onto B, A is released, B is pressed and true is
         * returned; moving onto empty space then releases B and returns false. The same button
         * again sends nothing.
         */
        public boolean downButton(Button button) {
            if (pressedButton != button) {
                notifyButtonRelease(pressedButton);
                pressedButton = button;
                notifyButtonPressed(button);
            }

            return pressedButton != null;
        }

        public boolean upButton(Button button) {
            // Releases only when lifted over the pressed button or over no button; lifting over
            // another button leaves the press in place and returns false.
            if (pressedButton != null && (pressedButton == button || button == null)) {
                notifyButtonRelease(pressedButton);
                pressedButton = null;
                return true;
            }

            return false;
        }

        public void notifyButtonRelease(Button button) {
            // Null buttons and a missing listener are ignored, so callers need no checks.
            if (button != null && buttonsListener != null) {
                buttonsListener.remoteButtonReleased(RemoteInteractiveView.this, button);
            }
        }

        public void notifyButtonPressed(Button button) {
            if (button != null && buttonsListener != null) {
                buttonsListener.remoteButtonPressed(RemoteInteractiveView.this, button);
            }
        }
    }

    /**
     * Holds the button name and creates a RectButton from it with the given position and size.
     */
    public static class ButtonBuilder {
        private final String name;

        public ButtonBuilder(String name) {
            this.name = name;
        }

        public Button buildRect(int x, int y, int width, int height) {
            return new RectButton(name, x, y, width, height);
        }
    }
}
