// Stand-in for the User Messaging Platform's consent information as the app reads it: ads may be
// requested unless the IAB TCF data in the default preferences says GDPR applies and no consent string
// was stored.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class ConsentState {
    public final boolean gdprApplies;
    public final String consentString;

    public ConsentState(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.gdprApplies = prefs.getInt("IABTCF_gdprApplies", 0) == 1;
        this.consentString = prefs.getString("IABTCF_TCString", null);
    }

    public boolean isGranted() {
        return !this.gdprApplies || (this.consentString != null && !this.consentString.isEmpty());
    }
}
