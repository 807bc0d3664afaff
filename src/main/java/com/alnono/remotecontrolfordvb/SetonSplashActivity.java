/*
 * Shows a splash layout with the screen kept on, then after 3000 ms opens CMDAHAM_StartActivity
 * and finishes itself so that back does not return here.
 */
package com.alnono.remotecontrolfordvb;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class SetonSplashActivity extends Activity {
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(SetonSplashActivity.this, CMDAHAM_StartActivity.class);
                startActivity(intent);
                finish();
            }
        }, 3000);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    protected void onStop() {
        // Clearing here drops the keep-screen-on flag as soon as the splash stops.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onStop();

    }

    @Override
    public void onBackPressed() {
        finish();
        // Back ends the whole process through System.exit, not only this activity.
        System.exit(0);

    }

    @Override
    protected void onDestroy() {
        // A splash destroyed before the delay ends, as on rotation, opens nothing.
        handler.removeCallbacksAndMessages(null);
        // System.gc only asks the runtime to collect; it does not force a collection.
        System.gc();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onDestroy();
    }
}
