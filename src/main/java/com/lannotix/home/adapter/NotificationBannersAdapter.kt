/*
 * Shows notification banners, one row per WidgetData entry. assignList replaces the whole list and
 * listener, then redraws every row. The inner view holder reads the adapter's items list and
 * listener directly, so each bind uses the latest data. A banner's text joins its title and cta,
 * and a tap on the cta part goes to the listener with the banner's url.
 */
package com.lannotix.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.setClickableString
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.model.WidgetData
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.HomeNotificationBannerItemBinding

class NotificationBannersAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var listener: HomeAdapterListener? = null
    /**
     * Holds its own list of the entries passed to assignList, so clearing it does not touch the
     * caller's list.
     */
    private val items = ArrayList<WidgetData>()

    /**
     * There is no diffing here, so every call redraws all rows, even when the list is the same.
     */
    fun assignList(list: List<WidgetData>, listener: HomeAdapterListener?) {
        this.listener = listener
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = HomeNotificationBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type get no binding.
        if (holder is AdapterViewHolder) {
            holder.onBind(position)
        }
    }

    inner class AdapterViewHolder(private val viewBinding: HomeNotificationBannerItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBind(position: Int) {
            items[position]?.apply {
                // Text is shown only when the title is set, else cleared. A set cta is appended after one
                // space and becomes the clickable part.
                if (title.isSet()) {
                    if (cta.isSet()) {
                        // For example, title "Update ready" and cta "Learn more" give "Update
                        // ready Learn more", with only "Learn more" clickable.
                        val tittle = "$title $cta"
                        viewBinding.apply {
                            bannerTitle.text = tittle
                            bannerTitle.setClickableString(
                                clickableValue = cta ?: "",
                                color = R.color.color_212124,
                                underline = true,
                                onClick = {
                                    url?.let {
                                        // A tap reaches the listener only when url is non-null;
                                        // the second argument is always a single space.
                                        listener?.onNotificationBannerCtaClicked(it, " ")
                                    }
                                }
                            )
                        }
                    } else {
                        viewBinding.bannerTitle.text = title
                    }
                } else {
                    // Rows are recycled, so without this a banner with no title would keep the
                    // previous banner's text.
                    viewBinding.bannerTitle.text = ""
                }
            }
        }
    }
}
