/*
 * Callback for an earlier request. On success it sends the captured face model through
 * ConnectionHolder.updateFaces, and the nested callback acts on that second result. A successful
 * update clears the pending-upload flag, records analytics and sets the activity's video state:
 * social sign-up sources get SIGN_UP_FLOW_SUCCESS, and the others get SUCCESS. A failed update
 * records an error and shows FAILED_UPLOAD. When the first result is not SUCCESS, this class does
 * nothing.
 */
package com.lannotix.mobile;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.GTMHolder;
import com.lannotix.model.FacesModel;
import com.lannotix.util.AppUtils;

class FacesProgressUpdateActivity$12 implements ConnectionCallBack.GetObjectCallBack {
    final FacesProgressUpdateActivity activity;
    final FacesModel model;

    FacesProgressUpdateActivity$12(FacesProgressUpdateActivity activity, FacesModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public final void onResult(ConnectionHolder.ConnResult result, String response, Object resJson) {
        if (result == ConnectionHolder.ConnResult.SUCCESS) {
            // The model sent here is the one captured at construction. The nested callback reads
            // activity fields only when the update response arrives, so it sees their values at
            // that later moment.
            ConnectionHolder.updateFaces(this.activity, this.activity.prefs, this.model, new ConnectionCallBack.GetObjectCallBack() {
                @Override
                public final void onResult(ConnectionHolder.ConnResult result, String response, Object resJson) {
                    if (result == ConnectionHolder.ConnResult.SUCCESS) {
                        // The flag is cleared only after a successful update, so a failed upload
                        // leaves it unchanged.
                        AppUtils.setFaceUploadPending(activity.prefs, false);
                        GTMHolder.trackEvent(GlobalApplication.getContext(), null, "FACES_Register", "faces", "completion", "facevideo");
                        GTMHolder.trackScreen(activity, "FACES_MyFACES");
                        // Both social sign-up labels are compared case-insensitively. signupSource
                        // must be non-null here, or this line throws NullPointerException.
                        if (activity.signupSource.equalsIgnoreCase("Social Sign Up") || activity.signupSource.equalsIgnoreCase("Social Sign Up Retake")) {
                            activity.setVideoState(FacesProgressUpdateActivity.VideoViewStates.SIGN_UP_FLOW_SUCCESS);
                        } else {
                            activity.setVideoState(FacesProgressUpdateActivity.VideoViewStates.SUCCESS);
                            // Verification runs only outside social sign-up and only when a travel
                            // document model exists. The state and facesStatus are set before
                            // verifySolleBex is called.
                            if (activity.solleBexModel != null) {
                                activity.setSolleBexState(FacesProgressUpdateActivity.SolleBexViewStates.TRAVEL_DOC_VERIFICATION_ON_GOING);
                                activity.facesStatus = 20;
                                activity.verifySolleBex();
                            }
                        }
                    } else {
                        GTMHolder.trackError(activity, "mobile app error messages", "popup", "Uploading failed");
                        activity.setVideoState(FacesProgressUpdateActivity.VideoViewStates.FAILED_UPLOAD);
                    }
                }
            });
        }
    }
}
