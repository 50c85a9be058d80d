package com.lannotix.sso.account.addresses

import androidx.recyclerview.widget.RecyclerView
import com.lannotix.sso.databinding.ItemAddressBinding
import com.lannotix.sso.userInfo.model.ShippingAddress

class AddressViewHolder(
    val binding: ItemAddressBinding,
    val onAddressClickedListener: AddressBookFragment.OnAddressClickedListener)
    : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.root.setOnClickListener {
            // The listener gets the address that bind set; nothing is sent before the first bind.
            binding.address?.let { onAddressClickedListener.onAddressClicked(it) }
        }
    }

    fun bind(shippingAddress: ShippingAddress) {
        binding.address = shippingAddress
        binding.executePendingBindings()
    }
}
