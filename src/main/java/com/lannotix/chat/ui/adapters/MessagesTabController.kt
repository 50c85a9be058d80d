/*
 * Declares the callback contract for the messages tab. Its buildModels override adds no models, so
 * no rows appear whatever data is set.
 */
package com.lannotix.chat.ui.adapters

import com.airbnb.epoxy.TypedEpoxyController

class MessagesTabController(
    private val adapterCallbacks: AdapterCallbacks
) : TypedEpoxyController<Any>() {

    abstract class AuthedModels

    interface AdapterCallbacks {
        fun onPrivateInvitationsClicked(channelUrl: String?)
        fun onChannelsClicked()
        fun onLoginClicked()
        fun onReloadClicked()
        fun onSupportClicked()
        fun onFlightChatJoinClicked()
    }

    override fun buildModels(models: Any) { }

}
