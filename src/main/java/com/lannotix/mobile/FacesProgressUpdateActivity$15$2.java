/*
 * Negative button of the delete confirmation: it only dismisses the dialog, so no request is sent
 * and no progress is shown.
 */
package com.lannotix.mobile;

import android.content.DialogInterface;

class FacesProgressUpdateActivity$15$2 implements DialogInterface.OnClickListener {
    final FacesProgressUpdateActivity$15 parent;

    FacesProgressUpdateActivity$15$2(FacesProgressUpdateActivity$15 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
