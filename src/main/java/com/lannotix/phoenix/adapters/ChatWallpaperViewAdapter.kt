/*
 * Lists wallpaper choices as ChatWallpaperView rows and gives a row a chip reading "Current" or
 * "Selected" when it matches. setList diffs the held items against the new list with
 * ChatWallpaperDiffCallback on the calling thread, swaps in the new contents and dispatches the
 * changes. currentId and selectedItemPosition are read only while binding, so changing them shows
 * nothing until the affected rows are bound again.
 */
package com.lannotix.phoenix.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.serialization.SwitchingClickListener
import com.lannotix.phoenix.models.ChipData
import com.lannotix.phoenix.widgets.ChatWallpaperOptionsAdapterListener
import com.lannotix.phoenix.widgets.ChatWallpaperView

class ChatWallpaperViewAdapter :
    RecyclerView.Adapter<ChatWallpaperViewAdapter.ChatWallpaperViewHolder>() {

    var listener: ChatWallpaperOptionsAdapterListener? = null
        private set
    private val items = ArrayList<ChatWallpaperView.Model>()
    /**
     * Compared with each model's id on bind, so a null current id matches models whose id is null.
     */
    var currentId: String? = ""
        private set
    /**
     * At -1 no row is at the selected position, so nothing shows "Selected" until this is set.
     */
    var selectedItemPosition = -1

    fun setCurrentWallpaperId(currentId: String?) {
        this.currentId = currentId
    }


    fun setListener(chatWallpaperOptionsAdapterListener: ChatWallpaperOptionsAdapterListener) {
        this.listener = chatWallpaperOptionsAdapterListener
    }

    override fun onBindViewHolder(holder: ChatWallpaperViewHolder, position: Int) {
        holder.onBind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatWallpaperViewHolder {
        return ChatWallpaperViewHolder(
            ChatWallpaperView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            },
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setList(list: List<ChatWallpaperView.Model>) {
        val diffCallback = ChatWallpaperDiffCallback(items, list)
        // The diff must be calculated before items is cleared, because the callback holds the
        // items list itself rather than a copy; clearing first would leave nothing to compare
        // against.
        val diffResult = DiffUtil.calculateDiff(diffCallback)
        items.clear()
        items.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    inner class ChatWallpaperViewHolder(private val chatWallpaperView: ChatWallpaperView) :
        RecyclerView.ViewHolder(chatWallpaperView) {
        fun onBind(data: ChatWallpaperView.Model, position: Int) {
            chatWallpaperView.setData(data)
            // "Current" wins, so a row that is both current and at the selected position shows
            // "Current".
            val chipState = when {
                data.id == currentId -> "Current"
                selectedItemPosition == position -> "Selected"
                else -> ""
            }
            // The listener captures this bind's position and data, so it is replaced on every bind
            // to follow moved rows.
            chatWallpaperView.setOnClickListener(SwitchingClickListener(this@ChatWallpaperViewAdapter, position, data, 2))
            // Rows with neither state hide the chip, so a reused view keeps no stale label.
            if (chipState.isNotEmpty()) {
                chatWallpaperView.binding.chip.setData(
                    ChipData(
                        selectedItemPosition.toString(),
                        null,
                        chipState,
                        true,
                    ),
                )
                chatWallpaperView.binding.chip.visibility = View.VISIBLE
            } else chatWallpaperView.binding.chip.visibility = View.GONE
        }
    }
}
