// Stand-in for Microsoft Clarity's session recorder (com.microsoft.clarity, served nowhere): a
// recording service that is not rebuilt. Nothing is recorded, so no session starts: initialize
// reports false and the session id and replay URL stay null.
package com.microsoft.clarity;

import android.content.Context;

public final class Clarity {
    private static String customUserId;

    private Clarity() {
    }

    public static Boolean initialize(Context context, ClarityConfig config) {
        return false;
    }

    public static Boolean setCustomUserId(String userId) {
        customUserId = userId;
        return true;
    }

    public static String getCurrentSessionId() {
        return null;
    }

    public static String getCurrentSessionUrl() {
        return null;
    }
}
