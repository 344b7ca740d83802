// Stand-in for Google Cloud Messaging's CloudMessage (play-services-cloud-messaging): one message as its Intent.
package com.google.android.gms.cloudmessaging;

import android.content.Intent;

public final class CloudMessage {
    public final Intent b;

    public CloudMessage(Intent intent) {
        this.b = intent;
    }
}
