/*
 * Runs one of several account-screen actions as a no-argument Kotlin callback, picked by the
 * integer code fixed at construction, and every branch returns Unit. Code 0 sets the shared state
 * to false and logs a coachmark tap. Code 1 starts passkey registration and routes success and
 * failure to two handlers that share the same fragment and state. Code 2 logs a manage-passkey
 * click and opens passkey management through the optional bridge. Codes 2 and up all end by
 * resetting the view model's passkey page state and setting the shared state to null.
 */
package app.account;

import androidx.compose.runtime.MutableState;

import com.lannotix.account.AccountHelper;
import com.lannotix.account.fragments.AccountFragmentV3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AccountScreenActions implements Function0 {

    /**
     * Codes 0, 1 and 2 have their own branches; every other value, including negatives, falls to
     * the default branch.
     */
    public final int actionType;

    public final AccountFragmentV3 fragment;

    /**
     * Written as false by code 0 and as null by code 2 or any code outside 0 to 2; code 1 only
     * hands it on to the result handlers.
     */
    public final MutableState state;

    public AccountScreenActions(AccountFragmentV3 accountFragmentV3, MutableState mutableState, int actionType) {
        this.actionType = actionType;
        this.fragment = accountFragmentV3;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState;
        switch (this.actionType) {
            case 0:
                this.state.setValue(false);
                this.fragment.getAccountAnalytics().trackCoachmarkTap();
                return Unit.INSTANCE;
            case 1:
                AccountFragmentV3 passkeyFragment = this.fragment;
                mutableState = this.state;
                // Both handlers get the same fragment and state and differ only by their code, 0
                // on the success path and 1 on the failure path.
                passkeyFragment.getSsoClientManager().registerNewPasskey().onSuccess(new PasskeyResultHandler(passkeyFragment, mutableState, 0)).onFailure(new PasskeyResultHandler(passkeyFragment, mutableState, 1));
                return Unit.INSTANCE;
            case 2:
                AccountFragmentV3 manageFragment = this.fragment;
                manageFragment.getAnalyticsWrapper().trackManagePasskeyClick();
                // When no bridge is set, the passkey screen does not open, but the analytics call
                // above and the reset below still run.
                AccountHelper.Companion.AccountBridge bridge = AccountHelper.Companion.getBridge();
                if (bridge != null) {
                    bridge.openPasskey(manageFragment);
                }
                // Runs whether or not the bridge existed, and does the same reset as the default
                // branch.
                manageFragment.getAccountViewModel().resetPasskeyPageState();
                mutableState = this.state;
                mutableState.setValue(null);
                return Unit.INSTANCE;
            default:
                AccountFragmentV3 dismissFragment = this.fragment;
                dismissFragment.getAccountViewModel().resetPasskeyPageState();
                mutableState = this.state;
                mutableState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
