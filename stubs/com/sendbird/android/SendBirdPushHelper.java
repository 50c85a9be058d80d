// Stand-in for the chat service SDK (not served): holds the one registered push handler.
package com.sendbird.android;

public final class SendBirdPushHelper {
    public interface OnPushRequestCompleteHandler {
        void onComplete(boolean isActive, String token);

        void onError(SendBirdException e);
    }

    private static SendBirdPushHandler handler;

    private SendBirdPushHelper() {}

    public static void registerPushHandler(SendBirdPushHandler pushHandler) {
        handler = pushHandler;
    }

    public static void unregisterPushHandler(OnPushRequestCompleteHandler onComplete) {
        handler = null;
        onComplete.onComplete(false, null);
    }
}
