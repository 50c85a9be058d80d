// Stand-in for the Google Mobile Ads SDK's Ad Manager request (play-services-ads, not served; ad services
// are not rebuilt): a request that carries nothing, as no ad server is reached.
package com.google.android.gms.ads.admanager;

public final class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
