/*
 * Maps message type strings to enum values, with UNKNOWN as the fallback for anything unmatched.
 */
package com.syvavia.ekosdk.messaging.data;

import com.syvavia.ekosdk.internal.EkoMessageWithReactionAndFlag;

public enum DataType {
    IMAGE("image"),
    TEXT("text"),
    FILE("file"),
    CUSTOM("custom"),
    UNKNOWN("unknown");

    final String json;

    DataType(String json) {
        this.json = json;
    }

    public final String getType() {
        return json;
    }

    public static DataType from(EkoMessageWithReactionAndFlag message) {
        if (message != null) {
            return from(message.getType());
        } else {
            // A null message resolves through UNKNOWN's own string, which maps back to UNKNOWN.
            return from(UNKNOWN.json);
        }
    }

    /**
     * Scans the values comparing case-sensitively, so null or "Text" both return UNKNOWN.
     */
    public static DataType from(String type) {
        for (DataType dataType : DataType.values()) {
            if (dataType.json.equals(type)) {
                return dataType;
            }
        }
        return UNKNOWN;
    }
}
