// Stand-in for CleverTap push-templates' PushTemplateNotificationHandler (com.clevertap.android:push-templates,
// served by no registry here). The SDK hands it the pushes that name a template; with no template renderer, each
// is shown as the SDK's own plain notification (CoreNotificationRenderer): title, message and the default action.
package com.clevertap.android.pushtemplates;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.interfaces.NotificationHandler;
import com.clevertap.android.sdk.pushnotification.CoreNotificationRenderer;
import com.clevertap.android.sdk.pushnotification.PushNotificationUtil;

public class PushTemplateNotificationHandler implements NotificationHandler {

    @Override
    public boolean onMessageReceived(Context context, Bundle message, String pushType) {
        CleverTapAPI cleverTapAPI = CleverTapAPI.getGlobalInstance(context,
                PushNotificationUtil.getAccountIdFromNotificationBundle(message));
        if (cleverTapAPI == null) return false;
        cleverTapAPI.renderPushNotificationOnCallerThread(new CoreNotificationRenderer(), context, message);
        return true;
    }

    @Override
    public boolean onNewToken(Context context, String token, String pushType) {
        return true;
    }
}
