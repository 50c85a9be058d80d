/*
 * Displays promotions as RecyclerView rows with a title, a description and a circular image.
 * Tapping a row opens the promotion's url in WebViewActivity. onBindViewHolder hands binding to
 * the view holder by position, and the holder reads the adapter's items list. The cast in
 * onBindViewHolder requires every holder to be a BaseViewHolder.
 */
package com.lannotix.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannotix.data.promotions.model.Promotion
import com.lannotix.etx.loadCircularImage
import com.lannotix.mobile.WebViewActivity
import com.lannotix.mobile.databinding.ItemPromotionBinding
import com.lannotix.ui.helpers.BaseViewHolder
import com.lannotix.util.AppUtils

class PromotionsViewPagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty. getItemCount and bind both read this list, so its size sets how many rows
     * appear.
     */
    private var items = ArrayList<Promotion>(0)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder).bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutDataBinding = ItemPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AdapterViewHolder(layoutDataBinding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class AdapterViewHolder constructor(private val binding: ItemPromotionBinding) : BaseViewHolder(binding.root) {

        override fun bind(position: Int) {
            val item = items[position]
            binding.textViewTitle.text = item.title
            binding.textViewDesc.text = item.description
            binding.imageView.loadCircularImage(item.imageURL, borderWidth = 0, hollowImage = false)
            binding.root.setOnClickListener {
                openUrl(item.url, item.title, it.context)
            }
            // Applies the binding's pending changes now rather than on the next frame, so the row
            // shows this item's data as soon as it is bound.
            binding.executePendingBindings()
        }

        override fun onBind() {
            // Do nothing
        }
    }

    companion object {
        private fun openUrl(url: String, title: String, context: Context) {
            // An invalid url is ignored, so tapping that row does nothing. A valid url opens with
            // viewOnly set to true and with isHTML and set_default_font_size set to false.
            if (AppUtils.isValidUrl(url)) {
                val intent = Intent(context, WebViewActivity::class.java)
                intent.putExtra("title",title).putExtra("url", url).putExtra("viewOnly", true).putExtra("isHTML", false).putExtra(
                    "set_default_font_size", false
                )
                context.startActivity(intent)
            }
        }
    }
}
