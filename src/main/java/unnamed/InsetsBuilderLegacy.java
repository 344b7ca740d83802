/*
 * Holds no logic itself and only passes the insets to BaseInsetsCallback's constructor.
 */
package unnamed;

/** Copies window insets on API 21 to 28 (androidx.core's WindowInsetsCompat.BuilderImpl20). */
public class InsetsBuilderLegacy extends BaseInsetsCallback {
    public InsetsBuilderLegacy(InsetsHolder insets) {
        super(insets);
    }
}
