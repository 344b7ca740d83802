// Stand-in for Google Mobile Ads' NativeAdView (play-services-ads): the frame a native ad is laid out
// in; d is the ad service's view delegate, absent until an ad service supplies one.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class NativeAdView extends FrameLayout {
    public Delegate d;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface Delegate {
        void setMediaScaleType(Object wrappedScaleType) throws RemoteException;
    }
}
