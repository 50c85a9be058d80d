package com.lannotix.rn;

/**
 * Callbacks of the React Native screens' connection requests.
 */
public interface ConnectionCallBack {

    /**
     * The two outcomes a connection callback can report.
     */
    enum ConnResult {
        SUCCESS,
        FAILED
    }

    /**
     * Reports the outcome with a message and an untyped response the receiver must cast itself.
     */
    interface GetObjectCallBack {
        void connectionDidFinished(ConnResult result, String message, Object response);
    }
}
