/*
 * Describes the one navigation action from the feedback home screen to the confirmation screen.
 * The companion factory builds an action object. Each read of its arguments getter packs the
 * thank-you model, the widget and the button text into a new Bundle under the keys "model",
 * "widgetModal" and "btnText". The receiving screen reads them back by those same keys.
 */
package com.lannotix.inappfeedback.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.inappfeedback.R
import com.lannotix.inappfeedback.models.InAppFeedbackWidget
import com.lannotix.inappfeedback.remote.FeedbackThankYou
import java.io.Serializable

/**
 * The private constructor means no instance is ever made; callers only use the companion factory
 * and the nested action class.
 */
abstract class InAppFeedbackHomeFragmentDirections private constructor() {
    data class ActionToInAppFeedbackConfirmationFragment(
        val model: FeedbackThankYou?,
        val widgetModal: InAppFeedbackWidget,
        val btnText: String
    ) : NavDirections {
        /**
         * The destination resource id that the navigation controller looks up when this action is
         * run.
         */
        override val actionId: Int = R.id.action_to_inAppFeedbackConfirmationFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The model is nullable, so a null FeedbackThankYou is still written under "model"
                // as a null value rather than left out.
                if (Parcelable::class.java.isAssignableFrom(FeedbackThankYou::class.java)) {
                    result.putParcelable("model", this.model as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FeedbackThankYou::class.java)) {
                    result.putSerializable("model", this.model as Serializable?)
                } else {
                    throw UnsupportedOperationException(FeedbackThankYou::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // widgetModal is non-null, so it is cast without a nullable type. If the model
                // class supports neither interface, building the Bundle throws.
                if (Parcelable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
                    result.putParcelable("widgetModal", this.widgetModal as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(InAppFeedbackWidget::class.java)) {
                    result.putSerializable("widgetModal", this.widgetModal as Serializable)
                } else {
                    throw UnsupportedOperationException(InAppFeedbackWidget::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("btnText", this.btnText)
                return result
            }
    }

    companion object {
        fun actionToInAppFeedbackConfirmationFragment(
            model: FeedbackThankYou?,
            widgetModal: InAppFeedbackWidget,  btnText: String
        ): NavDirections = ActionToInAppFeedbackConfirmationFragment(model, widgetModal, btnText)

    }
}
