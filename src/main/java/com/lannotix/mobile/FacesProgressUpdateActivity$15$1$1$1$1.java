/*
 * Last step of the delete chain. After deleteFace answers, whatever the result, it clears the
 * cache and the user's stored data, sets faceUserStatus to 10 and faceQRCode to empty, hides
 * progress and leaves the screen.
 */
package com.lannotix.mobile;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.util.AppUtils;

class FacesProgressUpdateActivity$15$1$1$1$1 implements ConnectionCallBack.GetObjectCallBack {
    final FacesProgressUpdateActivity$15$1$1$1 parent;

    FacesProgressUpdateActivity$15$1$1$1$1(FacesProgressUpdateActivity$15$1$1$1 parent) {
        this.parent = parent;
    }

    @Override
    public final void onResult(ConnectionHolder.ConnResult result, String response, Object resJson) {
        // Each cleanup step has its own try and swallows its exception, so a failure here still
        // lets the user data removal run.
        try {
            AppUtils.clearCache();
        } catch (Exception ignored) {
        }
        try {
            // parent.parent is the $15$1$1 callback that holds userId. Four parents up is the $15
            // listener, which holds the activity.
            AppUtils.removeUserData(this.parent.parent.parent.parent.activity.prefs, this.parent.parent.userId);
        } catch (Exception ignored) {
        }
        this.parent.parent.parent.parent.activity.prefs.edit().putInt("faceUserStatus", 10).apply();
        this.parent.parent.parent.parent.activity.prefs.edit().putString("faceQRCode", "").apply();
        this.parent.parent.parent.parent.activity.hideProgress();
        this.parent.parent.parent.parent.activity.onBackPressed();
    }
}
