package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/** A view's window-insets listener (androidx.core's OnApplyWindowInsetsListener). */
public interface InsetsListener extends OnApplyWindowInsetsListener {
}
