/*
 * Shows wallpaper options as ItemListView rows on top of ListView.Adapter, which supplies getItem
 * and diffs with the two comparisons below. Each bind assigns the model to the row, hides every
 * optional part except the first line and a 24 by 24 rectangular avatar, and sets a click handler
 * that passes the row's model to the listener.
 */
package com.lannotix.phoenix.adapters

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.components.AvatarView
import com.lannotix.phoenix.components.ListView
import com.lannotix.phoenix.extensions.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.phoenix.extensions.sp
import com.lannotix.phoenix.pages.ChatWallpaperOptionsAdapterListener
import com.lannotix.phoenix.widgets.ItemListView

class ChatWallpaperOptionsAdapter : ListView.Adapter<ItemListView.Model, RecyclerView.ViewHolder>() {

    /**
     * The listener is read when a row is clicked, not when it is bound, so one set after binding
     * still gets clicks; while it is null, clicks are dropped.
     */
    @JvmField var listener: ChatWallpaperOptionsAdapterListener? = null

    fun setListener(listener: ChatWallpaperOptionsAdapterListener) {
        this.listener = listener
    }

    override fun areItemsTheSame(oldItem: ItemListView.Model, newItem: ItemListView.Model): Boolean {
        // Rows are matched by first-line text, so two options with the same text, or both with
        // none, count as the same item.
        return oldItem.firstLine == newItem.firstLine
    }

    override fun areContentsTheSame(oldItem: ItemListView.Model, newItem: ItemListView.Model): Boolean {
        return oldItem == newItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is ViewHolder) holder.apply {
            itemListView.model = getItem(position)
            onBind(getItem(position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            ItemListView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                )
            },
        )
    }

    inner class ViewHolder(val itemListView: ItemListView) : RecyclerView.ViewHolder(itemListView) {
        fun onBind(model: ItemListView.Model) {
            with(itemListView.binding) {
                firstLine.text = model.firstLine ?: ""
                // Uses the pixel unit, so the value returned by sp(16) is taken as a size in
                // pixels.
                firstLine.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp(16))
                firstLine.show()
                secondLine.hide()
                checkBox.hide()
                thirdLine.hide()
                firstLineLabel.hide()
                endCheck.hide()
                endCheck.hide()
                secondLineEndView.hide()
                avatarWithBadges.hide()
                avatar.show()
                // avatarRes is converted to an Int resource id and loaded as a drawable; when it
                // is null, no drawable is passed.
                avatar.setAvatar(
                    height = 24,
                    width = 24,
                    avatarImageUrl = model.avatarUrl,
                    avatarDrawable = model.avatarRes?.toInt()?.let { iconRes ->
                        AppCompatResources.getDrawable(itemListView.context, iconRes)
                    },
                    imageShape = AvatarView.ImageShape.RECTANGLE,
                    scaleType = ImageView.ScaleType.CENTER_CROP,
                )
            }
            // The handler is set again on every bind, so a reused row reports the model it
            // currently shows.
            itemView.setOnClickListener {
                listener?.onItemClicked(model)
            }
        }
    }
}
