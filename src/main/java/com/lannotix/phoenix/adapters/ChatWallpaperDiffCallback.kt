/*
 * Compares two wallpaper model lists for DiffUtil by position, matching items by class and
 * comparing their contents with equals.
 */
package com.lannotix.phoenix.adapters

import androidx.recyclerview.widget.DiffUtil
import com.lannotix.phoenix.widgets.ChatWallpaperView

class ChatWallpaperDiffCallback(
    private val oldList: List<ChatWallpaperView.Model>,
    private val newList: List<ChatWallpaperView.Model>,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Any two models of the same class count as the same item, so DiffUtil may pair unrelated
        // entries of one class as updates or moves.
        return oldList[oldItemPosition]::class.java == newList[newItemPosition]::class.java
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
