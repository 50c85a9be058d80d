/*
 * Collects a subscription request's fields step by step and turns them into a SubscriptionRequest.
 * Project id and topics are fixed at construction. Each optional id set can be given as an array
 * or as a list, and every setter returns the builder for chaining. build() reads the current
 * fields each time it is called.
 */
package com.lannotix.cnh.models

class SubscriptionRequestBuilder(
    private val _projectId: String,
    private val _topics: Array<String>
) {
    private var _ssoIds: Array<String>? = null
    fun ssoIds(ssoIds: Array<String>?) = apply { _ssoIds = ssoIds }
    /**
     * The list form copies into a new array, while the array form keeps the caller's array, so
     * later changes to that array show up in built requests.
     */
    fun ssoIdsList(ssoIds: List<String>?) = apply { _ssoIds = ssoIds?.toTypedArray() }

    private var _ctIds: Array<String>? = null
    fun ctIds(ctIds: Array<String>?) = apply { _ctIds = ctIds }
    fun ctIdsList(ctIds: List<String>?) = apply { _ctIds = ctIds?.toTypedArray() }

    private var _deviceIds: Array<String>? = null
    fun deviceIds(deviceIds: Array<String>?) = apply { _deviceIds = deviceIds }
    fun deviceIdsList(deviceIds: List<String>?) = apply { _deviceIds = deviceIds?.toTypedArray() }

    /**
     * Starts true, the model's default, and is always handed to build(), so persistent stays true
     * unless set here.
     */
    private var _persistent: Boolean? = true
    fun persistent(persistent: Boolean?) = apply { _persistent = persistent }

    fun build() = SubscriptionRequest(
        projectId = _projectId,
        topics = _topics,
        ssoIds = _ssoIds,
        ctIds = _ctIds,
        deviceIds = _deviceIds,
        persistent = _persistent
    )

    companion object {
        @JvmStatic
        fun builder(projectId: String, topics: Array<String>) =
            SubscriptionRequestBuilder(projectId, topics)
    }
}
