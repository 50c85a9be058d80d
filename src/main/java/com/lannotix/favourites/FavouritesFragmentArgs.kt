/*
 * Carries the four nullable string arguments of the favourites screen across a Bundle. toBundle
 * writes every key and fromBundle insists on every key, so a bundle made by toBundle reads back
 * into an equal object.
 */
package com.lannotix.favourites

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Navigation arguments of [FavouritesFragment], read from and written to a [Bundle].
 */
class FavouritesFragmentArgs(
  val lob: String?,
  val lat: String?,
  val `long`: String?,
  val countryCode: String?,
) : NavArgs {
  /**
   * Writes all four keys even when a value is null; Bundle keeps the key with a null value, which
   * is what lets the containsKey checks in fromBundle pass.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("lob", this.lob)
    result.putString("lat", this.lat)
    result.putString("long", this.`long`)
    result.putString("countryCode", this.countryCode)
    return result
  }

  override fun toString(): String {
    val sb = StringBuilder("FavouritesFragmentArgs(")
    sb.append("lob=")
    sb.append(lob)
    sb.append(", ")
    sb.append("lat=")
    sb.append(lat)
    sb.append(", ")
    sb.append("long=")
    sb.append(`long`)
    sb.append(", ")
    sb.append("countryCode=")
    sb.append(countryCode)
    sb.append(")")
    return sb.toString()
  }

  /**
   * Two args are equal only when all four strings match, with null matching only null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FavouritesFragmentArgs) return false

    if (this.lob != other.lob) return false
    if (this.lat != other.lat) return false
    if (this.`long` != other.`long`) return false
    if (this.countryCode != other.countryCode) return false

    return true
  }

  /**
   * Folds the fields in declaration order with multiplier 31, nulls counting 0, so it agrees with
   * equals; for example, all null gives 0, and lob "a" alone gives 97 × 31³ = 2,889,727.
   */
  override fun hashCode(): Int {
    var _result = 0
    _result = 31 * _result + (this.lob?.hashCode() ?: 0);
    _result = 31 * _result + (this.lat?.hashCode() ?: 0);
    _result = 31 * _result + (this.`long`?.hashCode() ?: 0);
    _result = 31 * _result + (this.countryCode?.hashCode() ?: 0);
    return _result
  }

  companion object {
    /**
     * Each key must be present or an IllegalArgumentException is thrown, but a present key may
     * hold null, which becomes a null field.
     */
    @JvmStatic
    fun fromBundle(bundle: Bundle): FavouritesFragmentArgs {
      bundle.setClassLoader(FavouritesFragmentArgs::class.java.classLoader)
      val _lob : String?
      if (bundle.containsKey("lob")) {
        _lob = bundle.getString("lob")
      } else {
        throw IllegalArgumentException("Required argument \"lob\" is missing and does not have an android:defaultValue")
      }

      val _lat : String?
      if (bundle.containsKey("lat")) {
        _lat = bundle.getString("lat")
      } else {
        throw IllegalArgumentException("Required argument \"lat\" is missing and does not have an android:defaultValue")
      }

      val _long : String?
      if (bundle.containsKey("long")) {
        _long = bundle.getString("long")
      } else {
        throw IllegalArgumentException("Required argument \"long\" is missing and does not have an android:defaultValue")
      }

      val _countryCode : String?
      if (bundle.containsKey("countryCode")) {
        _countryCode = bundle.getString("countryCode")
      } else {
        throw IllegalArgumentException("Required argument \"countryCode\" is missing and does not have an android:defaultValue")
      }

      return FavouritesFragmentArgs(_lob, _lat, _long, _countryCode)
    }

  }
}
