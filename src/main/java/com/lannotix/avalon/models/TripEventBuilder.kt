/*
 * Collects TripEvent fields one at a time through chainable setters, then passes them all to the
 * TripEvent constructor in build. Each setter stores its argument, null included, and returns the
 * same builder, so calls can be chained in any order and a later call to the same setter
 * overwrites an earlier one. Fields never set stay null. build reads the current values without
 * resetting them, so one builder can produce several events, each reflecting the state at the
 * moment of the call.
 */
package com.lannotix.avalon.models

public class TripEventBuilder {
  private var _type: String? = null

  private var _destination: String? = null

  /**
   * Station objects are kept alongside the plain origin and destination strings; the builder never
   * derives one from the other.
   */
  private var _destinationStation: Station? = null

  private var _name: String? = null

  private var _origin: String? = null

  private var _originStation: Station? = null

  private var _bookingId: String? = null

  private var _refId: String? = null

  private var _flightNumber: String? = null

  private var _departureDate: String? = null

  /**
   * Each date and its Unix counterpart are separate strings; setting one neither fills nor checks
   * the other.
   */
  private var _departureDateUnix: String? = null

  private var _arrivalDate: String? = null

  private var _arrivalDateUnix: String? = null

  private var _checkOutDate: String? = null

  private var _checkOutDateUnix: String? = null

  private var _checkInDate: String? = null

  private var _checkInDateUnix: String? = null

  private var _status: String? = null

  private var _journeyType: String? = null

  /**
   * lowFare and priceIndicator are kept as strings; nothing here parses them as numbers.
   */
  private var _lowFare: String? = null

  private var _priceIndicator: String? = null

  /**
   * Stored as passed; the builder neither copies nor inspects the list, so later changes to a
   * mutable list passed in are seen by build.
   */
  private var _actions: List<Action>? = null

  /**
   * Passing null clears a value set earlier.
   */
  public fun type(type: String?): TripEventBuilder {
    _type = type

    return this
  }

  public fun destination(destination: String?): TripEventBuilder {
    _destination = destination

    return this
  }

  public fun destinationStation(destinationStation: Station?): TripEventBuilder {
    _destinationStation = destinationStation

    return this
  }

  public fun name(name: String?): TripEventBuilder {
    _name = name

    return this
  }

  public fun origin(origin: String?): TripEventBuilder {
    _origin = origin

    return this
  }

  public fun originStation(originStation: Station?): TripEventBuilder {
    _originStation = originStation

    return this
  }

  public fun bookingId(bookingId: String?): TripEventBuilder {
    _bookingId = bookingId

    return this
  }

  public fun refId(refId: String?): TripEventBuilder {
    _refId = refId

    return this
  }

  public fun flightNumber(flightNumber: String?): TripEventBuilder {
    _flightNumber = flightNumber

    return this
  }

  public fun departureDate(departureDate: String?): TripEventBuilder {
    _departureDate = departureDate

    return this
  }

  public fun departureDateUnix(departureDateUnix: String?): TripEventBuilder {
    _departureDateUnix = departureDateUnix

    return this
  }

  public fun arrivalDate(arrivalDate: String?): TripEventBuilder {
    _arrivalDate = arrivalDate

    return this
  }

  public fun arrivalDateUnix(arrivalDateUnix: String?): TripEventBuilder {
    _arrivalDateUnix = arrivalDateUnix

    return this
  }

  public fun checkOutDate(checkOutDate: String?): TripEventBuilder {
    _checkOutDate = checkOutDate

    return this
  }

  public fun checkOutDateUnix(checkOutDateUnix: String?): TripEventBuilder {
    _checkOutDateUnix = checkOutDateUnix

    return this
  }

  public fun checkInDate(checkInDate: String?): TripEventBuilder {
    _checkInDate = checkInDate

    return this
  }

  public fun checkInDateUnix(checkInDateUnix: String?): TripEventBuilder {
    _checkInDateUnix = checkInDateUnix

    return this
  }

  public fun status(status: String?): TripEventBuilder {
    _status = status

    return this
  }

  public fun journeyType(journeyType: String?): TripEventBuilder {
    _journeyType = journeyType

    return this
  }

  public fun lowFare(lowFare: String?): TripEventBuilder {
    _lowFare = lowFare

    return this
  }

  public fun priceIndicator(priceIndicator: String?): TripEventBuilder {
    _priceIndicator = priceIndicator

    return this
  }

  public fun actions(actions: List<Action>?): TripEventBuilder {
    _actions = actions

    return this
  }

  /**
   * Named arguments tie each field to its parameter by name rather than position; a new TripEvent
   * is created on every call.
   */
  public fun build(): TripEvent = TripEvent(
      type = _type,
      destination = _destination,
      destinationStation = _destinationStation,
      name = _name,
      origin = _origin,
      originStation = _originStation,
      bookingId = _bookingId,
      refId = _refId,
      flightNumber = _flightNumber,
      departureDate = _departureDate,
      departureDateUnix = _departureDateUnix,
      arrivalDate = _arrivalDate,
      arrivalDateUnix = _arrivalDateUnix,
      checkOutDate = _checkOutDate,
      checkOutDateUnix = _checkOutDateUnix,
      checkInDate = _checkInDate,
      checkInDateUnix = _checkInDateUnix,
      status = _status,
      journeyType = _journeyType,
      lowFare = _lowFare,
      priceIndicator = _priceIndicator,
      actions = _actions,
  )

  public companion object {
    // JvmStatic lets Java callers write TripEventBuilder.builder() without going through
    // Companion; each call returns a fresh builder with every field null.
    @JvmStatic
    public fun builder(): TripEventBuilder = TripEventBuilder()
  }
}
