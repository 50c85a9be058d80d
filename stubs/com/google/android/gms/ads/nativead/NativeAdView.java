// Stand-in for the Google Mobile Ads SDK's native ad container (play-services-ads is not served; ads are
// not rebuilt): a plain frame for the ad's views, into which no ad is ever placed.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
