/*
 * Shows a fixed list of Permission rows in a RecyclerView, with one terms_and_conditions layout
 * per row and a single view type.
 */
package com.lannotix.miniapps.ui.naluri

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.utils.show
import com.lannotix.miniapps.R
import com.lannotix.miniapps.databinding.TermsAndConditionsBinding

class PermissionAdapter(private val listItems: List<Permission>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.terms_and_conditions, parent, false)
        return PermissionViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return listItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders only come from onCreateViewHolder, so this check always passes.
        if (holder is PermissionViewHolder) {
            holder.bind(listItems[position])
        }
    }

    class PermissionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Bound once per holder, so recycling reuses the same view lookups.
         */
        private val binding = TermsAndConditionsBinding.bind(itemView)
        fun bind(item: Permission) {
            // Icon and text are both set on every bind, so a recycled row never keeps the previous
            // item's content.
            binding.ivImage.setImageResource(item.icon)
            binding.tvDescription.apply {
                show()
                text = item.text
            }
        }
    }
}
