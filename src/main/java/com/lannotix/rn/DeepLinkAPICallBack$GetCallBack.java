package com.lannotix.rn;

/**
 * Delivers the outcome and the raw response text of a deep link request.
 */
public interface DeepLinkAPICallBack$GetCallBack {
        void deepLinkAPIDidFinished(ConnectionCallBack$ConnResult result, String response);
    }
