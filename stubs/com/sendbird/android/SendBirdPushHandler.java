// Stand-in for the chat service SDK (not served): the app's handler of the service's pushes.
package com.sendbird.android;

import android.content.Context;
import com.google.firebase.messaging.RemoteMessage;

public abstract class SendBirdPushHandler {
    protected abstract void onNewToken(String token);

    protected abstract void onMessageReceived(Context context, RemoteMessage remoteMessage);

    protected boolean isUniquePushToken() {
        return false;
    }
}
