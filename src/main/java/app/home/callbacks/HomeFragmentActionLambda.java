/*
 * Runs the button and dismiss actions of the home page dialogs for one HomeFragmentV3, picked by
 * variant. Most branches end by handing null to onDisplayDialog on the fragment's view model.
 * Variants 6 and 7 only navigate and leave the dialog state alone. Navigation goes through
 * nullable static bridges, so a missing bridge turns the action into a no-op apart from the dialog
 * reset.
 */
package app.home.callbacks;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Lifecycle;

import com.lannotix.core.utils.CrashlyticsHolder;
import com.lannotix.homepage.HomePageBridge;
import com.lannotix.homepage.v3.HomeFragmentV3;
import com.lannotix.sso.account.view.ProfileInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HomeFragmentActionLambda implements Function0 {
    // Selects which dialog or navigation action runs
    public final /* synthetic */ int variant;
    public final HomeFragmentV3 fragment;

    public /* synthetic */ HomeFragmentActionLambda(HomeFragmentV3 homeFragmentV3, int variant) {
        this.variant = variant;
        this.fragment = homeFragmentV3;
    }

    @Override
    public final Object invoke() {
        HomeFragmentV3 homeFragmentV3 = this.fragment;
        switch (this.variant) {
            case 0: {
                HomePageBridge homePageBridge = HomeFragmentV3.Companion.getHomePageBridge();
                // The bridge is static and may be unset; navigation is skipped then, but the
                // dialog is still reset.
                if (homePageBridge != null) {
                    homePageBridge.navigateToAccountFragment();
                }
                homeFragmentV3.getHomePageViewModel().onDisplayDialog(null);
                return Unit.INSTANCE;
            }
            case 1: {
                homeFragmentV3.getHomePageViewModel().onDisplayDialog(null);
                return Unit.INSTANCE;
            }
            case 2: {
                homeFragmentV3.getAnalyticsWrapper().trackEnableLocationTap("Allow button");
                try {
                    // The launcher is used only once the fragment's lifecycle is at least CREATED;
                    // an earlier tap skips the request.
                    if (homeFragmentV3.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
                        ActivityResultLauncher activityResultLauncher = homeFragmentV3.getPermissionLauncher();
                        if (activityResultLauncher != null) {
                            activityResultLauncher.launch("android.permission.ACCESS_FINE_LOCATION");
                        }
                    }
                } catch (Exception e) {
                    // Any exception from launching is logged with its text and swallowed, so the
                    // dialog below is still reset.
                    CrashlyticsHolder.logException("Failed launching location permission with error " + e);
                }
                homeFragmentV3.getHomePageViewModel().onDisplayDialog(null);
                return Unit.INSTANCE;
            }
            case 3: {
                // The maybe-later choice is stored in preferences before the tap is tracked, so
                // the flag is already set if tracking throws.
                homeFragmentV3.getPreferenceHelper().setMaybeLaterLocationPermissionFlag(true);
                homeFragmentV3.getAnalyticsWrapper().trackEnableLocationTap("Maybe Later button");
                homeFragmentV3.getHomePageViewModel().onDisplayDialog(null);
                return Unit.INSTANCE;
            }
            case 4: {
                homeFragmentV3.getHomePageViewModel().onDisplayDialog(null);
                return Unit.INSTANCE;
            }
            case 5: {
                homeFragmentV3.getHomePageViewModel().onDisplayDialog(null);
                View view = homeFragmentV3.getView();
                if (view != null) {
                    // OTP navigation runs 200 ms after the dialog is reset and is posted through
                    // the fragment's view; without a view nothing is scheduled.
                    view.postDelayed(new OtpNavigationHandler(homeFragmentV3, 0), 200L);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Context context = homeFragmentV3.getContext();
                // Needs a context from the fragment; without one the tap does nothing, and this
                // branch never resets the dialog.
                if (context != null) {
                    ProfileInfoFragment.SSOBridge ssoBridge = ProfileInfoFragment.Companion.getSsoBridge();
                    if (ssoBridge != null) {
                        ssoBridge.navigateToMainFragment(context);
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                HomePageBridge homePageBridge = HomeFragmentV3.Companion.getHomePageBridge();
                if (homePageBridge != null) {
                    homePageBridge.openDeeplink(homeFragmentV3, "exampleapp://wallet", null);
                }
                return Unit.INSTANCE;
            }
            case 8:
                homeFragmentV3.openGpsEnableSetting();
                homeFragmentV3.getHomePageViewModel().onDisplayDialog(null);
                return Unit.INSTANCE;
            // Variants 1, 4 and any unmatched value only reset the dialog.
            default:
                homeFragmentV3.getHomePageViewModel().onDisplayDialog(null);
                return Unit.INSTANCE;
        }
    }
}
