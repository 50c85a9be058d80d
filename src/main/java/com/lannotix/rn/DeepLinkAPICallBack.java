package com.lannotix.rn;

/**
 * Callback of the deep link requests.
 */
public interface DeepLinkAPICallBack {

    /**
     * Delivers the outcome and the raw response text of a deep link request.
     */
    interface GetCallBack {
        void deepLinkAPIDidFinished(ConnectionCallBack.ConnResult result, String response);
    }
}
