/*
 * Maps key names to hex code strings in a HashMap; adding a name again replaces its code, and an
 * unknown name yields null.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils;

import java.util.HashMap;
import java.util.Map;

public class ListOfRemoteKeys implements RemoteKeys {
    private final Map<String, String> keys = new HashMap<String, String>();

    public void addRemoteKey(String name, String hex) {
        keys.put(name, hex);
    }

    public String hexForKey(String key) {
        return keys.get(key);
    }
}
