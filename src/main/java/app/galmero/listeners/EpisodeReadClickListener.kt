/*
 * Handles clicks on the episode reader screen by mode. Mode 0 navigates up, mode 1 shares a link
 * built from the banner title, the banner id and the fragment's current episode id, and any other
 * mode retries showing the reader. The retry does nothing while the network reports disconnection.
 * Otherwise it restores the reading layout and toolbar, hides the no-connection layout and rebinds
 * the episode data.
 */
package app.galmero.listeners

import android.view.View
import androidx.navigation.fragment.findNavController
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.hide
import com.lannotix.phoenix.extensions.show
import com.lannotix.galmero.GalmeroEpisodeReadFragment

class EpisodeReadClickListener(
    val fragment: GalmeroEpisodeReadFragment,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                fragment.findNavController().navigateUp()
            }
            1 -> {
                // Sharing does nothing until the episode data has loaded.
                fragment.viewModel.galmeroEpisodeData.value?.let { episodeData ->

                    ShareUtils.shareText(
                        fragment.requireContext(),
                        episodeData.banner?.imageTitle +
                            " \n " + " https://www.travelapp.example/galmero?comicID=" +
                            episodeData.banner?.id +
                            "&episodID=" +
                            fragment.currentEpisodeId
                    )
                }
            }
            else -> {
                if (!NetWorkManager.isDisconnected()) {
                    fragment.applyReadWindowStyle()
                    fragment.binding?.readEpisodeLayout?.show()
                    fragment.binding?.toolbar?.show()
                    // The read guide is shown only when the loaded data sets showReadGuide to
                    // true. Null data or false leaves its current visibility unchanged.
                    if (fragment.viewModel.galmeroEpisodeData.value?.showReadGuide == true)
                        fragment.binding?.readGuideContainer?.show()
                    fragment.binding?.layoutNoConnection?.root?.hide()
                    // Binding runs last, after the reading views are visible again.
                    fragment.bindReadData()
                }
            }
        }
    }
}
