/*
 * Supplies the start-up dialog's colours as hex strings in "#RRGGBB" form, one static getter per
 * part of the dialog. The parts are the title bar, the icon frame, the message box, the switch,
 * the button and the dialog background.
 */
package com.zx.cmz;

/**
 * Colours of the start-up dialog. The module keeps its own colours hidden; here they are plain
 * greys, white and one blue, as colour strings that Color.parseColor reads.
 */
public final class Colors {

    /**
     * Left and right return the same grey, so any pair built from them gives one even colour.
     */
    public static String getTitleBgLeftColor() {
        return "#EEEEEE";
    }

    public static String getTitleBgRightColor() {
        return "#EEEEEE";
    }

    public static String getTitleBoxBgColor() {
        return "#FFFFFF";
    }

    public static String getTitleTextColor() {
        return "#212121";
    }

    public static String getSubtitleTextColor() {
        return "#616161";
    }

    public static String getStrokeColor() {
        return "#BDBDBD";
    }

    /**
     * The icon frame, outline and separator all share one grey, so changing one of them alone sets
     * it apart from the other two.
     */
    public static String getIconStrokeColor() {
        return "#BDBDBD";
    }

    public static String getSeparatorColor() {
        return "#BDBDBD";
    }

    /**
     * Top and bottom are the same white, so the dialog background shows no shading; the message
     * box pair below works the same way.
     */
    public static String getDialogBgTopColor() {
        return "#FFFFFF";
    }

    public static String getDialogBgBottomColor() {
        return "#FFFFFF";
    }

    public static String getMessageBgTopColor() {
        return "#FAFAFA";
    }

    public static String getMessageBgBottomColor() {
        return "#FAFAFA";
    }

    public static String getMessageTextColor() {
        return "#212121";
    }

    public static String getSwitchBgColor() {
        return "#F5F5F5";
    }

    public static String getSwitchTextColor() {
        return "#212121";
    }

    public static String getSwitchThumbColor() {
        return "#FFFFFF";
    }

    public static String getSwitchTrackColor() {
        return "#9E9E9E";
    }

    public static String getSwitchCheckedThumbColor() {
        return "#FFFFFF";
    }

    /**
     * This blue is the same value as both button colours, so the checked switch and the button
     * match. A change to one leaves them out of step.
     */
    public static String getSwitchCheckedTrackColor() {
        return "#1565C0";
    }

    public static String getButtonBgTopColor() {
        return "#1565C0";
    }

    public static String getButtonBgBottomColor() {
        return "#1565C0";
    }

    public static String getButtonTextColor() {
        return "#FFFFFF";
    }
}
