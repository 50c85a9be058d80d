// Stand-in for the Google Mobile Ads SDK's Ad Manager banner view (play-services-ads, not served; ad
// services are not rebuilt): no ad server is reached, so a load ends at once with no ad and the view stays empty.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;

public class AdManagerAdView extends FrameLayout {

    public AdManagerAdView(Context context) {
        super(context);
    }

    public boolean isLoading() {
        return false;
    }

    public void loadAd(AdManagerAdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
