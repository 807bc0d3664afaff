/*
 * Checks the exit screen's two buttons: yes finishes the activity, and no starts the start screen
 * and then finishes. The tests read the activity's frameLayout, yes and no fields directly, so
 * those must stay visible to this package.
 */
package com.alnono.remotecontrolfordvb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CMDAHAM_EXITTest {

    @Test
    public void yesClosesTheAppWithoutAnAd() {
        CMDAHAM_EXIT exit = Robolectric.buildActivity(CMDAHAM_EXIT.class).setup().get();
        // The frame must be GONE right after setup, before yes is tapped.
        assertEquals(View.GONE, exit.frameLayout.getVisibility());
        exit.yes.performClick();
        assertTrue(exit.isFinishing());
    }

    @Test
    public void noReturnsHome() {
        CMDAHAM_EXIT exit = Robolectric.buildActivity(CMDAHAM_EXIT.class).setup().get();
        exit.no.performClick();
        Intent started = shadowOf(exit).getNextStartedActivity();
        assertEquals(CMDAHAM_StartActivity.class.getName(), started.getComponent().getClassName());
        // No must also finish the exit screen, so it does not stay under the start screen.
        assertTrue(exit.isFinishing());
    }
}
