/*
 * Pairs a helper with the TextView it manages; the view is fixed once built.
 */
package unnamed;

import android.widget.TextView;

/** A text view whose text features a helper manages. */
public final class TextViewWrapper {
    public final TextView textView;

    public TextViewWrapper(TextView textView) {
        this.textView = textView;
    }
}
