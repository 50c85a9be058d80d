/*
 * Tells DiffUtil how to match and compare rows of the add-on list, which mixes passenger headers
 * and add-on rows: identity comes from ids, and content compares only the state fields each row
 * shows.
 */
package com.lannotix.postbooking.checkin

import androidx.recyclerview.widget.DiffUtil

import com.lannotix.postbooking.checkin.model.AddOnItem
import com.lannotix.postbooking.checkin.model.AddOnListItem
import com.lannotix.postbooking.checkin.model.PassengerHeaderItem

class AddOnDiffCallback : DiffUtil.ItemCallback<AddOnListItem>() {
    override fun areItemsTheSame(oldItem: AddOnListItem, newItem: AddOnListItem): Boolean {
        return when {
            oldItem is PassengerHeaderItem && newItem is PassengerHeaderItem ->
                oldItem.passengerId == newItem.passengerId

            // An add-on row is keyed by add-on id and passenger id together, so the same add-on
            // offered to two passengers counts as two separate rows.
            oldItem is AddOnItem && newItem is AddOnItem ->
                oldItem.addOnId == newItem.addOnId && oldItem.passengerId == newItem.passengerId

            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: AddOnListItem, newItem: AddOnListItem): Boolean {
        return when {
            // Rows of different classes never have equal content; the else branch is reached only
            // for two rows of the same class that is neither a header nor an add-on.
            oldItem::class != newItem::class -> false

            // Only the expanded flag is compared for headers, so a header whose name alone changed
            // is treated as unchanged.
            oldItem is PassengerHeaderItem && newItem is PassengerHeaderItem ->
                oldItem.isExpanded == newItem.isExpanded

            oldItem is AddOnItem && newItem is AddOnItem ->
                oldItem.isSelected == newItem.isSelected &&
                        oldItem.quantity == newItem.quantity &&
                        oldItem.isConflicting == newItem.isConflicting

            else -> oldItem == newItem
        }
    }
}
