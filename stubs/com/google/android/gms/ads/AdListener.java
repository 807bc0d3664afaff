// Stand-in for the Google Mobile Ads SDK, which is not served here: no ad server answers, so no ad ever shows.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
