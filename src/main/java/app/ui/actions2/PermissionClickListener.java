/*
 * Reports a permission dialog choice through the dialog's single callback, passing the dialog and
 * a flag. Kind 0 passes TRUE, and any other kind passes FALSE, so one callback handles both
 * buttons.
 */
package app.ui.actions2;

import android.view.View;

import com.lannotix.phoenix.pages.PermissionPageView;

import kotlin.jvm.functions.Function2;

public final class PermissionClickListener implements View.OnClickListener {
    public final int kind;

    public final PermissionPageView.Dialog dialog;

    public PermissionClickListener(PermissionPageView.Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The callback is read at click time; when none is set the click is dropped.
                Function2 positiveCallback = this.dialog.getOnButtonClicked();
                if (positiveCallback != null) {
                    // The dialog itself is the first argument, so one callback can serve several
                    // dialogs.
                    positiveCallback.invoke(this.dialog, Boolean.TRUE);
                    return;
                }
                return;
            default:
                Function2 negativeCallback = this.dialog.getOnButtonClicked();
                if (negativeCallback != null) {
                    negativeCallback.invoke(this.dialog, Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
