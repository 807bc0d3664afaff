/*
 * Shows one remote control whose assets sit in the folder named by the path extra. The folder's
 * config.xml becomes a RemoteConfiguration that supplies the button areas, and remote.png is drawn
 * by Glide. A pressed button's name is looked up for a hex code. hex2ir turns that code into a
 * frequency and a pulse pattern, which ConsumerIrManager transmits, followed by a vibration.
 * Without an IR emitter, the screen is replaced by NotWorkingActivity. An interstitial starts
 * loading on create and is shown on back before finishing.
 */
package com.alnono.remotecontrolfordvb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.hardware.ConsumerIrManager;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.alnono.remotecontrolfordvb.RemotesUtils.RemoteConfiguration;
import com.alnono.remotecontrolfordvb.RemotesUtils.RemoteInteractiveView;
import com.alnono.remotecontrolfordvb.RemotesUtils.RemoteSizeHelper;
import com.alnono.remotecontrolfordvb.utils.Helper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MasterRemoteActivity extends Activity {
    private static final String TAG = "MASTERREMOTEACTIVITY";
    private ConsumerIrManager irManager;


    RemoteInteractiveView remoteInteractiveView;

    RemoteConfiguration remoteConfiguration;
    ScrollView scrollView;
    ImageView buttonDown;
    ImageView buttonUp;
    /**
     * Holds a carrier frequency in hertz and alternating on/off durations in microseconds, the
     * form ConsumerIrManager.transmit takes.
     */
    public static class IRCommand{
        final int freq;
        final int[] pattern;
        IRCommand(int freq,int[] pattern){
            this.freq = freq;
            this.pattern = pattern;
        }
    }

    Context context;
    Vibrator vibrator;
    String path;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_master_remote);
        context=this;
        // Runs before init, which sizes the remote view through RemoteSizeHelper.setSize.
        RemoteSizeHelper.getheightandwidth(context);
        remoteInteractiveView = findViewById(R.id.remoteInteractiveView);
        buttonDown = findViewById(R.id.buttonDown);
        buttonUp = findViewById(R.id.buttonUp);
        scrollView = findViewById(R.id.scrollView);
        loadInterstitial();

        init();
        setSize();

    }

    public void scrollDown(View view) {
        scrollView.fullScroll(View.FOCUS_DOWN);
    }
    public void scrollTop(View view) {
        scrollView.fullScroll(View.FOCUS_UP);
    }

    private void setSize(){
        Helper.getheightandwidth(context);
        Helper.setSize(buttonUp, 70,70,true);
        Helper.setSize(buttonDown, 70,70,true);
    }
    @SuppressLint("ClickableViewAccessibility")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void back(View view) {
        onBackPressed();
    }
    private void init(){
        // If the path extra is missing or the folder has no config.xml, open throws. The catch
        // then logs it, and no buttons or listener are installed.
        path = getIntent().getStringExtra("path");
        // getSystemService can return null where the IR service is unavailable, and sendIRCommand
        // checks for that.
        irManager = (ConsumerIrManager) getSystemService(Context.CONSUMER_IR_SERVICE);
        vibrator = (Vibrator)getSystemService(VIBRATOR_SERVICE);
        AssetManager assets = getAssets();
        InputStream assetsInputStream;
        try {
            assetsInputStream = assets.open(path+"/config.xml");
            remoteConfiguration = new RemoteConfiguration(assetsInputStream);
            remoteConfiguration.getBackgroundImageName();

            RemoteSizeHelper.setSize(remoteInteractiveView,430,1300);
            remoteInteractiveView.setButtons(remoteConfiguration.getButtons());
            // Both callbacks return false, so Glide applies the image or the error to the view
            // itself.
            Glide.with(context).load("file:///android_asset/"+path+"/remote.png").listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                return false;
            }
        }).into(remoteInteractiveView);
          remoteInteractiveView.setShowButtons(true);
            remoteInteractiveView.setButtonsListener(new RemoteInteractiveView.ButtonsListener() {
                @Override
                public void remoteButtonPressed(RemoteInteractiveView remoteInteractiveView, RemoteInteractiveView.Button pressedButton) {
                    // Only presses transmit, and releases are ignored.
                    sendIRCommand(pressedButton.getName());
                }

                @Override
                public void remoteButtonReleased(RemoteInteractiveView remoteInteractiveView, RemoteInteractiveView.Button released) {

                }
            });
        } catch (IOException e) {
            Log.e(TAG, e.getMessage());
        }
    }
    private void sendIRCommand(String buttonId){

        String hexCode = remoteConfiguration.keys.hexForKey(buttonId);
        // When a key has no hex code, the press is logged and nothing is sent.
        if(hexCode== null || hexCode.equals("")){
            Log.e(TAG, "OnRemoteKeyClick: no hex code assigened for key "+buttonId);
            return;
        }
        IRCommand irCommand = hex2ir(hexCode);
        // Without an emitter, or without IR hardware at all, the first press replaces this screen
        // with NotWorkingActivity.
        if (irManager != null && irManager.hasIrEmitter()) {
            // Transmits first, then vibrates for 500 ms as feedback.
            irManager.transmit(irCommand.freq, irCommand.pattern);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                //deprecated in API 26
                vibrator.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE));
            } else{
                vibrator.vibrate(500);
            }
        } else {
            Log.e(TAG, "OnRemoteKeyClick: no Emitter found" );
            startActivity(new Intent(context,NotWorkingActivity.class));
            // Finishing this screen means back from the error screen does not return here.
            finish();
            // no IR emitter found, show error
        }
    }
    /**
     * Parses space-separated hex words. The first word is dropped, the second gives the frequency
     * code, and the next two are dropped. For example, 006D gives 109, so freq =
     * (int)(1000000/(109*0.241246)) = 38029 and unit = 1000000/38029 = 26. A pattern word 0156
     * (342) then becomes 8892. Fewer than four words or non-hex text throws an uncaught exception.
     */
    private IRCommand hex2ir(String hex){
        List<String> hexElementsOfPattern =  new ArrayList<>(Arrays.asList(hex.split(" ")));
        hexElementsOfPattern.remove(0); //protocol can be ignored
        int carrierFrequency = Integer.parseInt(hexElementsOfPattern.remove(0), 16);
        hexElementsOfPattern.remove(0);
        hexElementsOfPattern.remove(0);
        int freq = (int) (1000000 / (carrierFrequency * 0.241246));
        int unit = 1000000 / freq;
        int[] patternFinal = new int[hexElementsOfPattern.size()];
        for (int a = 0; a < hexElementsOfPattern.size(); ++a) {
            patternFinal[a] = unit * Integer.parseInt(hexElementsOfPattern.get(a), 16);
        }
        return new IRCommand(freq, patternFinal);
    }


    InterstitialAd interstitialAd;
    private void loadInterstitial(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.fullscreen_id));
        AdRequest adRequest = ConsentSDK.getAdRequest(this);
        interstitialAd.loadAd(adRequest);
    }
    @Override
    public void onBackPressed() {
        // interstitialAd is assigned in onCreate, so it is not null here.
        if (interstitialAd.isLoaded()){
            interstitialAd.setAdListener(new AdListener(){
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
            interstitialAd.show();
        }
        else {
            finish();
        }

    }
}
