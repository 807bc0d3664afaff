/*
 * Holds several named key tables in insertion order and answers lookups from the selected one; the
 * first table added stays selected until select picks another.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectableRemoteKeys implements RemoteKeys {
    private String selected;
    private Map<String, RemoteKeys> allRemoteKeys = new HashMap<String, RemoteKeys>();
    private List<String> remoteNames = new ArrayList<String>();

    public void addRemoteKeys(@NonNull String name, @NonNull RemoteKeys keys) {
        // A name already present is ignored, keeping the first table and its position.
        if (!allRemoteKeys.containsKey(name)) {
            remoteNames.add(name);
            allRemoteKeys.put(name, keys);

            if (selected == null) {
                selected = name;
            }
        }
    }

    public List<String> listOfOptions() {
        return new ArrayList<String>(remoteNames);
    }

    /**
     * Index follows insertion order; an index out of range throws from the ArrayList.
     */
    public String nameAtIndex(int index) {
        return remoteNames.get(index);
    }

    public boolean select(@NonNull String name) {
        boolean result = true;

        // An unknown name leaves the current selection as it was and returns false.
        if (allRemoteKeys.get(name) != null) {
            selected = name;
        } else {
            result = false;
        }

        return result;
    }

    public String hexForKey(String key) {
        String hex = null;

        // With no tables added yet, every lookup returns null.
        if (selected != null) {
            hex = allRemoteKeys.get(selected).hexForKey(key);
        }

        return hex;
    }
}
