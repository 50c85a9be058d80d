/*
 * Maps the server's read-status strings to enum values and back.
 */
package com.syvavia.ekosdk;

import com.google.common.base.Objects;

public enum EkoChannelReadStatus {
    READING("reading"),
    NOT_READING("not_reading"),
    UNKNOWN("unknown");

    private final String apiKey;

    EkoChannelReadStatus(String apiKey) {
        this.apiKey = apiKey;
    }

    public final String getApiKey() {
        return apiKey;
    }

    /**
     * The match is exact and case-sensitive. Null or any other string, such as "Reading", gives
     * UNKNOWN, and "unknown" also lands there through the else branch.
     */
    public static EkoChannelReadStatus fromApiKey(String apiKey) {
        if (Objects.equal(READING.apiKey, apiKey)) {
            return READING;
        } else if (Objects.equal(NOT_READING.apiKey, apiKey)) {
            return NOT_READING;
        } else {
            return UNKNOWN;
        }
    }
}
