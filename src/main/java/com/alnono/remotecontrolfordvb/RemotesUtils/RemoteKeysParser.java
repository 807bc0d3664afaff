/*
 * Turns XML nodes into key tables. keysList reads one node's key children into a ListOfRemoteKeys.
 * selectableRemoteKeys reads each named keys child into its own table and groups them in a
 * SelectableRemoteKeys.
 */
package com.alnono.remotecontrolfordvb.RemotesUtils;

public class RemoteKeysParser {

    private static final String KEY_NAME_PROPERTY = "name";
    private static final String KEY_TYPE_PROPERTY = "type";
    private static final String HEX_KEY_TYPE = "hex";


    public static ListOfRemoteKeys keysList(XMLNode parentNode){
        ListOfRemoteKeys keys = new ListOfRemoteKeys();
        return addKeyToList(keys, parentNode);
    }
    public static SelectableRemoteKeys selectableRemoteKeys(XMLNode parentNode){
        SelectableRemoteKeys keys = new SelectableRemoteKeys();
        return addSelectableRemoteKeys(keys,parentNode);
    }
    public static ListOfRemoteKeys addKeyToList(ListOfRemoteKeys keys, XMLNode parentNode){
        for (XMLNode keyNode : parentNode.nodes) {
            // A key with no type attribute counts as hex, keys of any other type are skipped, and
            // the node's text becomes the code.
            if (keyNode.tag.equals("key") && keyNode.attributeValue(KEY_TYPE_PROPERTY, HEX_KEY_TYPE).equals(HEX_KEY_TYPE)) {
                keys.addRemoteKey(keyNode.attributeValue(KEY_NAME_PROPERTY), keyNode.text);
            }
        }
        return keys;
    }
    public static SelectableRemoteKeys addSelectableRemoteKeys(SelectableRemoteKeys keys, XMLNode parentNode){
        // A null parent yields an empty set, and keys groups without a name are left out.
        if(parentNode!=null){
            for (XMLNode keysNode : parentNode.nodes) {
                if(keysNode.tag.equals("keys")){
                    String name = keysNode.attributeValue(KEY_NAME_PROPERTY);
                    if(name!=null){
                        keys.addRemoteKeys(name,keysList(keysNode));
                    }
                }
            }
        }
        return keys;
    }
}
