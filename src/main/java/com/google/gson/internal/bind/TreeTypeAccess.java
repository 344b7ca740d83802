/*
 * Shares Gson's internal bind package so outside code can read a TreeTypeAdapter's package-private
 * gson field.
 */
package com.google.gson.internal.bind;

import com.google.gson.Gson;

/** Reads the Gson instance of a TreeTypeAdapter (package-private), as its deserialization context does. */
public final class TreeTypeAccess {
    public static Gson gson(TreeTypeAdapter adapter) {
        return adapter.gson;
    }
}
