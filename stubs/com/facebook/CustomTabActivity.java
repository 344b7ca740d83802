// Stand-in for Facebook SDK's CustomTabActivity (facebook-core): the redirect target of a browser login;
// it hands the redirect on to CustomTabMainActivity and closes.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CustomTabActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, CustomTabMainActivity.class);
        intent.setAction("CustomTabMainActivity.action_refresh");
        intent.putExtra("CustomTabMainActivity.extra_url", getIntent().getDataString());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
