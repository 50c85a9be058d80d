/*
 * Shows detractor options as a single-choice list. The adapter is its own holder listener. A tap
 * sends the option id to the outer listener. It then submits copies of the constructor items, with
 * only the tapped one selected, to an AsyncListDiffer, which rebinds only the rows that changed.
 */
package com.lannotix.inappfeedback.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.inappfeedback.databinding.ItemPoorExperienceBinding
import com.lannotix.inappfeedback.models.DetractorOption

class DetractorOptionsAdapter(
    private val items: List<DetractorOption>,
    private val listener: OnDetractorOptionClickedListener
) : RecyclerView.Adapter<DetractorOptionHolder>(), DetractorOptionHolder.OnItemSelectedListener {

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    companion object {
        // Rows match by optionId and compare contents with equality. So a row whose selected flag
        // flipped counts as the same item with changed contents.
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<DetractorOption>() {
            override fun areItemsTheSame(oldItem: DetractorOption, newItem: DetractorOption) =
                oldItem.optionId == newItem.optionId

            override fun areContentsTheSame(oldItem: DetractorOption, newItem: DetractorOption) =
                oldItem == newItem
        }
    }

    init {
        differ.submitList(items)
    }

    override fun onBindViewHolder(holder: DetractorOptionHolder, position: Int) {
        holder.onBind(differ.currentList.get(position), this)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DetractorOptionHolder =
        DetractorOptionHolder(
            ItemPoorExperienceBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

    /**
     * The count comes from the constructor list. This matches the differ's list because every
     * submitted list is a copy of the same items.
     */
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onItemSelected(item: DetractorOption) {
        listener.onDetractorOptionClicked(item.optionId)
        // Copying keeps the items the differ already holds unchanged, so the flag change shows as
        // a difference. Example: options A, B, C and a tap on B give A false, B true, C false;
        // tapping B again keeps B selected.
        val updateList = ArrayList(items.map { it.copy() })
        updateList.forEach {
            it.selected = it.optionId == item.optionId
        }
        differ.submitList(updateList)
    }

    interface OnDetractorOptionClickedListener {
        fun onDetractorOptionClicked(optionId: String)
    }

}
