/*
 * Shows the top-up screen, with the wallet balance, a list of top-up methods and a top-up button.
 * onViewCreated binds the view model into the layout, requests the methods, gives the adapter the
 * shared topUpLiveData, and then starts the observers. Both the button and the adapter's route
 * callback go through the static pocketBridge, so while it is null those taps do nothing. The
 * content stays hidden until wallet data is loading or has arrived. Back press stores a SUCCESS
 * with a null list before leaving, so the activity-scoped list does not carry over to the next
 * visit.
 */
package com.lannotix.wallet.fragment

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.R as CoreR
import com.lannotix.core.mvvm.Status
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import com.lannotix.homepage.v3.util.HomePageUtils
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.adapter.TopUpMethodsAdapter
import com.lannotix.wallet.data.TopUpModel
import com.lannotix.wallet.databinding.WalletFragmentTopUpBinding
import org.koin.android.ext.android.inject

class WalletTopUpFragment : BaseFragment<WalletFragmentTopUpBinding>(),
    TopUpMethodsAdapter.TopUpMethodsAdapterListener {

    companion object {
        /**
         * Held in the companion, so a single value serves every instance of this fragment.
         */
        var pocketBridge: Bridge? = null
    }

    private val viewModel: WalletViewModel by activityViewModels()
    private val analyticsWrapper: AnalyticsWrapper by inject()
    /**
     * Assigned in onViewCreated; reading it before then throws.
     */
    private lateinit var adapter: TopUpMethodsAdapter

    override val layoutId: Int get() {
        return R.layout.wallet_fragment_top_up
    }

    override val toolbarView: Toolbar? get() = binding?.toolbar

    override var customStyleId: Int? = CoreR.style.MaterialTheme


    /**
     * Enabled from the start, so back presses on this screen come here first.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // postValue delivers on the main thread later, so observers see the null list after
            // this handler has returned.
            viewModel.topUpLiveData.postValue(
                viewModel.topUpLiveData.value.toSuccess(
                    TopUpModel(list = null)
                )
            )
            // Disabled before popping, so this handler does not take further back presses while
            // the fragment is leaving.
            isEnabled = false
            findNavController().popBackStack()
        }
    }

    fun observer() {
        // Shown again only from walletLiveData's LOADING or SUCCESS branch.
        binding?.coordinatorLayout?.hide()
        viewModel.topUpLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {

                }

                Status.SUCCESS -> {

                }

                Status.ERROR, Status.NETWORK_NOT_CONNECTED -> {
                }
                else -> {}
            }
        })

        viewModel.walletLiveData.observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Status.LOADING -> {
                    binding?.coordinatorLayout?.show()
                    // Clears the old balance, so a stale figure is not shown during a reload.
                    binding?.walletDetail = null
                }

                Status.SUCCESS -> {
                    // A SUCCESS with null data changes nothing. A null currentBalance still shows
                    // the layout, with walletDetail set to null.
                    it.data?.let { details ->
                        binding?.walletDetail =
                            details.currentBalance?.toFormattedCurrencyString()
                        binding?.coordinatorLayout?.show()
                    }
                }

                Status.ERROR, Status.NETWORK_NOT_CONNECTED -> {
                }
                else -> {}
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // Setting lifecycleOwner lets LiveData-bound expressions in the layout update while
            // this view is alive.
            viewModel = this@WalletTopUpFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            topUpButton.setOnClickListener {
                pocketBridge?.route(this@WalletTopUpFragment, "https://wallet.example/")
            }
        }

        // Methods are fetched only while the fragment is attached to an activity.
        activity?.let { viewModel.fetchMethods(it) }
        binding?.topUpList?.layoutManager = LinearLayoutManager(activity)
        // The adapter reads the same topUpLiveData and reports method taps back through this
        // fragment's route.
        adapter = TopUpMethodsAdapter(
            viewModel.topUpLiveData,
            viewModel,
            viewLifecycleOwner,
            this
        )
        binding?.topUpList?.adapter = adapter
        // The observers start after the adapter is in place.
        observer()
        analyticsWrapper.trackPocketTopupView()
    }

    /**
     * Adapter callback for a chosen method; it is forwarded just like the top-up button.
     */
    override fun route(url: String) {
        pocketBridge?.route(this@WalletTopUpFragment, url)
    }

    /**
     * Contract for the object stored in pocketBridge, which does the routing for a given fragment
     * and URL.
     */
    interface Bridge {
        fun route(fragment: Fragment, url: String)
    }


}

/** The balance as the wallet screens show it: "MYR 1,234.50"; text that is no number stays as it is. */
internal fun String.toFormattedCurrencyString(): String =
    "MYR " + (HomePageUtils.formatBriraZoAmount(this) ?: this)
