/*
 * Keeps the EditText it was made for; the field is final, so one helper serves exactly one view.
 */
package unnamed;

import android.widget.EditText;

/** Helper attached to one EditText (emoji2's EmojiEditTextHelper). */
public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
