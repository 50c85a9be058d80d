/*
 * Runs a home page shortcut tap for one HomeFragmentV3. Each variant navigates through the static
 * HomePageBridge and then records a matching analytics event. The bridge and the wrapper may both
 * be null and are checked separately, so navigation can happen without tracking and tracking
 * without navigation.
 */
package app.home.callbacks;

import com.lannotix.analytics.AnalyticsWrapper;
import com.lannotix.homepage.HomePageBridge;
import com.lannotix.homepage.v3.HomeFragmentV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeNavigationLambda implements Function0 {
    // Selects the destination page and the matching analytics event
    public final /* synthetic */ int variant;
    /**
     * Optional; a null wrapper skips tracking but not navigation.
     */
    public final AnalyticsWrapper analyticsWrapper;
    public final HomeFragmentV3 fragment;

    public /* synthetic */ HomeNavigationLambda(HomeFragmentV3 homeFragmentV3, AnalyticsWrapper analyticsWrapper, int variant) {
        this.variant = variant;
        this.fragment = homeFragmentV3;
        this.analyticsWrapper = analyticsWrapper;
    }

    @Override
    public final Object invoke() {
        HomeFragmentV3 homeFragmentV3 = this.fragment;
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        switch (this.variant) {
            case 0: {
                HomePageBridge homePageBridge = HomeFragmentV3.Companion.getHomePageBridge();
                // A null bridge skips navigation silently; the analytics call below still runs.
                if (homePageBridge != null) {
                    homePageBridge.navigateToUniversalSearchPage(homeFragmentV3);
                }
                if (analyticsWrapper != null) {
                    analyticsWrapper.trackUniversalSearchEventTap();
                }
                return Unit.INSTANCE;
            }
            // Variants 1 and 2 behave identically, opening the accounts page and logging a profile
            // click; they differ only in the variant value.
            case 1: {
                HomePageBridge homePageBridge = HomeFragmentV3.Companion.getHomePageBridge();
                if (homePageBridge != null) {
                    homePageBridge.navigateToAccountsPage(homeFragmentV3);
                }
                if (analyticsWrapper != null) {
                    analyticsWrapper.trackActionProfileClicked();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                HomePageBridge homePageBridge = HomeFragmentV3.Companion.getHomePageBridge();
                if (homePageBridge != null) {
                    homePageBridge.navigateToAccountsPage(homeFragmentV3);
                }
                if (analyticsWrapper != null) {
                    analyticsWrapper.trackActionProfileClicked();
                }
                return Unit.INSTANCE;
            }
            // Any variant other than 0, 1 or 2, including negatives, opens the orders page and
            // logs a view-all-purchases tap.
            default: {
                HomePageBridge homePageBridge = HomeFragmentV3.Companion.getHomePageBridge();
                if (homePageBridge != null) {
                    homePageBridge.navigateToOrdersPage(homeFragmentV3);
                }
                if (analyticsWrapper != null) {
                    analyticsWrapper.trackOnViewAllPurchasesClicked();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
