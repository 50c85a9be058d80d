// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): the image asset of a native ad.
package com.google.android.gms.ads.nativead;

import android.net.Uri;

public abstract class NativeAd {
    public abstract static class Image {
        public abstract Uri getUri();
    }
}
