/*
 * Supplies lazily built values for a sticker sheet by index: grid spacings in pixels, a
 * four-column grid layout, a flag for a non-empty comingFrom argument, and the two adapters.
 */
package app.ui.clicks

import androidx.recyclerview.widget.GridLayoutManager
import com.lannotix.chat.R
import com.lannotix.chat.ui.adapters.StickersAdapter
import com.lannotix.chat.ui.adapters.StickersSelectionAdapter
import com.lannotix.chat.ui.dialog.StickersBottomSheetFragment

class StickersLazyProvider(val fragment: StickersBottomSheetFragment, val index: Int) : Function0<Any> {
    override fun invoke(): Any = when (index) {
        // getDimension returns pixels as a float; toInt truncates the fraction.
        0 -> { fragment.resources.getDimension(R.dimen.chat_gif_grid_edge_spacing).toInt() }
        1 -> { fragment.resources.getDimension(R.dimen.chat_gif_grid_item_spacing).toInt() }
        2 -> {
            GridLayoutManager(fragment.activity, 4)
        }
        3 -> { fragment.arguments?.getString("comingFrom")?.isNotEmpty() == true }
        4 -> StickersAdapter(fragment.presetClickListener)
        else -> { StickersSelectionAdapter(if (fragment.isPresetPhotoMode.value == true) fragment.comingFromSelectionListener else fragment.selectionListener) }
    }
}
