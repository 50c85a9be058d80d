/*
 * Shows a comic's episode list and routes the user to the reader or back, sharing its data through
 * an activity-scoped GalmeroViewModel. On view creation it observes and fetches the list for
 * args.comicId, unless the view model already holds that comic and a fetch has run. It then wires
 * each control to a listener and observes galmeroEpisodeData for display. onResume and onPause
 * switch the status bar between a transparent style and a white style, and transparentStatusBar
 * chooses which one is used on resume. handleFavoriteResponse rewrites galmeroEpisodeData from the
 * result of a favourite change.
 */
package com.lannotix.galmero

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getColorCompat
import com.lannotix.core.utils.safeNavigate
import com.lannotix.phoenix.adapters.EpisodeListViewListener
import com.lannotix.phoenix.widgets.EpisodeView
import com.lannotix.galmero.databinding.GalmeroEpisodeListingFragmentBinding
import app.galmero.listeners.EpisodeAppBarOffsetListener
import app.galmero.listeners.EpisodeListingClickListener
import app.galmero.listeners.EpisodeListingObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GalmeroEpisodeListingFragment :
    BaseFragment<GalmeroEpisodeListingFragmentBinding>() {

    /**
     * Shared with the hosting activity through Koin's sharedViewModel, so its live data outlives
     * this fragment and other screens can read it.
     */
    val viewModel by sharedViewModel<GalmeroViewModel>()
    val args by navArgs<GalmeroEpisodeListingFragmentArgs>()
    /**
     * Copied from the navigation arguments in onCreate; may be null because the argument is
     * optional.
     */
    var episodeId: String? = null
    /**
     * Picks the status bar style applied in onResume and the unliked heart icon restored after a
     * failed favourite change.
     */
    @JvmField
    var transparentStatusBar = true
    /**
     * Starts true so the first onViewCreated always fetches; it stays false for the rest of this
     * instance's life, including view recreation from the back stack.
     */
    private var needsFetch = true

    override val layoutId: Int get() = R.layout.galmero_episode_listing_fragment

    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        episodeId = args.episodeId
    }

    override fun onDestroy() {
        super.onDestroy()
        // Empties the episode data held by the shared view model, because that data would
        // otherwise outlive this screen.
        viewModel.clearEpisodeLiveData()
    }

    override fun onPause() {
        super.onPause()
        // Leaves the white bar with dark icons in place for whatever screen comes next.
        setStatusBar(true)
    }

    override fun onResume() {
        super.onResume()
        if (transparentStatusBar) {
            setStatusBar(false)
        } else {
            setStatusBar(true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Id of the comic already loaded in the shared view model, or null when nothing is loaded.
        val comID = viewModel.galmeroEpisodeListLiveData.value?.data?.data?.banner?.id
        // Returning with the same comic after the first fetch gives equal ids and needsFetch
        // false, so both the observer and the fetch are skipped; a different comic or a first
        // visit registers them.
        if (comID != args.comicId || needsFetch) {
            viewModel.galmeroEpisodeListLiveData.observe(
                viewLifecycleOwner,
                EpisodeListingObserver(this, 1)
            )
            viewModel.fetchEpisodeList(args.comicId)
            needsFetch = false
        }

        // Each control gets an EpisodeListingClickListener built with its own integer code, 0 to
        // 4.
        binding?.btnBack?.setOnClickListener(EpisodeListingClickListener(this, 0))
        binding?.ivLike?.setOnClickListener(FavoriteClickListener((this)))
        binding?.ivShare?.setOnClickListener(EpisodeListingClickListener(this, 1))
        binding?.layoutSomethingWentWrong?.retryButton?.setOnClickListener(
            EpisodeListingClickListener(this, 2)
        )
        binding?.productCard?.moreInfoView?.setOnClickListener(
            EpisodeListingClickListener(
                this,
                3
            )
        )
        binding?.productCard?.moreInfoView?.setOnClickListener(
            EpisodeListingClickListener(
                this,
                4
            )
        )
        binding?.episodeList?.setListener(object : EpisodeListViewListener {
            override fun onItemClicked(item: EpisodeView.Model) {
                // The position sent to the reader is the tapped item's index in
                // galmeroEpisodeData's episodes, or 0 when that data or its list is null.
                findNavController()
                    .safeNavigate(
                        GalmeroEpisodeListingFragmentDirections
                            .galmeroActionGalmeroRedtoonsepisodelistingfragmentToGalmeroRedtoonsepisodereadfragment(
                                viewModel.galmeroEpisodeData.value?.episodes?.indexOf(item)
                                    ?: 0
                            )
                    )
            }
        })
        // The code 0 distinguishes this observer from the code-1 list observer registered above.
        viewModel.galmeroEpisodeData.observe(
            viewLifecycleOwner,
            EpisodeListingObserver(this, 0)
        )

        binding?.let { binding ->
            val listener = EpisodeAppBarOffsetListener(this, binding)
            // The listener is given the binding so it can change views as the app bar scrolls.
            binding.appBar.addOnOffsetChangedListener(listener)
        }

    }

    /** A refused favorite change goes back to the earlier state; an accepted one shows the new count. */
    fun handleFavoriteResponse(resource: Resource<GalmeroFavCountResponse>?, isLiked: Boolean) {
        // Nothing changes when no episode data is loaded.
        val data = viewModel.galmeroEpisodeData.value ?: return
        when (resource?.status) {
            // Success keeps isLiked and replaces only the banner's likeCount; a null totalLikes
            // leaves the data untouched.
            Resource.Status.SUCCESS -> resource.data?.data?.totalLikes?.let { likes ->
                viewModel.galmeroEpisodeData.value = data.copy(banner = data.banner?.copy(likeCount = likes))
            }
            Resource.Status.ERROR -> {
                // isLiked is the requested state, so the old state is restored; for example, a
                // failed unlike sets isLiked back to true and shows the red heart.
                viewModel.galmeroEpisodeData.value = data.copy(isLiked = !isLiked)
                binding?.ivLike?.setImageResource(
                    if (!isLiked) R.drawable.icon_heart_red
                    else if (transparentStatusBar) R.drawable.icon_heart_white else R.drawable.icon_heart_gray
                )
                showError(resource.message ?: "")
            }
            else -> Unit
        }
    }

    fun setStatusBar(isLight: Boolean) {
        if (isLight) {
            // isLight true means dark status bar icons drawn over a white bar; false means light
            // icons over the transparent_100_pc colour.
            WindowInsetsControllerCompat(
                requireActivity().window,
                requireActivity().window.decorView
            ).isAppearanceLightStatusBars = true
            requireActivity().window.statusBarColor = getColorCompat(R.color.white)
        } else {
            WindowInsetsControllerCompat(
                requireActivity().window,
                requireActivity().window.decorView
            ).isAppearanceLightStatusBars = false
            requireActivity().window.statusBarColor =
                getColorCompat(R.color.transparent_100_pc)
        }
    }

}
