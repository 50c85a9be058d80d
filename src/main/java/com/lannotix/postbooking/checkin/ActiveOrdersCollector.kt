package com.lannotix.postbooking.checkin

import com.lannotix.core.mvvm.Resource
import com.lannotix.postbooking.mmb.data.flightota.JourneySegments
import com.lannotix.postbooking.myorders.model.OrdersData

/**
 * ActiveOrdersCollector: handles each emission of the active orders flow.
 */
internal class ActiveOrdersCollector(
    /** View model that fetches flight statuses and receives the result. */
    private val model: CheckInViewModel,
) : suspend (Resource<OrdersData>) -> Unit {

    /**
     * Picks up to three Navitaire orders that are not underpaid and have journey segments, then fetches
     * the flight status of each; with none, posts an empty success.
     */
    override suspend fun invoke(p1: Resource<OrdersData>) {
        // orders resource → unwrap to list → filter navitaire & not-underpaid orders with journey segments → take(3)
        val orders: List<com.lannotix.phoenix.models.OrderCardData>? = p1.data?.orders
        // Orders whose segment is not JourneySegments are dropped before take, so up to three
        // usable segments remain.
        val journeySegmentsList: List<JourneySegments> = orders
            ?.filter { orderCardData: com.lannotix.phoenix.models.OrderCardData ->
                val wrapper = orderCardData.orderObject as? com.lannotix.avalon.models.Order
                val metadata = wrapper?.metadata
                val providerName = metadata?.provider?.name
                // Comparing with true turns a null provider name into false, so orders without
                // metadata or not of type Order are dropped.
                val isNavitaire = providerName?.equals("navitaire", ignoreCase = true) == true
                // Comparing with false means a null paymentStatus also excludes the order; only a
                // non-null status other than underpaid passes.
                val isNotUnderpaid = wrapper?.paymentStatus?.equals("underpaid", ignoreCase = true) == false
                isNavitaire && isNotUnderpaid
            }
            ?.mapNotNull { orderCardData: com.lannotix.phoenix.models.OrderCardData ->
                orderCardData.flight?.segment as? JourneySegments
            }
            ?.take(3)
            ?: emptyList()

        // Also true when orders is null, since the chain falls back to emptyList.
        if (journeySegmentsList.isNullOrEmpty() == true) {
            // no eligible flights: post an empty success
            model.flightStatusSource.postValue(
                Resource(Resource.Status.SUCCESS, ArrayList(), p1.message, p1.handled, p1.pos)
            )
        } else {
            // filled as the flight statuses arrive
            val flattenedFlightStatuses = ArrayList<kotlin.Pair<com.lannotix.postbooking.mmb.data.flightota.JourneySegments, com.lannotix.postbooking.mmb.data.flightota.FlightStatus>>()

            journeySegmentsList.forEach { journeySegments: com.lannotix.postbooking.mmb.data.flightota.JourneySegments ->
                val pnr = journeySegments.recordLocator
                // Segments without a record locator are skipped, so fewer fetches than segments
                // may start.
                val nRecordLocator = pnr ?: return@forEach
                // Every response goes to checkFlightStatus with the same shared list.
                model.fetchFlightStatus(
                    nRecordLocator,
                    journeySegments.lastName ?: return@forEach,
                    { flightStatus -> model.checkFlightStatus(flightStatus, p1, flattenedFlightStatuses) }
                )
            }
        }
    }
}
