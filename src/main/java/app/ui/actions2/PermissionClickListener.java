package app.ui.actions2;

import android.view.View;

import com.lannotix.phoenix.pages.PermissionPageView;

import kotlin.jvm.functions.Function2;

/**
 * Kind 0 passes TRUE to the dialog's onButtonClicked and any other kind passes FALSE. With no
 * callback set, the click does nothing.
 */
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
                Function2 clickCallback = this.dialog.getOnButtonClicked();
                if (clickCallback != null) {
                    clickCallback.invoke(this.dialog, Boolean.TRUE);
                    return;
                }
                return;
            default:
                Function2 otherClickCallback = this.dialog.getOnButtonClicked();
                if (otherClickCallback != null) {
                    otherClickCallback.invoke(this.dialog, Boolean.FALSE);
                    return;
                }
                return;
        }
    }
}
