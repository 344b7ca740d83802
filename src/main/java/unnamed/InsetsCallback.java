/*
 * Forwards each inset update to the target holder after converting the component code through
 * InsetsConverter.
 */
package unnamed;

import androidx.core.graphics.Insets;

public final class InsetsCallback extends BaseInsetsCallback {
  public InsetsCallback() {}
  
  public InsetsCallback(InsetsHolder target) {
    super(target);
  }

  @Override
  public void applyInsets(int component, Insets compat) {
    target.setInsets(InsetsConverter.convert(component), compat);
  }
}
