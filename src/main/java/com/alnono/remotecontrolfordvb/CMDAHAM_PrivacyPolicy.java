/*
 * Shows a full-screen window without a title bar, whose web view loads the address held in the
 * privacy_link string resource; nothing else happens on this screen.
 */
package com.alnono.remotecontrolfordvb;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

/**
 * Shows the privacy policy page named by R.string.privacy_link.
 */
public class CMDAHAM_PrivacyPolicy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Android throws if a window feature is requested after content is added, so this call
        // must come before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.cmdaham_activity_privacy_policy);
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl(getString(R.string.privacy_link));
    }
}
