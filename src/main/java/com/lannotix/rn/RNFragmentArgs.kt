/*
 * Holds the navigation arguments for a React Native screen and rebuilds them from a Bundle under
 * fixed string keys. The component name and widget keep non-null defaults, and openBagTag defaults
 * to false. Every other argument is nullable and becomes null when its key is absent.
 */
package com.lannotix.rn

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Only the defaulted properties may be omitted. The nullable ones have no defaults and must be
 * passed explicitly, even as null.
 */
data class RNFragmentArgs(
  val argComponentName: String = "ReactApp",
  val widget: String = "",
  val deeplink: String?,
  val orderId: String?,
  val omsKey: String?,
  val pnr: String?,
  val lastname: String?,
  val journeyType: String?,
   val segment: String?,
   val passenger: String?,
    val passengerType: String?,
    val openBagTag: Boolean = false,
   val channelHash: String?,
   val feedbackKey: String?,
   val feedbackToken: String?,
   val boardingpassParams: String?
) : NavArgs {
  companion object {
    /**
     * Create a [RNFragmentArgs] from a [Bundle]; missing arguments take their defaults,
     * and a null value for a non-null argument throws [IllegalArgumentException].
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): RNFragmentArgs {
      // This runs before any read, so that unparcelling the bundle's contents resolves classes
      // through this class's loader.
      bundle.setClassLoader(RNFragmentArgs::class.java.classLoader)
      // A present key with a null value is rejected rather than defaulted. Only an absent key
      // yields "ReactApp".
      val argComponentName = if (bundle.containsKey("arg_component_name")) {
      bundle.getString("arg_component_name") ?: throw IllegalArgumentException(
        "Argument \"arg_component_name\" is marked as non-null but was passed a null value."
      )
    } else {
      "ReactApp"
    }
    // The same rule applies here. An absent key gives an empty string, while a stored null throws.
    val widget = if (bundle.containsKey("widget")) {
      bundle.getString("widget") ?: throw IllegalArgumentException(
        "Argument \"widget\" is marked as non-null but was passed a null value."
      )
    } else {
      ""
    }

    // For nullable arguments, a key present with a null value and a missing key both produce null.
    val deeplink = if (bundle.containsKey("deeplink")) {
      bundle.getString("deeplink")
    } else {
      null
    }
    val orderId = if (bundle.containsKey("orderId")) {
      bundle.getString("orderId")
    } else {
      null
    }
    val omsKey = if (bundle.containsKey("omsKey")) {
      bundle.getString("omsKey")
    } else {
      null
    }
    val pnr = if (bundle.containsKey("pnr")) {
      bundle.getString("pnr")
    } else {
      null
    }
    val lastname = if (bundle.containsKey("lastname")) {
      bundle.getString("lastname")
    } else {
      null
    }
    val journeyType = if (bundle.containsKey("journeyType")) {
      bundle.getString("journeyType")
    } else {
      null
    }
    val segment = if (bundle.containsKey("segment")) {
      bundle.getString("segment")
    } else {
      null
    }
    val passenger = if (bundle.containsKey("passenger")) {
      bundle.getString("passenger")
    } else {
      null
    }
    val passengerType = if (bundle.containsKey("passengerType")) {
      bundle.getString("passengerType")
    } else {
      null
    }

    // Bundle.getBoolean returns false when the stored value is not a Boolean, so a mistyped value
    // also reads as false.
    val openBagTag = if (bundle.containsKey("openBagTag")) {
      bundle.getBoolean("openBagTag")
    } else {
      false
    }
    val channelHash = if (bundle.containsKey("channelHash")) {
      bundle.getString("channelHash")
    } else {
      null
    }
    val feedbackKey = if (bundle.containsKey("feedbackKey")) {
      bundle.getString("feedbackKey")
    } else {
      null
    }
    val feedbackToken = if (bundle.containsKey("feedbackToken")) {
      bundle.getString("feedbackToken")
    } else {
      null
    }
    val boardingpassParams = if (bundle.containsKey("boardingpassParams")) {
      bundle.getString("boardingpassParams")
    } else {
      null
    }
      // Arguments are positional and must follow the constructor's parameter order. Swapping two
      // adjacent String? values would still compile but would fill the wrong fields.
      return RNFragmentArgs(
        argComponentName, widget, deeplink, orderId,
        omsKey, pnr, lastname, journeyType,
        segment, passenger, passengerType, openBagTag,
        channelHash, feedbackKey, feedbackToken, boardingpassParams )
  }
  }
}
