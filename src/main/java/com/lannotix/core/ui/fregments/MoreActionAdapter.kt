/*
 * Shows a fixed list of ActionModel entries in a RecyclerView with two row layouts. Entries whose
 * isCustomer360 is true get the extra layout with image, marketing text and price; all others get
 * an icon-and-name row. The list is submitted to AsyncListDiffer once at construction, and every
 * count, type lookup and bind reads differ.currentList. Both holders set the item as the binding's
 * data-binding variable, fill the remaining views by hand and report taps to events.
 */
package com.lannotix.core.ui.fregments

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.PictureDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.R
import com.lannotix.core.databinding.ItemActionBinding
import com.lannotix.core.databinding.ItemActionExtraBinding
import com.lannotix.phoenix.extensions.getColorCompat
import com.lannotix.phoenix.extensions.visible
import com.bumptech.glide.Glide
import timber.log.Timber

class MoreActionAdapter(
    private val items: List<ActionModel>,
    private val events: MoreActionBottomSheet.MoreActionBottomSheetEvents?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Item identity rests entirely on hashCode, so whether an edited entry is seen as changed
         * or as replaced depends on how ActionModel computes it.
         */
        private val CALL_BACK = object : DiffUtil.ItemCallback<ActionModel>() {
            override fun areItemsTheSame(oldItem: ActionModel, newItem: ActionModel): Boolean {
                return oldItem.hashCode() == newItem.hashCode()
            }

            override fun areContentsTheSame(oldItem: ActionModel, newItem: ActionModel): Boolean {
                return oldItem == newItem
            }
        }
    }

    private val differ = AsyncListDiffer(this, CALL_BACK)

    init {
        // The differ has no previous list on its first submission, so the items are installed at
        // once and getItemCount is non-zero right after construction.
        differ.submitList(items)
    }

    override fun getItemCount() = differ.currentList.size

    /**
     * Type 1 selects the extra layout and 0 the plain one; onCreateViewHolder treats every value
     * other than 1 as plain.
     */
    override fun getItemViewType(position: Int): Int {
        return when (differ.currentList[position].isCustomer360()) {
            true -> 1
            false -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = differ.currentList[position]
        if (holder is ActionViewHolder) {
            holder.bind(item)
        } else if (holder is BaggageViewHolder) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            1 -> DataBindingUtil.inflate<ItemActionExtraBinding>(
                LayoutInflater.from(parent.context),
                R.layout.item_action_extra,
                parent,
                false
            ).run {
                BaggageViewHolder(this)
            }
            else -> {
                val binding = ItemActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ActionViewHolder(binding)
            }
        }

    inner class BaggageViewHolder(val binding: ItemActionExtraBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        fun bind(item: ActionModel) {
            val baggageMarketingText = item.marketingLine
            // The first text wrapped in double angle brackets is unwrapped and colored. For "Add
            // <<20kg>> now", newText is "20kg", the shown text becomes "Add 20kg now", and the
            // span covers indices 4 to 8. The match start stays valid because the removed markers
            // sit after it. With no match, newText is empty and the span is zero-length at 0.
            val bagMarketLineRegex = "<<(.+?)>>"
            val matchResult = bagMarketLineRegex.toRegex().find(baggageMarketingText)
            val newText = matchResult?.let {
                it.groupValues[1]
            } ?: ""
            val finalMarketingText =
                baggageMarketingText.replace("<<$newText>>", newText)
            val spannableString = SpannableString(finalMarketingText)
            val startIndex = matchResult?.range?.first ?: 0
            val endIndex = startIndex + newText.length
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#0F4B54")),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val imageUrl = item.imageUrl

            binding.apply {
                setAction(item)
                // URLs ending in ".svg" (case-sensitive) are loaded as a PictureDrawable rather
                // than through Glide's default bitmap load.
                val isSVG = imageUrl.endsWith(".svg")
                if (isSVG)
                    Glide.with(baggageImage.context)
                        .`as`(PictureDrawable::class.java)
                        .load(imageUrl)
                        .into(baggageImage)
                else
                    Glide.with(baggageImage.context).load(imageUrl).into(baggageImage)
                baggageTitle.text = item.name
                baggageMarketingLine.text = spannableString
                baggagePriceNumber.text = item.price.toString()
                baggagePriceCurrency.text = item.currency
                // Applies the setAction binding now rather than on the next frame, so a recycled
                // row does not briefly show the previous item.
                executePendingBindings()
            }
            // The listener is set on every bind, so a recycled row always reports the item it
            // currently shows.
            itemView?.setOnClickListener {
                events?.onClickAction(item)
            }
        }

    }

    inner class ActionViewHolder(val binding: ItemActionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ActionModel) {
            binding.apply {
                setAction(item)
                val name = binding.name
                val startIcon = binding.startIcon
                // Any exception inside the try is treated as a missing icon: it is logged, the
                // icon is hidden, and finally still flushes the bindings. setImageResource throws
                // for an unknown iconId.
                try {
                    //set icon
                    startIcon.setImageResource(item.iconId)
                    startIcon.visible(true)

                    //set colors
                    if (item.isEnabled)
                        startIcon.clearColorFilter()
                    else
                        startIcon.setColorFilter(
                            binding.root.getColorCompat(R.color.color_C5C9D0), PorterDuff.Mode.SRC_ATOP
                        )
                    // Only this id gets the larger, black name; nothing here resets size or color
                    // for other ids.
                    if (item.id == 3) {
                        name.textSize = 16f
                        name.setTextColor(root.getColorCompat(R.color.black))
                    }
                } catch (ex: Exception) {
                    Timber.e(ex)
                    startIcon.visible(false)
                } finally {
                    binding.executePendingBindings()
                }
                itemView?.setOnClickListener {
                    events?.onClickAction(item)
                }
            }
        }
    }

}
