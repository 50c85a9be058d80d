/*
 * Handles the two provider choices of the social account type dialog: kind 0 reports a Facebook
 * choice and any other kind a Google choice to the dialog's listener, and then the dialog is
 * dismissed.
 */
package deletion;

import android.view.View;

import com.lannotix.sso.account.delete.dialogs.SocialAccountTypeFragmentDialog;

public final class SocialAccountTypeClickListener implements View.OnClickListener {

    private final SocialAccountTypeFragmentDialog dialog;
    private final int kind;

    public SocialAccountTypeClickListener(SocialAccountTypeFragmentDialog dialog, int index) {
        kind = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SocialAccountTypeFragmentDialog dialog = this.dialog;
        switch (kind) {
            case 0:
                SocialAccountTypeFragmentDialog.SocialAccountTypeFragmentListener listener = dialog.listener;
                // A null listener skips the notification, but dismiss still runs, so the dialog
                // closes on either click.
                if (listener != null) {
                    listener.onFbClicked();
                }
                dialog.dismiss();
                return;
            default:
                SocialAccountTypeFragmentDialog.SocialAccountTypeFragmentListener googleListener = dialog.listener;
                if (googleListener != null) {
                    googleListener.onGoogleClicked();
                }
                dialog.dismiss();
        }
    }
}
