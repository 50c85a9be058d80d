package com.lannotix.cnh.models

import kotlinx.serialization.Serializable

@Serializable
enum class SessionType {
  ANDROID,
  IOS,
  BROWSER,
  UNKNOWN;

  companion object {
    // The user agent is upper-cased, so all markers are matched in upper case.
    fun from( str:String?):SessionType = when{
      str  == null -> UNKNOWN
      // Browser markers are tested first, so an agent that also names Android or iPhone is classed
      // as BROWSER.
      str.uppercase().run { return@run this.contains("BROWSER")|| this.contains("MOZILLA") || this.contains("APPLEWEBKIT") ||   this.contains("CHROME") || this .contains("SAFARI") } -> BROWSER
      str.uppercase().run {this.contains("ANDROID") } -> ANDROID
      str.uppercase().run {this.contains("IPHONE") || this.contains("IOS") } -> IOS
      else -> UNKNOWN
    }
  }
}
