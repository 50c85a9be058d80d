package com.lannotix.phoenix.adapters

import com.lannotix.phoenix.widgets.ShortcutData

/**
 * Told of a tapped shortcut; the data is that row's, or null when the row has none.
 */
interface ShortCutViewListener {
    fun onItemClicked(data: ShortcutData?)
}
