/*
 * Lists shipping addresses in a RecyclerView below two fixed rows, a header and an add-address
 * row. addItems replaces the backing list, and positions from 2 onward map onto it. The view type
 * decides which holder is created, and only address rows are bound to data.
 */
package com.lannotix.sso.account.addresses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.sso.R
import com.lannotix.sso.databinding.ItemAddressBinding
import com.lannotix.sso.userInfo.model.ShippingAddress

class AddressesAdapter(
    private val onAddNewAddressClickedListener: View.OnClickListener,
    private val onAddressClickedListener: AddressBookFragment.OnAddressClickedListener
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<ShippingAddress>()

    fun addItems(newItems: List<ShippingAddress>) {
        items.clear()
        // sortedDescending returns a new list ordered largest first by ShippingAddress's own
        // comparison; the caller's list is not kept.
        items.addAll(newItems.sortedDescending())
        notifyDataSetChanged()
    }

    /**
     * The two fixed rows always show, so an empty list still yields 2 items.
     */
    override fun getItemCount() = items.size + 2

    // 1: header, 2: add-address row, 3: address row
    override fun getItemViewType(position: Int) =
        when (position) {
            0 -> 1
            1 -> 2
            else -> 3
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position 2 binds items[0]; the header and add row have nothing to bind.
        when (holder) {
            is AddressViewHolder -> holder.bind(
                items[position - 2]
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                AddressListHeaderViewHolder(
                    inflater.inflate(
                        R.layout.item_address_header, parent, false
                    )
                )
            }
            2 -> {
                // Only this row receives the add-new listener; address rows get the per-address
                // listener.
                AddAddressViewHolder(
                    inflater.inflate(
                        R.layout.item_add_new_address, parent, false
                    ),
                    onAddNewAddressClickedListener
                )
            }
            else -> AddressViewHolder(
                ItemAddressBinding.inflate(inflater, parent, false),
                onAddressClickedListener
            )
        }
    }


}
