// Stand-in for android-maps-extensions' MarkerOptions: Google Maps' marker options and the data the
// marker carries.
package unnamed;

import com.google.android.gms.maps.model.MarkerOptions;

public class MarkerSpec {
    public Object options = new MarkerOptions();
    public Object tag;
}
