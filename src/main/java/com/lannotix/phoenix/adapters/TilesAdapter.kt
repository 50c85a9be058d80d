/*
 * Shows TilesModel groups as avatar tile views, with the list diffed by an AsyncListDiffer using
 * TilesDiffCallback. If peekTiles was given a positive value before views are created, each item's
 * width becomes the screen width divided by it, so that many tiles fit across. Each holder stores
 * its model's id at bind time. It hands that id to listener.setHanselIndex whenever the view is
 * attached to the window. Taps report the whole model to onItemClicked.
 */
package com.lannotix.phoenix.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.phoenix.databinding.PhoenixTilesItemViewBinding
import com.lannotix.phoenix.extensions.dp
import com.lannotix.phoenix.models.TilesModel

class TilesAdapter : RecyclerView.Adapter<TilesAdapter.TilesViewHolder>() {

    /**
     * Read only in onCreateViewHolder, so a change affects newly created holders, not ones already
     * made.
     */
    private var peekTiles: Float? = null
    /**
     * Renames the Java setter so it does not clash with setListener, which has the same JVM
     * signature.
     */
    @set:JvmName("assignListener")
    var listener: TilesAdapterListener? = null

    private val differ = AsyncListDiffer(this, TilesDiffCallback())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TilesViewHolder {
        val binding = PhoenixTilesItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        peekTiles?.let { tiles ->
            if (tiles > 0) {
                // Uses the whole screen width; for example 1080 px / 2.5 = 432 px per tile, and
                // 1080 / 7 = 154.28 truncates to 154.
                val islandSize =
                    (Resources.getSystem().displayMetrics.widthPixels / tiles).toInt()
                // Replaces the inflated params: the width is fixed, the height wraps, and there is
                // a 16dp top margin.
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    islandSize, RecyclerView.LayoutParams.WRAP_CONTENT
                ).apply { setMargins(0, dp(16), 0, 0) }
            }
        }
        return TilesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TilesViewHolder, position: Int) {
        holder.onBind(differ.currentList[position])
        // Items with a null id save nothing at bind time.
        differ.currentList[position].id?.let {
            holder.saveHanselIndex(it)
        }
    }

    /**
     * Runs after bind and again each time the view scrolls back into the window, so the index is
     * reapplied on every attach.
     */
    override fun onViewAttachedToWindow(holder: TilesViewHolder) {
        super.onViewAttachedToWindow(holder)
        holder.assignHanselIndex()
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun setList(list: List<TilesModel>) {
        differ.submitList(list)
    }

    fun setListener(listener: TilesAdapterListener) {
        this.listener = listener
    }

    fun peekTiles(peekItems: Float?) {
        this.peekTiles = peekItems
    }

    inner class TilesViewHolder(
        private val binding: PhoenixTilesItemViewBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        private var hanselIndex: String? = null

        fun saveHanselIndex(hanselIndex: String) {
            this.hanselIndex = hanselIndex
        }

        /**
         * Does nothing until an id has been saved and a listener is set.
         */
        fun assignHanselIndex() {
            this.hanselIndex?.let { listener?.setHanselIndex(itemView, it) }
        }

        fun onBind(group: TilesModel) {
            binding.avatarTiles.apply {
                setTiles(group)
                setOnClickListener { this@TilesAdapter.listener?.onItemClicked(group) }
            }
        }
    }
}
