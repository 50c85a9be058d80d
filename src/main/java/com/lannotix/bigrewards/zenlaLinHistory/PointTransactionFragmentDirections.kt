/*
 * Builds the navigation actions that leave the transaction screen. The expiry-points action
 * carries no arguments. The withheld-points action packs the selected transaction into a Bundle
 * under "newPointsModel" and chooses Parcelable or Serializable storage by checking the type at
 * runtime.
 */
package com.lannotix.bigrewards.zenlaLinHistory

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.lannotix.bigrewards.zenlaLinHistory.data.RecentTransactionsResponse
import java.io.Serializable

/**
 * The constructor is private, so directions are created only through the companion factories.
 */
class PointTransactionFragmentDirections private constructor() {
  private data class ActionToWithheldPointsFragment(
    val newPointsModel: RecentTransactionsResponse?
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_WithheldPointsFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable is checked first. A null model is still stored under the key, and a type that
        // supports neither form throws when arguments is read.
        if (Parcelable::class.java.isAssignableFrom(RecentTransactionsResponse::class.java)) {
          result.putParcelable("newPointsModel", this.newPointsModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(RecentTransactionsResponse::class.java)) {
          result.putSerializable("newPointsModel", this.newPointsModel as Serializable?)
        } else {
          throw UnsupportedOperationException(RecentTransactionsResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun actionToExpiryPointsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_ExpiryPointsFragment)

    fun actionToWithheldPointsFragment(newPointsModel: RecentTransactionsResponse?): NavDirections
        = ActionToWithheldPointsFragment(newPointsModel)
  }
}
