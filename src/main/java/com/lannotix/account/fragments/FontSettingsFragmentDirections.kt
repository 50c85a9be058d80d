/*
 * Builds the navigation action to the font style dialog, carrying a MoreActionModel under "model"
 * and a fromFontSheet flag. The companion factory only wraps both values. The bundle is rebuilt on
 * every read of arguments.
 */
package com.lannotix.account.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.account.R
import com.lannotix.core.ui.fregments.MoreActionModel
import java.io.Serializable

abstract class FontSettingsFragmentDirections private constructor() {
    data class ActionToFontStyleDialog(
        val model: MoreActionModel,
        val fromFontSheet: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_fontStyle_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class and picks Parcelable first, then
                // Serializable. If the class is neither, reading arguments throws.
                if (Parcelable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(MoreActionModel::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    throw UnsupportedOperationException(MoreActionModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // The flag is written after the model, so it is never stored when the model branch
                // throws.
                result.putBoolean("fromFontSheet", this.fromFontSheet)
                return result
            }
    }

    companion object {
        fun actionToFontStyleDialog(model: MoreActionModel, fromFontSheet: Boolean): NavDirections =
            ActionToFontStyleDialog(model, fromFontSheet)
    }
}
