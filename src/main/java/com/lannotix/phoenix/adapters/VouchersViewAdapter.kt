/*
 * Shows Voucher items by passing each one to voucherView.setData, with the list diffed by an
 * AsyncListDiffer using VoucherDiffCallback. Only a tap on the copy-code label reports anything:
 * the voucher's code string goes to listener.onItemClicked. The listener is read when the tap
 * happens, so setting it after binding still takes effect.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.phoenix.databinding.PhoenixVoucherItemViewBinding
import com.lannotix.phoenix.models.Voucher
import com.lannotix.phoenix.widgets.VouchersViewListener

class VouchersViewAdapter : RecyclerView.Adapter<VouchersViewAdapter.VouchersViewHolder>() {

    private val differ = AsyncListDiffer(this, VoucherDiffCallback())
    /**
     * Renames the Java setter so it does not clash with setListener, which has the same JVM
     * signature.
     */
    @set:JvmName("assignListener")
    var listener: VouchersViewListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VouchersViewHolder {
        return VouchersViewHolder(
                PhoenixVoucherItemViewBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: VouchersViewHolder, position: Int) {
        holder.onBind(differ.currentList[position])
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun setList(list: List<Voucher>) {
        differ.submitList(list)
    }

    fun setListener(VouchersViewListener: VouchersViewListener) {
        this.listener = VouchersViewListener
    }

    inner class VouchersViewHolder(
            private val binding: PhoenixVoucherItemViewBinding
    ) :
            RecyclerView.ViewHolder(binding.root) {
        fun onBind(voucher: Voucher) {
            binding.voucherView.setData(voucher)
            // Setup the listeners
            binding.voucherView.getCopyCodeLabel().setOnClickListener {
                // A voucher whose voucherCode is null reports no tap.
                voucher.voucherCode?.let { listener?.onItemClicked(it) }
            }
        }
    }
}
