// Stand-in for the Google Mobile Ads SDK's flag setup (play-services-ads): initialising loads nothing
// (no flag service), so every flag keeps its default; an instance is an ads configuration (enabled or
// not), whose flag reader gives those defaults.
package unnamed;

import android.content.Context;

public final class AdConfig {
    public static final ConfigKey FLAG_KEY = new ConfigKey("gads:query_info_in_background", Boolean.FALSE);
    public static Context context;
    public static final AdConfig instance = new AdConfig();

    public final FlagReader flagReader = new FlagReader();
    public final FlagReader flags = this.flagReader;
    public boolean enabled;

    public static synchronized void initialize(Context context) {
        if (AdConfig.context == null) {
            AdConfig.context = context.getApplicationContext();
        }
    }
}
