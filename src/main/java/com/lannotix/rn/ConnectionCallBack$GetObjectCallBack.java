package com.lannotix.rn;

/**
 * Reports the outcome with a message and an untyped response the receiver must cast itself.
 */
public interface ConnectionCallBack$GetObjectCallBack {
        void connectionDidFinished(ConnectionCallBack$ConnResult result, String message, Object response);
    }
