/*
 * Checks the splash delay on Robolectric's paused main looper. Nothing starts after 2.5 seconds of
 * simulated time; by 3 seconds the start screen has been launched and the splash is finishing.
 */
package com.alnono.remotecontrolfordvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SetonSplashActivityTest {

    @Test
    public void opensHomeAfterThreeSeconds() {
        SetonSplashActivity splash = Robolectric.buildActivity(SetonSplashActivity.class).setup().get();
        // Idling advances the simulated clock; 2500 then 500 ms ends at exactly 3000, so the delay
        // must be over 2500 ms and at most 3000 ms.
        ShadowLooper.idleMainLooper(2500, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());

        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(CMDAHAM_StartActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
