// Stand-in for Google Mobile Ads' AdView (play-services-ads): a banner slot. There is no ad server here:
// loading a request fills the slot with a plain placeholder of the banner's size and no content.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdSize adSize;
    public String adUnitId;
    public AdRequest loadedRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        this.loadedRequest = request;
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        View placeholder = new View(getContext());
        placeholder.setBackgroundColor(Color.LTGRAY);
        // Size is dp times density: BANNER (320 by 50) at density 2.0 gives a 640 by 100 pixel
        // placeholder.
        addView(placeholder, new LayoutParams((int) (this.adSize.width * density), (int) (this.adSize.height * density)));
    }
}
