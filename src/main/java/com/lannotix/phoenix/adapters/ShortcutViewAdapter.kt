/*
 * Shows ShortcutData rows in a RecyclerView through an AsyncListDiffer. setList hands a new list
 * to the differ, which works out the changes and updates rows. Binding gives each row's shortcut
 * view its data and a click handler that forwards that data to the listener.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.phoenix.databinding.PhoenixShortcutBinding
import com.lannotix.phoenix.widgets.ShortcutData

class ShortcutViewAdapter : RecyclerView.Adapter<ShortcutViewAdapter.ShortcutViewHolder>() {

    companion object {
        /**
         * Items count as the same shortcut when their ids match. Contents compare with equals, so
         * an equal item with the same id is not rebound.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<ShortcutData>() {
            override fun areItemsTheSame(oldItem: ShortcutData, newItem: ShortcutData): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: ShortcutData, newItem: ShortcutData): Boolean {
                return oldItem == newItem
            }
        }
    }

    private val differ = AsyncListDiffer(this, DIFF_CALLBACK)

    inner class ShortcutViewHolder(private val viewBinding: PhoenixShortcutBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun onBind(data: ShortcutData?) {
            viewBinding.shortcutView.apply {
                setData(data)
                // The listener is read at click time, so it may be set after binding. The row's
                // data is passed on as is, even when it is null.
                setOnClickListener { listener?.onItemClicked(data) }
            }
        }
    }

    override fun onBindViewHolder(holder: ShortcutViewHolder, position: Int) =
        holder.onBind(differ.currentList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ShortcutViewHolder(
            PhoenixShortcutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun getItemCount() = differ.currentList.size

    /**
     * The differ diffs against the current list off the main thread. Resubmitting the same list
     * instance is ignored, so pass a new list to show changes.
     */
    fun setList(productsData: ArrayList<ShortcutData>) = differ.submitList(productsData)

    /**
     * The JVM setter is renamed because the generated setListener would clash with the setListener
     * function below, which has the same signature.
     */
    @set:JvmName("assignListener")
    var listener: ShortCutViewListener? = null

    fun setListener(shortCutViewListener: ShortCutViewListener) {
        listener = shortCutViewListener
    }
}
