/*
 * Second step of the delete chain. Once fetchFaces succeeds, it builds a FacesModel from the
 * userId and faceId read at tap time, with face status 10, and sends it through updateFaces,
 * continuing in $15$1$1$1. A failure hides progress and toasts a connection error.
 */
package com.lannotix.mobile;

import android.widget.Toast;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.model.FacesModel;

class FacesProgressUpdateActivity$15$1$1 implements ConnectionCallBack.GetObjectCallBack {
    final FacesProgressUpdateActivity$15$1 parent;
    /**
     * Both ids come from preferences with an empty-string default, so either may be empty when
     * nothing was stored.
     */
    final String userId;
    final String faceId;

    FacesProgressUpdateActivity$15$1$1(FacesProgressUpdateActivity$15$1 parent, String userId, String faceId) {
        this.parent = parent;
        this.userId = userId;
        this.faceId = faceId;
    }

    @Override
    public final void onResult(ConnectionHolder.ConnResult result, String response, Object resJson) {
        if (result == ConnectionHolder.ConnResult.SUCCESS) {
            FacesModel model = new FacesModel();
            model.setUserId(this.userId);
            model.setFaceId(this.faceId);
            // This is the same value 10 that $15$1$1$1$1 later writes to faceUserStatus after
            // deletion.
            model.setFaceStatus(10);
            ConnectionHolder.updateFaces(this.parent.parent.activity, this.parent.parent.activity.prefs, model, new FacesProgressUpdateActivity$15$1$1$1(this));
        } else {
            this.parent.parent.activity.hideProgress();
            Toast.makeText(this.parent.parent.activity, "Connection Error. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
