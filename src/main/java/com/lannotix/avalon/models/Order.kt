/*
 * Holds a booking order that can be serialized, and fills in derived fields when it is built. The
 * init block sets the fulfilment date and any missing status info on the order, its items and its
 * journey segments; because Kotlin's data-class copy calls the primary constructor, every copy
 * made by simplify, segmentedOrders or the Builder runs init again. Those copies are shallow, so
 * nested objects stay shared with the source order. The Builder sets fields on one private order
 * and returns a copy of it from build.
 */
package com.lannotix.avalon.models

import kotlinx.serialization.Serializable

@Serializable
data class Order(
    val bookingId: String,
    val type: TYPE,
    var refId: String? = null,
    var status: String? = null,
    var statusInfo: StatusInfo? = null,
    var metadata: Metadata? = null,
    var customer: Customer? = null,
    var fulfilmentDate: String? = null,
    var fulfilmentTime: FulfillmentTime? = null,
    var isUpcoming: Boolean? = false,
    var data: OrderData? = null,
    var totalAmount: Double? = null,
    var currency: String? = null,
    var sortingTimestamp: String? = null,
    var paymentStatus: String? = null,
    var message: String? = null,
    var isLoading: Boolean? = false
) {

    // Fill in the fulfilment date and any missing status info once the order is created
    init {
        // Only a null or empty date is recomputed, so copies keep any date already set.
        if (fulfilmentDate.isNullOrEmpty()) calculateFulfilmentDate()
        if (statusInfo == null) statusInfo = StatusInfo.get(status)
        // An item or segment that already has status info keeps it; the order itself is passed
        // along with the item's own status.
        data?.orderItems?.forEach { item ->
            if (item.statusInfo == null) item.statusInfo =
                StatusInfo.getLobStatus(this, item.status)
        }
        data?.journeys?.forEach { journey ->
            journey.segments?.forEach { segment ->
                if (segment.statusInfo == null) segment.statusInfo =
                    StatusInfo.getLobStatus(this, segment.segmentStatus)
            }
        }
    }

    private fun calculateFulfilmentDate() {
        // Flights and snap use the first journey's departure time, and other types use
        // orderDateUnix; if that value is null, orderDate is used instead, e.g. a flights order
        // with no journeys gets orderDate.
        fulfilmentDate = when (type) {
            TYPE.flights, TYPE.snap -> data?.journeys?.firstOrNull()?.departureDateUnix
            else -> data?.orderDateUnix
        } ?: data?.orderDate
    }


    private fun internalSimplify() {
        this.metadata = null
    }

    /**
     * The copy has no metadata, so isSnap on it is false, because a null receiver of equals with a
     * non-null argument gives false; the original order is left unchanged.
     */
    fun simplify(): Order {
        val order = this.copy()
        order.internalSimplify()
        return order
    }

    val isSnap: Boolean
        get() = this.metadata?.bookingPath.equals("snap", true)

    val segmentedOrders: List<Order>
        get() {
            val segmentedOrders = mutableListOf<Order>()
            when (this.type) {
                // Each segment of each journey yields one copy whose flightOrderItem pairs that
                // segment with its journey, e.g. journeys with 2 and 1 segments give 3 orders; a
                // flights order with no journeys gives an empty list.
                TYPE.flights, TYPE.snap -> if (this.data != null && this.data!!.journeys != null) {
                    for (journey in this.data!!.journeys!!) {
                        if (journey.segments != null) {
                            for (segment in journey.segments!!) {
                                val segmentedOrder = this.copy(
                                    data = this.data?.copy(
                                        flightOrderItem = FlightOrderItem(
                                            segment,
                                            journey
                                        )
                                    ),
                                    sortingTimestamp = segment.sortingTimestamp
                                )
                                segmentedOrders.add(segmentedOrder)
                            }
                        }
                    }
                }
                else -> {
                    // Every non-flight type gives exactly one copy, sorted by its first order
                    // item's timestamp.
                    val segmentedOrder = this.copy(
                        sortingTimestamp = this.data?.orderItems?.firstOrNull()?.sortingTimestamp
                    )
                    segmentedOrders.add(segmentedOrder)
                }
            }

            return segmentedOrders
        }

    val segmentsCount: Int
        get() {
            // Adds up segments across journeys, e.g. 2 + 1 = 3; null journeys or null segments
            // count as 0.
            return data?.journeys?.fold(0) { acc, journey ->
                acc + (journey.segments?.size ?: 0)
            } ?: 0
        }


    // region Constructor
    class Builder internal constructor(
        val bookingId: String,
        val type: TYPE
    ) {
        /**
         * Made with only an id and type, so its own init sees no data; fields set later are picked
         * up when build's copy runs init again, unless an earlier run already filled them.
         */
        private val tempOrder: Order = Order(bookingId, type)

        fun refId(refId: String): Builder {
            tempOrder.refId = refId
            return this
        }

        fun status(status: String?): Builder {
            tempOrder.status = status
            return this
        }

        fun metadata(metadata: Metadata?): Builder {
            tempOrder.metadata = metadata
            return this
        }

        fun customer(customer: Customer?): Builder {
            tempOrder.customer = customer
            return this
        }

        fun fulfilmentDate(fulfilmentDate: String?): Builder {
            tempOrder.fulfilmentDate = fulfilmentDate
            return this
        }

        fun data(data: OrderData?): Builder {
            tempOrder.data = data
            return this
        }

        fun build(): Order {
            // Each build returns a separate copy, so later setter calls do not replace fields on
            // orders already built.
            return tempOrder.copy()
        }
    }
    // endregion

    @Serializable
    enum class TYPE {
        flights, hotel, snap, food, shop, ride, gift, movetix
    }

    enum class FulfillmentTime {
        all,
        past,
        active,
        upcoming;

        companion object {
            /**
             * Matching is exact and case-sensitive: "past" maps to past, while "Past", an unknown
             * name or null give null.
             */
            fun from(string: String?): FulfillmentTime? = string?.runCatching { valueOf(this) }?.getOrNull()
        }
    }

    companion object {

        @JvmStatic
        fun builder(bookingId: String, type: TYPE) = OrderBuilder(bookingId, type)

        @JvmStatic
        fun parseJson(json: String): Order = fromJson(json)

        @JvmStatic
        fun parseJsonArray(json: String): Array<Order> = fromJsonArray(json)
    }

    fun json() = toJson()
    fun jsonPretty() = toJsonPretty()
}
