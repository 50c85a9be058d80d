/*
 * Handles the two passkey actions of the home page for one HomeFragmentV3, sharing the analytics
 * wrapper and a MutableState that is either cleared or passed on. The constructor chosen fixes
 * which action runs, since both constructors take the same three types in different orders.
 */
package app.home.callbacks;

import androidx.compose.runtime.MutableState;

import com.lannotix.account.AccountHelper;
import com.lannotix.analytics.AnalyticsWrapper;
import com.lannotix.homepage.v3.HomeFragmentV3;
import com.lannotix.sso.client.SsoClientManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PasskeyActionLambda implements Function0 {
    // 0 opens passkey management, 1 registers a new passkey
    public final /* synthetic */ int variant;
    public final HomeFragmentV3 fragment;
    public final MutableState state;
    public final AnalyticsWrapper analyticsWrapper;

    /**
     * Putting the analytics wrapper first selects variant 0, passkey management.
     */
    public /* synthetic */ PasskeyActionLambda(AnalyticsWrapper analyticsWrapper, HomeFragmentV3 homeFragmentV3, MutableState mutableState) {
        this.variant = 0;
        this.analyticsWrapper = analyticsWrapper;
        this.fragment = homeFragmentV3;
        this.state = mutableState;
    }

    /**
     * Putting the fragment first selects variant 1, registration of a new passkey.
     */
    public /* synthetic */ PasskeyActionLambda(HomeFragmentV3 homeFragmentV3, AnalyticsWrapper analyticsWrapper, MutableState mutableState) {
        this.variant = 1;
        this.fragment = homeFragmentV3;
        this.analyticsWrapper = analyticsWrapper;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        AnalyticsWrapper analyticsWrapper = this.analyticsWrapper;
        HomeFragmentV3 homeFragmentV3 = this.fragment;
        switch (this.variant) {
            case 0:
                HomeFragmentV3.Companion companion = HomeFragmentV3.INSTANCE;
                // Tracks the click before navigating. A null wrapper or bridge skips only its own
                // step, and the page state and MutableState are reset in every case.
                if (analyticsWrapper != null) {
                    analyticsWrapper.trackManagePasskeyClick();
                }
                AccountHelper.Companion.AccountBridge bridge = AccountHelper.companion.getBridge();
                if (bridge != null) {
                    bridge.openPasskey(homeFragmentV3);
                }
                homeFragmentV3.getHomePageViewModel().resetPasskeyPageState();
                mutableState.setValue(null);
                return Unit.INSTANCE;
            // The registration result gets ComposeViewFactory handlers for success (variant 0) and
            // failure (variant 1), both holding the wrapper and the state; this branch itself
            // never touches the state.
            default:
                ((SsoClientManager) homeFragmentV3.iPreferenceHelper.getValue()).registerNewPasskey().onSuccess(new ComposeViewFactory(analyticsWrapper, mutableState, 0)).onFailure(new ComposeViewFactory(analyticsWrapper, mutableState, 1));
                return Unit.INSTANCE;
        }
    }
}
