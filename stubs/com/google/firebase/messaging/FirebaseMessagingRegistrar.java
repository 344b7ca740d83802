// Stand-in for Firebase Cloud Messaging's component registrar (firebase-messaging): its factory (a)
// hands out the one messaging instance.
package com.google.firebase.messaging;

public class FirebaseMessagingRegistrar {
    public static Object a(Object executorKey, Object container) {
        return FirebaseMessaging.getInstance();
    }
}
