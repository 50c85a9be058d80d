/*
 * Runs one navigation callback from an SsoNavigation on click, with kind choosing which: Apple
 * account deletion, back to login, contact customer support, verify account or sign out. Each
 * callback is read from the navigation object at click time and skipped when null, so an unset
 * callback makes the click do nothing but return Unit.INSTANCE. Only the Apple deletion branch
 * records an analytics event before its call.
 */
package app.sso.callbacks;

import com.lannotix.sso.SsoAnalytics;
import com.lannotix.sso.ui.SsoNavigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationClickAction implements Function0 {
    /**
     * 0 is Apple deletion, 1 back to login, 2 customer support, 3 and 4 verify account, and any
     * other value sign out.
     */
    public final int kind;
    public final SsoNavigation navigation;

    public NavigationClickAction(SsoNavigation navigation, int kind) {
        this.kind = kind;
        this.navigation = navigation;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SsoNavigation ssoNavigation = this.navigation;
                Function0<Unit> onDeleteAccountAppleClicked = ssoNavigation.getOnDeleteAccountAppleClicked();
                SsoAnalytics ssoAnalytics = SsoAnalytics.INSTANCE;
                // A null callback is tracked as Apple deletion not supported; otherwise the social
                // auth view is tracked with the provider name "apple". Tracking happens whether or
                // not a callback runs afterwards.
                if (onDeleteAccountAppleClicked == null) {
                    ssoAnalytics.trackAccountDeletionAppleNotSupported();
                } else {
                    ssoAnalytics.trackAccountDeletionSocialAuthView("apple");
                }
                // The getter is read again here, and the call depends on this second read rather
                // than the one used for tracking.
                Function0<Unit> deleteAccountAppleAction = ssoNavigation.getOnDeleteAccountAppleClicked();
                if (deleteAccountAppleAction != null) {
                    deleteAccountAppleAction.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                Function0<Unit> onBackToLoginClicked = this.navigation.getOnBackToLoginClicked();
                if (onBackToLoginClicked != null) {
                    onBackToLoginClicked.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                Function0<Unit> onContactCustomerSupportClicked = this.navigation.getOnContactCustomerSupportClicked();
                if (onContactCustomerSupportClicked != null) {
                    onContactCustomerSupportClicked.invoke();
                }
                return Unit.INSTANCE;
            case 3:
                Function0<Unit> onVerifyAccountClicked = this.navigation.getOnVerifyAccountClicked();
                if (onVerifyAccountClicked != null) {
                    onVerifyAccountClicked.invoke();
                }
                return Unit.INSTANCE;
            // Kinds 3 and 4 behave the same: both invoke the verify-account callback.
            case 4:
                Function0<Unit> verifyAccountAction = this.navigation.getOnVerifyAccountClicked();
                if (verifyAccountAction != null) {
                    verifyAccountAction.invoke();
                }
                return Unit.INSTANCE;
            // Any kind other than 0 to 4 lands here and runs the sign-out callback.
            default:
                Function0<Unit> onSignOutClicked = this.navigation.getOnSignOutClicked();
                if (onSignOutClicked != null) {
                    onSignOutClicked.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
