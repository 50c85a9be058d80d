/*
 * Adds one lazy list item per address, each drawn by AddressItem with the given controller; an
 * empty list adds nothing.
 */
package com.lannotix.sso.ui.pages

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavHostController

import com.lannotix.sso.models.ShippingAddress

fun LazyListScope.SavedAddressList(
        navController: NavHostController,
        addresses: List<ShippingAddress>
) {
    items(addresses) { item ->
        AddressItem(navController, item)
    }
}
