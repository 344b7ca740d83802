// Stand-in for Google Maps' UiSettings (play-services-maps): turns the map's gestures on or off through
// the UI settings delegate (codes of IUiSettingsDelegate: 4 scroll, 5 zoom, 6 tilt, 7 rotate).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class MapUiSettings {
    public final MapsDelegate delegate;

    public MapUiSettings(IBinder binder) {
        this.delegate = new MapsDelegate(binder, MapRenderer.UI);
    }

    void set(int code, boolean enabled) {
        Parcel data = this.delegate.obtainParcel();
        data.writeInt(enabled ? 1 : 0);
        this.delegate.transactVoid(data, code);
    }

    public void disableScroll() {
        set(4, false);
    }

    public void disableZoom() {
        set(5, false);
    }

    public void disableTilt() {
        set(6, false);
    }

    public void disableRotate() {
        set(7, false);
    }
}
