/*
 * Collects optional values for a Segment one field at a time and then builds it in a single step.
 * Each private field starts as null. Each setter stores its argument and returns the same builder,
 * so calls can be chained in any order. A later call to the same setter replaces the earlier
 * value, and passing null clears it. build() reads all the fields at the moment it is called and
 * passes them by name to the Segment constructor.
 */
package com.lannotix.avalon.models

/**
 * Builder for [Segment].
 */
public class SegmentBuilder {
    /**
     * Every backing field stays null until its setter is called, and build() forwards that null to
     * Segment for any field that was never set.
     */
    private var _actionStatusCode: String? = null
    private var _actions: List<Action>? = null
    private var _arrivalDate: String? = null
    private var _arrivalDateLocal: String? = null
    private var _arrivalDateTimezone: String? = null
    private var _carrierCode: String? = null
    /**
     * The setter keeps the caller's list reference rather than a copy, so changes made to that
     * list before build() is called show up in the built Segment.
     */
    private var _checkInStatus: List<String>? = null
    private var _departureDate: String? = null
    private var _departureDateLocal: String? = null
    /**
     * The Unix departure values are held as String, and no parsing or format check happens in the
     * builder.
     */
    private var _departureDateLocalUnix: String? = null
    private var _departureDateTimezone: String? = null
    private var _departureDateUnix: String? = null
    private var _destination: String? = null
    private var _destinationStation: Station? = null
    private var _detail1: Detail? = null
    private var _detail2: Detail? = null
    private var _flightNumber: String? = null
    private var _fulfilmentTime: String? = null
    private var _isInsuranceTaken: Boolean? = null
    private var _origin: String? = null
    private var _originStation: Station? = null
    private var _productClass: String? = null
    /**
     * No range check is made here, so any Int or null is accepted and passed to Segment unchanged.
     */
    private var _segmentIndex: Int? = null
    private var _segmentStatus: String? = null
    private var _sortingTimestamp: String? = null
    private var _statusInfo: StatusInfo? = null

    public companion object {
        @JvmStatic
        public fun builder(): SegmentBuilder = SegmentBuilder()
    }

    /**
     * Every setter follows this pattern: it assigns the field and returns this for chaining.
     */
    public fun actionStatusCode(actionStatusCode: String?): SegmentBuilder {
        _actionStatusCode = actionStatusCode
        return this
    }

    public fun actions(actions: List<Action>?): SegmentBuilder {
        _actions = actions
        return this
    }

    public fun arrivalDate(arrivalDate: String?): SegmentBuilder {
        _arrivalDate = arrivalDate
        return this
    }

    public fun arrivalDateLocal(arrivalDateLocal: String?): SegmentBuilder {
        _arrivalDateLocal = arrivalDateLocal
        return this
    }

    public fun arrivalDateTimezone(arrivalDateTimezone: String?): SegmentBuilder {
        _arrivalDateTimezone = arrivalDateTimezone
        return this
    }

    /**
     * Maps each backing field one to one onto the Segment parameter of the same name. Nothing is
     * reset afterwards, so build() can be called repeatedly; each call makes a new Segment from
     * the current values, and later setter calls affect only later builds.
     */
    public fun build(): Segment = Segment(
        actionStatusCode = _actionStatusCode,
        actions = _actions,
        arrivalDate = _arrivalDate,
        arrivalDateLocal = _arrivalDateLocal,
        arrivalDateTimezone = _arrivalDateTimezone,
        carrierCode = _carrierCode,
        checkInStatus = _checkInStatus,
        departureDate = _departureDate,
        departureDateLocal = _departureDateLocal,
        departureDateLocalUnix = _departureDateLocalUnix,
        departureDateTimezone = _departureDateTimezone,
        departureDateUnix = _departureDateUnix,
        destination = _destination,
        destinationStation = _destinationStation,
        detail1 = _detail1,
        detail2 = _detail2,
        flightNumber = _flightNumber,
        fulfilmentTime = _fulfilmentTime,
        isInsuranceTaken = _isInsuranceTaken,
        origin = _origin,
        originStation = _originStation,
        productClass = _productClass,
        segmentIndex = _segmentIndex,
        segmentStatus = _segmentStatus,
        sortingTimestamp = _sortingTimestamp,
        statusInfo = _statusInfo,

    )

    /**
     * The setters from here on are declared after build(), but declaration order has no effect,
     * and they can be called before build() like the others.
     */
    public fun carrierCode(carrierCode: String?): SegmentBuilder {
        _carrierCode = carrierCode
        return this
    }

    public fun checkInStatus(checkInStatus: List<String>?): SegmentBuilder {
        _checkInStatus = checkInStatus
        return this
    }

    public fun departureDate(departureDate: String?): SegmentBuilder {
        _departureDate = departureDate
        return this
    }

    public fun departureDateLocal(departureDateLocal: String?): SegmentBuilder {
        _departureDateLocal = departureDateLocal
        return this
    }

    public fun departureDateLocalUnix(departureDateLocalUnix: String?): SegmentBuilder {
        _departureDateLocalUnix = departureDateLocalUnix
        return this
    }

    public fun departureDateTimezone(departureDateTimezone: String?): SegmentBuilder {
        _departureDateTimezone = departureDateTimezone
        return this
    }

    public fun departureDateUnix(departureDateUnix: String?): SegmentBuilder {
        _departureDateUnix = departureDateUnix
        return this
    }

    public fun destination(destination: String?): SegmentBuilder {
        _destination = destination
        return this
    }

    public fun destinationStation(destinationStation: Station?): SegmentBuilder {
        _destinationStation = destinationStation
        return this
    }

    public fun detail1(detail1: Detail?): SegmentBuilder {
        _detail1 = detail1
        return this
    }

    public fun detail2(detail2: Detail?): SegmentBuilder {
        _detail2 = detail2
        return this
    }

    public fun flightNumber(flightNumber: String?): SegmentBuilder {
        _flightNumber = flightNumber
        return this
    }

    public fun fulfilmentTime(fulfilmentTime: String?): SegmentBuilder {
        _fulfilmentTime = fulfilmentTime
        return this
    }

    /**
     * This is a nullable Boolean with three states: null means the value was never set or was
     * cleared, which is different from false.
     */
    public fun isInsuranceTaken(isInsuranceTaken: Boolean?): SegmentBuilder {
        _isInsuranceTaken = isInsuranceTaken
        return this
    }

    public fun origin(origin: String?): SegmentBuilder {
        _origin = origin
        return this
    }

    public fun originStation(originStation: Station?): SegmentBuilder {
        _originStation = originStation
        return this
    }

    public fun productClass(productClass: String?): SegmentBuilder {
        _productClass = productClass
        return this
    }

    public fun segmentIndex(segmentIndex: Int?): SegmentBuilder {
        _segmentIndex = segmentIndex
        return this
    }

    public fun segmentStatus(segmentStatus: String?): SegmentBuilder {
        _segmentStatus = segmentStatus
        return this
    }

    public fun sortingTimestamp(sortingTimestamp: String?): SegmentBuilder {
        _sortingTimestamp = sortingTimestamp
        return this
    }

    public fun statusInfo(statusInfo: StatusInfo?): SegmentBuilder {
        _statusInfo = statusInfo
        return this
    }
}
