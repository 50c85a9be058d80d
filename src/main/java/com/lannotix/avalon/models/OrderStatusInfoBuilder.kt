package com.lannotix.avalon.models

/**
 * Unset fields stay null in the built object, matching the defaults of OrderStatusInfo; build can
 * be called more than once.
 */
class OrderStatusInfoBuilder {

    private var _genericStatus: List<StatusInfo>? = null
    private var _lobStatus: List<LobStatus>? = null

    /**
     * Creates an instance of the builder.
     *
     * @return An instance of the builder.
     */
    companion object {
        @JvmStatic
        fun builder(): OrderStatusInfoBuilder = OrderStatusInfoBuilder()
    }

    /**
     * Creates a new instance of [OrderStatusInfo].
     *
     * @return A new instance of [OrderStatusInfo].
     */
    fun build() = OrderStatusInfo(
        genericStatus = _genericStatus,
        lobStatus = _lobStatus
    )

    /**
     * @param genericStatus The [List] of [StatusInfo]
     * @return A reference of this object.
     */
    fun genericStatus(genericStatus: List<StatusInfo>?): OrderStatusInfoBuilder {
        // Passing null clears an earlier value; the list reference is stored as given.
        _genericStatus = genericStatus
        return this
    }

    /**
     * @param lobStatus The [List] of [LobStatus]
     * @return A reference of this object.
     */
    fun lobStatus(lobStatus: List<LobStatus>?): OrderStatusInfoBuilder {
        _lobStatus = lobStatus
        return this
    }

}
