/*
 * Runs one passkey screen action chosen by the action code: 0 navigates up, 1 asks the view model
 * to add a passkey, and any other value asks it to fetch passkeys. Each branch returns Unit.
 */
package app.passkey;

import androidx.navigation.fragment.FragmentKt;

import com.lannotix.sso.account.passkey.PasskeyManagementFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Multi-action handler for PasskeyManagementFragment operations.
 * Consolidates 3 different lambda functions handling navigation and passkey management actions.
 */
public final class PasskeyManagementAction implements Function0 {
    public final PasskeyManagementFragment fragment;
    public final int action;

    public PasskeyManagementAction(PasskeyManagementFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                // findNavController throws IllegalStateException if the fragment is not hosted by
                // a NavController.
                FragmentKt.findNavController(fragment).navigateUp();
                return Unit.INSTANCE;
            case 1:
                fragment.getViewModel().addNewPasskey();
                return Unit.INSTANCE;
            default:
                fragment.getViewModel().fetchPasskeys();
                return Unit.INSTANCE;
        }
    }
}
