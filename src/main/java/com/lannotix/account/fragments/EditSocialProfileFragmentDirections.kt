/*
 * Builds the navigation action that opens the photo selection dialog, packing a MoreActionModel
 * into the argument bundle under the key "model".
 */
package com.lannotix.account.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.account.R
import com.lannotix.core.ui.fregments.MoreActionModel
import java.io.Serializable

abstract class EditSocialProfileFragmentDirections private constructor() {
  data class ActionToPhotoSelectionDialog(
    val model: MoreActionModel
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_photoSelection_dialog

    /**
     * Computed on each read, so every access returns a fresh Bundle.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      // The check runs on the declared class, so Parcelable wins if both are implemented; if
      // neither is, building the arguments throws instead of navigating.
      if (Parcelable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
        result.putParcelable("model", this.model as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
        result.putSerializable("model", this.model as Serializable)
      } else {
        throw UnsupportedOperationException(MoreActionModel::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionToPhotoSelectionDialog(model: MoreActionModel): NavDirections =
        ActionToPhotoSelectionDialog(model)
  }
}
