/*
 * Callbacks from the filter page for selection changes, reset, close and apply; the filter data
 * passed may be null.
 */
package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.pages.FilterPageView

interface FilterPageListener {
    fun onFilterChanged(selectedItems: FilterPageView.FilterData?)
    fun onResetButtonClicked()
    fun onCloseButtonClicked()
    fun onApplyButtonClicked(selectedItems: FilterPageView.FilterData?)
}
