// Stand-in for the Google Maps service behind play-services-maps (what Play services runs for a map
// view): a plain renderer that draws nothing. It keeps what its clients ask for (camera, padding,
// markers, UI settings, lifecycle calls, the marker click listener) and answers the binder calls of
// the maps delegates (map, projection, camera updates, bitmap descriptors, UI settings, map view)
// with a Web Mercator projection over the map view's size. markers are the markers shown (clusters
// in place of the markers they hold).
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.IBinder;
import android.os.Parcel;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapRenderer {
    public static final String MAP = "com.google.android.gms.maps.internal.IGoogleMapDelegate";
    public static final String PROJECTION = "com.google.android.gms.maps.internal.IProjectionDelegate";
    public static final String CAMERA = "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate";
    public static final String BITMAP = "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate";
    public static final String UI = "com.google.android.gms.maps.internal.IUiSettingsDelegate";
    public static final String VIEW = "com.google.android.gms.maps.internal.IMapViewDelegate";

    /** The factories are shared by every map, as the service's are. */
    public static final Delegate cameraUpdates = new Delegate(null, CAMERA);
    public static final Delegate bitmaps = new Delegate(null, BITMAP);

    public final View view;
    public final Delegate map = new Delegate(this, MAP);
    public final Delegate projection = new Delegate(this, PROJECTION);
    public final Delegate uiSettings = new Delegate(this, UI);
    public final Delegate mapView = new Delegate(this, VIEW);
    public LatLng target = new LatLng(0.0d, 0.0d);
    public float zoom = 2.0f;
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;
    public int cameraMoves;
    public boolean lastMoveAnimated;
    public final HashMap<Integer, Boolean> settings = new HashMap<>();
    /** Transaction codes of the map view's lifecycle calls, in order. */
    public final ArrayList<Integer> lifecycle = new ArrayList<>();
    public final ArrayList<MapMarker> markers = new ArrayList<>();
    public MarkerClickListener markerClickListener;
    /** The marker manager of the map; the markers shown are the ones it puts here. */
    public ClusterManager clusters;

    public MapRenderer(View view) {
        this.view = view;
    }

    /** A camera move as a camera update describes it: a point (and zoom), or bounds to fit. */
    public static final class CameraMove {
        public LatLng target;
        public float zoom = Float.NaN;
        public LatLngBounds bounds;
        public int padding;
    }

    /** Delivers a click on a marker as the map would (what a test uses). */
    public boolean clickMarker(MapMarker marker) {
        return this.markerClickListener != null && this.markerClickListener.onMarkerClick(marker);
    }

    public void apply(CameraMove move, boolean animated) {
        if (move.bounds != null) {
            double spanX = worldX(move.bounds.b.longitude) - worldX(move.bounds.d.longitude);
            if (spanX < 0) {
                spanX += 1.0d;
            }
            double spanY = worldY(move.bounds.d.latitude) - worldY(move.bounds.b.latitude);
            double w = Math.max(1, width() - this.paddingLeft - this.paddingRight - 2 * move.padding) / 256.0d;
            double h = Math.max(1, height() - this.paddingTop - this.paddingBottom - 2 * move.padding) / 256.0d;
            double fit = Math.min(Math.log(w / Math.max(spanX, 1e-9)), Math.log(h / Math.max(spanY, 1e-9))) / Math.log(2);
            this.zoom = (float) Math.max(2.0d, Math.min(21.0d, fit));
            this.target = move.bounds.getCenter();
        } else {
            this.target = move.target;
            if (!Float.isNaN(move.zoom)) {
                this.zoom = move.zoom;
            }
        }
        this.cameraMoves++;
        // The move lands at once and is only flagged as animated, where Google Maps animates an
        // animateCamera call over time.
        this.lastMoveAnimated = animated;
        if (this.clusters != null) {
            this.clusters.refresh();
        }
    }

    /**
     * A map with no size yet counts as 256 by 256 pixels here, where Google Maps throws
     * IllegalStateException for a bounds update before the map has had layout.
     */
    int width() {
        return this.view != null && this.view.getWidth() > 0 ? this.view.getWidth() : 256;
    }

    int height() {
        return this.view != null && this.view.getHeight() > 0 ? this.view.getHeight() : 256;
    }

    static double worldX(double lng) {
        return (lng + 180.0d) / 360.0d;
    }

    static double worldY(double lat) {
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5d - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public Point toScreenLocation(LatLng point) {
        double scale = 256.0d * Math.pow(2, this.zoom);
        double cx = this.paddingLeft + (width() - this.paddingLeft - this.paddingRight) / 2.0d;
        double cy = this.paddingTop + (height() - this.paddingTop - this.paddingBottom) / 2.0d;
        return new Point((int) Math.round(cx + (worldX(point.longitude) - worldX(this.target.longitude)) * scale),
                (int) Math.round(cy + (worldY(point.latitude) - worldY(this.target.latitude)) * scale));
    }

    public LatLng fromScreenLocation(Point point) {
        double scale = 256.0d * Math.pow(2, this.zoom);
        double cx = this.paddingLeft + (width() - this.paddingLeft - this.paddingRight) / 2.0d;
        double cy = this.paddingTop + (height() - this.paddingTop - this.paddingBottom) / 2.0d;
        double x = worldX(this.target.longitude) + (point.x - cx) / scale;
        double y = worldY(this.target.latitude) + (point.y - cy) / scale;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360.0d - 180.0d);
    }

    static Object unwrap(IBinder binder) {
        return binder instanceof ObjectWrapper ? ((ObjectWrapper) binder).value : null;
    }

    /** One delegate of the service: checks the interface token and answers by transaction code. */
    public static final class Delegate extends RemoteStubBase {
        public final MapRenderer renderer;

        public Delegate(MapRenderer renderer, String descriptor) {
            super(descriptor);
            this.renderer = renderer;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply) {
            MapRenderer r = this.renderer;
            Object result = null;
            boolean hasResult = false;
            switch (this.descriptor) {
                case MAP:
                    if (code == 1) {
                        reply.writeNoException();
                        // Tilt and bearing are always reported as 0 and the projection ignores
                        // them, where the real camera can tilt and rotate.
                        ParcelHelper.writeParcelable(reply, new CameraPosition(r.target, r.zoom, 0.0f, 0.0f));
                        return true;
                    } else if (code == 4 || code == 5) {
                        r.apply((CameraMove) unwrap(data.readStrongBinder()), code == 5);
                    } else if (code == 25 || code == 26) {
                        reply.writeNoException();
                        reply.writeStrongBinder(code == 25 ? r.uiSettings : r.projection);
                        return true;
                    } else if (code == 39) {
                        r.paddingLeft = data.readInt();
                        r.paddingTop = data.readInt();
                        r.paddingRight = data.readInt();
                        r.paddingBottom = data.readInt();
                    }
                    break;
                case PROJECTION:
                    if (code == 1) {
                        reply.writeNoException();
                        ParcelHelper.writeParcelable(reply, r.fromScreenLocation((Point) unwrap(data.readStrongBinder())));
                        return true;
                    }
                    result = r.toScreenLocation((LatLng) ParcelHelper.readTypedObject(data, LatLng.CREATOR));
                    hasResult = true;
                    break;
                // Any code but 10 is read as a target point, with a zoom on 9, where the real
                // factory also builds zoom, scroll and camera-position updates from other
                // arguments.
                case CAMERA: {
                    CameraMove move = new CameraMove();
                    if (code == 10) {
                        move.bounds = (LatLngBounds) ParcelHelper.readTypedObject(data, LatLngBounds.CREATOR);
                        move.padding = data.readInt();
                    } else {
                        move.target = (LatLng) ParcelHelper.readTypedObject(data, LatLng.CREATOR);
                        if (code == 9) {
                            move.zoom = data.readFloat();
                        }
                    }
                    result = move;
                    hasResult = true;
                    break;
                }
                // Every call is read as a Bitmap, where the real factory also takes resource ids,
                // asset names, file paths and marker hues.
                case BITMAP:
                    result = ParcelHelper.readTypedObject(data, Bitmap.CREATOR);
                    hasResult = true;
                    break;
                case UI:
                    r.settings.put(code, data.readInt() != 0);
                    break;
                default:
                    // Lifecycle calls are only recorded, where the real map view creates, resumes,
                    // pauses and destroys its renderer on them.
                    r.lifecycle.add(code);
                    break;
            }
            if (reply != null) {
                reply.writeNoException();
                if (hasResult) {
                    reply.writeStrongBinder(new ObjectWrapper(result));
                }
            }
            return true;
        }
    }
}
