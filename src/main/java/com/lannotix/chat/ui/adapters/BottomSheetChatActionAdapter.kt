/*
 * Shows a list of chat actions in a bottom sheet, each row drawing its icon and title. A tapped
 * row reports its item id to onClickListener. setData replaces the rows without notifying the
 * adapter, so callers refresh the view themselves afterwards.
 */
package com.lannotix.chat.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.databinding.ItemBottomSheetChatActionBinding
import com.lannotix.chat.model.chat.ChatActionItem

class BottomSheetChatActionAdapter : RecyclerView.Adapter<BottomSheetChatActionAdapter.ViewHolder>() {

    private val items = arrayListOf<ChatActionItem>()

    /**
     * Read at bind time, so rows bound before it is set keep a null listener until they are
     * rebound.
     */
    var onClickListener: ((action: String) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemBottomSheetChatActionBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], onClickListener)
    }


    fun setData(dataList: List<ChatActionItem>) {
        // Copies the elements into the adapter's own list, so later changes to dataList do not
        // show up.
        items.clear()
        items.addAll(dataList)
    }

    class ViewHolder(private val binding: ItemBottomSheetChatActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val viewType = 0
        }

        fun bind(item: ChatActionItem, onClickListener: ((action: String) -> Unit)?) {
            binding.run {
                // The icon resource is applied as the view's background, not as its image source.
                menuIcon.setBackgroundResource(item.resId)
                menuTitle.text = item.actionName

                root.setOnClickListener {onClickListener?.invoke(item.id)}
            }
        }
    }
}
