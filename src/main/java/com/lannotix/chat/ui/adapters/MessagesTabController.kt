package com.lannotix.chat.ui.adapters

import com.airbnb.epoxy.TypedEpoxyController

class MessagesTabController(
    private val adapterCallbacks: AdapterCallbacks
) : TypedEpoxyController<Any>() {

    abstract class AuthedModels

    interface AdapterCallbacks

    /**
     * Adds no models, so the list stays empty for any data.
     */
    override fun buildModels(models: Any) { }

}
