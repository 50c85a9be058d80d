/*
 * Adds a save-button click to the selection adapter's callbacks; SelectionPageView.setData
 * registers it.
 */
package com.lannotix.phoenix.pages

import com.lannotix.phoenix.widgets.SelectionViewAdapterListener

interface SelectionPageViewListener : SelectionViewAdapterListener {
    /**
     * Notifies when clicked
     */
    fun onSaveButtonClick()
}
