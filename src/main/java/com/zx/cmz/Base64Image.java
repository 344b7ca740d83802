/*
 * Supplies the start-up dialog's icon as Base64 text through one static getter.
 */
package com.zx.cmz;

/**
 * Icon of the start-up dialog as Base64 text. The module keeps its icon hidden; here there is none.
 */
public final class Base64Image {

    public static String getBase64Image() {
        return "";
    }
}
