/*
 * Holds the three navigation arguments of the confirmation screen and rebuilds them from a Bundle.
 * fromBundle checks the keys in a fixed order, model, widgetModal, then btnText, and throws
 * IllegalArgumentException on the first problem it meets, so a bundle lacking several keys reports
 * only the earliest one. model may hold null, while widgetModal and btnText must be present with
 * non-null values. The bundle's class loader is set before any read so stored Parcelable or
 * Serializable values can be restored.
 */
package com.lannotix.inappfeedback.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.inappfeedback.remote.FeedbackThankYou
import java.io.Serializable

data class InAppFeedbackConfirmationFragmentArgs(
    val model: FeedbackThankYou?,
    val widgetModal: InAppFeedbackWidget,
    val btnText: String,
) : NavArgs {

    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle): InAppFeedbackConfirmationFragmentArgs {
            bundle.classLoader = InAppFeedbackConfirmationFragmentArgs::class.java.classLoader
            val __model : FeedbackThankYou?
            if (!bundle.containsKey("model")) {
                throw IllegalArgumentException("Required argument \"model\" is missing and does not have an android:defaultValue")
            }

            // The test is on the declared class, not the stored value. If FeedbackThankYou
            // implemented neither interface, every call would throw UnsupportedOperationException,
            // and a stored value of some other type fails the cast with ClassCastException.
            if (Parcelable::class.java.isAssignableFrom(FeedbackThankYou::class.java)) {
                __model = bundle.get("model") as FeedbackThankYou?
            } else if (Serializable::class.java.isAssignableFrom(FeedbackThankYou::class.java)) {
                __model = bundle.get("model") as FeedbackThankYou?
            } else {
                throw UnsupportedOperationException(FeedbackThankYou::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            val __widgetModal : InAppFeedbackWidget?
            if (bundle.containsKey("widgetModal")) {
                if (Parcelable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
                    __widgetModal = bundle.get("widgetModal") as InAppFeedbackWidget?
                } else if (Serializable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
                    __widgetModal = bundle.get("widgetModal") as InAppFeedbackWidget?
                } else {
                    throw UnsupportedOperationException(InAppFeedbackWidget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected here, unlike model, which accepts it.
                if (__widgetModal == null) {
                    throw IllegalArgumentException("Argument \"widgetModal\" is marked as non-null but was passed a null value.")
                }

            } else {
                throw IllegalArgumentException("Required argument \"widgetModal\" is missing and does not have an android:defaultValue")
            }

            val __btnText : String
            if (bundle.containsKey("btnText")) {
                // getString yields null both for a stored null and for a non-string value under
                // this key, and both cases end in the non-null error.
                __btnText = bundle.getString("btnText") ?: throw IllegalArgumentException("Argument \"btnText\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"btnText\" is missing and does not have an android:defaultValue")
            }

            return InAppFeedbackConfirmationFragmentArgs(__model, __widgetModal, __btnText)
        }
    }
}
