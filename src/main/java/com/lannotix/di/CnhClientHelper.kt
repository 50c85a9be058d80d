/*
 * Adapts the default messaging-client helper to this app. A token reset deletes the push token and
 * sends a new one through resendToken, while each notification goes first to the parent's handling
 * and then to the app's messaging service, with its channel and optional id taken from the
 * message.
 */
package com.lannotix.di

import com.lannotix.cnh.client.CnhClientDefaultHelper
import com.lannotix.cnh.models.ClientMessage
import com.lannotix.service.MyFirebaseMessagingService
import org.koin.android.ext.koin.androidApplication
import org.koin.core.scope.Scope

internal class CnhClientHelper(val scope: Scope) : CnhClientDefaultHelper() {
    override fun restFCMToken() {
        // deleteToken is true here, unlike the SSO event handlers; the two scope.get() calls
        // resolve Context and PushNotificationRepository by parameter type.
        resendToken(scope.get(), scope.get(), true)
    }

    override fun showNotification(
        tag: String,
        title: String,
        body: String,
        uri: String?,
        clientMessage: ClientMessage
    ) {
        super.showNotification(tag, title, body, uri,clientMessage)
        // A missing payload or a missing notificationId key passes null as the id.
        MyFirebaseMessagingService.showNotification(
            scope.androidApplication(),
            tag,
            title,
            body,
            uri,
            clientMessage.channelId,
            clientMessage.payload?.get("notificationId")?.toInt()
                ,clientMessage
        )
    }

}
