/*
 * Shows one page of the user's orders, picked by the OrderType stored in the fragment arguments,
 * in a list backed by a view model shared with the host activity. On view creation it collects
 * that type's orders flow while the view is at least STARTED and then asks for a fetch. LOADING
 * emissions swap the list for a shimmer inside a scroll view. SUCCESS, ERROR and no-network
 * emissions swap back and render whatever data they carry. Card callbacks from the list pass the
 * chosen action to viewModel.handleMMBActions and log analytics, and the list's scroll state per
 * type is parked in the view model between view instances.
 */
package com.lannotix.postbooking.myorders

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannotix.core.CoreAdsManager
import com.lannotix.core.CoreManager
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.MoreListPopupWindow
import com.lannotix.core.utils.setMargin
import com.lannotix.core.utils.show
import com.lannotix.phoenix.adapters.OrderViewListener
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.widgets.OrdersV2View
import com.lannotix.postbooking.MyOrdersAnalyticsManager
import com.lannotix.postbooking.R
import com.lannotix.postbooking.databinding.FragmentOrdersPageBinding
import com.lannotix.postbooking.myorders.model.OrderType
import com.lannotix.postbooking.myorders.model.OrdersData
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Serves both as the list's card listener and as the loading and toast callback target that gets
 * passed as `this` into viewModel.handleMMBActions.
 */
class OrdersPageFragment : BaseFragment<FragmentOrdersPageBinding>(),
    OrderViewListener, OrdersViewModel.HandleMMBActionsListener {
    // region VARIABLES
    private var flowJob: Job? = null

    // endregion

    val viewModel: OrdersViewModel by activityViewModels()

    /**
     * Lazy, so the argument is read on first use rather than at construction, when arguments are
     * not yet attached; a fragment built without ARG_ORDER_TYPE fails this non-null cast on first
     * access.
     */
    val orderType: OrderType by lazy {
        arguments?.getSerializable(ARG_ORDER_TYPE) as OrderType
    }

    // region CALLBACKS
    override val layoutId: Int get() {
        return R.layout.fragment_orders_page
    }

    override val visibleViewArgument: VisibleScreenModel get() {
        return VisibleScreenModel("order-active", "My-Orders", "my-orders")
    }

    override fun onHideLoading() {
        hideLoadingDialog()
    }

    override fun onShowToast(message: String) {
        showToast(message)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the ACTIVE page starts performance metrics; every other order type skips this call.
        if (orderType == OrderType.ACTIVE) {
            viewModel.getMetrics().getStartPerformanceMetrics()
        }
    }

    override fun onShowLoading() {
        showLoadingDialog()
    }

    override fun onResume() {
        // Resume, pause, destroy and setUp all use the same purchasesAdUnitId string, so they all
        // address the same ad.
        CoreAdsManager.resumeAd(getString(R.string.purchasesAdUnitId))
        super.onResume()
    }

    override fun onPause() {
        CoreAdsManager.pauseAd(getString(R.string.purchasesAdUnitId))
        super.onPause()
    }

    override fun onDestroyView() {
        // The view model is activity-scoped and outlives this view, so the layout manager state
        // saved here under this page's type is still there when renderUI next runs for that type.
        viewModel.previousListViewStateMap[orderType] = binding?.listView?.layoutManager?.onSaveInstanceState()
        flowJob?.cancel()
        CoreAdsManager.destroyAd(getString(R.string.purchasesAdUnitId))
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.listView?.setHasFixedSize(true)
        binding?.listView?.itemAnimator = DefaultItemAnimator()
        binding?.swipeRefresh?.apply {
            // Sets the pull-to-refresh spinner to a single colour taken from resources.
            setColorSchemeColors(
                *intArrayOf(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_0D4A25
                    )
                )
            )
            // A pull re-requests this page's orders; the spinner stops only when renderUI handles
            // the resulting non-loading emission.
            setOnRefreshListener { viewModel.fetchOrders(orderType) }
        }

        // Pull-to-refresh is allowed only while item 0 is fully visible. For example, if a scroll
        // settles with item 0 at the top it is enabled, and if item 3 is the first fully visible
        // item it is disabled. With zero items the check is skipped and the current state stays.
        binding?.listView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                recyclerView.layoutManager?.let {
                    if (it.itemCount > 0) {
                        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                        val enable =
                            layoutManager?.findFirstCompletelyVisibleItemPosition() == 0
                        enableDisableSwipeRefresh(enable)
                    }
                }
            }
        })

        // repeatOnLifecycle restarts collection each time the lifecycle reaches STARTED and
        // cancels it when it drops below STARTED. collectLatest drops work on an older emission
        // once a newer one arrives.
        flowJob = lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchSafe {
                    viewModel.getOrdersFlowFor(orderType, requireContext()).collectLatest {
                        when (it.status) {
                            Resource.Status.SUCCESS -> {
                                Timber.d("ORDERS_DEBUG: getOrdersFlow SUCCESS state for $orderType")
                                renderUI(it)
                                viewModel.trackGAEvent(orderType)
                            }

                            Resource.Status.ERROR -> {
                                Timber.d("ORDERS_DEBUG: getOrdersFlow ERROR state for $orderType")
                                renderUI(it)
                                // The toast text falls back to the remote generic error string
                                // when the message is null or empty.
                                if (!it.isHandled) {
                                    onShowToast(
                                        it.message.orEmpty().ifEmpty {
                                            getRemoteString(
                                                R.string.postbooking_toast_dialog_something_went_wrong
                                            )
                                        }
                                    )
                                }
                            }

                            Resource.Status.LOADING -> {
                                Timber.d("ORDERS_DEBUG: getOrdersFlow LOADING state for $orderType")
                                // Loading does not go through renderUI, so the refresh spinner and
                                // the handled flag are left untouched until a later state arrives.
                                showShimmerEffect()
                            }

                            Resource.Status.NETWORK_NOT_CONNECTED -> {
                                Timber.d("ORDERS_DEBUG: getOrdersFlow NETWORK_DISCONNECTED state for $orderType")
                                renderUI(it)
                                if (!it.isHandled) {
                                    onShowToast(getRemoteString(R.string.postbooking_toast_dialog_no_internet))
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
        }

        // Runs on every view creation, including when the view is recreated from the back stack,
        // so each new view triggers a fresh fetch.
        viewModel.fetchOrders(orderType)
    }

    private fun renderUI(it: Resource<OrdersData>) {
        // Re-enables pull-to-refresh because showShimmerEffect may have disabled it during a
        // non-pull load.
        binding?.swipeRefresh?.isRefreshing = false
        binding?.swipeRefresh?.isEnabled = true
        binding?.apply {
            loadingShimmer.cancelAnimation()
            scrollView.hide()
            listView.show()
        }

        // Builds the display copies. Flight and snap orders get the remote "departs" text prefixed
        // to their date: an orderDate of "X" becomes "<departs text> X", and other types keep
        // theirs. Flight column labels are remapped by comparing them with remote strings.
        it.data?.let { ordersData ->
            val list = ordersData.orders?.map { item ->
                item.copy(
                    orderDate =
                    if (item.orderType == OrdersV2View.Companion.OrderType.flights ||
                        item.orderType == OrdersV2View.Companion.OrderType.snap
                    ) {
                        "${getRemoteString(R.string.postbooking_flight_item_text_departs)} ${item.orderDate}"
                    } else {
                        item.orderDate
                    },
                    flight = item.flight?.let { flight ->
                        flight.copy(
                            col1TextLabel = when (flight.col1TextLabel) {
                                getRemoteString(R.string.postbooking_booking_no_label) ->
                                    getRemoteString(R.string.postbooking_flight_item_booking_no_label)
                                getRemoteString(R.string.postbooking_flight_no) ->
                                    getRemoteString(R.string.postbooking_flight_no_label)
                                else -> flight.col1TextLabel
                            },
                            col2TextLabel = when (flight.col2TextLabel) {
                                getRemoteString(R.string.postbooking_flight_no) ->
                                    getRemoteString(R.string.postbooking_flight_no_label)
                                getRemoteString(R.string.postbooking_booking_no_label) ->
                                    getRemoteString(R.string.postbooking_flight_item_booking_no_label)
                                else -> flight.col2TextLabel
                            },
                            insuranceLabelText = if (flight.showInsuranceLabel) {
                                getRemoteString(R.string.postbooking_active_orders_text_flight_insurance_label)
                            } else {
                                null
                            },
                        )
                    },
                )
            }

            val type = ordersData.type
            // With a null type, no divider, list or listener is applied, so the list keeps its
            // previous contents even though it has just been shown.
            if (type != null) {
                if (ordersData.shouldAddListDivider) {
                    binding?.listView?.addDivider(R.drawable.past_order_divider)
                } else {
                    binding?.listView?.removeDivider()
                }
                binding?.listView?.setList(list)
                binding?.listView?.setMoveAppEnabled(true)
                binding?.listView?.setListener(this@OrdersPageFragment)
                // restoring listView state per category
                viewModel.previousListViewStateMap[type]?.let { parcelable ->
                    binding?.listView?.layoutManager?.onRestoreInstanceState(parcelable)
                    viewModel.previousListViewStateMap[type] = null
                }
            }
        }

        if (!it.isHandled) {
            // When the emission's pos is 0, the list scrolls to the top 100 ms later rather than
            // at once.
            if (it.pos == 0) {
                binding?.listView?.postDelayed({ binding?.listView?.scrollToPosition(0) }, 100L)
            }
            // Marks the view model's current resource for this type as handled, so a re-collection
            // after a stop and start does not repeat the scroll step guarded above.
            viewModel.getOrderResourceFlow(orderType).value.isHandled = true
        }
    }

    private fun showShimmerEffect() {
        binding?.apply {
            listView.hide()
            loadingShimmer.apply {
                // The shimmer loops until renderUI cancels the animation.
                repeatCount = ValueAnimator.INFINITE
                setAnimation("booking_shimmer.json")
                playAnimation()
            }

            // During a user pull the spinner is already refreshing, so the swipe stays enabled;
            // for other loads it is disabled until renderUI re-enables it.
            if (!swipeRefresh.isRefreshing) {
                binding?.swipeRefresh?.isEnabled = false
            }

            // Resets the shimmer's scroll view to its top before showing it.
            scrollView.smoothScrollTo(0, 0)
            scrollView.show()
        }
    }

    override fun onEmptyViewTextSpanClicked(item: OrderCardData?, action: String) {
        // Action strings other than these two are ignored; the hotel navigation passes an empty
        // string as its second argument.
        when (action) {
            "navigate_to_ride_homepage" -> {
                LandingPageFragment.postBookingBridge?.navigateToRideHomePage(this)
                MyOrdersAnalyticsManager.trackMyOrdersPageEmptyTapped("Add Ride")
            }

            "navigate_to_hotel_homepage" -> {
                LandingPageFragment.postBookingBridge?.navigateToHotelsPage(
                    requireContext(),
                    ""
                )
                MyOrdersAnalyticsManager.trackMyOrdersPageEmptyTapped("Add hotel")
            }
        }
    }

    override fun onChipSelected(item: OrderCardData?, action: Action?) {
        // Guards requireActivity and requireContext, which throw once the fragment is detached.
        if (isAdded) {
            viewModel.handleMMBActions(
                item,
                action?.type ?: "",
                action?.link?.mobile,
                action?.text,
                requireActivity(),
                requireContext(),
                orderType,
                this,
                LandingPageFragment.postBookingBridge
            )
            // The analytics call uses the fixed "Active" page path string, and missing fields are
            // sent as empty strings.
            MyOrdersAnalyticsManager.trackOnUpcomingOrderCardClicked(action?.text ?:"",
                item?.orderType?.name ?: "",
                item?.orderStatus ?: "",
                item?.orderId ?: "",
                "My Orders",
                "AA Home|My Orders|Active"
            )
        }
    }

    override fun onOpenMenu(view: View, b: OrderCardData?) {
        // Actions without text are dropped first, so every entry in moreActionsList lines up
        // index-for-index with actions. That lets the popup position below index actions directly.
        val actions: List<Action> = b?.moreMenuActions?.filter { it.text != null } ?: listOf()
        if (actions.isNotEmpty() && b != null) {
            val moreActionsList: MutableList<String> = ArrayList()
            for (action in actions) {
                action.text?.let {
                    moreActionsList.add(it)
                }
            }

            MoreListPopupWindow(
                view.context,
                requireActivity(),
                moreActionsList,
                view
            ).apply {
                setMoreListPopupWindowListener(object :
                    MoreListPopupWindow.MoreListPopupWindowListener {
                    // The position comes from the popup and picks the same action whose text
                    // appeared at that index.
                    override fun onDismiss(position: Int) {
                        if (isAdded) {
                            viewModel.handleMMBActions(
                                b,
                                actions[position].type ?: "",
                                actions[position].link?.mobile,
                                actions[position].text,
                                requireActivity(),
                                requireContext(),
                                orderType,
                                this@OrdersPageFragment,
                                LandingPageFragment.postBookingBridge
                            )
                            MyOrdersAnalyticsManager.trackOnUpcomingOrderCardClicked(actions[position].text ?: "",
                                b.orderType?.name ?: "",
                                b.orderStatus ?: "",
                                b.orderId ?: "",
                                "My Orders",
                                "AA Home|My Orders|Active"
                                )
                        }
                    }
                })
                show()
            }
        }
    }

    override fun onPastBookingItemSelected(item: OrderCardData?) {
        // Only the first action of a past-order card is run; cards with a null or empty action
        // list do nothing.
        if (!item?.actions.isNullOrEmpty()) {
            item?.actions?.first()?.let { action ->
                if (isAdded) {
                    viewModel.handleMMBActions(
                        item,
                        action.type ?: "",
                        action.link?.mobile,
                        action.text,
                        requireActivity(),
                        requireContext(),
                        orderType,
                        this@OrdersPageFragment,
                        LandingPageFragment.postBookingBridge
                    )
                    MyOrdersAnalyticsManager.trackOnUpcomingOrderCardClicked(action.text ?: "",
                        item?.orderType?.name ?: "",
                        item?.orderStatus ?: "",
                        item?.orderId ?: "",
                        "My Orders",
                        "AA Home|My Orders|Past"
                        )
                }
            }
        }
    }

    override fun onViewOrderDetails(item: OrderCardData?) {
        // Uses the first action of type "view_booking", and only while the "view_booking_enabled"
        // flag is on; otherwise the tap has no effect.
        val action = item?.actions?.find { it.type == "view_booking" }
        if (action != null && CoreManager.isFlagEnabled("view_booking_enabled")) {
            viewModel.handleMMBActions(
                item,
                action.type ?: "",
                action.link?.mobile,
                action.text,
                requireActivity(),
                requireContext(),
                orderType,
                this@OrdersPageFragment,
                LandingPageFragment.postBookingBridge
            )
        }
    }

    override fun onViewAllOrdersClicked(item: OrderCardData?) {
    }

    override fun onBookingInfoClicked(item: OrderCardData?) {
        // Hotel is chosen only when the view model maps the order type name to "type_hotel"; a
        // null item or type gives whatever that mapping returns for null.
        val isHotel = viewModel.getBookingTypeFromString(item?.orderType?.name) == "type_hotel"
        LandingPageFragment.postBookingBridge?.navigateToBookingSearch(
            requireActivity(),
            isHotel,
            false
        )
        MyOrdersAnalyticsManager.trackBookinInfoTapped()
    }

    // endregion

    // region CLASS METHODS
    private fun enableDisableSwipeRefresh(enable: Boolean) {
        binding?.swipeRefresh?.isEnabled = enable
    }
    // endregion

    // region COMPANION OBJECT
    companion object {
        private const val ARG_ORDER_TYPE = "arg_order_type"
        var isGAEventFired = false

        /**
         * The only path shown that sets ARG_ORDER_TYPE, which orderType requires.
         */
        fun newInstance(type: OrderType): OrdersPageFragment {
            return OrdersPageFragment().apply {
                arguments = Bundle().also { it.putSerializable(ARG_ORDER_TYPE, type) }
            }
        }
    }
    // endregion

    override fun renderAds(parent: ViewGroup) {
        // An ad is set up only when the bridge exists and reports GPS available. The container is
        // shown when the ad loads and hidden when it fails.
        if (LandingPageFragment.postBookingBridge?.isGPSAvailable() == true) {
            parent.setMargin(top = 40)
            CoreAdsManager.setUpAd(
                parent,
                getString(R.string.purchasesAdUnitId),
                requireContext(),
                listOf(
                    CoreAdsManager.AdsSize.BANNER,
                    CoreAdsManager.AdsSize.LARGE_BANNER
                ), onAdLoaded = { parent.show() }
                , onAdFailed = { parent.hide() },
                showProgressiveLoad = true
            )
        }
    }
}
