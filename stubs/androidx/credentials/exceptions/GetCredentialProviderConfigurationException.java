// Stand-in for androidx.credentials' GetCredentialProviderConfigurationException: no credential provider
// is set up for the request.
package androidx.credentials.exceptions;

public class GetCredentialProviderConfigurationException extends GetCredentialException {
    /**
     * Here the caller passes the type; the library's constructor takes only the message and fixes
     * the type itself.
     */
    public GetCredentialProviderConfigurationException(CharSequence errorMessage, String type) {
        super(type, errorMessage);
    }
}
