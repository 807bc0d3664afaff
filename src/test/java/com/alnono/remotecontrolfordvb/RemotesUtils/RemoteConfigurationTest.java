/*
 * Feeds small XML strings to RemoteConfiguration and the key-set parser and checks the result. It
 * covers which keys yield a hex code, how layout rects become buttons in pixels, the default
 * background, and how selectable key sets switch. The mdpi qualifier with 480 dp makes the screen
 * 480 pixels wide, the size helper's reference, so rects keep their values.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import com.alnono.remotecontrolfordvb.RemotesUtils.buttons.NamedButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
public class RemoteConfigurationTest {

    private static RemoteConfiguration configuration(String xml) {
        // The size helper's width must be set before the configuration scales its rects, or every
        // rect would be zero-sized.
        RemoteSizeHelper.getheightandwidth(RuntimeEnvironment.getApplication());
        return new RemoteConfiguration(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void readsKeysAndRects() {
        RemoteConfiguration remote = configuration("<remote><keys>"
                + "<key name=\"power\">\n  0000 006D 0000 0001 0010 0020\n</key>"
                + "<key name=\"mute\" type=\"hex\">0000 006D 0000 0001 0030 0040</key>"
                + "<key name=\"menu\" type=\"raw\">100 200</key>"
                + "</keys><layout image=\"remote.png\">"
                + "<rect name=\"power\" x=\"40\" y=\"60\" width=\"110\" height=\"80\"/>"
                + "<label/><rect x=\"1\" y=\"2\" width=\"3\" height=\"4\"/>"
                + "</layout></remote>");

        // The power key has no type and has whitespace around its value, yet it comes back
        // trimmed.
        assertEquals("0000 006D 0000 0001 0010 0020", remote.hexForButton("power"));
        assertEquals("0000 006D 0000 0001 0030 0040", remote.hexForButton("mute"));
        // A key of type raw gives no hex code.
        assertNull(remote.hexForButton("menu"));
        assertEquals("remote.png", remote.getBackgroundImageName());

        List<RemoteInteractiveView.Button> buttons = remote.getButtons();
        // The label element is not a rect and is skipped, leaving two buttons.
        assertEquals(2, buttons.size());
        assertEquals("power", buttons.get(0).getName());
        // A 480 pixel wide screen keeps the frame's own values.
        assertEquals(new Rect(40, 60, 150, 140), ((NamedButton) buttons.get(0)).getBoundingRect());
        assertTrue(buttons.get(0).isPointInside(95, 100));
        // x 150 is the right edge, which Rect.contains excludes.
        assertFalse(buttons.get(0).isPointInside(150, 100));
        // A rect without a name gets the name button.
        assertEquals("button", buttons.get(1).getName());
    }

    @Test
    public void withoutLayoutThereAreNoButtonsAndTheDefaultBackground() {
        RemoteConfiguration remote = configuration("<remote><keys/></remote>");
        assertTrue(remote.getButtons().isEmpty());
        // The background falls back to background.jpg both without a layout and with a layout that
        // has no image attribute.
        assertEquals("background.jpg", remote.getBackgroundImageName());
        assertEquals("background.jpg", configuration("<remote><keys/><layout/></remote>").getBackgroundImageName());
    }

    @Test
    public void selectableKeysAnswerFromTheSelectedSet() {
        XMLNode root = XMLNode.parse(new ByteArrayInputStream(("<sets>"
                + "<keys name=\"tv\"><key name=\"power\">1</key></keys>"
                + "<keys><key name=\"power\">unnamed</key></keys>"
                + "<keys name=\"box\"><key name=\"power\">2</key></keys>"
                + "</sets>").getBytes(StandardCharsets.UTF_8)));
        SelectableRemoteKeys keys = RemoteKeysParser.selectableRemoteKeys(root);

        // Only the named sets count as options, so the unnamed one is left out.
        assertEquals(2, keys.listOfOptions().size());
        // Before any selection, the first named set, tv, answers.
        assertEquals("1", keys.hexForKey("power"));
        // Selecting an unknown name returns false and keeps the current set.
        assertFalse(keys.select("radio"));
        assertEquals("1", keys.hexForKey("power"));
        assertTrue(keys.select("box"));
        assertEquals("2", keys.hexForKey("power"));
    }
}
