/*
 * Rebuilds this fragment's navigation arguments from a Bundle. It requires a non-null solleBexForm
 * entry and throws when the entry is missing, null, or of a type a Bundle cannot hold.
 */
package com.lannotix.faces.ui.steps

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.faces.SolleBexForm
import java.io.Serializable

data class SolleBexConfirmStepFragmentArgs(
    val solleBexForm: SolleBexForm
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolleBexConfirmStepFragmentArgs {
            // Set before reading so the bundle can unmarshal SolleBexForm with this module's
            // classes.
            bundle.classLoader = SolleBexConfirmStepFragmentArgs::class.java.classLoader
            val solleBexForm : SolleBexForm?
            if (bundle.containsKey("solleBexForm")) {
                // Checks SolleBexForm's own class rather than the stored value, so for a given
                // build it always passes or always throws.
                if (Parcelable::class.java.isAssignableFrom(SolleBexForm::class.java) ||
                        Serializable::class.java.isAssignableFrom(SolleBexForm::class.java)) {
                    solleBexForm = bundle.get("solleBexForm") as SolleBexForm?
                } else {
                    throw UnsupportedOperationException(SolleBexForm::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key mapped to null is rejected just like a missing key, because the argument
                // is declared non-null.
                if (solleBexForm == null) {
                    throw IllegalArgumentException("Argument \"solleBexForm\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Reached when the key is absent, since no default value exists to fall back on.
                throw IllegalArgumentException("Required argument \"solleBexForm\" is missing and does not have an android:defaultValue")
            }
            return SolleBexConfirmStepFragmentArgs(solleBexForm)
        }
    }
}
