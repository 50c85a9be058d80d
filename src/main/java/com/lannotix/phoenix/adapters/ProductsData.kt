/*
 * One row for ProductsViewAdapter: type 1 shows favouriteData, type 2 shows errorStateData, and
 * any other or null type shows emptyStateData.
 */
package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.widgets.EmptyStateView
import com.lannotix.phoenix.widgets.ProductView.ProductDataItem

data class ProductsData(
    val type : Int? = null,
    val favouriteData: ProductDataItem? = null,
    val emptyStateData: EmptyStateView.EmptyStateData? = null,
    val errorStateData: EmptyStateView.EmptyStateData? = null)
