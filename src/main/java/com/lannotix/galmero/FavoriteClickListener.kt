/*
 * Toggles the liked state of the episode held in the fragment's view model when the like control
 * is tapped. It flips the flag locally before any server reply, sets the heart icon, posts the
 * copied data back, attaches a new observer to the favourite LiveData, and then asks the view
 * model to send the change keyed by the banner id.
 */
package com.lannotix.galmero

import android.view.View
import com.lannotix.core.mvvm.toReset

class FavoriteClickListener(
    private val fragment: GalmeroEpisodeListingFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val currentData = fragment.viewModel.galmeroEpisodeData.value
        currentData?.let { data ->
            val isCurrentlyLiked = data.isLiked
            val updatedFavValue = !data.isLiked

            val transparentStatusBar = fragment.transparentStatusBar
            // Detaching this owner's old observers first keeps earlier taps from also calling
            // handleFavoriteResponse.
            fragment.viewModel.favoriteLivedata.toReset()
            fragment.viewModel.favoriteLivedata.removeObservers(fragment.viewLifecycleOwner)

            if (!isCurrentlyLiked) {
                fragment.binding?.ivLike?.setImageResource(R.drawable.icon_heart_red)
                fragment.showSnackBar(fragment.getString(R.string.favorite_added_message))
            } else if (transparentStatusBar) {
                fragment.binding?.ivLike?.setImageResource(R.drawable.icon_heart_white)
            } else {
                fragment.binding?.ivLike?.setImageResource(R.drawable.icon_heart_gray)
            }

            fragment.viewModel.galmeroEpisodeData.value?.let {
                fragment.viewModel.galmeroEpisodeData.postValue(it.copy(isLiked = updatedFavValue))
            }

            fragment.viewModel.favoriteLivedata.observe(fragment.viewLifecycleOwner) {
                fragment.handleFavoriteResponse(it, updatedFavValue)
            }

            // If the episode data has no banner id, no request is sent.
            fragment.viewModel.galmeroEpisodeData.value?.banner?.id?.let {
                fragment.viewModel.updateFavData(it, updatedFavValue)
            }
        }
    }
}
