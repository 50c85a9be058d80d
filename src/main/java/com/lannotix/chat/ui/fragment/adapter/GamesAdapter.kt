/*
 * Lists Game entries as inflated cards with a title, an optional description, a cover image and a
 * play button whose tap reports the game to AdapterCallback. setData replaces the contents of the
 * private games list and dispatches a DiffUtil result from GamesDiffCallback, which matches
 * entries by id and compares them by equality. The bound position travels with each holder only as
 * a fallback for the tap report.
 */
package com.lannotix.chat.ui.fragment.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.chat.R
import com.lannotix.chat.databinding.LayoutListItemGamesBinding
import com.lannotix.chat.model.Game
import com.lannotix.chat.util.GamesUtils
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.loadImage

class GamesAdapter(private val callback: AdapterCallback) : RecyclerView.Adapter<GamesAdapter.GamesViewHolder>() {

    /**
     * Only setData changes this list; onBindViewHolder and getItemCount read it.
     */
    private val games = ArrayList<Game>()

    class GamesViewHolder(view: View, val listener: AdapterCallback) : RecyclerView.ViewHolder(view) {

        private val binding = LayoutListItemGamesBinding.bind(view)
        private val thumbnail: AppCompatImageView = binding.thumbnailImage
        private val title: AppCompatTextView = binding.titleText
        private val description: AppCompatTextView = binding.descriptionText
        private val playButton: AppCompatButton = binding.playButton

        fun bind(item: Game, position: Int) {
            this.title.text = item.title
            // The description is filled only while GamesUtils.isObreLiaEnabled() returns true;
            // otherwise it is hidden.
            if(GamesUtils.isObreLiaEnabled())
                description.text = item.description
            else
                description.hide()
            thumbnail.loadImage(item.coverImages, R.drawable.activities_card_default, false)
            playButton.setOnClickListener {
                // Passes the adapter position at the time of the tap (the bound one if the row
                // has none), along with the game's title, id and orientation.
                val currentPosition = adapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: position
                // A null title is sent as an empty string.
                listener.openGames(item.title.orEmpty(), item.id, item.orientation, currentPosition)
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamesViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.layout_list_item_games, parent, false)
        return GamesViewHolder(v, callback)
    }

    override fun onBindViewHolder(holder: GamesViewHolder, position: Int) {
        // The bound position is used for a tap only when adapterPosition is NO_POSITION.
        holder.bind(games[position], position)
    }

    override fun getItemCount(): Int {
        return games.size
    }

    class GamesDiffCallback(
        private val oldList: List<Game>,
        private val newList: List<Game>,
    ) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // The same id means the same game, so a changed title or image is an update of that
            // row rather than a remove and an insert.
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }

    }

    fun setData(gamesList: List<Game>) {
        // The callback holds the games list itself rather than a copy, so the diff must be
        // calculated before the clear below empties it; dispatching last lets RecyclerView read
        // the new size while applying the updates.
        val diffUtil = GamesDiffCallback(games, gamesList)
        val diffResults = DiffUtil.calculateDiff(diffUtil)
        games.clear()
        games.addAll(gamesList)
        diffResults.dispatchUpdatesTo(this)
    }

    /**
     * Implemented by the host to open the tapped game; position is the row's adapter position at
     * tap time.
     */
    interface AdapterCallback {
        fun openGames(
            title: String,
            itemId: String,
            orientation: Int,
            position: Int
        )
    }

}
