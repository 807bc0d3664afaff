/*
 * Builds a swipeable picker of remote layouts for one brand and loads a native ad alongside it.
 * onCreate hides the ad container and starts loading one ad. It then reads the brand from the
 * launching intent, lists that brand's asset folders and gives the ViewPager one
 * FragementRemoteType per folder. The next and previous arrows are sized once and then shown or
 * hidden as pages change, so neither points past the ends. The ad container stays hidden until the
 * loader delivers an ad and has finished loading.
 */
package com.alnono.remotecontrolfordvb;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.alnono.remotecontrolfordvb.RemotesUtils.RemoteSizeHelper;
import com.alnono.remotecontrolfordvb.adapter.ViewPagerAdapter;
import com.alnono.remotecontrolfordvb.fragements.FragementRemoteType;
import com.alnono.remotecontrolfordvb.utils.Helper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RemoteSelectionActivity extends AppCompatActivity {
    /**
     * Number of ads asked for in the one loadAds call at the end of loadNativeAds.
     */
    public static final int NUMBER_OF_ADS = 1;
    private static final String TAG = "REMOTESELECTION";
    ViewPager remoteModel;
    ImageView next;
    ImageView previous;
    String brand;
    Context context;
    private AdLoader adLoader;
    private List<UnifiedNativeAd> mNativeAds = new ArrayList<>();
    private FrameLayout flNativeAds;
    private UnifiedNativeAdView nativeAdView;
    private UnifiedNativeAd nativeAd;
    FrameLayout frameLayout;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote_selection);

        context = RemoteSelectionActivity.this;
        flNativeAds = findViewById(R.id.fl_adplaceholder);
        initNativeAdvanceAds();
        remoteModel = findViewById(R.id.view_pager);
        next = findViewById(R.id.next_button);
        previous = findViewById(R.id.previous_button);


        // init must come after these lookups because it uses remoteModel, next and previous, and
        // setSize likewise needs next and previous.
        init();
        setSize();


    }



    private void setSize() {
        Helper.getheightandwidth(context);

        // Both arrows get the same 70 by 70 size through Helper.setSize, after
        // Helper.getheightandwidth has run with this context.
        Helper.setSize(next, 70, 70, true);
        Helper.setSize(previous, 70, 70, true);

    }


    /**
     * Takes a View so it can serve as a click handler, and behaves exactly like the system back
     * key.
     */
    public void back(View view) {

        onBackPressed();

    }


    private void init() {
        // The brand comes from the launching intent's "brandname" extra and is passed on in every
        // page's arguments.
        brand = getIntent().getStringExtra("brandname");
        // One entry per asset folder that RemoteSizeHelper finds for this brand; list order is
        // page order, and the list is final so the page listener can read its size.
        final ArrayList<String> list = new ArrayList<String>(Arrays.asList(RemoteSizeHelper.listAssetFolders(brand, context)));


        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // Each fragment's bundle carries its index, the brand and its folder name; with folders
        // [a, b, c] the second page gets position 1 and remote "b".
        for (int i = 0; i < list.size(); i++) {
            FragementRemoteType frag = new FragementRemoteType();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putString("brandname", brand);
            bundle.putString("remote",list.get(i));
            frag.setArguments(bundle);
            pagerAdapter.addFragment(frag, "frag" + i);
        }


        remoteModel.setAdapter(pagerAdapter);
        remoteModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Arrows change only when a page is selected: with three pages, page 2 hides next
                // and shows previous, page 0 hides previous and shows next, and page 1 shows both.
                // With one page, selecting it hides both, since 0 is both first and last.
                if (position == (list.size() - 1)) {
                    next.setVisibility(View.INVISIBLE);
                } else {
                    next.setVisibility(View.VISIBLE);
                }
                if (position == 0) {
                    previous.setVisibility(View.INVISIBLE);
                } else {
                    previous.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initNativeAdvanceAds() {
        flNativeAds = findViewById(R.id.fl_adplaceholder);
        // Hidden until an ad has been delivered, so no empty ad frame is shown while loading or
        // after a failure.
        flNativeAds.setVisibility(View.GONE);
        nativeAdView = findViewById(R.id.ad_view);
        // Registering the asset views here lets populateNativeAdView reach them later through the
        // ad view's getters.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        loadNativeAds();


    }

    /**
     * Fills the registered asset views from the ad; headline and body are cast to TextView and the
     * call to action to Button, so the layout must use those types.
     */
    private void populateNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        NativeAd.Image icon = nativeAd.getIcon();

        // The icon is optional: without one the icon view goes INVISIBLE, which keeps its space,
        // rather than GONE.
        if (icon == null) {
            adView.getIconView().setVisibility(View.INVISIBLE);

        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(icon.getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // The ad is attached to the view only after its assets are set, so the SDK sees the filled
        // view.
        adView.setNativeAd(nativeAd);
    }

    private void loadNativeAds() {

        // Video in the native ad starts with sound on.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(false).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build();


        // The ad unit id is read from string resources.
        adLoader = new AdLoader.Builder(this, getString(R.string.native_ad_unit_id))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // An ad is shown only once the loader reports that it has stopped loading.
                        if (adLoader.isLoading()) {
                            // The AdLoader is still loading
                        } else {
                            flNativeAds.setVisibility(View.VISIBLE);
                            populateNativeAdView(unifiedNativeAd, nativeAdView);
                        }
                    }

                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                        // A failed load is only logged; no other request is made here.
                        Log.e(TAG, " previous  failed to load. Attempting to load another.");
                        adLoader.isLoading();
                    }

                })
                .withNativeAdOptions(adOptions)
                .build();

        // Starts the request for NUMBER_OF_ADS ads; results arrive through the two listeners
        // above.
        adLoader.loadAds(new AdRequest.Builder().build(), NUMBER_OF_ADS);


    }

}
