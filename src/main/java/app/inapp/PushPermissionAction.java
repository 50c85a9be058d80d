/*
 * Runs one of two follow-up steps of the CleverTap push permission flow as a no-argument callback
 * returning Unit, picked by the code given at construction. Code 0 opens the system notification
 * settings for the manager's activity c and then sets d to true. Any other code calls g(null) on
 * that activity, but only when it is an InAppNotificationActivity.
 */
package app.inapp;

import android.app.Activity;

import com.clevertap.android.sdk.InAppNotificationActivity;
import com.clevertap.android.sdk.PushPermissionManager;
import com.clevertap.android.sdk.Utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PushPermissionAction implements Function0 {

    public final int actionType;

    public final PushPermissionManager permissionManager;

    public PushPermissionAction(PushPermissionManager permissionManager, int actionType) {
        this.actionType = actionType;
        this.permissionManager = permissionManager;
    }

    @Override
    public final Object invoke() {
        switch (this.actionType) {
            case 0:
                PushPermissionManager pushPermissionManager = this.permissionManager;
                Utils.navigateToAndroidSettingsForNotifications(pushPermissionManager.c);
                pushPermissionManager.d = true;
                return Unit.INSTANCE;
            default:
                PushPermissionManager currentManager = this.permissionManager;
                Activity activity = currentManager.c;
                // instanceof is false for null, so a missing activity is skipped in the same way
                // as an activity of any other type.
                if (activity instanceof InAppNotificationActivity) {
                    ((InAppNotificationActivity) activity).g(null);
                }
                return Unit.INSTANCE;
        }
    }
}
