package com.lannotix.core.ui.fregments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

/**
 * Args object for the [MoreActionBottomSheet].
 * @property model MoreActionModel to define the bottom sheet model
 * @property fromFontSheet Boolean to toggle the layout between the bottom sheet normal
 * layout and the font bottom sheet layout.
 */
internal data class MoreActionBottomSheetArgs(
  val model: MoreActionModel,
  val fromFontSheet: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: android.os.Bundle): MoreActionBottomSheetArgs {
      // The loader must be set before any read so the model can be unmarshalled.
      bundle.classLoader = MoreActionBottomSheetArgs::class.java.classLoader
      val model: MoreActionModel?
      if (bundle.containsKey("model")) {
        // A runtime type check: a model that is neither Parcelable nor Serializable makes every
        // parse throw.
        if (Parcelable::class.java.isAssignableFrom(MoreActionModel::class.java) ||
          java.io.Serializable::class.java.isAssignableFrom(MoreActionModel::class.java)
        ) {
          model = bundle.get("model") as MoreActionModel?
        } else {
          throw UnsupportedOperationException(MoreActionModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An explicit null stored under "model" is rejected just like a missing key.
        if (model == null) {
          throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
      }
      val fromFontSheet: Boolean
      // A missing flag falls back to false, the normal layout.
      fromFontSheet = if (bundle.containsKey("fromFontSheet")) {
        bundle.getBoolean("fromFontSheet")
      } else {
        false
      }
      return MoreActionBottomSheetArgs(
        model,
        fromFontSheet
      )
    }
  }
}
