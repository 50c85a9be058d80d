/*
 * Binds a face enrolment banner, filling in its icon, its headline and one of two buttons. Nothing
 * happens when either the banner or the adapter listener is null. buttonType picks which button is
 * shown. The primary button gets a BannerClickListener built with 0, and the text button gets one
 * built with 1, both wrapping the adapter listener.
 */
package com.lannotix.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.show
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.FacesEnrolmentBanner
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemFacesHomeBinding
import listeners.BannerClickListener

class FacesBannerViewHolder(private val viewBinding: ItemFacesHomeBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    companion object {
        const val VIEW_TYPE_FACES = 0
    }

    fun onBind(facesBannerItem: FacesEnrolmentBanner?, adapterListener: HomeAdapterListener?) {
        facesBannerItem ?: return

        adapterListener ?: return

        viewBinding.apply {
            facesBannerItem.iconURL?.let { iconURL ->
                bannerBellImage.contentDescription = null
                bannerBellImage.loadImage(iconURL, 0, false)
            }
            facesBannerItem.headline?.let { headline ->
                loginTitle.contentDescription = root.context.getString(R.string.home_banner_headline) +
                        facesBannerItem.widgetID
                loginTitle.text = headline
            }

            // Any other buttonType, including null, leaves both buttons' visibility and click
            // listeners as this recycled view last had them.
            when (facesBannerItem.buttonType) {
                "primaryButton" -> {
                    ivFace.show()
                    bannerTextButton.hide()
                    // A null buttonText keeps whatever text the button already showed.
                    facesBannerItem.buttonText?.let { buttonText ->
                        ivFace.text = buttonText
                    }
                    ivFace.setOnClickListener(BannerClickListener(0, adapterListener))
                }
                "textButton" -> {
                    bannerTextButton.show()
                    ivFace.hide()
                    facesBannerItem.buttonText?.let { buttonText ->
                        bannerTextButton.text = buttonText
                    }
                    bannerTextButton.setOnClickListener(BannerClickListener(1, adapterListener))
                }
            }
        }
    }
}
