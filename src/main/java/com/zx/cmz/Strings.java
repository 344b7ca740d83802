/*
 * Supplies the start-up dialog's texts through static getters: title, subtitle, message, switch
 * label and the two button labels.
 */
package com.zx.cmz;

/**
 * Texts of the start-up dialog. The module keeps its own texts hidden; here each one is empty.
 */
public final class Strings {

    public static String getTitle() {
        return "";
    }

    public static String getSubtitle() {
        return "";
    }

    public static String getMessage() {
        return "";
    }

    public static String getSwitch() {
        return "";
    }

    /**
     * The two button labels are read apart, so each one can be set on its own.
     */
    public static String getNegativeButton() {
        return "";
    }

    public static String getPositiveButton() {
        return "";
    }
}
