/*
 * Builds the navigation request from the credit account screen to the FAQ destination. The
 * companion factory wraps a MoreActionModel in ActionCreditFragmentToFaq, which supplies the
 * action id. It also packs the model into a Bundle under the key "model" whenever the arguments
 * are read.
 */
package com.lannotix.ui.menu.creditAccount

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.mobile.R
import java.io.Serializable

/**
 * Cannot be instantiated; it is used only through its companion factory.
 */
abstract class CreditAccountFragmentDirections private constructor() {
    data class ActionCreditFragmentToFaq(
        val model: MoreActionModel,
    ) : NavDirections {
        override val actionId: Int = R.id.action_creditFragment_to_faq

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type is checked at runtime, with Parcelable taking priority over
                // Serializable. If the model is neither, reading the arguments throws during
                // navigation.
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
        fun actionCreditFragmentToFaq(model: MoreActionModel): NavDirections =
            ActionCreditFragmentToFaq(model)
    }
}
