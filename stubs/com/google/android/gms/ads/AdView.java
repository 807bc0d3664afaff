// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad server answers, so no ad ever shows.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the SDK requests a banner.
     */
    public void loadAd(AdRequest request) {
    }
}
