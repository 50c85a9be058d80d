/*
 * Positive button of the delete confirmation. It dismisses the dialog, records the delete tap and
 * shows progress. It then starts the chain fetchFaces, then updateFaces, then deleteFace, using
 * ids read from preferences.
 */
package com.lannotix.mobile;

import android.content.DialogInterface;

import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.GTMHolder;

class FacesProgressUpdateActivity$15$1 implements DialogInterface.OnClickListener {
    final FacesProgressUpdateActivity$15 parent;

    FacesProgressUpdateActivity$15$1(FacesProgressUpdateActivity$15 parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        GTMHolder.trackEvent(GlobalApplication.getContext(), null, "FACES_Register", "faces", "tap", "delete");
        this.parent.activity.showProgress();
        // The ids are read once here and carried through $15$1$1, so a later change to preferences
        // does not alter this deletion.
        String faceId = this.parent.activity.prefs.getString("faceId", "");
        String userId = this.parent.activity.prefs.getString("user_id", "");
        ConnectionHolder.fetchFaces(this.parent.activity, this.parent.activity.prefs, new FacesProgressUpdateActivity$15$1$1(this, userId, faceId));
    }
}
