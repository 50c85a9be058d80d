/*
 * Acts as a function over a lazy list scope, adding a header row first, then the saved-address
 * rows when any exist.
 */
package com.lannotix.sso.account.addresses.ui

import androidx.compose.foundation.lazy.LazyListScope
import com.lannotix.sso.account.models.ShippingAddressData
import com.lannotix.sso.userInfo.model.ShippingAddress

class AddressListContent(
private val addressData: ShippingAddressData,
private val onAddClick: () -> Unit,
private val onAddressClick: (ShippingAddress) -> Unit
) : (LazyListScope) -> Unit {
override fun invoke(scope: LazyListScope) {
    scope.item {
        AddressBookHeaderItem(onAddClick = onAddClick)
    }

    // A null shippingAddress leaves the list with only the header row.
    addressData.shippingAddress?.let { savedAddress ->
        scope.SavedAddressList(
            savedAddress,
            onAddressClick
        )
    }
}

}
