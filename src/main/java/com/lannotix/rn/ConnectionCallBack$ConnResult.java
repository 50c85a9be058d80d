package com.lannotix.rn;

/**
 * The two outcomes a connection callback can report.
 */
public enum ConnectionCallBack$ConnResult {
        SUCCESS,
        FAILED
    }
