package com.lannotix.sso.account.addresses

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.sso.databinding.ItemAddressBinding
import com.lannotix.sso.userInfo.model.ShippingAddress

class AddressViewHolder(
    private val binding: ItemAddressBinding,
    private val onAddressClickedListener: AddressBookFragment.OnAddressClickedListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // adapterPosition counts the header and the add-address row, so the first address
            // arrives as 2. It can be RecyclerView.NO_POSITION while a layout update is pending.
            onAddressClickedListener.onAddressClicked(adapterPosition)
        }
    }

    fun bind(shippingAddress: ShippingAddress) {
        binding.address = shippingAddress
        binding.executePendingBindings()
    }
}
