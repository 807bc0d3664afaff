/*
 * Keeps the screen's pixel width in a static field and scales values from a 480-pixel reference to
 * it, for plain numbers and for view sizes. It also lists asset folders, giving an empty array
 * when a read fails. getheightandwidth must run before setWidth or setSize, or width stays 0 and
 * every result is 0.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;

/**
 * Scales remote values, given for a screen 480 pixels wide, to this screen's width, and lists the
 * remotes' asset folders.
 */
public class RemoteSizeHelper {
    private static final int REFERENCE_WIDTH = 480;
    private static int width;

    /** Keeps the screen's pixel width, which every remote value scales by. */
    public static void getheightandwidth(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * This is integer math with the multiply done first. On a 1080-pixel screen, 40 gives 40 *
     * 1080 / 480 = 90; fractions truncate toward zero.
     */
    public static int setWidth(int value) {
        return value * width / REFERENCE_WIDTH;
    }

    /**
     * Both sides take the width's factor, so the view keeps the remote's proportions.
     */
    public static void setSize(View view, int w, int h) {
        // The view must already have layout params, for example from being inflated into a parent;
        // otherwise getLayoutParams gives null and the next line throws.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = setWidth(w);
        params.height = setWidth(h);
        view.setLayoutParams(params);
    }

    /**
     * The names under that asset folder; an empty array when it can't be read.
     */
    public static String[] listAssetFolders(String folder, Context context) {
        try {
            return context.getAssets().list(folder);
        } catch (IOException e) {
            return new String[0];
        }
    }
}
