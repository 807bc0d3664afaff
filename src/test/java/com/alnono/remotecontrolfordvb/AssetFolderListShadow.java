/*
 * Replaces Robolectric's native asset listing from SDK 34 up, so that listing a folder in tests
 * gives its direct entry names. listAssetFolders and the remote selection screen rely on those
 * names.
 */
package com.alnono.remotecontrolfordvb;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Robolectric lists an asset folder as the paths of the files below it ("x/config.xml"); a phone
 * lists the names of its entries ("x"). This keeps each path's first part, once.
 */
@Implements(value = AssetManager.class, minSdk = 34)
public class AssetFolderListShadow extends ShadowArscAssetManager14 {

    @Implementation(minSdk = 34)
    protected static String[] nativeList(long ptr, String path) throws IOException {
        LinkedHashSet<String> names = new LinkedHashSet<String>();
        // Gets the raw file paths from the older shadow's static nativeList. Entries
        // "remote1/config.xml" and "remote1/remote.png" both yield "remote1", and the
        // LinkedHashSet keeps one copy in first-seen order.
        for (String entry : ShadowArscAssetManager10.nativeList(ptr, path)) {
            names.add(entry.split("/")[0]);
        }
        return names.toArray(new String[0]);
    }
}
