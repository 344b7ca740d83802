// Stand-in for MSAL's PublicClientApplicationConfiguration: the client id and authority read from the
// app's configuration resource.
package com.microsoft.identity.client;

import android.net.Uri;

public final class PublicClientApplicationConfiguration {
    public final String clientId;
    private final Authority authority;

    public PublicClientApplicationConfiguration(String clientId, String authorityUrl) {
        this.clientId = clientId;
        this.authority = new Authority(Uri.parse(authorityUrl));
    }

    public Authority getDefaultAuthority() {
        return this.authority;
    }

    public static final class Authority {
        private final Uri url;

        Authority(Uri url) {
            this.url = url;
        }

        public Uri getAuthorityURL() {
            return this.url;
        }
    }
}
