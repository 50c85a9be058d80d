/*
 * Dispatches clicks from several unrelated list screens through one listener, with kind choosing
 * the branch. target and data are stored as Any and cast inside each branch, so the caller must
 * pair each kind with the matching types or the click throws ClassCastException. Kind 0 updates an
 * AddOnItem's selection and quantity, 1 opens a game, and 2 moves a wallpaper selection. Kinds 3
 * to 5 report product card, life and ride clicks, 6 reports a see-all click, and any other kind
 * requests a new promo code.
 */
package app.serialization

import android.view.View
import com.lannotix.chat.model.Game
import com.lannotix.chat.ui.fragment.adapter.GamesAdapter
import com.lannotix.phoenix.adapters.ChatWallpaperViewAdapter
import com.lannotix.phoenix.adapters.ProductCardsViewAdapter
import com.lannotix.phoenix.widgets.ChatWallpaperView
import com.lannotix.phoenix.widgets.ProductCardItem
import com.lannotix.phoenix.widgets.ProductRide
import com.lannotix.phoenix.widgets.ProductView
import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.AddOnsAdapter
import com.lannotix.postbooking.checkin.model.AddOnItem
import com.lannotix.universalsearch.adapters.SearchResultAdapter
import com.lannotix.teltezo.model.PassOffer
import com.lannotix.teltezo.ui.RedeemPassFragment

/**
 * position is fixed at construction and used as is when the click arrives.
 */
class SwitchingClickListener private constructor(
    val kind: Int,
    val position: Int,
    val target: Any,
    val data: Any
) : View.OnClickListener {

    /**
     * Both public constructors take target first and kind last. They differ only in whether
     * position or data comes second, and they pass everything on unchanged.
     */
    constructor(target: Any, position: Int, data: Any, kind: Int) : this(kind, position, target, data)
    constructor(target: Any, data: Any, position: Int, kind: Int) : this(kind, position, target, data)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val itemPosition = position
                val clickTarget = target
                val selectionListener = data
                val clickedView = view
                // Here target is the item itself and data is the AddOnInteractionListener.
                val item = clickTarget as AddOnItem
                var updatedItem = item
                // Any click on an unselected item first marks it selected, so tapping either
                // button on it reports a change even when the quantity stays the same.
                if (!updatedItem.isSelected) {
                    val unselectedItem = updatedItem
                    updatedItem = unselectedItem.copy(isSelected = true)
                }
                if (clickedView.id == R.id.increaseButton) {
                    // Increase applies only for itemPosition 0 or 1, and only while quantity is
                    // below availability, or below 2 when availability is null. Example: quantity
                    // 1 with null availability gives a max of 2, so quantity becomes 2; a second
                    // tap changes nothing.
                    if (itemPosition < 2) {
                        val quantity = updatedItem.quantity
                        val availability = updatedItem.availability
                        val maxQuantity = availability ?: 2
                        if (quantity < maxQuantity) {
                            val currentItem = updatedItem
                            val increasedQuantity = updatedItem.quantity + 1
                            updatedItem = currentItem.copy(quantity = increasedQuantity)
                        }
                    }
                } else if (clickedView.id == R.id.decreaseButton) {
                    // The decrease button cannot take the quantity below 1; at 1 the tap is
                    // ignored.
                    if (updatedItem.quantity > 1) {
                        val currentItem = updatedItem
                        val decreasedQuantity = updatedItem.quantity - 1
                        updatedItem = currentItem.copy(quantity = decreasedQuantity)
                    }
                }
                // The result is compared with the item as it was received, and the listener fires
                // only if selection or quantity changed. For example, decrease on an already
                // selected item at quantity 1 sends nothing, and the listener cast is never
                // reached.
                if (item != updatedItem) {
                    (selectionListener as AddOnsAdapter.AddOnInteractionListener).onAddOnSelectionChanged(updatedItem)
                }
                return
            }
            1 -> {
                val holderTarget = target
                val gameData = data
                // Here target is the view holder and data is the Game; a null title is sent as an
                // empty string.
                val holder = holderTarget as GamesAdapter.GamesViewHolder
                val callback = holder.listener
                val game = gameData as Game
                val title = game.title
                val gameTitle = title ?: ""
                val gameId = game.id
                val orientation = game.orientation
                val clickedPosition = position
                callback.openGames(gameTitle, gameId, orientation, clickedPosition)
                return
            }
            2 -> {
                val adapterTarget = target
                val wallpaperData = data
                val adapter = adapterTarget as ChatWallpaperViewAdapter
                // The old position is read before it is overwritten so that the previous and the
                // new rows can both be redrawn. For example, moving from 3 to 5 notifies 3 and
                // then 5, after the listener has run.
                val previousPosition = adapter.selectedItemPosition
                val clickedPosition = position
                adapter.selectedItemPosition = clickedPosition
                val listener = adapter.listener
                if (listener != null) {
                    // The cast to ChatWallpaperView.Model happens only when a listener is set.
                    listener.onItemClicked(wallpaperData as ChatWallpaperView.Model)
                }
                adapter.notifyItemChanged(previousPosition)
                val newPosition = adapter.selectedItemPosition
                adapter.notifyItemChanged(newPosition)
                return
            }
            3 -> {
                val adapterTarget = target
                val cardData = data
                // Kinds 3, 4 and 5 all take a ProductCardsViewAdapter as target and differ in the
                // data type and the listener method. With no listener the click is dropped and
                // data is never cast.
                val adapter = adapterTarget as ProductCardsViewAdapter
                val listener = adapter.listener
                if (listener != null) {
                    val cardItem = cardData as ProductCardItem
                    val clickedPosition = position
                    listener.onProductCardItemClicked(cardItem, clickedPosition)
                }
                return
            }
            4 -> {
                val adapterTarget = target
                val lifeData = data
                val adapter = adapterTarget as ProductCardsViewAdapter
                val listener = adapter.listener
                if (listener != null) {
                    val dataItem = lifeData as ProductView.ProductDataItem
                    val clickedPosition = position
                    listener.onProductLifeItemClicked(dataItem, clickedPosition)
                }
                return
            }
            5 -> {
                val adapterTarget = target
                val rideData = data
                val adapter = adapterTarget as ProductCardsViewAdapter
                val listener = adapter.listener
                if (listener != null) {
                    val ride = rideData as ProductRide
                    val clickedPosition = position
                    listener.onProductRideItemClicked(ride, clickedPosition)
                }
                return
            }
            6 -> {
                val adapterTarget = target
                val holderData = data
                // Here data is the view holder, and the title sent is whatever text its title view
                // shows at click time.
                val adapter = adapterTarget as SearchResultAdapter
                val callback = adapter.callback
                val clickedPosition = position
                val holder = holderData as SearchResultAdapter.ViewHolder
                val titleText = holder.binding.title.text.toString()
                callback.seeAllClicked(clickedPosition, titleText)
                return
            }
            else -> {
                val fragmentTarget = target
                val offerData = data
                val fragment = fragmentTarget as RedeemPassFragment
                // The analytics event is tracked before the promo-code request, whether or not an
                // offer is present.
                fragment.analyticsWrapper.trackTelteZoGenerateNewPromoCodeClicked()
                val viewModel = fragment.viewModel
                // A null offer, or an offer whose id is null, sends 0 as the pass id.
                val offer = offerData as PassOffer?
                val offerId = offer?.id
                val passId = offerId ?: 0
                val clickedPosition = position
                viewModel.requestNewPromoCode(passId, clickedPosition)
                return
            }
        }
    }
}
