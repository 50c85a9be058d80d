/*
 * Compares two PermissionData lists for DiffUtil, position by position.
 */
package com.lannotix.phoenix.adapters

import androidx.recyclerview.widget.DiffUtil

class PermissionDiffCallback(
    @JvmField val oldList: List<PermissionData>,
    @JvmField val newList: List<PermissionData>
) : DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition] == newList[newItemPosition]

    /**
     * Both lists hold only PermissionData, so every pair counts as the same item, and differences
     * are reported as content changes plus inserts or removals for any size difference.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldList[oldItemPosition].javaClass == newList[newItemPosition].javaClass

    override fun getNewListSize(): Int = newList.size
    override fun getOldListSize(): Int = oldList.size
}
