/*
 * Activity base that applies the light or dark theme before creation and registers a back callback
 * on API 33 and later. It also sends the back key through onBack to the subclass's
 * finishUnlessAnimating.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;

import com.puliyal.SquareCircle.R;

/**
 * Base of the app's activities: picks the light or dark theme and routes the back gesture, the
 * platform callback on API 33 and later as well as the back key, to onBack.
 */
public abstract class BackInvokedListener extends AppCompatActivity {
    public BackInvokedAdapter backCallback;

    public static boolean isDarkTheme(Activity activity) {
        return ThemeUtils.isDarkTheme(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, so that views inflated from then on use
        // it.
        setTheme(isDarkTheme(this) ? R.style.AppThemeDark : R.style.AppThemeLight);
        super.onCreate(savedInstanceState);
        // OnBackInvokedDispatcher exists only from API 33; older versions rely on onBackPressed
        // alone.
        if (Build.VERSION.SDK_INT >= 33) {
            backCallback = new BackInvokedAdapter(this);
            getOnBackInvokedDispatcher().registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, backCallback);
        }
    }

    @Override
    public void onDestroy() {
        // The callback is null below API 33, so there is nothing to unregister there. Clearing the
        // field releases the callback once it is unregistered.
        if (backCallback != null) {
            getOnBackInvokedDispatcher().unregisterOnBackInvokedCallback(backCallback);
            backCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Subclasses may override onBack; by default it ends the activity through
     * finishUnlessAnimating.
     */
    public void onBack() {
        finishUnlessAnimating();
    }

    public abstract void finishUnlessAnimating();
}
