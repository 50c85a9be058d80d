/*
 * Describes one titled row of game items with its description, an optional games list and a row
 * type. Its companion serves as the DiffUtil callback for lists of these rows.
 */
package com.lannotix.chat.games.model

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.chat.games.ui.HorizontalObreLiaAdapter

data class ObreLiaParentDataClass(
    val header: String,
    val description: String,
    val gamesList: List<ObreLiaDataClass>? = null,
    val type: HorizontalObreLiaAdapter.RowType? = HorizontalObreLiaAdapter.RowType.GAME
) {
    /**
     * Rows match by header alone, so two rows sharing a header count as the same item. Contents
     * compare by data-class equality, which also covers the games list element by element.
     */
    companion object : DiffUtil.ItemCallback<ObreLiaParentDataClass>() {
        override fun areItemsTheSame(
            oldItem: ObreLiaParentDataClass,
            newItem: ObreLiaParentDataClass,
        ): Boolean = oldItem.header == newItem.header

        override fun areContentsTheSame(
            oldItem: ObreLiaParentDataClass,
            newItem: ObreLiaParentDataClass,
        ): Boolean = oldItem == newItem
    }
}
