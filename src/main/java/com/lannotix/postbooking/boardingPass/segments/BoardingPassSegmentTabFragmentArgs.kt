/*
 * Holds the navigation arguments for the segment tab screen and rebuilds them from a Bundle. Each
 * key is read only if present, so a missing string falls back to null and a missing isMultiPax
 * falls back to false.
 */
package com.lannotix.postbooking.boardingPass.segments

import android.os.Bundle
import androidx.navigation.NavArgs

data class BoardingPassSegmentTabFragmentArgs(
  val pnr: String?,
  val isMultiPax: Boolean,
  val selectedSegmentKey: String?,
  val selectedPassengerId: String?,
  val selectedPassengerType: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BoardingPassSegmentTabFragmentArgs {
      // The class loader is set before any read so that unparcelling the bundle uses this app's
      // classes.
      bundle.setClassLoader(BoardingPassSegmentTabFragmentArgs::class.java.classLoader)
      // A key stored with a null value also yields null, so an explicit null cannot be told apart
      // from an absent key.
      val pnr: String? = if (bundle.containsKey("pnr")) bundle.getString("pnr") else null
      val isMultiPax: Boolean =
        if (bundle.containsKey("isMultiPax")) bundle.getBoolean("isMultiPax") else false
      val selectedSegmentKey: String? =
        if (bundle.containsKey("selectedSegmentKey")) bundle.getString("selectedSegmentKey") else null
      val selectedPassengerId: String? =
        if (bundle.containsKey("selectedPassengerId")) bundle.getString("selectedPassengerId") else null
      val selectedPassengerType: String? =
        if (bundle.containsKey("selectedPassengerType")) bundle.getString("selectedPassengerType") else null
      return BoardingPassSegmentTabFragmentArgs(
        pnr,
        isMultiPax,
        selectedSegmentKey,
        selectedPassengerId,
        selectedPassengerType
      )
    }
  }
}
