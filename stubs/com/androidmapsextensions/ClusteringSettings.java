// Stand-in for android-maps-extensions' ClusteringSettings: whether the map groups near markers, how
// near (the size of a cluster on screen, in pixels) and who gives a cluster its icon.
package com.androidmapsextensions;

import unnamed.ClusterIconGenerator;

public class ClusteringSettings {
    public boolean enabled = true;
    public double clusterSize = 180.0d;
    public ClusterIconGenerator clusterOptionsProvider;

    public ClusteringSettings enabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ClusteringSettings clusterSize(double clusterSize) {
        this.clusterSize = clusterSize;
        return this;
    }

    public ClusteringSettings clusterOptionsProvider(ClusterIconGenerator provider) {
        this.clusterOptionsProvider = provider;
        return this;
    }
}
