/*
 * Runs the app's home screen. It loads a banner ad, runs a one-time consent check, and offers
 * icons for rating, sharing, the privacy policy and more apps, plus seven brand tiles. The consent
 * dialog is shown only when no consent is stored, a network is connected and the user is inside
 * the EEA. Otherwise, or once the dialog answers, goToMain loads the interstitial. Each brand
 * handler sets a brandname extra on one shared Intent to RemoteSelectionActivity, showing the
 * interstitial first if it is ready. Back goes to the exit screen, also behind the interstitial
 * when one is loaded.
 */
package com.alnono.remotecontrolfordvb;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class CMDAHAM_StartActivity extends Activity {

    ImageView rateapp;
    ImageView shareapp;
    ImageView privacypolicy;

    ImageView more;
    ImageView dvbTile;
    ImageView tataSkyTile;
    ImageView videoconTile;
    ImageView sitiDigitalTile;
    ImageView sundirectTile;
    ImageView hathwayTile;
    ImageView denTile;
    /**
     * Created once in init and reused by every brand handler.
     */
    Intent intent;
    Context context;
    /**
     * Stays null until goToMain runs, which on the consent path happens only after the dialog
     * answers. That is why every handler checks for null.
     */
    InterstitialAd interstitialAd;
    AdView adView;
    private ConsentSDK consentSDK;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.cmdaham_activity_start);
        // The banner request is built before the consent check below has run.
        loadBanner();


        // Assigned before init, which builds the shared Intent from it.
        context = this;
        initConsentSDK(this);
        // The conditions short-circuit in order, so once the preference is stored the network and
        // location checks are skipped entirely.
        if (!isConsentDone() && isNetworkAvailable() && ConsentSDK.isUserLocationWithinEea(this)) {
            consentSDK.checkConsent(new ConsentSDK.ConsentCallback() {
                @Override
                public void onResult(boolean isRequestLocationInEeaOrUnknown) {
                    // Consent is marked done whatever the result, so the dialog is not shown again
                    // on later launches.
                    setPref();
                    ConsentSDK.Builder.dialog.dismiss();
                    goToMain();

                }
            });
        } else {
            goToMain();

        }

        rateapp = findViewById(R.id.rateapp);
        shareapp=findViewById(R.id.shareapp);
        privacypolicy=findViewById(R.id.privacypolicy);
        more=findViewById(R.id.moreapp);
        dvbTile = findViewById(R.id.dvb);
        tataSkyTile = findViewById(R.id.tata_sky);
        videoconTile = findViewById(R.id.videocon);
        sitiDigitalTile = findViewById(R.id.siti_digital);
        sundirectTile = findViewById(R.id.sundirect);
        hathwayTile = findViewById(R.id.hathway);
        denTile = findViewById(R.id.den);

        rateapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens this package's store page. When no app can handle the market URI, a toast
                // is shown instead.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                }
                catch (ActivityNotFoundException e) {
                    Toast.makeText(CMDAHAM_StartActivity.this, "couldn't launch the market", Toast.LENGTH_LONG).show();
                }
            }
        });

        shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The share text links to a fixed package id. Any failure is only printed.
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Live Video Call");
                    final String appPackageName = "com.alnono.remotecontrolfordvb";
                    String strAppLink = "https://play.google.com/store/apps/details?id=" + appPackageName + "\n\n";
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "Hey please check this application\n\n " + strAppLink);

                    startActivity(Intent.createChooser(sendIntent, "choose one"));
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
        privacypolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CMDAHAM_StartActivity.this,CMDAHAM_PrivacyPolicy.class);
                startActivity(intent);

            }
        });

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link target comes from the string resource more.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getResources().getString(R.string.more)));
                startActivity(intent);
            }
        });
     // init must run before any brand tile is tapped, because the handlers use the Intent it
     // creates.
     init();
        adSetup();
        setLayout();
    }

    private void init(){
        intent = new Intent(context,
                RemoteSelectionActivity.class);
    }
    /**
     * The consent check and the interstitial are left to onCreate, which runs them once.
     */
    private void adSetup(){

        loadNativeAd();
    }

    private void loadInterstitial(){
        // A new InterstitialAd is created on each call, and its request comes from
        // ConsentSDK.getAdRequest.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        interstitialAd.loadAd(adRequest);
    }

    private void initConsentSDK(Context context){
        try {
            // Builds the consent helper from the log tag, privacy link and publisher id. Any
            // exception thrown while building is swallowed.
            consentSDK = new ConsentSDK.Builder(this).addCustomLogTag("CUSTOM_TAG") // Add custom tag
                    .addPrivacyPolicy(getString(R.string.privacy_link)) // Add your privacy policy url
                    .addPublisherId(getString(R.string.publisher_id)) // Add your admob publisher id
                    .build();
        }catch (Exception e){}
    }

    private void goToMain(){
        loadInterstitial();
    }


    void setPref(){
        // The file name and key must match the ones read in isConsentDone.
        SharedPreferences.Editor editor = getSharedPreferences("consentpreff", MODE_PRIVATE).edit();
        editor.putBoolean("isDone", true);
        // apply writes to disk asynchronously, but the in-memory value is visible to isConsentDone
        // at once.
        editor.apply();
    }

    boolean isConsentDone(){
        SharedPreferences preferences = getSharedPreferences("consentpreff", MODE_PRIVATE);

        // Defaults to false when the key was never written, so a first launch goes through the
        // consent check.
        return preferences.getBoolean("isDone", false);

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no active network, which counts as no
        // connection.
        return networkInfo != null && networkInfo.isConnected();
    }
    @Override
    public void onBackPressed() {
        // The exit screen is started and this activity finished either right away or when the ad
        // closes. The exit screen's No button later starts a fresh start screen.
        if (interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    Intent intent=new Intent(CMDAHAM_StartActivity.this,CMDAHAM_EXIT.class);
                    startActivity(intent);
                    finish();
                }
            });
            interstitialAd.show();
        }
        else {
            Intent intent=new Intent(CMDAHAM_StartActivity.this,CMDAHAM_EXIT.class);
            startActivity(intent);
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    public  void loadNativeAd()
    {


    }


    /**
     * Every brand handler follows the same pattern. With a loaded ad, the remote screen opens when
     * the ad is closed; otherwise, or while the consent answer is pending, it opens at once. The
     * same Intent is reused, so each click overwrites its brandname extra.
     */
    public void tatasky(View view) {
        if (interstitialAd != null && interstitialAd.isLoaded()){
            // Each click replaces the listener, so the last click before the ad closes decides
            // which brand opens.
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    // The extra is set when the ad closes, so it overwrites any value left by an
                    // earlier click.
                    intent.putExtra("brandname","tatasky");
                    startActivity(intent);
                }
            });
            // Nothing in this class reloads the interstitial after it is shown.
            interstitialAd.show();
        }
        else {
            intent.putExtra("brandname","tatasky");
            startActivity(intent);
        }

    }

    public void videocon(View view) {
        if (interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    intent.putExtra("brandname","videocon");
                    startActivity(intent);
                }
            });
            interstitialAd.show();
        }
        else {
            intent.putExtra("brandname","videocon");
            startActivity(intent);
        }

    }

    public void denremotes(View view) {
        if (interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    intent.putExtra("brandname","den");
                    startActivity(intent);
                }
            });
            interstitialAd.show();
        }
        else {
            intent.putExtra("brandname","den");
            startActivity(intent);
        }

    }

    public void dvbremote(View view) {
        if (interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    intent.putExtra("brandname","dvb");
                    startActivity(intent);
                }
            });
            interstitialAd.show();
        }
        else {
            intent.putExtra("brandname","dvb");
            startActivity(intent);
        }

    }

    public void sitidigital(View view) {
        if (interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    // The brandname value here is the literal sititdigital, and any lookup keyed
                    // on it must use that exact string.
                    intent.putExtra("brandname","sititdigital");
                    startActivity(intent);
                }
            });
            interstitialAd.show();
        }
        else {
            intent.putExtra("brandname","sititdigital");
            startActivity(intent);
        }

    }

    public void sundirect(View view) {
        if (interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    intent.putExtra("brandname","sundirect");
                    startActivity(intent);
                }
            });
            interstitialAd.show();
        }
        else {
            intent.putExtra("brandname","sundirect");
            startActivity(intent);
        }

    }

    public void hathway(View view) {
        if (interstitialAd != null && interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    intent.putExtra("brandname","hathway");
                    startActivity(intent);
                }
            });
            interstitialAd.show();
        }
        else {
            intent.putExtra("brandname","hathway");
            startActivity(intent);
        }

    }

    void setLayout()
    {
        // Uses the same 1080x1920 reference. On a 720x1280 screen each icon is 1280*171/1920 = 114
        // pixels high and 720*198/1080 = 132 pixels wide.
        int h_b = getResources().getDisplayMetrics().heightPixels * 171 / 1920;
        int w_b = getResources().getDisplayMetrics().widthPixels * 198 / 1080;

        // All four icons share this one params object.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(w_b,h_b);
        iconParams.gravity = Gravity.CENTER;

        more.setLayoutParams(iconParams);
        privacypolicy.setLayoutParams(iconParams);
        rateapp.setLayoutParams(iconParams);
        shareapp.setLayoutParams(iconParams);

        int h = getResources().getDisplayMetrics().heightPixels * 324 / 1920;
        int w = getResources().getDisplayMetrics().widthPixels * 261 / 1080;
        // The six smaller tiles share one params object, while the dvb tile gets its own larger
        // size.
        LinearLayout.LayoutParams tileParams = new LinearLayout.LayoutParams(w,h);
        tileParams.gravity=Gravity.CENTER;
        tileParams.setMargins(10,0,10,0);
        tataSkyTile.setLayoutParams(tileParams);
        videoconTile.setLayoutParams(tileParams);
        sitiDigitalTile.setLayoutParams(tileParams);
        sundirectTile.setLayoutParams(tileParams);
        hathwayTile.setLayoutParams(tileParams);
        denTile.setLayoutParams(tileParams);

        int h_i = getResources().getDisplayMetrics().heightPixels * 504 / 1920;
        // On the reference screen the dvb tile comes out 410x504 pixels.
        int w_i = getResources().getDisplayMetrics().widthPixels * 410 / 1080;
        LinearLayout.LayoutParams dvbTileParams = new LinearLayout.LayoutParams(w_i,h_i);
        dvbTileParams.setMargins(0,0,20,0);
        dvbTileParams.gravity = Gravity.CENTER;
        dvbTile.setLayoutParams(dvbTileParams);

    }
    private void loadBanner() {
        // The banner view comes from the layout, so setContentView must have run before this call.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        adView.loadAd(adRequest);
    }



}
