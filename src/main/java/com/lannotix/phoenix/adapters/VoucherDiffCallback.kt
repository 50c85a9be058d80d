package com.lannotix.phoenix.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.phoenix.models.Voucher

/**
 * Vouchers are the same item when their ids match, and unchanged when all their data is equal.
 */
class VoucherDiffCallback : DiffUtil.ItemCallback<Voucher>() {
    override fun areItemsTheSame(oldItem: Voucher, newItem: Voucher): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Voucher, newItem: Voucher): Boolean =
        oldItem == newItem
}
