/*
 * Adapts the generic object callback of the deep-link request to the deep-link callback. On
 * success it casts the payload to the URL string, logs it and forwards it as SUCCESS. Any other
 * result is forwarded as FAILED with a null URL, and the message text is dropped.
 */
package com.lannotix.fragment;

import com.lannotix.holder.ConnectionCallBack;
import com.lannotix.holder.ConnectionHolder;
import com.lannotix.holder.DeepLinkAPICallBack;
import com.lannotix.util.LogHelper;

class NewSearchFlightFragment$12 implements ConnectionCallBack.GetObjectCallBack {
    final NewSearchFlightFragment fragment;
    final DeepLinkAPICallBack.GetCallBack back;

    NewSearchFlightFragment$12(NewSearchFlightFragment fragment, DeepLinkAPICallBack.GetCallBack back) {
        this.fragment = fragment;
        this.back = back;
    }

    @Override
    public final void onResult(ConnectionHolder.ConnResult result, String message, Object obj) {
        if (result == ConnectionHolder.ConnResult.SUCCESS) {
            // On success the payload must be a String, or this cast throws ClassCastException.
            String deepLinkURL = (String) obj;
            LogHelper.logDebug("openPWADeepLinkURL Response -> deepLinkURL : " + deepLinkURL);
            this.back.onDeepLinkResult(ConnectionHolder.ConnResult.SUCCESS, deepLinkURL);
        } else {
            this.back.onDeepLinkResult(ConnectionHolder.ConnResult.FAILED, null);
        }
    }
}
