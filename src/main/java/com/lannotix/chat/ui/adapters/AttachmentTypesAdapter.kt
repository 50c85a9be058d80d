/*
 * Shows a list of attachment types in a RecyclerView through an AsyncListDiffer. Callers either
 * replace the whole list with updateItems or append one entry with addItem. The differ compares
 * each new list with its current one and updates the rows, and every bound row receives its item
 * together with the optional click callback.
 */
package com.lannotix.chat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.chat.databinding.ItemAttachmentTypeBinding
import com.lannotix.chat.model.chat.AttachmentType
import com.lannotix.chat.ui.diffutil.AttachmentTypesDiffCallback
import com.lannotix.chat.ui.viewholder.AttachmentTypeViewHolder

class AttachmentTypesAdapter(
    val onAttachmentClicked: ((String) -> Unit)?
) :
    RecyclerView.Adapter<AttachmentTypeViewHolder>() {

    /**
     * The differ owns the displayed list, and both onBindViewHolder and getItemCount read its
     * currentList.
     */
    val differ = AsyncListDiffer(this, AttachmentTypesDiffCallback())

    fun updateItems(items: List<AttachmentType>) {
        differ.submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentTypeViewHolder {
        val binding = ItemAttachmentTypeBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return AttachmentTypeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentTypeViewHolder, position: Int) {
        val messageItem = differ.currentList[position]
        holder.bind(messageItem, onAttachmentClicked)
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun addItem(item: AttachmentType) {
        // The differ's currentList is read-only, so it is copied before appending. distinct() then
        // drops any entry equal to an earlier one, so adding B to [A, B] still gives [A, B].
        val list = arrayListOf<AttachmentType>()
        list.addAll(differ.currentList)
        list.add(item)
        differ.submitList(list.distinct())
    }
}
