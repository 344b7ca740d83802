// Stand-in for android-maps-extensions' OnMapReadyCallback: told the map once it is ready.
package com.androidmapsextensions;

import unnamed.MarkerCreator;

public interface OnMapReadyCallback {
    void onMapReady(MarkerCreator map);
}
