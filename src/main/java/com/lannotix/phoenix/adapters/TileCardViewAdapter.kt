/*
 * Shows TileCardData items as tile views, with the list diffed through an AsyncListDiffer using
 * TileCardDiffCallback. Each bind applies the item's optional font to five text views, hands the
 * data to the tile's setData and wires clicks to the listener given to setListener. A tap on the
 * tile reports onItemClicked and then onItemClickedWithPosition. A tap on the main label reports
 * only onMainLabelClicked.
 */
package com.lannotix.phoenix.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.lannotix.phoenix.databinding.PhoenixTileCardViewItemBinding
import com.lannotix.phoenix.models.TileCardData

class TileCardViewAdapter : RecyclerView.Adapter<TileCardViewAdapter.TileCardViewHolder>() {

    private val differ = AsyncListDiffer(this, TileCardDiffCallback())
    /**
     * Stays null until setListener is called; the safe calls drop clicks until then.
     */
    private var listener: TileCardAdapterListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TileCardViewHolder {
        return TileCardViewHolder(
                PhoenixTileCardViewItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                )
        )
    }

    override fun onBindViewHolder(holder: TileCardViewHolder, position: Int) {
        holder.onBind(differ.currentList[position])
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }

    fun setList(list: List<TileCardData>) {
        differ.submitList(list)
    }

    fun setListener(tileCardAdapterListener: TileCardAdapterListener) {
        this.listener = tileCardAdapterListener
    }

    inner class TileCardViewHolder(private val binding: PhoenixTileCardViewItemBinding) :
            RecyclerView.ViewHolder(binding.root) {
        fun onBind(data: TileCardData) {
            // A null font leaves all five typefaces as they are.
            data.font?.let { font ->
                binding.tileItem.binding.apply {
                    primaryTitle.typeface = font
                    primaryDescription.typeface = font
                    mainTitle.typeface = font
                    mainLabel.typeface = font
                    mainDescription.typeface = font
                }
            }
            binding.tileItem.apply {
                setData(data)
                setOnClickListener {
                    this@TileCardViewAdapter.listener?.onItemClicked(data)
                    // The position is read at click time, not at bind, so it follows later moves;
                    // it is RecyclerView.NO_POSITION (-1) if the item was just removed.
                    this@TileCardViewAdapter.listener?.onItemClickedWithPosition(data, this@TileCardViewHolder.adapterPosition)
                }
                // The label's own click listener consumes its taps, so they do not also reach the
                // tile's listener.
                binding.mainLabel.setOnClickListener {
                    this@TileCardViewAdapter.listener?.onMainLabelClicked(data, this@TileCardViewHolder.adapterPosition)
                }
            }
        }
    }
}
