/*
 * Binds a MobileVerificationBanner: the image, the headline, and one of two buttons chosen by
 * buttonType. Each button is wired to a VerifyButtonClickListener built with the item, the adapter
 * listener and a different number. "primaryButton" shows firstButton and hides secondButton, and
 * "textButton" does the reverse. Any other value, or null, leaves both buttons as they were. A
 * null item or listener returns before anything is bound.
 */
package com.lannotix.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.show
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.MobileVerificationBanner
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemLoginHomeBinding
import banner.VerifyButtonClickListener

class VerifyPhoneNumberViewHolder(
    private val viewBinding: ItemLoginHomeBinding
) : RecyclerView.ViewHolder(viewBinding.root) {
    fun onBind(item: MobileVerificationBanner?, adapterListener: HomeAdapterListener?) {
        item ?: return
        adapterListener ?: return
        item.iconURL?.apply {
            viewBinding.imageView.contentDescription = null
            viewBinding.imageView.loadImage(this, 0, false)
        }
        // This description is replaced below whenever buttonType is "primaryButton" or
        // "textButton".
        item.headline?.apply {
            viewBinding.label.contentDescription =
                viewBinding.root.context.getString(R.string.home_banner_headline) + item.widgetID
            viewBinding.label.text = this
        }
        // Matches are exact and case-sensitive; an unknown buttonType leaves the buttons and
        // listeners from an earlier bind in place.
        item.buttonType?.apply {
            if (this == "primaryButton") {
                viewBinding.firstButton.show()
                viewBinding.secondButton.hide()
                // The verify-number description, again suffixed with widgetID, replaces the
                // headline description set above.
                viewBinding.label.contentDescription =
                    viewBinding.root.context.getString(R.string.home_widget_verify_mobile_number_banner) + item.widgetID
                item.buttonText?.apply {
                    viewBinding.firstButton.text = this
                }

                // The primary button's listener is built with 0 and the text button's with 1.
                viewBinding.firstButton.setOnClickListener(
                    VerifyButtonClickListener(
                        item,
                        adapterListener,
                        0
                    )
                )

            } else if (this == "textButton") {
                viewBinding.secondButton.show()
                viewBinding.firstButton.hide()
                viewBinding.label.contentDescription =
                    viewBinding.root.context.getString(R.string.home_widget_verify_mobile_number_banner) + item.widgetID
                item.buttonText?.apply {
                    viewBinding.secondButton.text = this
                }

                viewBinding.secondButton.setOnClickListener(
                    VerifyButtonClickListener(
                        item,
                        adapterListener,
                        1
                    )
                )
            }
        }
    }

    companion object {
        private const val DEFAULT_INDEX = 0
    }
}
