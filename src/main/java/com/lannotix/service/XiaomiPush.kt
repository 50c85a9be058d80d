package com.lannotix.service

import android.content.Context
import com.lannotix.analytics.CleverTapHolderHelper
import com.clevertap.android.xps.CTXiaomiMessageHandler
import com.xiaomi.mipush.sdk.ErrorCode
import com.xiaomi.mipush.sdk.MiPushClient
import com.xiaomi.mipush.sdk.MiPushCommandMessage
import com.xiaomi.mipush.sdk.MiPushMessage
import com.xiaomi.mipush.sdk.PushMessageReceiver

/**
 * Receives Xiaomi push callbacks. Only pass-through messages get custom handling; every other
 * callback defers to the SDK base class.
 */
class XiaomiPush : PushMessageReceiver() {

    override fun onReceivePassThroughMessage(context: Context?, miPushMessage: MiPushMessage) {
        // A pass-through message is handed to the app instead of being displayed, so CleverTap
        // builds the notification from its payload.
        CTXiaomiMessageHandler().createNotification(context, miPushMessage)
    }

    /**
     * On notification message arrived.
     *
     * @param context        the context
     * @param miPushMessage the mi push message
     */
    override fun onNotificationMessageArrived(context: Context?, miPushMessage: MiPushMessage?) {
        super.onNotificationMessageArrived(context, miPushMessage)
    }

    /**
     * On notification message clicked.
     *
     * @param context        the context
     * @param miPushMessage the mi push message
     */
    override fun onNotificationMessageClicked(context: Context?, miPushMessage: MiPushMessage?) {
        super.onNotificationMessageClicked(context, miPushMessage)
    }

    /**
     * On receive register result.
     *
     * @param context              the context
     * @param miPushCommandMessage the mi push command message
     */
    override fun onReceiveRegisterResult(context: Context?, miPushCommandMessage: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, miPushCommandMessage)
        if (context == null || miPushCommandMessage == null) return
        if (MiPushClient.COMMAND_REGISTER != miPushCommandMessage.command
            || miPushCommandMessage.resultCode != ErrorCode.SUCCESS.toLong()) return
        // The reg ID is taken from the completed registration result.
        val regId = miPushCommandMessage.commandArguments?.firstOrNull() ?: return
        val region = MiPushClient.getAppRegion(context)
        // If no default CleverTap instance exists, the ID is silently not forwarded.
        CleverTapHolderHelper.getDefaultInstance(context)
            ?.pushXiaomiRegistrationId(regId, region, true)
    }

    /**
     * On command result.
     *
     * @param context              the context
     * @param miPushCommandMessage the mi push command message
     */
    override fun onCommandResult(context: Context?, miPushCommandMessage: MiPushCommandMessage?) {
        super.onCommandResult(context, miPushCommandMessage)
    }

    companion object {

        /**
         * Register push.
         *
         * @param appId  the application id
         * @param appKey the app key
         */
        fun registerPush(appId: String, appKey: String, context: Context) {
            // The reg ID and region are forwarded from onReceiveRegisterResult once
            // registration completes.
            MiPushClient.registerPush(context, appId, appKey)
        }
    }
}
