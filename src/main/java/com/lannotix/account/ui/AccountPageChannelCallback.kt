/*
 * Wraps a (name, channelUrl, param) callback as a function object and forwards each call
 * unchanged.
 */
package com.lannotix.account.ui

internal class AccountPageChannelCallback(
    private val callback: (String, String, Int?) -> Unit
) : (String, String, Int?) -> Unit {

    override fun invoke(name: String, channelUrl: String, param: Int?) {
        callback(name, channelUrl, param)
    }
}
