/*
 * Shows permission rows, each a PermissionView built in code and filled from a PermissionData.
 * setList diffs the new list against the held items, replaces the items, and then dispatches the
 * changes.
 */
package com.lannotix.phoenix.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.widgets.PermissionView

class PermissionViewAdapter : RecyclerView.Adapter<PermissionViewAdapter.PermissionViewHolder>() {
    @JvmField
    val items = arrayListOf<PermissionData>()

    inner class PermissionViewHolder(@JvmField val permissionView: PermissionView) :
        RecyclerView.ViewHolder(permissionView) {
        fun onBind(data: PermissionData) {
            // A null field skips its setter, leaving that part of the view as it was.
            data.termsText?.let {
                permissionView.setTermsDescription(it)
            }

            data.termsIcon?.let {
                permissionView.setIcon(it.drawableIcon, it.urlIcon)
            }
        }
    }

    override fun onBindViewHolder(holder: PermissionViewHolder, position: Int) {
        holder.onBind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermissionViewHolder {
        val permissionView = PermissionView(parent.context)
        // Set here so each row spans the parent's width and wraps its height.
        permissionView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return PermissionViewHolder(permissionView)
    }

    override fun getItemCount() = items.size

    fun setList(list: List<PermissionData>) {
        // The callback holds the items list itself, not a copy, so the diff must run before items
        // is cleared; it runs on the calling thread.
        val diffResult = DiffUtil.calculateDiff(PermissionDiffCallback(items, list))
        items.clear()
        items.addAll(list)
        // Dispatched after items holds the new list, so the adapter's counts match the changes it
        // reports.
        diffResult.dispatchUpdatesTo(this)
    }

    fun setSelectedItemPosition(position: Int) {
        // Selection is not tracked by this adapter.
    }
}
