/*
 * Holds one serializable order and derives extra date fields from it when it is constructed. The
 * init block fills orderDateUnix from orderDate when it is missing, picks a return date from the
 * journeys, and converts that date with serverTimeToUnix. serverTimeToUnix reads server timestamps
 * as UTC and returns epoch seconds as text, or null after reporting a failure.
 */
package com.lannotix.avalon.models

import io.quateza.kmp.core.models.ClientException
import io.quateza.kmp.core.models.asClientException
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable

@Serializable
data class OrderData(
    var totalAmount: Double? = null,
    var balanceDue: Double? = null,
    var currency: String? = null,
    var orderDate: String? = null,
    var orderDateUnix: String? = null,
    var orderItems: List<OrderItem>? = null,
    var journeys: List<Journey>? = null,
    var flightOrderItem: FlightOrderItem? = null,
    var type: String? = null,
    var orderDateLocal: String? = null,
    var bookingAgent: String? = null,
    var displayConfig: DisplayConfig? = null
){

    /**
     * Each read builds a new array from the list, or gives null when the list is null.
     */
    public val journeysArray get() = journeys?.toTypedArray()
    public val orderItemsArray get() = orderItems?.toTypedArray()
    /**
     * These are declared above the init block so their null initialisers run first; below it they
     * would reset the values init assigns.
     */
    var returnDate: String? = null
    var returnDateUnix: String? = null
    var bookingIsToday: Boolean? = null

    fun json() : String{
        return toJson()
    }

    fun jsonPretty() : String{
        return toJsonPretty()
    }

    init {
        if (orderDateUnix.isNullOrEmpty()){
            orderDateUnix = orderDate?.let { serverTimeToUnix(it) }
        }

        // The return date is the earliest departure of the return journey
        journeys?.let { journeys ->
            journeys.find { journey -> journey.journeyType == "depart" }?.let { departureJourney ->
                journeys.findLast { journey -> journey.journeyType == "return" }?.let { returnJourney ->
                    returnDate = earliestDeparture(returnJourney.segments)
                }
            } ?: journeys.find { journey ->
                journey.journeyType == "RoundTrip"
            }?.let { journey ->
                if (journeys.indexOf(journey) == 0 && journeys.size > 1) {
                    // This runs only when RoundTrip is the first of several journeys. It also runs
                    // when a depart journey exists but no return journey does, because the inner
                    // chain then yields null.
                    returnDate = earliestDeparture(journeys[1].segments)
                }
            }
        }

        returnDateUnix = returnDate?.let { serverTimeToUnix(it) }

    }

    private fun earliestDeparture(segments: List<Segment>?): String? {
        // Dates compare as strings, which orders the zero-padded server format correctly. A
        // segment with a null date counts as "" and so wins, making the result null.
        return segments?.minByOrNull { it.departureDate ?: "" }?.departureDate
    }
    companion object {

        @JvmStatic
        fun builder() = OrderDataBuilder()

        const val SERVER_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
        @JvmStatic fun serverTimeToUnix(time: String): String? {
            return try {
                // Trimming first keeps outer spaces from becoming extra T characters in the ISO
                // form.
                val s = time.trim().replace(" ", "T")
                // Dividing milliseconds by 1000 truncates to whole seconds.
                s.toLocalDateTime().toInstant(TimeZone.UTC).toEpochMilliseconds().div(1000).toString()
            }catch (e : Throwable){
                ClientException.listener(e.asClientException())
                null
            }
        }
    }




}
