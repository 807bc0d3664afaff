/*
 * Shows the exit confirmation screen: a logo, yes and no buttons, and a native ad placeholder. Yes
 * closes every activity in the task. No, or the back key, opens a fresh CMDAHAM_StartActivity and
 * finishes this one. The native ad loads asynchronously. The ad that arrives is kept in nativeAd
 * and destroyed when a newer ad replaces it or when the activity is destroyed. setLayout sizes the
 * buttons and logo as fractions of the screen, using 1080x1920 as the reference.
 */
package com.alnono.remotecontrolfordvb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

public class CMDAHAM_EXIT extends Activity {

    /**
     * Holds the ad currently shown so it can be released when it is replaced or when the activity
     * is destroyed.
     */
    private UnifiedNativeAd nativeAd;

    Button yes;
    Button no;
    Button text;
    ImageView logo;
    ProgressDialog progress;
    FrameLayout frameLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.cmdaham_activity_exit);
        frameLayout=findViewById(R.id.fl_adplaceholder);
        logo=findViewById(R.id.logo);
        // The load callback uses frameLayout, so frameLayout has to be looked up before this call.
        loadNativeAd();
        yes=findViewById(R.id.yes);
        no=findViewById(R.id.no);

        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finishAffinity finishes this activity and every activity below it in the task
                // that shares its affinity, so the app's whole stack closes.
                finishAffinity();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes No through onBackPressed, so both paths lead back to the start screen in
                // the same way.
                onBackPressed();
            }
        });

       setLayout();
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this activity, and then a new start screen is
        // launched in its place.
        super.onBackPressed();
        Intent intent=new Intent(CMDAHAM_EXIT.this,CMDAHAM_StartActivity.class);
        startActivity(intent);

        finish();

    }
    void setLayout()
    {
        // Scales against a 1080x1920 reference with integer math, multiplying before dividing. On
        // a 720x1280 screen, h_b = 1280*79/1920 = 52 and w_b = 720*187/1080 = 124.
        int h_b = getResources().getDisplayMetrics().heightPixels * 79 / 1920;
        int w_b = getResources().getDisplayMetrics().widthPixels * 187 / 1080;
        LinearLayout.LayoutParams textviewparms = new LinearLayout.LayoutParams(w_b,h_b);
        textviewparms.gravity = Gravity.CENTER;
        // The margins are raw pixels and are not scaled with the screen.
        textviewparms.setMargins(20,0,20,0);
        // Both buttons share one LayoutParams object, so changing it later affects both.
        yes.setLayoutParams(textviewparms);
        no.setLayoutParams(textviewparms);

        // On the 1080x1920 reference screen the logo comes out exactly 433x442 pixels.
        int h_i = getResources().getDisplayMetrics().heightPixels * 442 / 1920;
        int w_i = getResources().getDisplayMetrics().widthPixels * 433 / 1080;
        LinearLayout.LayoutParams imageviewparms = new LinearLayout.LayoutParams(w_i,h_i);
        imageviewparms.gravity = Gravity.CENTER;
        imageviewparms.setMargins(0,0,20,0);
        logo.setLayoutParams(imageviewparms);

    }
    /**
     * Registers each asset view with the ad view but fills in only the headline text. setNativeAd
     * comes last, after all views are registered.
     */
    private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // Set the media view. Media content will be automatically populated in the media view once
        // adView.setNativeAd() is called.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline and mediaContent are guaranteed to be in every UnifiedNativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());


        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad.
        adView.setNativeAd(nativeAd);

    }

    public void loadNativeAd()
    {
        // The ad unit id is read from string resources.
        AdLoader.Builder builder = new AdLoader.Builder(CMDAHAM_EXIT.this, getResources().getString(R.string.native_ad_unit_id));
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // An ad that arrives after onDestroy is released at once.
                if (isDestroyed()) {
                    unifiedNativeAd.destroy();
                    return;
                }
                // The placeholder is made visible only when an ad actually arrives.
                frameLayout.setVisibility(View.VISIBLE);

                // Releases the previously shown ad before its reference is overwritten.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;
                // Inflated with no parent because it is attached to frameLayout just below.
                @SuppressLint("InflateParams") UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                        .inflate(R.layout.cmdaham_ad_unified, null);
                populateUnifiedNativeAdView(unifiedNativeAd, adView);
                // Clears the placeholder so that it holds only one ad view at a time.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

        });

        AdLoader adLoader = builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {

            }
        }).build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    @Override
    protected void onDestroy() {
        // Releases the ad before super.onDestroy, matching the isDestroyed check in the load
        // callback.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
