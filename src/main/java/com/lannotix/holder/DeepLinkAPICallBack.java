/*
 * Callback that receives a connection result and a message after a deep-link request.
 */
package com.lannotix.holder;

public class DeepLinkAPICallBack {

    public interface GetCallBack {
        void onDeepLinkResult(ConnectionHolder.ConnResult result, String message);
    }
}
