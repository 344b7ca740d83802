/*
 * The listener keeps a map view and a kind number from construction; whichever dialog shows,
 * onShow only calls b on that map view.
 */
package unnamed;

import android.content.DialogInterface;

import com.androidmapsextensions.MapView;

/** Kind 3: once the location dialog shows, its map view resumes, so the map comes up. */
public final class MapRenderCallback implements DialogInterface.OnShowListener {
    public final MapView mapView;
    public final int kind;

    public MapRenderCallback(MapView mapView, int kind) {
        this.mapView = mapView;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        this.mapView.b();
    }
}
