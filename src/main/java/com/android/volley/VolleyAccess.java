package com.android.volley;

import unnamed.RequestCompleteListener;

/**
 * Reaches Volley's package-private network-completion hook, so that the app's merged waiting-request
 * manager (VariantHolder kind 24) hears when a request's network response arrives.
 */
public final class VolleyAccess {
    private VolleyAccess() {
    }

    public static void setCompleteListener(Request<?> request, final RequestCompleteListener listener) {
        request.setNetworkRequestCompleteListener(new Request.NetworkRequestCompleteListener() {
            @Override
            public void onResponseReceived(Request<?> received, Response<?> response) {
                listener.onResponseReceived(received, response);
            }

            @Override
            public void onNoUsableResponseReceived(Request<?> received) {
                listener.onNoUsableResponseReceived(received);
            }
        });
    }
}
