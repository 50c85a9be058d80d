/*
 * Routes a dialog button click to the matching DialogInteraction callback and then closes the
 * dialog. kind picks the callback, and the button index passed to onClick is ignored.
 */
package app.flags;

import android.content.DialogInterface;

import com.lannotix.util.DialogInteraction;
import com.lannotix.util.DialogUtils;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final /* synthetic */ int kind;
    public final DialogInteraction interaction;

    public /* synthetic */ DialogButtonListener(DialogInteraction dialogInteraction, int kind) {
        this.kind = kind;
        this.interaction = dialogInteraction;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        // kind 0 is the "yes" button, any other kind the "no" button
        switch (this.kind) {
            case 0:
                DialogInteraction dialogInteraction = this.interaction;
                DialogUtils dialogUtils = DialogUtils.INSTANCE;
                // The callback runs before dismiss, so the dialog is still open while it runs.
                dialogInteraction.onYesClick();
                dialogInterface.dismiss();
                break;
            default:
                DialogInteraction dialogInteraction2 = this.interaction;
                DialogUtils dialogUtils2 = DialogUtils.INSTANCE;
                dialogInteraction2.onNoClick();
                // Either button closes the dialog once its callback returns.
                dialogInterface.dismiss();
                break;
        }
    }
}
