/*
 * A fixed rectangular button: the rect is built once from position and size, and it serves both
 * hit tests and the bounding rect.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils.buttons;

import android.graphics.Rect;

/**
 * A button covering the rect from x,y over width and height.
 */
public class RectButton extends NamedButton {
    private final Rect rect;

    public RectButton(String name, int x, int y, int width, int height) {
        super(name);
        rect = new Rect(x, y, x + width, y + height);
    }

    @Override
    public boolean isPointInside(int x, int y) {
        // Rect.contains excludes the right and bottom edges. With x 40 and width 110, x 149 is
        // inside and x 150 is not.
        return rect.contains(x, y);
    }

    @Override
    public Rect getBoundingRect() {
        return rect;
    }
}
