/*
 * Dispatches clicks on the episode listing screen by the mode fixed at construction. Mode 0
 * navigates up, 1 shares the banner title with a comic link built from the comic id in the
 * fragment's args, and 2 fetches the episode list again for that id. Every other mode opens the
 * more-info screen.
 */
package app.galmero.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.safeNavigate
import com.lannotix.galmero.GalmeroEpisodeListingFragment
import com.lannotix.galmero.GalmeroEpisodeListingFragmentDirections

class EpisodeListingClickListener(
    val fragment: GalmeroEpisodeListingFragment,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            // The share text is built from the view model's current episode data, while the comic
            // id always comes from the navigation args.
            1 -> ShareUtils.shareText(
                fragment.requireContext(),
                (fragment.viewModel.galmeroEpisodeData.value)?.banner?.imageTitle +
                    " \n " + " https://www.travelapp.example/galmero?comicID=" +
                    fragment.args.comicId
            )
            2 -> fragment.viewModel.fetchEpisodeList(fragment.args.comicId)
            // More info opens only when the loaded data has a synopsis, an author message, or at
            // least one related product card. Before data loads, or when moreInfo is null, the
            // click does nothing.
            3 -> {
                fragment.viewModel.galmeroEpisodeData.value?.let { viewData ->
                    viewData.moreInfo?.let { info ->
                        if (info.synopsisMessage.isSet() || info.aboutAuthorMessage.isSet() || info.relatedComicData?.productCardItemList?.isNotEmpty() == true)
                            fragment.findNavController().safeNavigate(
                                GalmeroEpisodeListingFragmentDirections.galmeroActionGalmeroRedtoonsepisodelistingfragmentToGalmeroRedtoonsmoreinfofragment()
                            )
                    }
                }
            }
            else -> {
                fragment.viewModel.galmeroEpisodeData.value?.let { viewData ->
                    viewData.moreInfo?.let { info ->
                        if (info.synopsisMessage.isSet() || info.aboutAuthorMessage.isSet() || info.relatedComicData?.productCardItemList?.isNotEmpty() == true)
                            fragment.findNavController().safeNavigate(
                                GalmeroEpisodeListingFragmentDirections.galmeroActionGalmeroRedtoonsepisodelistingfragmentToGalmeroRedtoonsmoreinfofragment()
                            )
                    }
                }
            }
        }
    }
}
