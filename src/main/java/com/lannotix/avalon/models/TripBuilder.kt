/*
 * Fluent builder for Trip in which each setter stores one optional value in a private field and
 * returns this builder, so calls can be chained in any order. The build method then passes the
 * collected values to the Trip constructor. Fields that are never set stay null.
 */
package com.lannotix.avalon.models

class TripBuilder() {

  companion object {

    @JvmStatic
    fun builder() = TripBuilder()

  }

  /**
   * Every held value starts as null, and a setter given null resets its field to null.
   */
  private var _actions: List<Action>? = null
  private var _destination: String? = null
  private var _destinationStation: Station? = null
  private var _endDate: String? = null
  private var _endDateUnix: String? = null
  private var _events: List<TripEvent>? = null
  private var _image: String? = null
  private var _origin: String? = null
  private var _originStation: Station? = null
  private var _startDate: String? = null
  private var _startDateUnix: String? = null
  private var _status: String? = null
  private var _tripId: String? = null
  private var _tripName: String? = null
  private var _type: Trip.TripType? = null

  /**
   * Arguments are positional and follow the Trip constructor order, not the field order above, so
   * a new property must go in its matching slot. Each call builds a new Trip from the current
   * values, so the builder can be reused.
   */
  fun build() = Trip(
    _tripId,
_type,
_tripName,
_image,
_startDate,
_endDate,
_startDateUnix,
_endDateUnix,
_origin,
_originStation,
_destination,
_destinationStation,
_status,
_events,
_actions
  )

  fun tripId(tripId: String?) = apply { this._tripId = tripId }

  fun type(type: Trip.TripType?) = apply { this._type = type }

  fun tripName(tripName: String?) = apply { this._tripName = tripName }

  fun image(image: String?) = apply { this._image = image }

  fun startDate(startDate: String?) = apply { this._startDate = startDate }

  fun endDate(endDate: String?) = apply { this._endDate = endDate }

  fun startDateUnix(startDateUnix: String?) = apply { this._startDateUnix = startDateUnix }

  fun endDateUnix(endDateUnix: String?) = apply { this._endDateUnix = endDateUnix }

  fun origin(origin: String?) = apply { this._origin = origin }

  fun originStation(originStation: Station?) = apply { this._originStation = originStation }

  fun destination(destination: String?) = apply { this._destination = destination }

  fun destinationStation(destinationStation: Station?) = apply { this._destinationStation = destinationStation }

  fun status(status: String?) = apply { this._status = status }

  fun events(events: List<TripEvent>?) = apply { this._events = events }

  fun actions(actions: List<Action>?) = apply { this._actions = actions }

}
