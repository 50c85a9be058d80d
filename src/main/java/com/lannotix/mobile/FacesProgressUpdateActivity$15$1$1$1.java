/*
 * Third step of the delete chain. After the face status update returns, a success calls deleteFace
 * with the faceId carried from $15$1$1 and continues in $15$1$1$1$1. Any other result hides
 * progress and shows a connection error toast, which ends the chain.
 */
package com.lannotix.mobile;

import android.widget.Toast;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;

class FacesProgressUpdateActivity$15$1$1$1 implements ConnectionCallBack.GetObjectCallBack {
    final FacesProgressUpdateActivity$15$1$1 parent;

    FacesProgressUpdateActivity$15$1$1$1(FacesProgressUpdateActivity$15$1$1 parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(ConnectionHolder.ConnResult result, String response, Object resJson) {
        if (result == ConnectionHolder.ConnResult.SUCCESS) {
            // this.parent.parent.parent is the $15 listener, whose activity serves as the context.
            ConnectionHolder.deleteFace(this.parent.parent.parent.activity, this.parent.faceId, new FacesProgressUpdateActivity$15$1$1$1$1(this));
        } else {
            this.parent.parent.parent.activity.hideProgress();
            Toast.makeText(this.parent.parent.parent.activity, "Connection Error. Please try again.", Toast.LENGTH_SHORT).show();
        }
    }
}
