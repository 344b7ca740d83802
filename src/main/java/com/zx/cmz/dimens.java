/*
 * Supplies the start-up dialog's sizes as plain ints through static getters. Layout sizes are in
 * dp and text sizes are in sp, and the caller scales both to pixels.
 */
package com.zx.cmz;

/**
 * Sizes of the start-up dialog in dp, and text sizes in sp.
 */
public final class dimens {

    /**
     * A dp value must be scaled by the display density before use. For example, 16 dp at density
     * 2.0 is 32 px.
     */
    public static int getPadding() {
        return 16;
    }

    public static int getTitlePadding() {
        return 8;
    }

    public static int getCornerRadius() {
        return 12;
    }

    public static int getStrokeSize() {
        return 1;
    }

    /**
     * The icon is 48 dp with a 2 dp border, so the frame's outer edge is 52 dp across, if the
     * border is drawn outside.
     */
    public static int getIconSize() {
        return 48;
    }

    public static int getIconMargin() {
        return 8;
    }

    public static int getIconBorder() {
        return 2;
    }

    public static int getSeparatorSize() {
        return 1;
    }

    /**
     * Text sizes are in sp, so they also follow the user's font scale, unlike the dp values.
     */
    public static int getTitleTextSize() {
        return 18;
    }

    public static int getSubtitleTextSize() {
        return 14;
    }

    public static int getMessagePadding() {
        return 12;
    }

    public static int getMessageTextSize() {
        return 16;
    }

    public static int getSwitchPadding() {
        return 8;
    }

    public static int getSwitchTextSize() {
        return 14;
    }

    public static int getSwitchCornerRadius() {
        return 16;
    }

    public static int getButtonTextSize() {
        return 14;
    }

    public static int getButtonCornerRadius() {
        return 8;
    }
}
