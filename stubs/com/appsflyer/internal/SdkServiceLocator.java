// Stand-in for AppsFlyer's SdkServiceLocator (af-android-sdk): the SDK's components; the time provider
// reads the system clock.
package com.appsflyer.internal;

public class SdkServiceLocator {
    private static final SdkServiceLocator instance = new SdkServiceLocator();
    public final Components components = new Components();

    public static SdkServiceLocator getInstance() {
        return instance;
    }

    public static class Components {
        private final TimeProvider time = new TimeProvider();

        public TimeProvider timeProvider() {
            return this.time;
        }
    }

    public static class TimeProvider {
        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }
}
