// Stand-in for Facebook SDK's CustomTabMainActivity (facebook-core): waits for the browser redirect
// ("CustomTabMainActivity.action_refresh") and returns its URL to the caller.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

/**
 * Unlike the Facebook SDK's activity, this one opens no browser tab when created; it only waits
 * for the redirect.
 */
public class CustomTabMainActivity extends Activity {
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("CustomTabMainActivity.action_refresh".equals(intent.getAction())) {
            Intent result = new Intent();
            result.putExtra("CustomTabMainActivity.extra_url", intent.getStringExtra("CustomTabMainActivity.extra_url"));
            setResult(RESULT_OK, result);
            finish();
        }
    }
}
