/*
 * Binds a login banner: an optional icon, a headline, and one of two buttons chosen by buttonType.
 * Button clicks go to a BannerClickListener built from the item, the home listener and the
 * button's index.
 */
package com.lannotix.home.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView

import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.show
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.LoginBanner
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.ItemLoginHomeBinding

import listeners.BannerClickListener

class LoginBannerViewHolder(private val binding: ItemLoginHomeBinding) : RecyclerView.ViewHolder(binding.root) {

    fun onBind(item: LoginBanner?, _listener: HomeAdapterListener?) {
        // When item or listener is null nothing is bound, and a recycled view keeps its earlier
        // content.
        item ?: return
        _listener ?: return

        with(binding) {
            item.iconURL?.let { url ->
                imageView.contentDescription = null
                // Passes 0 as the placeholder resource.
                imageView.loadImage(url, 0, false)
            }

            item.headline?.let { text ->
                label.contentDescription = root.context.getString(R.string.home_banner_headline) + item.widgetID
                label.text = text
            }

            item.buttonType?.let { type ->
                if (type == "primaryButton") {
                    firstButton.show()
                    secondButton.hide()
                    // Replaces the headline description set above with the login description.
                    label.contentDescription = root.context.getString(R.string.home_banner_login) + item.widgetID
                    item.buttonText?.let { text -> firstButton.text = text }
                    // Index 0 marks the primary button; the text button passes 1.
                    firstButton.setOnClickListener(BannerClickListener(item,_listener, 0))
                }

                if (type == "textButton") {
                    secondButton.show()
                    firstButton.hide()
                    label.contentDescription = root.context.getString(R.string.home_banner_login) + item.widgetID
                    item.buttonText?.let { text -> secondButton.text = text }
                    secondButton.setOnClickListener(BannerClickListener(item,_listener, 1))

                }
            }
        }
    }

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
