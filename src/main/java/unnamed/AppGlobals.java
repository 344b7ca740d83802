package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps its context for code that has no other at hand.
 */
public class AppGlobals extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
