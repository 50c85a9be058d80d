/*
 * Epoxy row for one Game. bind applies fontStyle across the view tree, sets the game on the
 * data-binding layout, and sets a click listener that passes the same game to
 * onGameClickedListener. Every attribute is lateinit and must be set before bind. Nothing is bound
 * when the binding is null.
 */
package com.lannotix.chat.ui.epoxy

import android.view.View
import com.lannotix.chat.R
import com.lannotix.chat.databinding.ItemGameBinding
import com.lannotix.chat.model.Game
import com.lannotix.chat.util.recursivelyFindChildren
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class GameItem : EpoxyModelWithHolder<GameItem.ViewHolder>() {

    @EpoxyAttribute
    lateinit var fontStyle: String

    @EpoxyAttribute
    lateinit var game: Game

    @EpoxyAttribute
    lateinit var onGameClickedListener: (Game) -> Unit

    override fun getDefaultLayout(): Int = R.layout.item_game

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.binding?.let {
            it.root.recursivelyFindChildren(fontStyle)
            it.game = game
            it.setOnGameClicked(View.OnClickListener {
                onGameClickedListener(game)
            })
        }
    }


    class ViewHolder : KotlinEpoxyHolder() {
        val binding by bindRoot<ItemGameBinding>()
    }
}
