/*
 * Abstract source of the access token, refresh token and user id, each fetched by a suspend call.
 */
package com.lannotix.avalon.client

abstract class AvalonClientManagerHelper {
    abstract suspend fun getAccessToken(): String?
    abstract suspend fun getRefreshToken(): String?
    abstract suspend fun getUserId(): String?
}
