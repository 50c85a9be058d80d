/*
 * Displays a mixed list of featured games, most-played games and game categories, each kind with
 * its own layout. getItemViewType maps each item's subtype to a number, and onCreateViewHolder
 * inflates the layout for that number. The holder's bind then fills the views of the matching
 * subtype and attaches an ObreLiaClickListener that carries the analytics wrapper, the item, its
 * position and the click callback. Category rows are highlighted by comparing their position with
 * the shared selectedIndex, and setData replaces the list through a DiffUtil pass.
 */
package com.lannotix.chat.games.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.flags.Flags
import com.lannotix.chat.R
import com.lannotix.chat.ObreLiaAnalytics
import com.lannotix.chat.games.model.ObreLiaDataClass
import com.lannotix.chat.games.model.WidgetDataList
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.loadImageGif
import com.lannotix.phoenix.components.AvatarView
import org.koin.java.KoinJavaComponent
import obrelia.click.ObreLiaClickListener

class ObreLiaAdapter(private val itemClickListener: OnObreLiaClickListener) :
    RecyclerView.Adapter<ObreLiaAdapter.ObreLiaAdapterViewHolder>() {

    /**
     * Rows currently shown; they are replaced only through setData.
     */
    private val items = mutableListOf<ObreLiaDataClass>()
    
    /**
     * Resolved from Flags on first use and passed into every bind.
     */
    val biggieWonderLandId: String by lazy { Flags.getGameBiggieWonderLandCommonId() }

    // Position of the highlighted category, shared by all adapter instances.
    companion object {
         /**
          * Because it lives in the companion, every adapter instance reads the same value;
          * changing it only alters the highlight of rows bound afterwards, so affected rows must
          * be rebound for the change to show.
          */
         var selectedIndex = 0
    }

    /**
     * Handed to the row click listeners; the adapter itself never calls these methods.
     */
    interface OnObreLiaClickListener {
        fun onCategoriesClick(
            categoryId: String,
            categoryName: String,
            actionGameList: List<WidgetDataList>
        )

        fun openGamesActivity(
            categoryName: String,
            title: String,
            isBiggieWonderlandGame: Boolean,
            gameID: String,
            orientation: Int
        )
    }

    /**
     * The Koin lookup is deferred until first access, which is the first bind.
     */
    val analyticsWrapper: ObreLiaAnalytics by KoinJavaComponent.inject(ObreLiaAnalytics::class.java)

    /**
     * One holder class serves all three layouts, and bind looks views up by id on each call, so it
     * must only receive an item whose subtype matches the layout the holder was inflated with.
     */
    class ObreLiaAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(
            biggieWonderLandId: String,
            holder: ObreLiaAdapterViewHolder,
            position: Int,
            obreLiaDataClass: ObreLiaDataClass,
            itemClickListener: OnObreLiaClickListener,
            analytics: ObreLiaAnalytics
        ) {
            when (obreLiaDataClass) {
                is ObreLiaDataClass.FeaturedGames -> {
                    val ivBanner = itemView.findViewById<AvatarView>(R.id.ivBanner)
                    ivBanner.loadImageGif(obreLiaDataClass.gifUrl)
                    val gamesThumb = itemView.findViewById<AvatarView>(R.id.gamesThumb)
                    gamesThumb.loadImage(obreLiaDataClass.iconUrl,
                        R.drawable.activities_card_default, false)
                    // Banner and thumbnail share this corner radius, which is reapplied on every
                    // bind.
                    val iconRadius = 25f
                    ivBanner.setImageCornerRadius(AvatarView.ImageShape.ROUNDED_RECTANGLE, iconRadius)
                    gamesThumb.setImageCornerRadius(AvatarView.ImageShape.ROUNDED_RECTANGLE, iconRadius)
                    val gameTitle = itemView.findViewById<AppCompatTextView>(R.id.gameTitle)
                    // The safe calls leave the title and description untouched when the layout has
                    // no such views.
                    gameTitle?.text = obreLiaDataClass.title
                    val gameDescription = itemView.findViewById<AppCompatTextView>(R.id.gameDescription)
                    gameDescription?.text = obreLiaDataClass.description
                    itemView.setOnClickListener(
                        ObreLiaClickListener(
                            analytics, obreLiaDataClass, position, itemClickListener, biggieWonderLandId, type = 2
                        )
                    )
                }

                is ObreLiaDataClass.MostPlayedGame -> {
                    val ivMostPlayedGame = itemView.findViewById<AvatarView>(R.id.ivMostPlayedGame)
                    val tvMostPlayedGameName = itemView.findViewById<AppCompatTextView>(R.id.tvMostPlayedGameName)
                    ivMostPlayedGame.loadImage(obreLiaDataClass.iconUrl,
                        R.drawable.activities_card_default, false)
                    val iconRadius = 25f
                    ivMostPlayedGame.setImageCornerRadius(AvatarView.ImageShape.ROUNDED_RECTANGLE, iconRadius)
                    tvMostPlayedGameName.text = obreLiaDataClass.title
                    itemView.setOnClickListener(
                        ObreLiaClickListener(
                            analytics, obreLiaDataClass, position, itemClickListener, biggieWonderLandId, type = 0
                        )
                    )
                }

                is ObreLiaDataClass.GameCategories -> {
                    val ivCategory = itemView.findViewById<AvatarView>(R.id.ivCategory)
                    ivCategory.loadImage(obreLiaDataClass.iconUrl,
                        R.drawable.activities_card_default, false)
                    val tvCategoryName = itemView.findViewById<AppCompatTextView>(R.id.tvCategoryName)
                    val cvCategories = itemView.findViewById<ConstraintLayout>(R.id.cvCategories)
                    val iconRadius = 25f
                    ivCategory.setImageCornerRadius(AvatarView.ImageShape.ROUNDED_RECTANGLE, iconRadius)
                    tvCategoryName.text = obreLiaDataClass.title
                    cvCategories.setOnClickListener(
                        ObreLiaClickListener(analytics, obreLiaDataClass, position, this, itemClickListener)
                    )

                    // Example: with selectedIndex 0, the row at position 0 gets the selected
                    // circle background and every other category row gets the plain one; both
                    // branches set a background, so a recycled holder never keeps the previous
                    // row's highlight.
                    if (selectedIndex == position)
                        itemView.findViewById<FrameLayout>(R.id.flCircleImage).background =
                        itemView.context.getDrawable(R.drawable.circle_background_selected_category_game)
                    else
                        itemView.findViewById<FrameLayout>(R.id.flCircleImage).background =
                        itemView.context.getDrawable(R.drawable.circle_background_category_game)
                }
            }
        }

        companion object {
            val defaultValue = 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ObreLiaAdapterViewHolder {
        // These numbers must match getItemViewType; any other value throws because no layout
        // exists for it.
        val layoutId = when (viewType) {
            0 -> R.layout.item_obrelia_featured_layout
            1 -> R.layout.item_obrelia_most_played_layout
            2 -> R.layout.item_obrelia_categories_layout
            else -> throw IllegalArgumentException("Invalid view type")
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return ObreLiaAdapterViewHolder(view)
    }

    override fun onBindViewHolder(holder: ObreLiaAdapterViewHolder, position: Int) {
        // The flag id and analytics wrapper are passed in on each bind along with the item, so the
        // holder keeps no adapter state of its own.
        holder.bind(biggieWonderLandId,holder, position, items[position],itemClickListener,analyticsWrapper)
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive without an else, so ObreLiaDataClass is sealed over these three
        // subtypes; a new subtype needs a number here, a layout in onCreateViewHolder and a branch
        // in bind.
        return when (items[position]) {
            is ObreLiaDataClass.FeaturedGames -> 0
            is ObreLiaDataClass.MostPlayedGame -> 1
            is ObreLiaDataClass.GameCategories -> 2
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setData(games: List<ObreLiaDataClass>) {
        // The diff is computed against the current rows before they are cleared, and dispatching
        // after the swap lets RecyclerView see the new size.
        val diffCallback = ObreLiaDiffCallback(this.items, games)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        this.items.clear()
        this.items.addAll(games)

        diffResult.dispatchUpdatesTo(this)
    }

    class ObreLiaDiffCallback(
        private val oldList: List<ObreLiaDataClass>,
        private val newList: List<ObreLiaDataClass>
    ) : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Any two items of the same subtype count as the same row, so positions pair up by
            // kind; for example, replacing category A with category B at the same spot is reported
            // as a content change of that row rather than a removal and an insertion.
            return oldList[oldItemPosition]::class == newList[newItemPosition]::class
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Relies on the items' equality to decide whether a paired row is rebound.
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }
}
