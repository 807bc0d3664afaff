/*
 * Keeps the screen's width and height in static fields and scales view sizes from a 1080 by 1920
 * reference. getheightandwidth must run first, or both fields stay 0 and every size becomes 0.
 */
package com.alnono.remotecontrolfordvb.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Scales sizes given for a 1080 by 1920 screen to this screen.
 */
public class Helper {
    private static final int REFERENCE_WIDTH = 1080;
    private static final int REFERENCE_HEIGHT = 1920;
    private static int width;
    private static int height;

    public static void getheightandwidth(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * With square true the height takes the width's factor, so equal sides stay equal.
     */
    public static void setSize(View view, int w, int h, boolean square) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = w * width / REFERENCE_WIDTH;
        // With square false the two sides scale apart. On 720 by 1280, 300 by 300 gives 200 by
        // 200, but on 720 by 1440 the height becomes 300 * 1440 / 1920 = 225.
        params.height = square ? h * width / REFERENCE_WIDTH : h * height / REFERENCE_HEIGHT;
        view.setLayoutParams(params);
    }
}
