/*
 * Binds one detractor option to a list row. The selected flag picks either a blue background with
 * white text or a bordered white background with black text. The option id is shown as the row's
 * label. A tap anywhere on the row reports the item through OnItemSelectedListener.
 */
package com.lannotix.inappfeedback.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.getColorCompat
import com.lannotix.inappfeedback.R
import com.lannotix.inappfeedback.databinding.ItemPoorExperienceBinding
import com.lannotix.inappfeedback.models.DetractorOption

class DetractorOptionHolder(private val binding: ItemPoorExperienceBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val INITIAL_VALUE = 0
    }
    fun onBind(item: DetractorOption, listener: OnItemSelectedListener) {

        // Both branches set the background and the text colour, so a recycled row never keeps the
        // look of its previous item.
        when (item.selected) {
            true -> {
                binding.textView.setBackgroundResource(R.drawable.iaf_blue_background)
                binding.textView.setTextColor(binding.root.context.getColorCompat(R.color.white))
            }
            else -> {
                binding.textView.setBackgroundResource(R.drawable.iaf_white_color_background_with_border)
                binding.textView.setTextColor(
                    binding.root.context.getColorCompat(R.color.neutral_black)
                )
            }
        }
        binding.textView.text = item.optionId
        // The click listener is set again on every bind, so a recycled row reports the item it
        // shows now.
        itemView.setOnClickListener { listener.onItemSelected(item) }
    }

    interface OnItemSelectedListener {
        fun onItemSelected(item: DetractorOption)
    }
}
