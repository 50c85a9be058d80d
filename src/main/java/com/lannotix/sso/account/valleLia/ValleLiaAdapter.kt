/*
 * Feeds a RecyclerView list whose first row is a header and whose second row is an "add" entry,
 * followed by one row per ValleLia. addItems replaces the data and redraws the whole list. The two
 * listeners given to the adapter are passed to the add-row holder and to each member-row holder.
 */
package com.lannotix.sso.account.valleLia

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lannotix.sso.R
import com.lannotix.sso.databinding.ItemAddValleLiaBinding
import com.lannotix.sso.databinding.ItemValleLiaBinding

class ValleLiaAdapter(
    private val onAddNewValleLiaClickedListener: View.OnClickListener,
    private val onValleLiaClickedListener: ValleLiaFragment.OnValleLiaClickedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ValleLia>()

    override fun getItemCount(): Int {
        // The two extra rows are the header and the add entry, so an empty list still shows 2
        // rows.
        return items.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        // Position 0 maps to the header, 1 to the add row, and 2 onward to members (view type 3).
        return when (position) {
            0 -> 1
            1 -> 2
            else -> 3
        }
    }

    /**
     * Clears the old entries before adding, so each call replaces the list rather than appending
     * to it.
     */
    fun addItems(newItems: List<ValleLia>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(R.layout.item_fav_member_header, parent, false)
                ValleLiaListHeaderViewHolder(view)
            }
            2 -> {
                val binding = ItemAddValleLiaBinding.inflate(inflater, parent, false)
                AddValleLiaViewHolder(binding, onAddNewValleLiaClickedListener)
            }
            else -> {
                val binding = ItemValleLiaBinding.inflate(inflater, parent, false)
                ValleLiaViewHolder(binding, onValleLiaClickedListener)
            }
        }
    }

    /**
     * Member rows start at position 2, so position 4 binds items[2]. The add row receives the
     * current member count, and the header is not bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ValleLiaViewHolder)?.bind(items[position - 2])
        (holder as? AddValleLiaViewHolder)?.bind(items.size)
    }
}
