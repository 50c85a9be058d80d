/*
 * Typed navigation arguments for the withheld points screen, carrying one nullable transactions
 * response that fromBundle rebuilds from a Bundle.
 */
package com.lannotix.bigrewards.zenlaLinHistory

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.lannotix.bigrewards.zenlaLinHistory.data.RecentTransactionsResponse

import java.io.Serializable

data class WithheldBigPointsFragmentArgs(
  val newPointsModel: RecentTransactionsResponse?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WithheldBigPointsFragmentArgs {
      // Sets this class's loader so the bundle can unmarshal the app's own response type; without
      // it, reading a custom Parcelable can fail.
      bundle.classLoader = WithheldBigPointsFragmentArgs::class.java.classLoader
      val __newPointsModel : RecentTransactionsResponse?
      if (bundle.containsKey("newPointsModel")) {
        // A Bundle can only carry Parcelable or Serializable values, so any other type is rejected
        // with UnsupportedOperationException before the cast.
        if (Parcelable::class.java.isAssignableFrom(RecentTransactionsResponse::class.java) || Serializable::class.java.isAssignableFrom(RecentTransactionsResponse::class.java)) {
          __newPointsModel = bundle.get("newPointsModel") as RecentTransactionsResponse?
        } else {
          throw UnsupportedOperationException(RecentTransactionsResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"newPointsModel\" is missing and does not have an android:defaultValue")
      }
      return WithheldBigPointsFragmentArgs(__newPointsModel)
    }
  }
}
