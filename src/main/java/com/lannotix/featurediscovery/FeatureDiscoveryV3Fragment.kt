/*
 * Shows a feature discovery screen for one uid, which is read from a redirect URL passed in the
 * fragment arguments. The uid starts a view-model request. Its LiveData result fills the
 * RecyclerView adapter and sets the toolbar title. The adapter calls back into this fragment to
 * copy a promo code or to open a link, and links are passed on to FeatureDiscoveryFragment's
 * shared bridge.
 */
package com.lannotix.featurediscovery

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.onBackPressed
import com.lannotix.featurediscovery.databinding.FragmentFeatureDiscoveryV3Binding
import com.lannotix.phoenix.extensions.copyToClipboard
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FeatureDiscoveryV3Fragment : BaseFragment<FragmentFeatureDiscoveryV3Binding>(),
    FeatureDiscoveryAdapter.FeatureDiscoveryAdapterListener,
    KoinComponent {

    private val viewModel by viewModel<FeatureDiscoveryViewModel>()
    val analyticsWrapper: AnalyticsWrapper by inject()
    lateinit var featureDiscoveryAdapter: FeatureDiscoveryAdapter
    private var redirectUri: Uri? = null
    /**
     * Stays null unless the redirect URL has a uid query parameter.
     */
    var uid: String? = null

    override val layoutId: Int get() = R.layout.fragment_feature_discovery_v3

    /**
     * Called by the adapter. The copy happens only while a context is attached, but the
     * confirmation snackbar with its remotely supplied text is always shown.
     */
    override fun onCopyCodeClicked(promoCode: String) {
        context?.copyToClipboard(promoCode)
        showSnackBar(getRemoteString(R.string.gift_voucher_text_copied))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            redirectUri = Uri.parse(it.getString("feature_discovery_v3_redirectUrl"))
            // The block runs only when a uid parameter exists. Without one, uid stays null and the
            // back path below is taken.
            redirectUri?.getQueryParameter("uid")?.run {
                uid = redirectUri?.getQueryParameter("uid")
            }
        }

        // Without a uid there is nothing to load, so leave the screen
        when {
            uid.isNullOrEmpty().not() -> {
                uid?.let {
                    viewModel.getFeatureDiscoveryV3Data(uid = it)
                }
            }
            else -> {
                onBackPressed()
            }
        }

        featureDiscoveryAdapter = FeatureDiscoveryAdapter()
        binding?.rv?.apply {
            adapter = featureDiscoveryAdapter
            layoutManager = LinearLayoutManager(context)
        }
        // Setting the listener routes adapter clicks to onCopyCodeClicked and openRedirectionUrl
        // on this fragment.
        featureDiscoveryAdapter.listener = this
        binding?.toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        // Observing with viewLifecycleOwner ties updates to the view's lifetime rather than the
        // fragment's.
        viewModel.getFeatureDiscoveryV3LiveData().observe(viewLifecycleOwner, Observer {
            binding?.apply {
                // The uid is passed along with the items. The title comes from the first item, so
                // a null or empty list leaves the title null.
                featureDiscoveryAdapter.setData(it?.data, uid)
                executePendingBindings()
                toolbar.title = it?.data?.firstOrNull()?.title
            }
        })
    }

    override fun openRedirectionUrl(url: String) {
        // Uses a safe call, so nothing happens if the bridge has not been set.
        FeatureDiscoveryFragment.featureDiscoveryBridge?.openRedirectionUrl(fragment = this, groupChannelUrl = url)
    }
}
