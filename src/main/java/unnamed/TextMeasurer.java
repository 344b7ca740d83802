/*
 * Holds one TextPaint set to size 10; the static ThreadLocal starts empty and nothing here sets
 * it.
 */
package unnamed;

import android.text.TextPaint;

public final class TextMeasurer {
  public static final ThreadLocal threadPaint = new ThreadLocal<>();
  public final TextPaint paint;

  public TextMeasurer() {
    TextPaint textPaint;
    textPaint = new TextPaint();
    this.paint = textPaint;
    textPaint.setTextSize(10.0f);
  }
}
