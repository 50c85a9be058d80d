/*
 * Handles a tap on a feature discovery banner in two card layouts: type 0 for the comfortable
 * holder and any other type for the compact one. Both paths open the banner's call-to-action URL
 * through the adapter's listener when both exist. Each path then sends a click analytics event
 * with the banner title, the CTA text, the adapter's entryId and a layout label.
 */
package app.onboarding.callbacks;

import android.view.View;

import com.lannotix.featurediscovery.Banner;
import com.lannotix.featurediscovery.FeatureDiscoveryAdapter;

public final class BannerClickListener implements View.OnClickListener {
    public final int type;
    public final Banner banner;
    public final FeatureDiscoveryAdapter adapter;

    public BannerClickListener(Banner banner, FeatureDiscoveryAdapter featureDiscoveryAdapter, int type) {
        this.type = type;
        this.banner = banner;
        this.adapter = featureDiscoveryAdapter;
    }

    @Override
    public final void onClick(View view) {
        Banner banner;
        FeatureDiscoveryAdapter featureDiscoveryAdapter;
        FeatureDiscoveryAdapter.FeatureDiscoveryAdapterListener listener;
        switch (this.type) {
            case 0:
                banner = this.banner;
                featureDiscoveryAdapter = this.adapter;
                int comfortableStable = FeatureDiscoveryAdapter.BannerComfortableViewHolder.stable;
                String comfortableCtaUrl = banner.getCtaUrl();
                // A missing URL or an unset listener skips navigation without error, but the
                // analytics call below still runs.
                if (comfortableCtaUrl != null && (listener = featureDiscoveryAdapter.listener) != null) {
                    listener.openRedirectionUrl(comfortableCtaUrl);
                }
                // The final label is the only difference from the compact branch, and it is what
                // tells the two layouts apart in tracking.
                FeatureDiscoveryAdapter._access$getAnalyticsWrapper(featureDiscoveryAdapter).trackFeatureDiscoveryV3BannerClicked(banner.getTitle(), banner.getCtaText(), featureDiscoveryAdapter.entryId, "comfortable");
                return;
            default:
                banner = this.banner;
                featureDiscoveryAdapter = this.adapter;
                int compactStable = FeatureDiscoveryAdapter.BannerCompactViewHolder.stable;
                String compactCtaUrl = banner.getCtaUrl();
                // This is the same test as the comfortable branch in negated form: it navigates
                // only when the URL and the listener are both non-null.
                if (!(compactCtaUrl == null || (listener = featureDiscoveryAdapter.listener) == null)) {
                    listener.openRedirectionUrl(compactCtaUrl);
                }
                FeatureDiscoveryAdapter._access$getAnalyticsWrapper(featureDiscoveryAdapter).trackFeatureDiscoveryV3BannerClicked(banner.getTitle(), banner.getCtaText(), featureDiscoveryAdapter.entryId, "compact");
                return;
        }
    }
}
