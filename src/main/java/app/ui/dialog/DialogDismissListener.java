/*
 * Closes the held dialog when the attached view is clicked; the mode passed at construction picks
 * the branch in onClick, and both branches end by calling dismiss on that same dialog.
 */
package app.ui.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.lannotix.universalsearch.ui.InitialSearchFragment;

public final class DialogDismissListener implements View.OnClickListener {
    // 0: initial search dialog, otherwise debug dialog
    public final int classId;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int classId) {
        this.classId = classId;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog appCompatDialog = this.dialog;
        switch (this.classId) {
            case 0:
                int i2 = InitialSearchFragment.initialIndex;
                // In mode 0 a null dialog makes the click do nothing.
                if (appCompatDialog != null) {
                    appCompatDialog.dismiss();
                    return;
                }
                return;
            default:
                appCompatDialog.dismiss();
                return;
        }
    }
}
