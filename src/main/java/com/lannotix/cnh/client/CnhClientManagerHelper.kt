package com.lannotix.cnh.client

import com.lannotix.cnh.models.ClientMessage

/**
 * What the CNH client asks of the app that hosts it: the user's session, the client key for calls
 * without one, and the showing of notifications.
 */
abstract class CnhClientManagerHelper {

    abstract fun isLoggedIn(): Boolean

    /** Suspending and nullable: implementations may fetch asynchronously or return null. */
    abstract suspend fun getAccessToken(): String?

    abstract suspend fun getClientAPIKey(): String?

    abstract fun showNotification(
        tag: String,
        title: String,
        body: String,
        uri: String?,
        clientMessage: ClientMessage
    )

    /** Asked by a REST_FCM_TOKEN payload action: send the push token again. */
    abstract fun restFCMToken()
}
