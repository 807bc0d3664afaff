/*
 * Drives the home screen under Robolectric. Each tile must start RemoteSelectionActivity with its
 * brand, and rate, share, more and privacy must start their intents. Back must lead to the exit
 * screen, and the consent dialog must appear only when the consent stub says the user is inside
 * the EEA. Started intents are read one per call from the shadow's queue, so each click is
 * followed by exactly one read.
 */
package com.alnono.remotecontrolfordvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.ayoubfletcher.consentsdk.ConsentSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CMDAHAM_StartActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs the activity through create, start, resume and visible, so the layout and its
     * listeners exist before any click.
     */
    private static CMDAHAM_StartActivity open() {
        return Robolectric.buildActivity(CMDAHAM_StartActivity.class).setup().get();
    }

    private static Intent clickAndGetStarted(CMDAHAM_StartActivity home, int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    @After
    public void outsideEea() {
        // userLocationWithinEea is a static field in the consent stub, so a test that sets it must
        // reset it here, or later tests would see the dialog.
        ConsentSDK.userLocationWithinEea = false;
    }

    @Test
    public void eachTileOpensItsBrand() {
        CMDAHAM_StartActivity home = open();
        // tiles and brands are parallel arrays: index i pairs a view id with the brandname extra
        // expected for it.
        int[] tiles = {R.id.dvb, R.id.tata_sky, R.id.videocon, R.id.siti_digital, R.id.sundirect, R.id.hathway, R.id.den};
        String[] brands = {"dvb", "tatasky", "videocon", "sititdigital", "sundirect", "hathway", "den"};
        for (int i = 0; i < tiles.length; i++) {
            Intent started = clickAndGetStarted(home, tiles[i]);
            assertEquals(RemoteSelectionActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(brands[i], started.getStringExtra("brandname"));
        }
    }

    @Test
    public void rateOpensTheStoreOrSaysItCannot() {
        CMDAHAM_StartActivity home = open();
        Intent rate = clickAndGetStarted(home, R.id.rateapp);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.alnono.remotecontrolfordvb", rate.getDataString());

        // checkActivities(true) makes startActivity throw when no activity resolves the intent, as
        // on a phone without a store app. The second click therefore takes the error path and
        // shows the toast.
        shadowOf(app).checkActivities(true);
        home.findViewById(R.id.rateapp).performClick();
        assertEquals("couldn't launch the market", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareMoreAndPrivacyOpenTheirScreens() {
        CMDAHAM_StartActivity home = open();
        Intent chooser = clickAndGetStarted(home, R.id.shareapp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share button wraps its ACTION_SEND intent in a chooser, so the send intent is read
        // from the chooser's EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.alnono.remotecontrolfordvb"));

        Intent more = clickAndGetStarted(home, R.id.moreapp);
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(app.getString(R.string.more), more.getDataString());

        Intent privacy = clickAndGetStarted(home, R.id.privacypolicy);
        assertEquals(CMDAHAM_PrivacyPolicy.class.getName(), privacy.getComponent().getClassName());
        // The privacy intent is passed back in to build that activity, and the WebView's shadow
        // records the last URL it loaded.
        CMDAHAM_PrivacyPolicy policy = Robolectric.buildActivity(CMDAHAM_PrivacyPolicy.class, privacy).setup().get();
        WebView webView = policy.findViewById(R.id.webview);
        assertEquals(app.getString(R.string.privacy_link), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void consentIsAskedOnceInsideTheEea() {
        ConsentSDK.userLocationWithinEea = true;
        CMDAHAM_StartActivity home = open();
        // Exactly one shown dialog means the consent dialog appeared on the first open.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Before the answer no interstitial exists, and a tile and back still lead on.
        assertEquals(RemoteSelectionActivity.class.getName(), clickAndGetStarted(home, R.id.dvb).getComponent().getClassName());
        home.onBackPressed();
        assertEquals(CMDAHAM_EXIT.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        Dialog consent = ShadowDialog.getLatestDialog();
        ((ViewGroup) consent.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(consent.isShowing());
        // The answer is stored as isDone in the consentpreff preferences.
        assertTrue(app.getSharedPreferences("consentpreff", 0).getBoolean("isDone", false));

        open();
        // After isDone is stored, a second open must show no further dialog, so the count stays at
        // one.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void consentIsNotAskedOutsideTheEea() {
        open();
        assertNull(ShadowDialog.getLatestDialog());
        // Outside the EEA nothing is asked and nothing is written, so the isDone key is absent,
        // not false.
        assertFalse(app.getSharedPreferences("consentpreff", 0).contains("isDone"));
    }

    @Test
    public void backLeadsToTheExitScreen() {
        CMDAHAM_StartActivity home = open();
        home.onBackPressed();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CMDAHAM_EXIT.class.getName(), started.getComponent().getClassName());
        // Back both starts the exit screen and finishes home.
        assertTrue(home.isFinishing());
    }
}
