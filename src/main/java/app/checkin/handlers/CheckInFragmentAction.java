/*
 * Runs one of several check-in dialog reactions chosen by the action code and returns Unit, as
 * Function0 callers expect.
 */
package app.checkin.handlers;

import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Multi-action handler for CheckInFragment operations.
 * Consolidates 4 different lambda functions handling various check-in actions.
 */
public final class CheckInFragmentAction implements Function0 {
    public final int action;
    public final CheckInFragmentV2 fragment;

    public CheckInFragmentAction(CheckInFragmentV2 fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public Object invoke() {
        switch (action) {
            case 0:
                // Hides the decline-card dialog and changes no other state.
                fragment.showDeclineCardTransactionDialog.setValue(false);
                return Unit.INSTANCE;
            case 1:
                // Turns auto check-in off in the view model before hiding the enable dialog, so
                // the setting has already changed when the dialog flag drops.
                fragment.getViewModel().setAutoCheckinStatus(false);
                fragment.showAutoCheckinEnableDialog.setValue(false);
                return Unit.INSTANCE;
            case 2:
                // Case 2 and the default are identical: they hide the enable dialog and restore
                // the auto check-in text, leaving the view model's status untouched.
                fragment.showAutoCheckinEnableDialog.setValue(false);
                fragment.resetAutoCheckinText();
                return Unit.INSTANCE;
            default:
                fragment.showAutoCheckinEnableDialog.setValue(false);
                fragment.resetAutoCheckinText();
                return Unit.INSTANCE;
        }
    }
}
