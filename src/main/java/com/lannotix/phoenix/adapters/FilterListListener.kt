/*
 * Callbacks for picking a product or date filter section; the selection may be null.
 */
package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.pages.FilterPageView

interface FilterListListener {
    fun onFilterProductSelected(selected: FilterPageView.FilterSection?)
    fun onFilterDateSelected(selected: FilterPageView.FilterSection?)
}
