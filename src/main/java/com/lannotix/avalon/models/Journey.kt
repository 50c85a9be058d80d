package com.lannotix.avalon.models

import io.quateza.kmp.core.models.ClientException
import kotlinx.serialization.Serializable

/**
 * This class holds a searched journey with the flights and passengers of the searched route
 *
 * Use the builder to build the journey :
 * ```
 * val journey = Journey.builder()
 *      ...
 *      .build()
 * ```
 *
 * @property segments the journey flights information
 * @property passengers the searched passengers breakdown
 * @property journeyType the type of the journey, depart or return
 * @property journeyIndex the index of the journey
 **/
@Serializable
public data class Journey @JvmOverloads constructor(

    //---- Search Response Fields ----//

    public var segments: MutableList<Segment>? = null,
    public var passengers: MutableList<Passenger>? = null,
    public var journeyType: String? = null, // ("depart"/"return")
    public var journeyIndex: Int? = null,

    ) {

    //---- Fields taken from the first segment ----//

    private val firstSegment: Segment? = segments?.firstOrNull()

    /**
     * Read once from the first segment at construction; reassigning segments later does not update
     * these values, and they are null when there are no segments.
     */
    public val departureDate: String? = firstSegment?.departureDate

    public val departureDateLocal: String? = firstSegment?.departureDateLocal

    public val departureDateUnix: String? = firstSegment?.departureDateUnix

    public val departureDateTimezone: String? = firstSegment?.departureDateTimezone

    //---- Overridden Search Response Fields ----//

    public var adultsCount: Int = 0

    public var kidsCount: Int = 0

    public var infantsCount: Int = 0

    @Suppress("PropertyName")
    public val passengersArray: Array<Passenger>?
        get() {
            // Builds a new array on each read; null when passengers is null.
            return passengers?.toTypedArray()
        }

    @Suppress("PropertyName")
    public val segmentsArray: Array<Segment>?
        get() {
            return segments?.toTypedArray()
        }

    /**
     * Runs once at construction, so later changes to passengers or its list leave the counts and
     * totalCount unchanged.
     */
    init {
        // Count the passengers by their type; passengers without a type are skipped
        adultsCount = 0
        kidsCount = 0
        infantsCount = 0
        passengers?.onEach { passenger ->
            try {
                val type = passenger.type
                if (type != null) {
                    // Matching is case-insensitive, so "adt" counts as ADT. A name with no enum
                    // constant makes valueOf throw, and that passenger is left uncounted.
                    when (Passenger.Type.valueOf(type.uppercase())) {
                        Passenger.Type.ADT, Passenger.Type.ADTI, Passenger.Type.ADTD, Passenger.Type.BBG, Passenger.Type.CLN,
                        Passenger.Type.ADTT, Passenger.Type.ADULT, Passenger.Type.ESO, Passenger.Type.EXT,
                        Passenger.Type.KLN, Passenger.Type.KAZ, Passenger.Type.MIL, Passenger.Type.MLN,
                        Passenger.Type.PWD, Passenger.Type.OFW, Passenger.Type.SCP, Passenger.Type.STD -> adultsCount++

                        Passenger.Type.CHD, Passenger.Type.CLC, Passenger.Type.CHILD, Passenger.Type.MLC, Passenger.Type.YPTA -> kidsCount++

                        Passenger.Type.INF, Passenger.Type.INFANT, Passenger.Type.INFT -> infantsCount++

                        else -> {}
                    }
                }
            } catch (ex: Throwable) {
                // The error is reported and counting goes on with the next passenger.
                ClientException.listener.invoke(ex)
            }
        }
    }

    // Declared after the counting above so it holds the counted totals
    public val totalCount: Int = adultsCount + kidsCount + infantsCount

    //---- helpers ----//

    public fun isDepart(): Boolean {
        // Ignores case, and a null journeyType gives false.
        return journeyType.equals("depart", true)
    }

    public fun isReturn(): Boolean {
        return journeyType.equals("return", true)
    }

    public fun json(): String {
        return toJson()
    }

    public fun jsonPretty(): String {
        return toJsonPretty()
    }

    public companion object{
        @JvmStatic
        public fun builder(): JourneyBuilder{
            return JourneyBuilder()
        }
    }
}
