/*
 * Shows a fixed list of Collections records in a RecyclerView, one row per entry.
 * onCreateViewHolder inflates each row's binding, and onBindViewHolder fills in the date, amount,
 * expiry and pnr views. Any view whose value is missing is hidden, so a row shows only the fields
 * it has.
 */
package com.lannotix.ui.menu.creditAccount.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.account.creditAccount.model.Collections
import com.lannotix.mobile.databinding.ItemCreditDetailsBinding

class CreditDetailsAdapter(
    private val collections: List<Collections>
) : RecyclerView.Adapter<CreditDetailsAdapter.ViewHolder>() {


    inner class ViewHolder(val binding: ItemCreditDetailsBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = collections[position]
        /**
         * Each field sets its visibility in both branches because recycled holders keep the last
         * row's state. Without the GONE branch, a blank date would show the previous row's date.
         */
        if (!data.createdDate.isNullOrBlank()) {
            holder.binding.dateTv.visibility = View.VISIBLE
            holder.binding.dateTv.text = data.createdDate
        } else {
            holder.binding.dateTv.visibility = View.GONE
        }

        /**
         * Only null hides the amount, so a zero amount is still shown.
         */
        if (data.amount != null) {
            holder.binding.tvAmount.visibility = View.VISIBLE
            holder.binding.tvAmount.text = data.amount.toString()
        } else {
            holder.binding.tvAmount.visibility = View.GONE
        }

        if (!data.expiryDate.isNullOrBlank()) {
            holder.binding.tvExpDate.visibility = View.VISIBLE
            holder.binding.tvExpDate.text = data.expiryDate
        } else {
            holder.binding.tvExpDate.visibility = View.GONE
        }

        if (!data.pnr.isNullOrBlank()) {
            holder.binding.tvPnrNo.visibility = View.VISIBLE
            holder.binding.tvPnrNo.text = data.pnr
        } else {
            holder.binding.tvPnrNo.visibility = View.GONE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemCreditDetailsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = collections.size
}
