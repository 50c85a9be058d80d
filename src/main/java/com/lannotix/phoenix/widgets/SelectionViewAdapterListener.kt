/*
 * Callback for a clicked selection item, with its view and the current id.
 */
package com.lannotix.phoenix.widgets

interface SelectionViewAdapterListener {
    fun onItemClicked(item: SelectionView.Model, view: SelectionView?, currentId: String?)
}
