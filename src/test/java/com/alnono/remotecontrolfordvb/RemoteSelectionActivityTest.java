/*
 * Checks the remote chooser. It needs one pager page per folder under the brand's assets and none
 * for an unknown brand. A tap on the shown page must open its remote with brand/folder as the
 * path, and the next and previous arrows must hide at the ends.
 */
package com.alnono.remotecontrolfordvb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RemoteSelectionActivityTest {

    private static RemoteSelectionActivity open(String brand) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RemoteSelectionActivity.class).putExtra("brandname", brand);
        return Robolectric.buildActivity(RemoteSelectionActivity.class, intent).setup().get();
    }

    @Test
    public void hasOnePagePerRemoteFolderOfTheBrand() {
        // dvb has two remote folders in the test assets. An unknown brand lists nothing and gives
        // an empty pager rather than an error.
        assertEquals(2, open("dvb").remoteModel.getAdapter().getCount());
        assertEquals(0, open("nosuchbrand").remoteModel.getAdapter().getCount());
    }

    @Test
    public void tappingAPageOpensItsRemote() {
        RemoteSelectionActivity selection = open("tatasky");
        // The only remote_image found at this point is on the first page, remote1 for tatasky.
        selection.findViewById(R.id.remote_image).performClick();
        Intent started = shadowOf(selection).getNextStartedActivity();
        assertEquals(MasterRemoteActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("tatasky/remote1", started.getStringExtra("path"));
    }

    @Test
    public void arrowsShowOnlyWhereThereIsAnotherPage() {
        RemoteSelectionActivity selection = open("dvb");
        selection.remoteModel.setCurrentItem(1, false);
        // Pending main-thread work runs here, so any page-change handling has finished before the
        // arrows are read.
        ShadowLooper.idleMainLooper();
        // On the last of two pages next is INVISIBLE, so it keeps its space, while previous shows.
        assertEquals(View.INVISIBLE, selection.next.getVisibility());
        assertEquals(View.VISIBLE, selection.previous.getVisibility());

        selection.remoteModel.setCurrentItem(0, false);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, selection.next.getVisibility());
        assertEquals(View.INVISIBLE, selection.previous.getVisibility());
    }
}
