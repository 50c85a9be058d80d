/*
 * Shows a list of action games as cards, each with a cover image and an English title, and records
 * the category they belong to. setData diffs the new list against the held one, swaps the contents
 * and then dispatches the changes, so every rebind reads the new list and category. Each card's
 * click is handled by an ActionGameClickListener built from the title, the adapter itself and the
 * game.
 */
package com.lannotix.chat.games.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.flags.Flags
import com.lannotix.chat.R
import com.lannotix.chat.games.model.WidgetDataList
import com.lannotix.core.utils.loadImage
import com.lannotix.phoenix.components.AvatarView
import purchase.ActionGameClickListener

class ActionGamesAdapter(val itemClickListener: OnActionGamesClickListener)
    :RecyclerView.Adapter<ActionGamesAdapter.ViewHolder>() {
    /**
     * Backing list owned by the adapter; it is only replaced inside setData, so the updates
     * dispatched there always match its contents.
     */
    private val items = mutableListOf<WidgetDataList>()
    // Category the shown games belong to, set together with the data.
    var categoryName:String = ""
    /**
     * Read from Flags on first access and then kept for the adapter's lifetime.
     */
    val biggieWonderLandId: String by lazy { Flags.getGameBiggieWonderLandCommonId() }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivActionGame:AvatarView = itemView.findViewById(R.id.ivActionGame)
        val tvActionGameName:TextView = itemView.findViewById(R.id.tvActionGameName)
        val actionGameContainer:ConstraintLayout = itemView.findViewById(R.id.actionGameContainer)
    }

    interface OnActionGamesClickListener {
        fun onActionGameClick(
            isBiggieWonderlandGame: Boolean,
            gameID: String,
            orientation: Int,
            title: String?,
            categoryName: String
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_obrelia_action_games_layout,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val actionGame: WidgetDataList = items[position]
        // Uses the first language entry whose code is "en-gb"; when there is none the title is
        // null and the name view shows empty text.
        val actionGameTitle: String? = actionGame.languages.firstOrNull { lang -> lang.code == "en-gb" }?.title
        holder.tvActionGameName.text = actionGameTitle
        holder.ivActionGame.loadImage(actionGame.coverImage,
            R.drawable.activities_card_default,
            false)
        holder.ivActionGame.setImageCornerRadius(AvatarView.ImageShape.ROUNDED_RECTANGLE,25f)
        holder.actionGameContainer.setOnClickListener(
            ActionGameClickListener(actionGameTitle,this,actionGame)
        )
    }

    fun setData(games: List<WidgetDataList>, categoryNames:String) {
        // The diff is computed against the old contents before they are cleared, because
        // calculateDiff reads both lists at this point and finishes before the list is changed.
        val diffCallback = ActionGamesDiffCallback(this.items, games)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.items.clear()
        this.items.addAll(
            games
        )

        // Set before dispatching, so rows rebound by the dispatch see the new category.
        this.categoryName = categoryNames

        diffResult.dispatchUpdatesTo(this)
    }

    class ActionGamesDiffCallback(
        private val oldList: List<WidgetDataList>,
        private val newList: List<WidgetDataList>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Rows are paired by id, so a game whose id stays the same across lists is moved or
         * updated in place instead of removed and reinserted.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition].id == newList[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on WidgetDataList equality to decide whether a paired row needs rebinding.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
