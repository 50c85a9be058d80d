// Stand-in for the Google Mobile Ads SDK (play-services-ads is not served): a custom-format native ad. No ad server is
// reached here, so no such ad is ever delivered; the home page's ad slots show their placeholders.
package com.google.android.gms.ads.nativead;

import java.util.List;

public interface NativeCustomFormatAd {
    List<String> getAvailableAssetNames();

    CharSequence getText(String assetName);

    NativeAd.Image getImage(String assetName);

    void recordImpression();

    void performClick(String assetName);
}
