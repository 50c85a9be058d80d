/*
 * Fluent builder for PubSubMessage: set the reference ID, then call build; an unset value stays
 * null.
 */
package com.lannotix.cnh.models

class PubSubMessageBuilder {
    private var _referenceId: String? = null

    /**
     * Returns this so calls chain; a second call replaces the earlier value.
     */
    fun referenceId(referenceId: String?): PubSubMessageBuilder {
        _referenceId = referenceId
        return this
    }

    fun build(): PubSubMessage =
        PubSubMessage(
            referenceId = _referenceId
        )

    companion object {
        @JvmStatic
        fun builder(): PubSubMessageBuilder = PubSubMessageBuilder()
    }
}
