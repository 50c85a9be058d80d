/*
 * Callback contract through which a chip reports a click, passing that chip's ChipData.
 */
package com.lannotix.phoenix.components

import com.lannotix.phoenix.models.ChipData

interface ChipClickListener {
    fun onItemClicked(chipData: ChipData)
}
