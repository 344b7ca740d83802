package unnamed;

import com.dropbox.core.DbxException;
import com.dropbox.core.oauth.DbxOAuthException;

/**
 * Kind 0 reads an OAuth token response. Any other kind reads an account-info response.
 */
public final class DbxAuthResponseReader extends BaseCallParser {
    public final int kind;

    public DbxAuthResponseReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object parseResponse(BackupHost response) throws DbxException {
        switch (kind) {
            case 0: {
                int status = response.statusCode;
                if (status != 200) {
                    // The request-id header is checked before the error body is parsed. The parsed
                    // OAuthError is thrown wrapped in a DbxOAuthException.
                    DbxResponses.requireHeader(response, "X-Dropbox-Request-Id");
                    OAuthError error = (OAuthError) DbxResponses.readResponse(OAuthError.DEFAULT_INSTANCE, response);
                    DbxOAuthException exception = new DbxOAuthException(error);
                    throw exception;
                } else {
                    DbxOAuthToken token = (DbxOAuthToken) DbxResponses.readResponse(DbxOAuthToken.DEFAULT_INSTANCE, response);
                    return token;
                }
            }
            default: {
                int status = response.statusCode;
                if (status != 200) {
                    // Every non-200 status is thrown as the DbxException built by createException.
                    // Only a 200 body is read.
                    DbxException exception = DbxResponses.createException(response);
                    throw exception;
                } else {
                    DbxAccountInfo accountInfo = (DbxAccountInfo) DbxResponses.readResponse(DbxAccountInfo.READER, response);
                    return accountInfo;
                }
            }
        }
    }
}
