/*
 * Epoxy model for one game tile. On bind it sets the title, loads the cover image, and makes a tap
 * on the image pass the bound Games to the listener. The holder class sits inside the model and
 * finds both views by their ids.
 */
package com.lannotix.ui.communities.views

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.etx.loadCircularImage
import com.lannotix.mobile.R
import com.lannotix.ui.communities.model.Games
import com.lannotix.core.utils.KotlinEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.layout_games_item)
abstract class GameView : EpoxyModelWithHolder<GameView.GamesViewHolder>() {

    @EpoxyAttribute
    lateinit var items: Games

    @EpoxyAttribute(DoNotHash)
    lateinit var listener: (game: Games) -> Unit

    override fun Ι(holder: GamesViewHolder) {
        bindGame(holder)
    }

    private fun bindGame(holder: GamesViewHolder) {
        super.Ι(holder)
        // The title is null when the game has no en-gb entry, and the text view then shows no
        // text.
        holder.title.text = items.title
        holder.imageViewGame.loadCircularImage(
            items.coverImages,
            2131230836,
            false
        )
        holder.imageViewGame.setOnClickListener {
            listener(items)
        }
    }

    class GamesViewHolder : KotlinEpoxyHolder() {
        val title by bind<AppCompatTextView>(R.id.textViewTitle)
        val imageViewGame by bind<AppCompatImageView>(R.id.imageViewGames)
    }
}
