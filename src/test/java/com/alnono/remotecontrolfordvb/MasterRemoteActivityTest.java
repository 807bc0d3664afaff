/*
 * Opens MasterRemoteActivity on asset remote folders, presses keys with synthetic touches and
 * checks what reached the fake emitter: one transmit per key, at the code's frequency, with the
 * hex durations turned into microseconds. Other tests cover the not-working screen, when there is
 * no emitter or no IR service, and touches that hit no key or a key without a code.
 */
package com.alnono.remotecontrolfordvb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.alnono.remotecontrolfordvb.RemotesUtils.RemoteInteractiveView;
import com.alnono.remotecontrolfordvb.RemotesUtils.buttons.NamedButton;
import com.alnono.remotecontrolfordvb.RemotesUtils.buttons.RectButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

@RunWith(RobolectricTestRunner.class)
public class MasterRemoteActivityTest {

    private static MasterRemoteActivity open(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MasterRemoteActivity.class).putExtra("path", path);
        return Robolectric.buildActivity(MasterRemoteActivity.class, intent).setup().get();
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0, and the view receives the event
        // directly, so x and y are in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private static void press(MasterRemoteActivity remote, String key) {
        // Finds the button by name and touches the center of its bounding rect, so the press lands
        // inside however the layout was scaled. A key name with no button presses nothing. Every
        // button is assumed to be a NamedButton.
        for (RemoteInteractiveView.Button button : remote.remoteConfiguration.getButtons()) {
            if (button.getName().equals(key)) {
                Rect rect = ((NamedButton) button).getBoundingRect();
                touch(remote.remoteInteractiveView, MotionEvent.ACTION_DOWN, rect.exactCenterX(), rect.exactCenterY());
                touch(remote.remoteInteractiveView, MotionEvent.ACTION_UP, rect.exactCenterX(), rect.exactCenterY());
            }
        }
    }

    /** The Pronto code as the phone sends it: frequency from word 2, durations in carrier periods. */
    private static int[] expectedPattern(String hex, int unit) {
        String[] words = hex.split(" ");
        // Pronto hex opens with four header words (format, frequency and two pair counts), so
        // durations start at word 4. With unit 24, word 0060 (96) gives 2304.
        int[] pattern = new int[words.length - 4];
        for (int i = 0; i < pattern.length; i++) {
            pattern[i] = unit * Integer.parseInt(words[i + 4], 16);
        }
        return pattern;
    }

    @Test
    public void eachBrandsRemoteSendsItsKeysCodes() throws Exception {
        String[] brands = {"dvb", "tatasky", "videocon", "den", "sititdigital", "sundirect", "hathway"};
        String[] keys = {"power", "mute", "ok", "vol_up", "vol_down", "ch_up", "ch_down"};
        // One emitter serves every brand; sent records the count before each remote, so indexes
        // stay local to that remote.
        FakeIrEmitter emitter = FakeIrEmitter.install(true);
        for (String brand : brands) {
            // Lists the brand's remote folders through the test shadow, which returns folder names
            // rather than file paths.
            for (String folder : RuntimeEnvironment.getApplication().getAssets().list(brand)) {
                MasterRemoteActivity remote = open(brand + "/" + folder);
                int sent = emitter.patterns.size();
                for (String key : keys) {
                    press(remote, key);
                }
                // Each of the seven keys must transmit exactly once, so every remote needs a code
                // for all of them.
                assertEquals(brand + "/" + folder, sent + keys.length, emitter.patterns.size());
                for (int i = 0; i < keys.length; i++) {
                    // Frequency word 0067 = 103: 1000000 / (103 * 0.241246) = 40244 Hz, unit 24 us.
                    assertEquals(40244, (int) emitter.frequencies.get(sent + i));
                    String hex = remote.remoteConfiguration.hexForButton(keys[i]);
                    assertArrayEquals(brand + " " + keys[i], expectedPattern(hex, 24), emitter.patterns.get(sent + i));
                }
                // The first duration of the power code must be 2304 microseconds, which is word
                // 0060 times 24.
                assertEquals(2304, emitter.patterns.get(sent)[0]);
            }
        }
        // Across the seven brands there are eight remote folders in all, each sending seven codes.
        assertEquals(8 * keys.length, emitter.patterns.size());
    }

    @Test
    public void withoutEmitterFirstPressOpensNotWorkingScreen() {
        // With hasEmitter false the service exists but reports no emitter; the first press must
        // start NotWorkingActivity and finish the remote.
        FakeIrEmitter.install(false);
        MasterRemoteActivity remote = open("dvb/remote1");
        press(remote, "power");
        Intent started = shadowOf(remote).getNextStartedActivity();
        assertEquals(NotWorkingActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(remote.isFinishing());

        NotWorkingActivity notWorking = Robolectric.buildActivity(NotWorkingActivity.class, started).setup().get();
        // Back on the not-working screen must finish it.
        notWorking.onBackPressed();
        assertTrue(notWorking.isFinishing());
    }

    @Test
    public void withoutIrHardwarePressOpensNotWorkingScreen() {
        // Here no IR service is registered at all, and a press must still lead to the not-working
        // screen.
        ShadowServiceManager.setServiceAvailability(Context.CONSUMER_IR_SERVICE, false);
        MasterRemoteActivity remote = open("dvb/remote1");
        press(remote, "power");
        Intent started = shadowOf(remote).getNextStartedActivity();
        assertEquals(NotWorkingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void keyWithoutCodeAndTouchOutsideKeysSendNothing() {
        FakeIrEmitter emitter = FakeIrEmitter.install(true);
        MasterRemoteActivity remote = open("dvb/remote1");
        // A button named nocode covers 0,0 to 10,10, and the loaded configuration has no hex for
        // it. It is added after the remote's own buttons.
        remote.remoteInteractiveView.addButton(new RectButton("nocode", 0, 0, 10, 10));
        touch(remote.remoteInteractiveView, MotionEvent.ACTION_DOWN, 5, 5);
        touch(remote.remoteInteractiveView, MotionEvent.ACTION_UP, 5, 5);
        // This down at 12,300 is expected to hit no key at all.
        touch(remote.remoteInteractiveView, MotionEvent.ACTION_DOWN, 12, 300);
        assertEquals(0, emitter.patterns.size());
        // Neither touch may open the not-working screen, since an emitter exists.
        assertEquals(null, shadowOf(remote).getNextStartedActivity());
    }
}
