/*
 * Supplies a fixed token string, returned unchanged on every call.
 */
package com.lannotix.core.api

class RemoteSecretKeys {
    fun getXToken(): String {
        return "Q09OU1VNRVJfTkFNRT1NX0hPTUVfQVBQJlJFUE9TSVRPUlk9Q01TJlRFTVBMQVRFX05BTUU9bWFzdGVydGVtcGxhdGUmZW50cnlfdGl0bGU9TW9iaWxlIEFpckFzaWEgQ2xhc3NpYw=="
    }
}
