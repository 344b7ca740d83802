/*
 * Keeps one Insets per type, with slot i holding type bit 1 << i. The slots are filled from
 * platform WindowInsets or copied from another instance. getInsets merges the chosen types by
 * taking the largest value on each side, and equality compares all ten slots.
 */
package unnamed;

import android.os.Build;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.DisplayCutoutCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.Arrays;

/** The insets of each window-insets type, type bits 1 to 512 (androidx.core's WindowInsetsCompat.Impl). */
public final class InsetsImpl {
    /**
     * Ten slots cover type bits 1 through 512, so slot 8 holds type 256.
     */
    private final Insets[] insets = new Insets[10];

    public InsetsImpl() {
        // Every slot starts as Insets.NONE, so getInsets never reads null.
        Arrays.fill(this.insets, Insets.NONE);
    }

    public InsetsImpl(InsetsImpl other) {
        // The copy makes a separate array of the same slot references, so a later setInsets on
        // either instance leaves the other unchanged.
        System.arraycopy(other.insets, 0, this.insets, 0, this.insets.length);
    }

    public InsetsImpl(WindowInsets windowInsets) {
        WindowInsetsCompat compat = WindowInsetsCompat.toWindowInsetsCompat(windowInsets);
        for (int i = 0; i < this.insets.length; i++) {
            this.insets[i] = forType(windowInsets, compat, 1 << i);
        }
    }

    // From API 30 the platform gives the insets of each type; before, they come from the system window insets
    private static Insets forType(WindowInsets windowInsets, WindowInsetsCompat compat, int type) {
        if (Build.VERSION.SDK_INT >= 30) {
            return Insets.toCompatInsets(windowInsets.getInsets(type));
        }
        // Before API 30, types are carved from the system window and stable insets. With system
        // bottom 900 and stable bottom 120, the navigation bars get 120 at the bottom and the
        // keyboard (type 8) gets 780. With the keyboard hidden and system bottom 120, the keyboard
        // gets max(0, 0) = 0.
        Insets system = compat.getSystemWindowInsets();
        int stableBottom = compat.getStableInsetBottom();
        DisplayCutoutCompat cutout = compat.getDisplayCutout();
        switch (type) {
            case 1: return Insets.of(0, system.top, 0, 0);
            case 2: return Insets.of(system.left, 0, system.right, Math.min(system.bottom, stableBottom));
            case 8: return Insets.of(0, 0, 0, Math.max(0, system.bottom - stableBottom));
            case 16: return compat.getSystemGestureInsets();
            case 32: return compat.getMandatorySystemGestureInsets();
            case 64: return compat.getTappableElementInsets();
            case 128: return cutout == null ? Insets.NONE
                    : Insets.of(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
            // Types 4, 256 and 512 have no legacy source and stay empty.
            default: return Insets.NONE;
        }
    }

    /** The largest insets on each side among the given types. */
    public Insets getInsets(int typeMask) {
        // A mask of 0 yields all zeros. For types 1 and 2 with tops 60 and 0, the merged top is
        // 60.
        int left = 0, top = 0, right = 0, bottom = 0;
        for (int i = 0; i < this.insets.length; i++) {
            if ((typeMask & (1 << i)) != 0) {
                Insets value = this.insets[i];
                left = Math.max(left, value.left);
                top = Math.max(top, value.top);
                right = Math.max(right, value.right);
                bottom = Math.max(bottom, value.bottom);
            }
        }
        return Insets.of(left, top, right, bottom);
    }

    public void setInsets(int typeMask, Insets value) {
        for (int i = 0; i < this.insets.length; i++) {
            if ((typeMask & (1 << i)) != 0) {
                this.insets[i] = value;
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof InsetsImpl && Arrays.equals(this.insets, ((InsetsImpl) o).insets);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.insets);
    }
}
