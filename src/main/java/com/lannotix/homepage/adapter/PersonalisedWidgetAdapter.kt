/*
 * Binds a fixed list of PersonalisedData entries into clickable rows, each with a title and a
 * styled button over an optional background image. onCreateViewHolder inflates one layout per row
 * and onBindViewHolder passes the position to the holder. The holder then reads the item, reports
 * a shown event to analytics, applies server-supplied colors and corner radius, and forwards
 * clicks to the optional listener.
 */
package com.lannotix.homepage.adapter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.phoenix.extensions.setDrawableFromImageUrl
import com.lannotix.homepage.HomeAdapterListener
import com.lannotix.homepage.R
import com.lannotix.homepage.databinding.ItemPersonalisedWidgetBinding
import com.lannotix.homepage.model.PersonalisedData
import org.koin.java.KoinJavaComponent

class PersonalisedWidgetAdapter(
    val list: List<PersonalisedData>,
    private val listener: HomeAdapterListener?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only PersonalisedViewHolder rows are bound; any other holder type is left untouched.
        if (holder is PersonalisedViewHolder) {
            holder.onBind(position, listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ItemPersonalisedWidgetBinding =
            ItemPersonalisedWidgetBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return PersonalisedViewHolder(binding)
    }

    inner class PersonalisedViewHolder(private val binding: ItemPersonalisedWidgetBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun onBind(
            position: Int,
            listener: HomeAdapterListener?
        ) {
            val item: PersonalisedData = list[position]
            val analytics: AnalyticsWrapper = KoinJavaComponent.get(AnalyticsWrapper::class.java)
            // Fires the shown event on every bind of an item with details, so a row that scrolls
            // back into view reports it again.
            item.details?.let { details ->
                analytics.trackPersonalisedWidgetShown(
                    details.pickup,
                    details.destination
                )
            }
            binding.primaryTitle.text = item.title
            // Color.parseColor needs a valid color string such as #RRGGBB; a null or unrecognized
            // value throws.
            binding.primaryTitle.setTextColor(Color.parseColor(item.titleTextColor))
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            // A missing radius gives square corners: null becomes 0f, while 8 becomes 8f.
            drawable.cornerRadius = item.buttonCornerRadius?.toFloat() ?: 0f
            drawable.setColor(Color.parseColor(item.buttonTextBackground))
            drawable.setStroke(1, ContextCompat.getColor(binding.root.context, R.color.color_D9DBE0))
            binding.buttonTitle.background = drawable
            binding.buttonTitle.text = item.buttonLabel
            binding.buttonTitle.setTextColor(Color.parseColor(item.buttonTextColor))
            item.backgroundImageUrl?.let { url ->
                binding.rideContainer.setDrawableFromImageUrl(
                    url,
                    R.drawable.ic_bg_ride
                )
            }
            // Sends the CTA type name as the title and the button label as the widget name, with
            // pickup and destination null when details are missing.
            binding.root.setOnClickListener {
                listener?.onPersonalisedWidgetClicked(
                    item.deepLink,
                    item.getCTATypeName(),
                    item.buttonLabel,
                    item.details?.pickup,
                    item.details?.destination
                )
            }
        }
    }
}
