/*
 * Sets up the comic homepage when its view is created. It observes the view model's homepage data
 * through a CallbackDispatcher tied to the view lifecycle and wires refresh and retry to
 * dispatchers. It also gives the homepage widget a listener that opens a comic's episode list from
 * a card or carousel click and loads a banner ad into each ad slot. It then requests the homepage
 * and, if the arguments carry a comic id, navigates to that comic.
 */
package com.lannotix.galmero

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.callbacks3.CallbackDispatcher
import app.dispatch6.TaggedCallbackDispatcher
import app.ui.clicks.MultiTargetClickListener
import com.lannotix.core.CoreAdsManager
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.galmero.databinding.GalmeroFragmentBinding
import com.lannotix.phoenix.adapters.GalmeRoHomepageListener
import com.lannotix.phoenix.models.CarouselsData
import com.lannotix.phoenix.pages.Ads
import com.lannotix.phoenix.widgets.ProductCardItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The Red Toons homepage: banner comics, comic groups and ad slots from the homepage request,
 * reloaded by a swipe or the error layout's retry; a comic opens its episode list.
 */
class GalmeroFragment : BaseFragment<GalmeroFragmentBinding>() {

    /**
     * Shared with other fragments of the same activity, so they all see the same homepage data.
     */
    val viewModel by sharedViewModel<GalmeroViewModel>()

    override val layoutId: Int get() = R.layout.galmero_fragment

    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner so that a recreated view does not stack a second observer.
        viewModel.galmeroHomepageLiveData.observe(viewLifecycleOwner, CallbackDispatcher(this, 21)::invoke)
        binding?.swipeRefreshLayout?.setOnRefreshListener(TaggedCallbackDispatcher(this, 2))
        binding?.layoutSomethingWentWrong?.retryButton?.setOnClickListener(MultiTargetClickListener(this, 17))
        binding?.galmeroHomepage?.setListener(object : GalmeRoHomepageListener {
            override fun onCardItemClicked(item: ProductCardItem?) = openComic(item?.id)

            override fun onItemClicked(item: CarouselsData?) = openComic(item?.id)

            override fun renderAds(parent: ViewGroup, item: Ads?) {
                // The slot is shown only once an ad loads and is hidden on failure; a null item
                // gives a null ad unit path.
                CoreAdsManager.setUpAd(
                    parent, item?.adUnitPath, requireContext(), listOf(CoreAdsManager.AdsSize.BANNER),
                    onAdLoaded = { parent.show() }, onAdFailed = { parent.hide() }
                )
            }
        })
        // Runs on every view creation, including a return from the back stack.
        viewModel.fetchHomepage(false)
        // A comic's link (comicID, with episodeID for one of its episodes) opens its episode list, once.
        arguments?.getString("comicId")?.let { comicId ->
            arguments?.remove("comicId")
            // episodeId is not removed and may be null: for example, comicId "12" alone gives a
            // bundle with episodeId null.
            findNavController().navigate(
                R.id.galmero_action_galmero_redtoonsfragment_to_galmero_redtoonsepisodelistingfragment,
                bundleOf("comicId" to comicId, "episodeId" to arguments?.getString("episodeId"))
            )
        }
    }

    private fun openComic(comicId: String?) {
        // A null id, from a null item or an item without an id, opens nothing.
        comicId ?: return
        findNavController().navigate(
            R.id.galmero_action_galmero_redtoonsfragment_to_galmero_redtoonsepisodelistingfragment,
            bundleOf("comicId" to comicId)
        )
    }
}
