// Stand-in for android-maps-extensions' MapView (over Google Maps' MapView): the map's view and its
// lifecycle (a = getExtendedMapAsync, b = onResume, c = onDestroy, d = onPause, e = onLowMemory). It
// keeps the callbacks waiting for the map and the lifecycle state it was moved through.
package com.androidmapsextensions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class MapView extends FrameLayout {
    public final ArrayList<Object> pendingCallbacks = new ArrayList<>();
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
    }

    public void b() {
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
