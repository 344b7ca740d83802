// Stand-in for the Facebook SDK's Graph API request: a path and its parameters. There is no Facebook
// server here, so executing it gives a result with no JSON.
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class ApiRequest {
    public static final String TAG = "GraphRequest";

    public final String graphPath;
    public Bundle parameters = new Bundle();

    public ApiRequest(String graphPath) {
        this.graphPath = graphPath;
    }

    public Result execute() {
        return new Result(null);
    }

    public static final class Result {
        public final JSONObject jsonObject;

        public Result(JSONObject jsonObject) {
            this.jsonObject = jsonObject;
        }
    }
}
