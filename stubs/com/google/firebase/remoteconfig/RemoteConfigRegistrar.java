// Stand-in for Firebase Remote Config's component registrar (firebase-config): its factory (a) hands
// out the one Remote Config instance.
package com.google.firebase.remoteconfig;

public class RemoteConfigRegistrar {
    public static Object a(Object executorKey, Object container) {
        return FirebaseRemoteConfig.getInstance();
    }
}
