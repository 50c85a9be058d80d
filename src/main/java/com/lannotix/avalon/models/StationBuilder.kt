/*
 * Collects Station fields one at a time through chained setters and passes them to the Station
 * constructor in build. Each setter stores its argument as given, null included, and returns the
 * same builder. Calls can therefore come in any order, and a later call for a field overwrites an
 * earlier one. Fields that are never set reach the constructor as null. The builder keeps its
 * state after build, so building again yields a station with the same values.
 */
package com.lannotix.avalon.models

class StationBuilder {
    private var _airportName: String? = null
    private var _alternativeName: String? = null
    private var _cityCode: String? = null
    private var _cityName: String? = null
    private var _code: String? = null
    private var _countryCode: String? = null
    private var _countryName: String? = null
    private var _lat: String? = null
    private var _long: String? = null
    private var _name: String? = null
    private var _pinYin: String? = null
    private var _timeZone: String? = null
    private var _type: String? = null

  companion object {
    /**
     * Lets Java callers write StationBuilder.builder() directly.
     */
    @JvmStatic
    fun builder(): StationBuilder = StationBuilder()
  }

  fun airportName(airportName: String?): StationBuilder = apply{
    this._airportName= airportName     }

  fun alternativeName(alternativeName: String?): StationBuilder = apply{
    this._alternativeName= alternativeName     }

  /**
   * Arguments are positional and all are String?, so this order must match the Station
   * constructor; a mismatch still compiles and swaps values between fields.
   */
  fun build(): Station = Station(
    _code,
    _name,
    _countryCode,
    _countryName,
    _type,
    _airportName,
    _timeZone,
    _alternativeName,
    _lat,
    _long,
    _pinYin,
    _cityCode,
    _cityName,
  )

  fun cityCode(cityCode: String?): StationBuilder = apply{
    this._cityCode= cityCode     }

  fun cityName(cityName: String?): StationBuilder = apply{
    this._cityName= cityName     }

  fun code(code: String?): StationBuilder = apply{
    this._code= code     }

  fun countryCode(countryCode: String?): StationBuilder = apply{
    this._countryCode= countryCode     }

  fun countryName(countryName: String?): StationBuilder = apply{
    this._countryName= countryName     }

  fun lat(lat: String?): StationBuilder = apply{
    this._lat= lat     }

  fun long_(long: String?): StationBuilder = apply{
    this._long= long     }

  fun name(name: String?): StationBuilder = apply{
    this._name= name     }

  fun pinYin(pinYin: String?): StationBuilder = apply{
    this._pinYin= pinYin     }

  fun timeZone(timeZone: String?): StationBuilder = apply{
    this._timeZone= timeZone     }

  fun type(type: String?): StationBuilder = apply{
    this._type= type     }
}
