/*
 * Looks up a key's hex code by name; the shared Null.instance answers null for every key.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils;

public interface RemoteKeys {
    class Null implements RemoteKeys {
        public static final Null instance = new Null();

        @Override
        public String hexForKey(String key) {
            return null;
        }
    }

    String hexForKey(String key);
}
