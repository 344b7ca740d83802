/*
 * Adds no behaviour: construction only passes the insets to BaseInsetsCallback.
 */
package unnamed;

/** Copies window insets on API 29 (androidx.core's WindowInsetsCompat.BuilderImpl29). */
public class InsetsBuilderApi29 extends BaseInsetsCallback {
    public InsetsBuilderApi29(InsetsHolder insets) {
        super(insets);
    }
}
