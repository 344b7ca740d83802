/*
 * Turns an HTTP response from an OAuth endpoint into a parsed result, and kind chooses which body
 * is expected. Kind 0 parses a DbxRefreshResult. On a non-200 status it instead throws a
 * DbxOAuthException built from the X-Dropbox-Request-Id header and the JSON OAuth error body. Any
 * other kind parses a DbxAuthFinish and throws the library's unexpected-status exception when the
 * status is not 200.
 */
package unnamed;

import com.dropbox.core.DbxAuthFinish;
import com.dropbox.core.DbxException;
import com.dropbox.core.DbxRequestUtil;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.oauth.DbxOAuthError;
import com.dropbox.core.oauth.DbxOAuthException;
import com.dropbox.core.oauth.DbxRefreshResult;

public final class DbxAuthResponseReader extends DbxRequestUtil.ResponseHandler {
    /**
     * Selects the parsing branch in handle; it is fixed at construction, so an instance parses one
     * response type for its whole life.
     */
    public final int kind;

    public DbxAuthResponseReader(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object handle(HttpRequestor.Response response) throws DbxException {
        switch (kind) {
            case 0: {
                int status = response.getStatusCode();
                if (status != 200) {
                    String requestId = DbxRequestUtil.getFirstHeader(response, "X-Dropbox-Request-Id");
                    DbxOAuthError error = DbxRequestUtil.readJsonFromResponse(DbxOAuthError.Reader, response);
                    DbxOAuthException exception = new DbxOAuthException(requestId, error);
                    throw exception;
                } else {
                    DbxRefreshResult token = DbxRequestUtil.readJsonFromResponse(DbxRefreshResult.Reader, response);
                    return token;
                }
            }
            default: {
                int status = response.getStatusCode();
                if (status != 200) {
                    DbxException exception = DbxRequestUtil.unexpectedStatus(response);
                    throw exception;
                } else {
                    DbxAuthFinish accountInfo = DbxRequestUtil.readJsonFromResponse(DbxAuthFinish.Reader, response);
                    return accountInfo;
                }
            }
        }
    }
}
