/*
 * Maps an androidx insets type mask to the platform WindowInsets.Type mask, one bit at a time.
 */
package unnamed;

import android.view.WindowInsets;

/** Turns androidx insets types into the platform's on API 34 (androidx.core's WindowInsetsCompat.TypeImpl34). */
public final class InsetsConverter {
    public static int convert(int typeMask) {
        int result = 0;
        // Each single bit from 1 to 512 is tested; bits above 512 are never examined and so are
        // dropped.
        for (int type = 1; type <= 512; type <<= 1) {
            if ((typeMask & type) != 0) {
                // Bit 256 has no case and adds nothing. For example, a mask of 3 gives
                // statusBars() | navigationBars(), and a mask of 0 gives 0.
                switch (type) {
                    case 1: result |= WindowInsets.Type.statusBars(); break;
                    case 2: result |= WindowInsets.Type.navigationBars(); break;
                    case 4: result |= WindowInsets.Type.captionBar(); break;
                    case 8: result |= WindowInsets.Type.ime(); break;
                    case 16: result |= WindowInsets.Type.systemGestures(); break;
                    case 32: result |= WindowInsets.Type.mandatorySystemGestures(); break;
                    case 64: result |= WindowInsets.Type.tappableElement(); break;
                    case 128: result |= WindowInsets.Type.displayCutout(); break;
                    case 512: result |= WindowInsets.Type.systemOverlays(); break;
                    default: break;
                }
            }
        }
        return result;
    }
}
