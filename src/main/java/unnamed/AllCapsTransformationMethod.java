/*
 * Shows text in capitals by upper-casing it with the public locale field; null text stays null,
 * and focus changes are ignored.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public final class AllCapsTransformationMethod implements TransformationMethod {
  public Locale locale;

  @Override
  public final CharSequence getTransformation(CharSequence charSequence, View view) {
    if (charSequence != null) {
      // The result is a plain String, so any spans on the input text are dropped.
      return charSequence.toString().toUpperCase(locale);
    }
    return null;
  }

  @Override
  public final void onFocusChanged(View view, CharSequence charSequence, boolean b, int i, Rect rect) {
  }
}
