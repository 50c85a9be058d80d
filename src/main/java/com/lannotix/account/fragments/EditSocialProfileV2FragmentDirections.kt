/*
 * Builds the navigation action to the photo selection dialog and packs a MoreActionModel into the
 * argument bundle under the key "model". The companion factory only wraps the model. The bundle is
 * built fresh each time arguments is read.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.account.R
import com.lannotix.core.ui.fregments.MoreActionModel
import java.io.Serializable

abstract class EditSocialProfileV2FragmentDirections private constructor() {
    data class ActionToPhotoSelectionDialog(
        val model: MoreActionModel
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_photoSelection_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class, not the runtime instance, so every call
                // takes the same branch. Parcelable is tried before Serializable.
                if (Parcelable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    // This is thrown when arguments is read, not when the action is created.
                    throw UnsupportedOperationException(MoreActionModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    companion object {
        fun actionToPhotoSelectionDialog(model: MoreActionModel): NavDirections =
            ActionToPhotoSelectionDialog(model)
    }
}
