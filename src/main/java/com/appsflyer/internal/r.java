package com.appsflyer.internal;

import android.net.Uri;

import java.util.Map;

public final class r implements AFe1mSDK {
    @Override // com.appsflyer.internal.AFe1mSDK
    public final Map fetch(Uri uri) {
        return AFf1zSDK.a(uri);
    }
}
