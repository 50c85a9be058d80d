/*
 * Shows the games page as a list of section rows of two kinds, chosen by each item's type. A game
 * row has a header, a description and a horizontal list of games fed by its own ObreLiaAdapter. An
 * ad row holds a banner loaded into a plain FrameLayout. Lists arrive through setData, and the
 * ListAdapter diffs them with ObreLiaParentDataClass as its item callback. Game clicks go to the
 * listener given here, which every inner games adapter shares.
 */
package com.lannotix.chat.games.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemRowObreliaParentBinding
import com.lannotix.chat.games.model.ObreLiaParentDataClass
import com.lannotix.core.CoreAdsManager
import com.lannotix.phoenix.components.TextView

/**
 * The sections of the games page, one row each: a game row shows its header, its description and
 * its games in a horizontal [ObreLiaAdapter]; the ad row holds a banner of [adUnitId].
 */
class HorizontalObreLiaAdapter(
    private val itemClickListener: ObreLiaAdapter.OnObreLiaClickListener,
    private val adUnitId: String,
    private val context: Context,
) : ListAdapter<ObreLiaParentDataClass, RecyclerView.ViewHolder>(ObreLiaParentDataClass) {

    /**
     * Each value's ordinal is used as the view type number, so reordering the values changes which
     * number means an ad row.
     */
    enum class RowType { GAME, ADV }

    fun setData(rows: List<ObreLiaParentDataClass>) = submitList(rows)

    /**
     * A row with no type counts as a game row, so only rows marked ADV get the ad layout.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position).type ?: RowType.GAME).ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == RowType.ADV.ordinal) {
            // The banner is set up when the holder is created, not on bind, so a recycled ad
            // holder keeps the ad it already loaded.
            val adContainer = FrameLayout(parent.context)
            adContainer.layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            CoreAdsManager.setUpAd(adContainer, adUnitId, context, listOf(CoreAdsManager.AdsSize.BANNER))
            return object : RecyclerView.ViewHolder(adContainer) {}
        }
        val binding = DataBindingUtil.inflate<ItemRowObreliaParentBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_row_obrelia_parent,
            parent,
            false,
        )
        return GamesRowViewHolder(binding!!)
    }

    /**
     * Ad holders fail the cast and are skipped; only game rows take data from the item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? GamesRowViewHolder)?.bind(getItem(position))
    }

    inner class GamesRowViewHolder(private val binding: ItemRowObreliaParentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder keeps one games adapter for its whole life and refills it on every bind.
         */
        private val gamesAdapter = ObreLiaAdapter(itemClickListener)

        init {
            // The binding's first pass clears the list's adapter: it runs before the adapter is set.
            binding.executePendingBindings()
            binding.gamesRecyclerView.layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            binding.gamesRecyclerView.adapter = gamesAdapter
        }

        fun bind(row: ObreLiaParentDataClass) {
            // Header and description are found on the root by id on each bind, not read from
            // binding fields.
            binding.root.findViewById<TextView>(R.id.tvObreLiaHeader).text = row.header
            binding.root.findViewById<TextView>(R.id.tvObreLiaDescription).text = row.description
            // A row with no games list shows an empty inner list.
            gamesAdapter.setData(row.gamesList.orEmpty())
        }
    }
}
