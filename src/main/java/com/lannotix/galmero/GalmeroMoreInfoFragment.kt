/*
 * Shows the more-info carousel from episode data in a view model shared with the hosting activity,
 * and handles its taps. The data is read once when the view is created. Tapping a card opens the
 * episode listing for that card's id, and the close button returns to the previous screen.
 */
package com.lannotix.galmero

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.safeNavigate
import com.lannotix.phoenix.adapters.CardsCarouselViewListener
import com.lannotix.phoenix.widgets.ProductCardItem
import com.lannotix.galmero.databinding.GalmeroMoreInfoFragmentBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GalmeroMoreInfoFragment : BaseFragment<GalmeroMoreInfoFragmentBinding>() {

    private val viewModel: GalmeroViewModel by sharedViewModel()

    override val layoutId: Int get() {
        return R.layout.galmero_more_info_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This reads the current value only once, so later changes to the episode data do not
        // update the carousel.
        val episodeViewData = viewModel.galmeroEpisodeData.value
        val details = episodeViewData?.moreInfo
        // When the data is null, the carousel gets no data but still gets its listeners.
        if (details != null) {
            binding?.moreInfo?.setData(details)
        }

        binding?.moreInfo?.setListener(object : CardsCarouselViewListener {
            override fun onCardItemClicked(cardItem: ProductCardItem?) {
                // Cards without an id are ignored. The id is passed as comicId, with episodeId
                // left null and blockLoader left false.
                cardItem?.id?.let { cardItemId ->
                    findNavController().safeNavigate(
                        GalmeroMoreInfoFragmentDirections.galmeroActionGalmeroRedtoonsmoreinfofragmentToGalmeroRedtoonsepisodelistingfragment(
                            cardItemId
                        )
                    )
                }
            }
        })

        binding?.moreInfo?.closeView?.setOnClickListener {
            findNavController().popBackStack()
        }
    }
}
