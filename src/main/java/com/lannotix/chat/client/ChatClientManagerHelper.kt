/*
 * Subclasses supply an access token, possibly null, through one suspending method.
 */
package com.lannotix.chat.client

public abstract class ChatClientManagerHelper{
    public abstract suspend fun getAccessToken(): String?
}
