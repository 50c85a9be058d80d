/*
 * Shows the member's points and amount, a paged list of recent transactions and a points-expiry
 * section, with pull-to-refresh and a "something went wrong" view. On view creation the fragment
 * asks the view model for expiry data and the member profile, feeds the paged transaction stream
 * into the adapter and observes the LiveData results. Two load-state listeners are added in a
 * fixed order and share the isRefreshPending flag with the swipe listener. Every outcome is routed
 * through updateLoadingState, which switches between the refresh layout and the error view. Both
 * listeners are removed in onDestroyView.
 */
package com.lannotix.bigrewards.zenlaLinHistory

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.zenlalin.ui.PointExpiryObserver
import app.zenlalin.ui.TransactionLoadingStateObserver
import com.lannotix.bigrewards.zenlaLinHistory.adapter.FooterAdapter
import com.lannotix.bigrewards.zenlaLinHistory.adapter.RecentTransactionAdapter
import com.lannotix.sso.remote.rewards.models.MemberProfileResponse
import com.lannotix.bigrewards.zenlaLinHistory.data.PointsExpiryResponse
import com.lannotix.bigrewards.zenlaLinHistory.data.RecentTransactionsResponse
import com.lannotix.bigrewards.zenlaLinHistory.databinding.FragmentPointTransactionHistoryBinding
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.show
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements PointTransactionListener so the adapter, built with this fragment as listener, can
 * hand detail taps back here.
 */
class PointTransactionFragment : BaseFragment<FragmentPointTransactionHistoryBinding>(),
    PointTransactionListener {
    internal val viewModel: PointTransactionViewModel by viewModel()
    /**
     * Created with the fragment rather than the view, so it outlives each view; this is why its
     * load-state listeners are removed in onDestroyView.
     */
    val recentTransactionAdapter = RecentTransactionAdapter(listener = this)

    override val layoutId: Int
        get() = R.layout.fragment_point_transaction_history

    override val toolbarView: Toolbar? get() = binding?.toolbar

    /**
     * Set only by a swipe and cleared by loadStateListener once the mediator refresh leaves
     * Loading. For example, swipe, then Loading (spinner stays), then NotLoading (flag and spinner
     * cleared).
     */
    internal var isRefreshPending = false

    /**
     * Kept in a property so that the same instance passed to addLoadStateListener can later be
     * passed to removeLoadStateListener.
     */
    private val transactionLoadingStateObserver: (CombinedLoadStates) -> Unit = TransactionLoadingStateObserver(this)

    override fun setUpToolbar(toolbar: Toolbar?) {
        super.setUpToolbar(toolbar)
        // The toolbar's navigation icon pops this screen off the back stack.
        binding?.toolbar?.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Initialise zenlaLin.

        viewModel.getPointsExpiryTransactions()

        // Tapping the points total opens the expiry points screen.
        binding?.tvPts?.setOnClickListener {
            findNavController().navigate(PointTransactionFragmentDirections.actionToExpiryPointsFragment())
        }

        //Setting spinner colour and listener to refresh the network call.
        binding?.refresh?.apply {
            setColorSchemeColors(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_0D4A25
                )
            )
            setOnRefreshListener {
                // Set before the request so the load-state changes that follow keep the spinner
                // running instead of ending it.
                isRefreshPending = true
                viewModel.getPointsExpiryTransactions()
            }
        }

        //Setting initial configurations of recyclerView.
        binding?.rvTransaction?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)

            // The footer shows the paging append state; its retry callback asks the adapter to
            // retry the failed load.
            adapter = recentTransactionAdapter.withLoadStateFooter(
                footer = FooterAdapter { recentTransactionAdapter.retry() }
            )
        }

        // Collection is tied to the view lifecycle, so it stops when the view is destroyed and
        // restarts with the next view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.recentTransactionData.collect {
                recentTransactionAdapter.submitData(pagingData = it)
            }
        }

        viewModel.getPointsExpiryLiveData().observe(viewLifecycleOwner, pointsExpiryObserver)

        // Added first, so that it reads a pending pull-to-refresh before loadStateListener ends it.
        recentTransactionAdapter.addLoadStateListener(
            listener = transactionLoadingStateObserver
        )
        // Runs after transactionLoadingStateObserver on each load-state change, and may clear
        // isRefreshPending.
        recentTransactionAdapter.addLoadStateListener(
            listener = loadStateListener
        )

        viewModel.getMemberProfile()
        // LiveData hands the latest value to a new observer, so a profile result that arrives
        // before this line is still shown.
        viewModel.getMemberProfileLiveData().observe(viewLifecycleOwner, memberProfileObserver)
    }

    override fun onDestroyView() {
        // Listeners are removed before super so the longer-lived adapter does not call back into a
        // destroyed view's binding.
        recentTransactionAdapter.removeLoadStateListener(transactionLoadingStateObserver)
        recentTransactionAdapter.removeLoadStateListener(loadStateListener)
        super.onDestroyView()
    }

    /**
     * Opens the withheld points screen for the selected transaction.
     *
     * @param data the selected transaction; nothing happens when it is null.
     */
    override fun onViewDetailsClicked(data: RecentTransactionsResponse?) {
        data?.let {
            findNavController().navigate(
                PointTransactionFragmentDirections.actionToWithheldPointsFragment(
                    newPointsModel = it
                )
            )
        }
    }

    /**
     * SUCCESS hides the error view and fills in the totals; LOADING leaves the screen as it is;
     * every other status shows the error view.
     */
    private val memberProfileObserver: (Resource<MemberProfileResponse>) -> Unit =
        { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    updateLoadingState(false)

                    resource.data?.let { response ->
                        binding?.run {
                            // The numbers are converted with toString and inserted into the
                            // point_value and thb_value format strings.
                            tvPts.text = String.format(
                                getString(R.string.point_value),
                                response.points.toString()
                            )
                            tvAmtThb.text = String.format(
                                getString(R.string.thb_value),
                                response.amount.toString()
                            )
                        }
                    }
                }

                Resource.Status.LOADING -> Unit

                else -> updateLoadingState(true)
            }
        }

    private val pointsExpiryObserver: (Resource<PointsExpiryResponse>) -> Unit = PointExpiryObserver(this)

    /**
     * Drives the swipe spinner and the error view from the mediator refresh state; when there is
     * no mediator, currentState is null.
     */
    private val loadStateListener: (loadState: CombinedLoadStates) -> Unit =
        { loadState: CombinedLoadStates ->
            val currentState = loadState.mediator?.refresh
            if (isRefreshPending) {
                // While a refresh is pending, Loading keeps the spinner on; NotLoading, Error or
                // null ends the refresh and stops the spinner.
                when (currentState) {
                    is LoadState.Loading -> binding?.refresh?.isRefreshing = true
                    else -> {
                        isRefreshPending = false
                        binding?.refresh?.isRefreshing = false
                    }
                }
            }

            when (currentState) {
                is LoadState.Error -> updateLoadingState(true)
                is LoadState.NotLoading -> updateLoadingState(false)
                else -> Unit
            }
        }

    /**
     * true hides the refresh layout and shows the error view; false does the reverse.
     */
    fun updateLoadingState(isVisible: Boolean) {
        binding?.run {
            val refreshSwiper = refresh
            val somethingWentWrong = layoutSomethingWentWrong
            when {
                isVisible -> {
                    refreshSwiper.hide()
                    somethingWentWrong.setOnInflateListener { _, _ -> }
                    // A ViewStub inflates only once, so later calls show the root of the view it
                    // already inflated.
                    if (!somethingWentWrong.isInflated) {
                        somethingWentWrong.viewStub?.inflate()
                    } else {
                        somethingWentWrong.binding?.root?.show()
                    }
                }

                else -> {
                    refreshSwiper.show()
                    // Before the stub has been inflated its binding is null, so only the refresh
                    // layout changes.
                    somethingWentWrong.binding?.root?.hide()
                }
            }

        }
    }
}
