// Stand-in for Firebase Cloud Messaging (firebase-messaging): the one messaging instance; there is no
// push server here.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /**
     * Builds one lazily; the library takes it from the default FirebaseApp.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }
}
