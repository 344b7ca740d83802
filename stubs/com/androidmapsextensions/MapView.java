// Stand-in for android-maps-extensions' MapView (over Google Maps' MapView): the map's view and its
// lifecycle (a = getExtendedMapAsync, b = onResume, c = onDestroy, d = onPause, e = onLowMemory).
// The first onResume creates the map's renderer (unnamed.MapRenderer) and hands the view's
// delegate to b, the lifecycle helper; the callbacks waiting for the map get it then, posted.
package com.androidmapsextensions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

import unnamed.MapController;
import unnamed.MapRenderer;
import unnamed.MapViewDelegate;
import unnamed.MarkerCreator;

public class MapView extends FrameLayout {
    public final MapController b = new MapController();
    public final ArrayList<Object> pendingCallbacks = new ArrayList<>();
    public MapRenderer renderer;
    public MarkerCreator map;
    public boolean resumed;
    public boolean destroyed;
    public int lowMemoryCount;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void a(Object callback) {
        this.pendingCallbacks.add(callback);
        deliver();
    }

    void deliver() {
        if (this.map == null) {
            return;
        }
        for (Object callback : this.pendingCallbacks) {
            if (callback instanceof OnMapReadyCallback) {
                post(() -> ((OnMapReadyCallback) callback).onMapReady(this.map));
            }
        }
        this.pendingCallbacks.clear();
    }

    public void b() {
        if (this.renderer == null && !this.destroyed) {
            this.renderer = new MapRenderer(this);
            this.map = new MarkerCreator(this.renderer);
            this.b.onDelegateCreated(new MapViewDelegate(this.renderer));
            deliver();
        }
        this.resumed = true;
    }

    public void c() {
        this.resumed = false;
        this.destroyed = true;
        this.pendingCallbacks.clear();
    }

    public void d() {
        this.resumed = false;
    }

    public void e() {
        this.lowMemoryCount++;
    }
}
