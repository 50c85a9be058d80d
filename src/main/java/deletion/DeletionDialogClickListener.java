/*
 * Handles the two buttons of the cancel-deletion dialog: kind 0 is yes and any other kind is no.
 * Both log an analytics event labelled with the sign-in type and then dismiss the dialog; only yes
 * also notifies the dialog's listener.
 */
package deletion;

import android.view.View;

import com.lannotix.sso.account.delete.dialogs.CancelDeletionFragmentDialog;

import kotlin.Lazy;

public final class DeletionDialogClickListener implements View.OnClickListener {

    private final CancelDeletionFragmentDialog dialog;
    private final int kind;

    public DeletionDialogClickListener(CancelDeletionFragmentDialog dialog, int index) {
        this.kind = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        CancelDeletionFragmentDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                CancelDeletionFragmentDialog.CancelDeletionFragmentListener listener = dialog.listener;
                Lazy type = dialog.signInType;
                if (listener != null) {
                    // The listener is optional; when it is null the event is still logged and the
                    // dialog still closes. The lazy sign-in type is read here and again for the
                    // label, giving the same value both times.
                    listener.onYesClicked((String) type.getValue());
                }
                dialog.analyticsWrapper.getValue().trackAccountDeletionAccountConfirmationClicked("Yes | " + ((String) type.getValue()));
                dialog.dismiss();
                return;
            default:
                dialog.analyticsWrapper.getValue().trackAccountDeletionAccountConfirmationClicked("No | " + dialog.signInType.getValue());
                dialog.dismiss();
        }
    }
}
