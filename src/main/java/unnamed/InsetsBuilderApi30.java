/*
 * Adds nothing of its own; the given insets go to BaseInsetsCallback.
 */
package unnamed;

/** Copies window insets on API 30 to 33 (androidx.core's WindowInsetsCompat.BuilderImpl30). */
public class InsetsBuilderApi30 extends BaseInsetsCallback {
    public InsetsBuilderApi30(InsetsHolder insets) {
        super(insets);
    }
}
