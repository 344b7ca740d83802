/*
 * Activity base whose back handling finishes the activity at once, with no animation to wait for.
 */
package unnamed;

/**
 * Base of the app's activities that have no entry animation: back simply finishes them.
 */
public abstract class BaseActivity extends BackInvokedListener {

    @Override
    public void finishUnlessAnimating() {
        finish();
    }
}
