/*
 * Observes two streams for the episode listing fragment, chosen by mode. Mode 0 receives episode
 * view data: it fills the product card, episode list and title, then opens the reader at the
 * position of any pending episode id. Any other mode receives a Resource: success shows the
 * content and hands the response to the view model for parsing, loading shows the loader, and
 * error or exception swaps in the error layout. The loading dialog is hidden for every status
 * except loading, including a null resource.
 */
package app.galmero.listeners

import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Resource.Status
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.safeNavigate
import com.lannotix.core.utils.show
import com.lannotix.galmero.EpisodeListResponse
import com.lannotix.galmero.EpisodeViewData
import com.lannotix.galmero.GalmeroEpisodeListingFragment
import com.lannotix.galmero.GalmeroEpisodeListingFragmentDirections
import androidx.navigation.fragment.findNavController

class EpisodeListingObserver(
    val fragment: GalmeroEpisodeListingFragment,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // The cast is unchecked, so this mode must only observe a source that emits
                // EpisodeViewData or null.
                val viewData = value as EpisodeViewData?
                fragment.binding?.let { binding->
                    viewData?.let {
                        binding.productCard.setData(it.banner)
                        it.episodes?.let { episodes ->
                            binding.episodeList.setList(episodes)
                        }
                        it.banner?.imageTitle?.let { text-> binding.titleText.text = text }
                        // Opens the requested episode once, after the list has loaded
                        if (fragment.episodeId.isSet()) {
                            // The lookup uses the view model's current value rather than the
                            // emitted one. indexOfFirst gives -1 when no id matches, and the elvis
                            // gives -1 when the data or episodes are null. For example, ids [a, b,
                            // c] with pending id b give position 1.
                            val episodePosition =
                                fragment.viewModel.galmeroEpisodeData.value?.episodes?.indexOfFirst { episode ->
                                    episode.id == fragment.episodeId
                                } ?: -1
                            if (episodePosition >= 0) {
                                // The id is cleared only on a match, so an id not yet in the list
                                // stays pending for the next emission.
                                fragment.episodeId = null
                                fragment.findNavController().safeNavigate(
                                    GalmeroEpisodeListingFragmentDirections.galmeroActionGalmeroRedtoonsepisodelistingfragmentToGalmeroRedtoonsepisodereadfragment(
                                        episodePosition
                                    )
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // An unchecked cast again: in this mode the source must emit Resource or null.
                val resource: Resource<*>? = value as Resource<*>?
                when (resource?.status) {
                    Status.SUCCESS -> {
                        fragment.binding?.let { binding->
                            binding.appBar.show()
                            binding.listScrollLayout.show()
                            binding.layoutSomethingWentWrong.root.hide()
                            // The status bar style follows the layout: isLight is false while
                            // content is shown and true while the error layout is shown.
                            fragment.setStatusBar(isLight = false)
                            (resource.data as EpisodeListResponse?)?.let {
                                // A success with null data still shows the content views but skips
                                // parsing.
                                fragment.viewModel.parseEpisodeListResponse(
                                    it
                                )
                            }
                        }
                        // This call sits outside the binding block so the loader closes even after
                        // the view binding is gone.
                        fragment.hideLoadingDialog()
                    }
                    // The blockLoader navigation argument is passed straight to the loading
                    // dialog.
                    Status.LOADING -> fragment.showLoadingDialog(fragment.args.blockLoader)
                    Status.ERROR -> {
                        fragment.binding?.let { binding->
                            binding.appBar.hide()
                            binding.listScrollLayout.hide()
                            binding.layoutSomethingWentWrong.root.show()
                            fragment.setStatusBar(isLight = true)
                        }
                        fragment.hideLoadingDialog()
                        // A null message is shown as an empty string.
                        fragment.showError(resource.message.orEmpty())
                    }
                    // EXCEPTION takes the same path as ERROR: error layout, light status bar,
                    // loader hidden, message shown.
                    Status.EXCEPTION -> {
                        fragment.binding?.let { binding->
                            binding.appBar.hide()
                            binding.listScrollLayout.hide()
                            binding.layoutSomethingWentWrong.root.show()
                            fragment.setStatusBar(isLight = true)
                        }
                        fragment.hideLoadingDialog()
                        fragment.showError(resource.message.orEmpty())
                    }
                    else -> fragment.hideLoadingDialog()
                }
            }
        }
    }
}
