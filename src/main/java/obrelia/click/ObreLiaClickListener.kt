/*
 * Handles a tap on a games list item. It sends an analytics click event, then forwards the item to
 * OnObreLiaClickListener. The type field chooses how data and extra are cast in onClick. The
 * general constructor takes an id string as extra, and the category constructor stores the view
 * holder there instead. A category tap also moves the selection index shared by every
 * ObreLiaAdapter and refreshes the old and new rows.
 */
package obrelia.click

import android.view.View
import com.lannotix.chat.ObreLiaAnalytics
import com.lannotix.chat.games.model.ObreLiaDataClass
import com.lannotix.chat.games.model.ObreLiaDataClass.FeaturedGames
import com.lannotix.chat.games.model.ObreLiaDataClass.GameCategories
import com.lannotix.chat.games.model.ObreLiaDataClass.MostPlayedGame
import com.lannotix.chat.games.ui.ObreLiaAdapter
import com.lannotix.chat.games.ui.ObreLiaAdapter.OnObreLiaClickListener
import com.lannotix.chat.games.ui.ObreLiaAdapter.ObreLiaAdapterViewHolder

/* ---------------------------------------------------------------
 *         ObreLia OnClickListener
 * --------------------------------------------------------------- */
class ObreLiaClickListener : View.OnClickListener {

    // 0: most played game, 1: game category, anything else: featured game
    val type: Int
    val listener: OnObreLiaClickListener
    val data: ObreLiaDataClass
    val analytics: ObreLiaAnalytics
    /**
     * Zero-based adapter position; analytics labels report it plus one.
     */
    val position: Int
    /**
     * Holds a String id for types 0 and other values, or an ObreLiaAdapterViewHolder for type 1.
     */
    val extra: Any?                      //extra data

    constructor(
        analytics: ObreLiaAnalytics,
        rgdc: ObreLiaDataClass,
        position: Int,
        listener: OnObreLiaClickListener,
        extra: String?,
        type: Int
    ) {

        // data must match type: MostPlayedGame for 0, GameCategories for 1, FeaturedGames
        // otherwise. A mismatch throws ClassCastException when onClick runs.
        this.analytics = analytics
        this.data = rgdc
        this.position = position
        this.type = type
        this.listener = listener
        this.extra = extra
    }

    constructor(
        analytics: ObreLiaAnalytics,
        data: GameCategories,
        position: Int,
        holder: ObreLiaAdapterViewHolder,
        listener: OnObreLiaClickListener
    ) {
        // Fixes type to 1 so onClick takes the category branch, which needs the holder stored in
        // extra.
        this.type = 1
        this.position = position
        this.analytics = analytics
        this.data = data
        this.extra = holder
        this.listener = listener
    }

    override fun onClick(view: View) {

        when (this.type) {
            0 -> {

                // The label joins title and one-based position, so title "Chess" at position 2
                // gives "Chess|3".
                analytics.trackClickEventMostPlayedObreLia(
                    (data as MostPlayedGame).title,
                    "${(data as MostPlayedGame).title}|${position + 1}"
                )
                // The third argument is true only when the game id equals the extra string. A null
                // extra matches only a null id.
                listener.openGamesActivity(
                    (data as MostPlayedGame).categoryName,
                    (data as MostPlayedGame).title,
                    (data as MostPlayedGame).id == (extra as String?),
                    (data as MostPlayedGame).id,
                    (data as MostPlayedGame).Orientation
                )
            }


            1 -> {

                analytics.trackClickEventCategoryObreLia(
                    (data as GameCategories).title,
                    "${(data as GameCategories).title}|${position + 1}"
                )
                // The previous index is saved before the shared index changes, so both the old and
                // new rows can be rebound. If the same row is tapped again, it is notified twice.
                val old = ObreLiaAdapter.selectedIndex
                ObreLiaAdapter.selectedIndex = position
                (extra as ObreLiaAdapterViewHolder).bindingAdapter?.notifyItemChanged(old)
                (extra as ObreLiaAdapterViewHolder).bindingAdapter?.notifyItemChanged(ObreLiaAdapter.selectedIndex)
                listener.onCategoriesClick(
                    (data as GameCategories).categoryId,
                    (data as GameCategories).title,
                    (data as GameCategories).actionGameList
                )
            }


            else -> {

                // Any type other than 0 or 1 lands here, for example 2 or -1.
                analytics.trackClickEventFeaturedObreLia(
                    (data as FeaturedGames).title,
                    "${(data as FeaturedGames).title}|${position + 1}"
                )
                // The first argument is the description, where the most-played branch passes
                // categoryName.
                listener.openGamesActivity(
                    (data as FeaturedGames).description,
                    (data as FeaturedGames).title,
                    (data as FeaturedGames).id == (extra as String?),
                    (data as FeaturedGames).id,
                    (data as FeaturedGames).Orientation
                )
            }
        }

    }

}
