/*
 * Rebuilds the home screen's one required navigation argument from a Bundle. fromBundle looks up
 * the "model" key, reads the widget and wraps it in this data class. It throws instead of
 * returning an object with a missing value.
 */
package com.lannotix.inappfeedback.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import java.io.Serializable

data class InAppFeedbackHomeFragmentArgs(
    val model: InAppFeedbackWidget
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InAppFeedbackHomeFragmentArgs {
            // The class loader is set first so that a Parcelable model can be unmarshalled with
            // this module's classes.
            bundle.classLoader = InAppFeedbackHomeFragmentArgs::class.java.classLoader
            val __model : InAppFeedbackWidget?
            if (bundle.containsKey("model")) {
                if (Parcelable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java) ||
                    Serializable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
                    __model = bundle.get("model") as InAppFeedbackWidget?
                } else {
                    throw UnsupportedOperationException(InAppFeedbackWidget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here. This is a separate error from
                // the missing-key case below.
                if (__model == null) {
                    throw IllegalArgumentException("Argument \"model\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }
            return InAppFeedbackHomeFragmentArgs(__model)
        }
    }
}
