/*
 * Turns one of several fragment actions into a no-argument callback bound to a WalletHomeFragment.
 * Indexes 0 to 2 clear the shown dialog by passing null, 3 resets the wallet page and reloads it,
 * and any other index navigates up. The view model is fetched through the fragment each time the
 * callback runs.
 */
package app.wallet;

import androidx.navigation.fragment.FragmentKt;

import com.lannotix.wallet.v3.WalletHomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WalletHomeCallback implements Function0 {
    public final WalletHomeFragment fragment;
    public final int switchIndex;

    public WalletHomeCallback(WalletHomeFragment walletHomeFragment, int switchIndex) {
        this.switchIndex = switchIndex;
        this.fragment = walletHomeFragment;
    }

    @Override
    public final Object invoke() {
        WalletHomeFragment fragment = this.fragment;
        switch (this.switchIndex) {
            case 0: {
                fragment.getViewModel().onDisplayDialog(null);
                break;
            }
            case 1: {
                fragment.getViewModel().onDisplayDialog(null);
                break;
            }
            case 2: {
                fragment.getViewModel().onDisplayDialog(null);
                break;
            }
            case 3:
                // Reset runs before the fetch, so the reload starts from a cleared page model.
                fragment.getViewModel().resetWalletPageViewModel();
                fragment.getViewModel().fetchWalletData(true);
                break;
            default:
                // findNavController throws IllegalStateException if the fragment is not hosted by
                // a NavController.
                FragmentKt.findNavController(fragment).navigateUp();
                break;
        }
        return Unit.INSTANCE;
    }
}
