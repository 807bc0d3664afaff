/*
 * Reads a remote description from XML and exposes its key codes, its background image name and its
 * on-screen buttons. The constructor parses the whole stream once and builds the key table from
 * the "keys" node. Each later call reads the "layout" node again from the parsed tree.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils;

import java.io.InputStream;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class RemoteConfiguration {
    private static final String DEFAULT_LAYOUT_IMAGE = "background.jpg";

    public RemoteKeys keys;
    private XMLNode xml;

    private static final String LAYOUT_IMAGE_PROPERTY = "image";

    private static final String BUTTON_NAME_PROPERTY = "name";
    private static final String BUTTON_X_PROPERTY = "x";
    private static final String BUTTON_Y_PROPERTY = "y";
    private static final String BUTTON_W_PROPERTY = "width";
    private static final String BUTTON_H_PROPERTY = "height";

    public RemoteConfiguration(InputStream is) {
        xml = XMLNode.parse(is);
        keys = RemoteKeysParser.keysList(xml.nodeWithTag("keys"));
    }

    public String getBackgroundImageName() {
        XMLNode layout = layoutNode();

        // Falls back to background.jpg both when there is no layout node and when the layout lacks
        // an image attribute.
        return layout != null
                ? layout.attributeValue(LAYOUT_IMAGE_PROPERTY, DEFAULT_LAYOUT_IMAGE)
                : DEFAULT_LAYOUT_IMAGE;
    }

    public List<RemoteInteractiveView.Button> getButtons() {
        XMLNode layout = layoutNode();
        List<RemoteInteractiveView.Button> buttons = new LinkedList<RemoteInteractiveView.Button>();

        // No layout means no buttons; the empty list returned here is immutable, unlike the
        // LinkedList built below.
        if (layout == null) {
            return Collections.emptyList();
        }

        // Only children tagged rect become buttons; the others yield null from createButton and
        // are dropped.
        for (XMLNode buttonNode : layout.nodes) {
            RemoteInteractiveView.Button button = createButton(buttonNode);
            if (button != null) {
                buttons.add(button);
            }
        }

        return buttons;
    }

    private RemoteInteractiveView.Button createButton(XMLNode buttonNode) {
        if (buttonNode.tag.equals("rect")) {
            return createRectButton(buttonNode);
        } else {
            return null;
        }
    }

    private RemoteInteractiveView.Button createRectButton(XMLNode buttonNode) {
        // A rect without a name is called "button"; x, y, width and height each pass through
        // RemoteSizeHelper.setWidth before the button is built.
        return new RemoteInteractiveView.ButtonBuilder(buttonNode.attributeValue(BUTTON_NAME_PROPERTY, "button"))
                .buildRect(RemoteSizeHelper.setWidth(buttonNode.attributeInteger(BUTTON_X_PROPERTY)),
                        RemoteSizeHelper.setWidth(buttonNode.attributeInteger(BUTTON_Y_PROPERTY)),
                        RemoteSizeHelper.setWidth((buttonNode.attributeInteger(BUTTON_W_PROPERTY))),
                        RemoteSizeHelper.setWidth((buttonNode.attributeInteger(BUTTON_H_PROPERTY))));
    }

    public String hexForButton(String buttonName) {
        // Returns whatever the key table holds for that name; with ListOfRemoteKeys an unknown
        // name gives null.
        return keys.hexForKey(buttonName);
    }

    private XMLNode layoutNode() {
        return xml.nodeWithTag("layout");
    }
}
