/*
 * Shows a feature discovery screen for the uid carried in a redirect URL argument. onViewCreated
 * parses that argument, requests data only when a uid is found, then wires the close button and
 * starts observing. Each successful result fills the header, banner and group list and reports a
 * screen view. Tile and banner clicks are tracked and then handed to the static Bridge for
 * navigation.
 */
package com.lannotix.featurediscovery

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.featurediscovery.databinding.FragmentFeatureDiscoveryBinding
import com.lannotix.phoenix.adapter.FeatureGroupAdapterListener
import com.lannotix.phoenix.models.FeatureDiscovery
import com.lannotix.phoenix.models.Group
import com.lannotix.phoenix.widgets.FeatureBannerListener
import app.helpers.AppHelpers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FeatureDiscoveryFragment : BaseFragment<FragmentFeatureDiscoveryBinding>() {
    private val analyticsWrapper: Lazy<AnalyticsWrapper> = inject()
    private val viewModel by viewModel<FeatureDiscoveryViewModel>()

    private var redirectUri: Uri? = null
    var uid: String? = null
        private set

    override val layoutId: Int get() {
        return R.layout.fragment_feature_discovery
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // uid stays null when there are no arguments or the URL has no uid query parameter, and
        // then no data is ever requested; for example a URL ending in ?uid=42 yields uid "42".
        if (arguments != null) {
            redirectUri =
                arguments?.getString("feature_discovery_redirectUrl")?.let { Uri.parse(it) }
            if (redirectUri?.getQueryParameter("uid") != null) {
                uid = redirectUri?.getQueryParameter("uid")
            }
        }

        if (uid != null) {
            viewModel.getFeatureDiscoveryData(uid ?: "")
        }

        binding?.toolbar?.showCloseButton()
        observeData()
        setUpClick()
    }

    fun setUpClick() {
        binding?.toolbar?.setNavigationOnClickListener {
            // Passing true also pops featureDiscoveryFragment itself, so the screen closes rather
            // than returning to it.
            NavHostFragment.findNavController(this)
                .popBackStack(R.id.featureDiscoveryFragment, true)
        }

    }

    fun observeData() {
        // Tied to viewLifecycleOwner so the observer goes away with the view; loading and error
        // statuses are ignored and leave the views unchanged.
        viewModel.getFeatureDiscoveryLiveData().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> updateUI(it.data)
                else -> Unit
            }
        }
    }

    fun updateUI(featureDiscovery: FeatureDiscovery?) {
        if (featureDiscovery != null) {
            // Analytics payload: one "tile<n>" entry per group, valued "heading|uid"
            val tile = HashMap<String, String>()
            featureDiscovery.group?.forEachIndexed{ index, group ->

                tile[AppHelpers.concatInt(index + 1,"tile")] = group.heading +"|"+ uid
            }

            analyticsWrapper.value.trackFeatureDiscoveryScreenView(
                featureDiscovery.bannerHeader ?: "",
                tile
            )

            // The header receives a new object holding only the description and title copied from
            // the result.
            binding?.featureHeader?.setData(
                FeatureDiscovery(
                    description = featureDiscovery.description,
                    title = featureDiscovery.title
                )
            )
            binding?.featureBanner?.setData(featureDiscovery)
            binding?.featureGroupRv?.setList(featureDiscovery)
            binding?.featureGroupRv?.setListener(object : FeatureGroupAdapterListener {
                override fun onItemClicked(group: Group?) {
                    // Groups without a url produce neither an analytics event nor a redirect.
                    group?.url?.let {
                        analyticsWrapper.value.trackFeatureDiscoveryTileClicked(
                            group.heading ?: "", uid ?: ""
                        )
                        featureDiscoveryBridge?.openRedirectionUrl(this@FeatureDiscoveryFragment, it)
                    }
                }
            })

            binding?.featureBanner?.setUpClickonRedirectionText(
                featureDiscovery,
                object : FeatureBannerListener {
                    override fun onRedirectionTextClick(featureDiscovery: FeatureDiscovery) {
                        // A banner without a redirection URL is ignored in the same way as a tile
                        // without a url.
                        featureDiscovery.bannerRedirectionUrl?.let {
                            analyticsWrapper.value.trackFeatureDiscoveryBannerClicked(
                                featureDiscovery.bannerHeader ?: "",
                                featureDiscovery.bannerRedirectionText ?: "",
                                uid ?: ""
                            )
                            featureDiscoveryBridge?.openRedirectionUrl(this@FeatureDiscoveryFragment, it)
                        }
                    }

                })
        }
    }

    companion object {
        /**
         * Shared by every instance of this fragment; while it is null, clicks are still tracked
         * but no redirect happens.
         */
        var featureDiscoveryBridge: Bridge? = null
    }

    interface Bridge {
        fun openRedirectionUrl(fragment: Fragment, groupChannelUrl: String)
    }
}
