/*
 * Turns one of several fragment actions into a no-argument callback bound to a
 * WalletSettingFragment. Indexes 0 and 3 dismiss through the settings view model, 1 starts
 * unlinking through the payment view model, 2 dismisses and then opens the home page, and any
 * other index performs a back press. The view models and context are read from the fragment only
 * when the callback runs.
 */
package app.wallet;

import android.content.Context;

import com.lannotix.core.utils.CoreExtensionsKt;
import com.lannotix.wallet.v3.WalletBridge;
import com.lannotix.wallet.v3.WalletHomeFragment;
import com.lannotix.wallet.v3.WalletSettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletSettingCallback implements Function0 {
    public final WalletSettingFragment fragment;
    public final int switchIndex;

    public WalletSettingCallback(WalletSettingFragment walletSettingFragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = walletSettingFragment;
    }

    @Override
    public final Object invoke() {
        WalletSettingFragment fragment = this.fragment;
        switch (this.switchIndex) {
            case 0: {
                fragment.getWalletSettingsViewModel().onDismiss();
                break;
            }
            case 1: {
                fragment.getPaymentViewModel().performUnlinking();
                break;
            }
            case 2: {
                fragment.getWalletSettingsViewModel().onDismiss();
                // getContext returns null once the fragment is detached. In that case, or when the
                // companion returns no bridge, the dismiss above still happens but no navigation
                // follows.
                Context context = fragment.getContext();
                if (context != null) {
                    WalletBridge walletBridge = WalletHomeFragment.Companion.getWalletBridge();
                    if (walletBridge != null) {
                        walletBridge.navigateToHomePage(context);
                    }
                }
                break;
            }
            case 3: {
                fragment.getWalletSettingsViewModel().onDismiss();
                break;
            }
            default:
                // Any index outside 0 to 3 falls here.
                CoreExtensionsKt.onBackPressed(fragment);
                break;
        }
        return Unit.INSTANCE;
    }
}
