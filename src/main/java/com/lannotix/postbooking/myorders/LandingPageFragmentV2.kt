package com.lannotix.postbooking.myorders

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.fragment.findNavController
import com.lannotix.analytics.MoengageManager
import com.lannotix.avalon.models.AvalonStrings
import com.lannotix.avalon.models.CheckInAction
import com.lannotix.avalon.models.DateFilterStrings
import com.lannotix.avalon.models.FilterPageStrings
import com.lannotix.avalon.models.LandingPageStrings
import com.lannotix.avalon.models.LobFilterStrings
import com.lannotix.avalon.models.OrderStrings
import com.lannotix.avalon.models.OrdersPageStrings
import com.lannotix.avalon.models.SearchBookingsString
import com.lannotix.avalon.ui.AvalonNavigation
import com.lannotix.avalon.ui.AvalonPages
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.avalon.ui.LocalAvalonNavigation
import com.lannotix.avalon.ui.LocalAvalonStrings
import com.lannotix.avalon.client.AvalonClientManager
import com.lannotix.core.CoreAdsManager
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.ThemedFragment
import com.lannotix.core.utils.getRemoteString
import com.lannotix.phoenix.models.Theme
import com.lannotix.phoenix.ui.PhoenixTheme
import com.lannotix.postbooking.R
import org.koin.android.ext.android.inject

/**
 * Hosts the Avalon orders screens in Compose inside a ThemedFragment. Screen events are forwarded
 * to LandingPageFragment.postBookingBridge, and each forward does nothing while that bridge is
 * null.
 */
class LandingPageFragmentV2 : ThemedFragment() {

    /**
     * This is read from the "isFromAccounts" argument during composition, so it stays false until
     * ThemedContent first runs. The back handler and onResume both use it to decide whether to
     * touch the bottom bar.
     */
    var isFromAccount = false
        private set
    internal val clientManager by inject<AvalonClientManager>()
    private val moengageManager by inject<MoengageManager>()

    companion object {
        val bridge: MyOrdersBridge? = null
    }

    interface MyOrdersBridge

    /**
     * This is a process-wide holder, so a callback stored here can outlive this fragment's view.
     * onDestroyView resets it to null for that reason.
     */
    object CallbackRegistry {
        var onRefresh: (() -> Unit)? = null
    }


    /**
     * The callback is enabled from construction, so it takes over system back for as long as it is
     * registered.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // This uses the fragment's navigation graph, not the inner Compose NavHost. The bottom
            // bar is only shown again when the page was opened from the account entry, undoing the
            // hide done in onResume.
            findNavController().navigateUp()
            if (isFromAccount) {
                LandingPageFragment.postBookingBridge?.onShowBottomBar(this@LandingPageFragmentV2)
            }
        }
    }

    @Composable
    override fun ThemedContent(theme: Theme) {
        // This controller drives only the inner NavHost below. The fragment-level back in
        // onBackInvoked goes through findNavController() instead.
        val navController = rememberNavController()
        // It is remembered so the snackbar state and any queued messages survive recomposition.
        val snackBarHost = remember { SnackbarHostState() }
        // The argument key ends in "Accounts". A missing bundle or a missing key both give false.
        isFromAccount = arguments?.getBoolean("isFromAccounts") ?: false
        // The factory lambda runs only when no instance exists yet for the current
        // ViewModelStoreOwner. Later compositions and recreations reuse that same AvalonViewModel.
        val avalonViewModel: AvalonViewModel =
            viewModel { AvalonViewModel(clientManager) }
        // All screen text and navigation callbacks reach the Avalon screens through these
        // composition locals. The strings are rebuilt with getRemoteString each time this function
        // recomposes.
        CompositionLocalProvider(
            LocalAvalonStrings provides AvalonStrings(
                landingPageStrings = LandingPageStrings(
                    landingPageTitle = getRemoteString(R.string.postbooking_landing_page_toolbar_title),
                    activeTabLabel = getRemoteString(R.string.postbooking_landing_page_text_active),
                    pastTabLabel = getRemoteString(R.string.postbooking_landing_page_text_past),
                    ordersPageStrings = OrdersPageStrings(
                        ordersEmptyMessage = getRemoteString(R.string.postbooking_landing_page_text_purchases_empty_results_title),
                        ordersEmptyState = getRemoteString(R.string.postbooking_landing_page_text_empty_state_secondary),
                        ordersEmptyStateButton = getRemoteString(R.string.postbooking_landing_page_text_empty_state_cta),
                        ordersEmptyState2 = getRemoteString(R.string.postbooking_landing_page_text_purchases_empty_results_title),
                        ordersEmptyState3 = getRemoteString(R.string.postbooking_landing_page_text_empty_state_secondary),
                        ordersEmptyStateButton2 = getRemoteString(R.string.postbooking_landing_page_text_empty_state_cta),
                        ordersNotification = getRemoteString(R.string.postbooking_landing_page_text_notification_text),
                        ordersNotificationCta = getRemoteString(R.string.postbooking_landing_page_text_notification_cta),
                        ordersNotification2 = getRemoteString(R.string.postbooking_landing_page_text_notification_text),
                        ordersNotification2Cta = getRemoteString(R.string.postbooking_landing_page_text_notification_cta),
                        orderStrings = OrderStrings(
                            flightStatus = getRemoteString(R.string.postbooking_upcoming_item_text_flight_status),
                            status = getRemoteString(R.string.postbooking_upcoming_item_text_status),
                            departureTime = getRemoteString(R.string.postbooking_flight_item_text_departs),
                            insuranceStatus = getRemoteString(R.string.postbooking_active_orders_text_flight_insurance_label),
                        )
                    ),
                    lobError = getRemoteString(R.string.postbooking_toast_dialog_something_went_wrong),
                ),
                filterPageStrings = FilterPageStrings(
                    filterPageTitle = getRemoteString(R.string.postbooking_active_filter_page_text_title),
                    pastFilterPageTitle = getRemoteString(R.string.postbooking_past_filter_page_text_title),
                    filterResetButtonText = getRemoteString(R.string.postbooking_filter_page_button_reset_cta),
                    productTypeSelectionTitle = getRemoteString(R.string.postbooking_filter_page_text_product_selection_title),
                    dateSelectionTitle = getRemoteString(R.string.postbooking_filter_page_text_date_selection_title),
                    filterSaveButtonText = getRemoteString(R.string.postbooking_filter_page_button_save_btn_cta),
                    lobFilterStrings = LobFilterStrings(
                        all = getRemoteString(R.string.postbooking_filter_page_text_product_selection_all),
                        flights = getRemoteString(R.string.postbooking_filter_page_button_lob_flights),
                        hotel = getRemoteString(R.string.postbooking_filter_page_button_lob_hotels),
                        flightHotel = getRemoteString(R.string.postbooking_filter_page_button_lob_flight_hotel),
                        ride = getRemoteString(R.string.postbooking_filter_page_text_product_selection_ride),
                        gift = getRemoteString(R.string.postbooking_filter_page_text_product_selection_gift),
                        dutyfree = getRemoteString(R.string.postbooking_filter_page_button_lob_duty_free),
                        movetix = getRemoteString(R.string.postbooking_filter_page_button_lob_movetix),
                    ),
                    dateFilterStrings = DateFilterStrings(
                        within = getRemoteString(R.string.postbooking_filter_page_text_date_selection_within),
                        moreThan = getRemoteString(R.string.postbooking_filter_page_text_date_selection_morethan),
                        last = getRemoteString(R.string.postbooking_filter_page_text_date_last),
                        all = getRemoteString(R.string.postbooking_filter_page_text_date_selection_all),
                        day = getRemoteString(R.string.postbooking_filter_page_text_date_selection_day),
                        days = getRemoteString(R.string.postbooking_filter_page_text_date_selection_day_plural),
                        week = getRemoteString(R.string.postbooking_filter_page_text_date_selection_week),
                        weeks = getRemoteString(R.string.postbooking_filter_page_text_date_selection_week_plural),
                        month = getRemoteString(R.string.postbooking_filter_page_text_date_selection_month),
                        months = getRemoteString(R.string.postbooking_filter_page_text_date_selection_month_plural),
                        year = getRemoteString(R.string.postbooking_filter_page_text_date_selection_year),
                        years = getRemoteString(R.string.postbooking_filter_page_text_date_selection_year_plural),
                        recent = getRemoteString(R.string.postbooking_filter_page_text_date_selection_recent),
                        past = getRemoteString(R.string.postbooking_filter_page_text_date_selection_past_purchases),
                        active = getRemoteString(R.string.postbooking_filter_page_text_date_selection_active_purchases),
                    )
                ),
                searchBookingsString = SearchBookingsString(
                    bookingSearchTitle = getRemoteString(R.string.postbooking_booking_search_text_title),
                    bookingNumber = getRemoteString(R.string.postbooking_booking_search_text_booking_number_label),
                    bookingAccountName = getRemoteString(R.string.postbooking_booking_search_text_name_label),
                    bookingAccountDepartureCity = getRemoteString(R.string.booking_search_depart_city_label),
                    bookingAccountEmail = getRemoteString(R.string.postbooking_booking_search_text_email_label),
                    bookingSearchButton = getRemoteString(R.string.postbooking_booking_search_button_btn_search),
                    bookingAccountFailedSearchError1 = getRemoteString(R.string.postbooking_booking_search_text_incorrect_info_error),
                    bookingAccountNotSignedInMessage1 = getRemoteString(R.string.postbooking_booking_search_text_info_heading),
                    bookingAccountNotSignedInMessage2 = getRemoteString(R.string.postbooking_booking_search_text_info_text_1),
                    bookingAccountNotSignedInMessage3 = getRemoteString(R.string.postbooking_booking_search_text_info_text_2),
                    bookingAccountTextFieldEmptyError = getRemoteString(R.string.postbooking_booking_search_text_text_field_empty_error),
                ),
                checkInAction = CheckInAction(
                    noBarcodeError = getRemoteString(R.string.checkin_landing_page_dialog_error_message_no_barcode),
                    confirmationDeeplinkError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_confirmation_deeplink),
                    checkInDeeplinkError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_deeplink),
                    checkInSomethingWentWrong = getRemoteString(R.string.postbooking_toast_dialog_something_went_wrong),
                    flightDepartedError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_flight_departed),
                    flightCancelledError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_flight_cancelled),
                    customerSupportError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_customer_support),
                    connectionDefaultError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_connection_default),
                    networkConnectionError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_network_connection),
                    cantFindBookingError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_cant_find_booking),
                    unpaidBalanceError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_unpaid_balance),
                    standbyBookingError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_standby_booking),
                    busFerryTransferError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_bus_or_ferry_transfer),
                    serverValidationError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_server_validation),
                    serverConnectionError = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_server_connection)
                )
            ),
            LocalAvalonNavigation provides AvalonNavigation(
                onDeeplinkInvoked = { LandingPageFragment.postBookingBridge?.onDeeplinkInvoked(it) },
                onOrderCallback = { LandingPageFragment.postBookingBridge?.onOrderCallback(this@LandingPageFragmentV2, it) },
                onOrderError = { LandingPageFragment.postBookingBridge?.onOrderError(this@LandingPageFragmentV2, it) },
                onLobItemClick = { LandingPageFragment.postBookingBridge?.onLobItemClick(this@LandingPageFragmentV2, it) },
                onBackInvoked = {
                    findNavController().navigateUp()
                },
                onSignin = { LandingPageFragment.postBookingBridge?.onSignin(this@LandingPageFragmentV2) },
                onOrderCardCtaClick = { LandingPageFragment.postBookingBridge?.onOrderCardCtaClick(this@LandingPageFragmentV2, it) },
                onCheckInAction = { LandingPageFragment.postBookingBridge?.onCheckInAction(this@LandingPageFragmentV2, it) },
                onNotificationsInvoked = {
                    LandingPageFragment.postBookingBridge?.onNotificationsInvoked(this@LandingPageFragmentV2)
                },
                onOrderRefresh = { LandingPageFragment.postBookingBridge?.onOrderRefresh(this@LandingPageFragmentV2) },
                onOrderItemClick = { LandingPageFragment.postBookingBridge?.onOrderItemClick(this@LandingPageFragmentV2, it) },
                onPrivilegeClick = { LandingPageFragment.postBookingBridge?.onPrivilegeClick(this@LandingPageFragmentV2, it) },
                onCheckInInitialised = if (CoreManager.isFlagEnabled("enable_rn_search_purchase")) {
                    { result ->
                        LandingPageFragment.postBookingBridge?.onCheckInInitialised(this@LandingPageFragmentV2, result)
                    }
                } else {
                    // The flag is read on each composition. While it is off, no handler is passed,
                    // so check-in initialisation never reaches the bridge.
                    null
                }
            )
        ) {
            PhoenixTheme(theme = theme) {
                // The graph starts at the Landing route. Inner pages are reached through
                // navController, so their back steps stay inside this NavHost.
                NavHost(
                    navController = navController,
                    startDestination = AvalonPages.Landing.route,
                    builder = remember(this@LandingPageFragmentV2, navController, avalonViewModel) {
                        // The graph builder is remembered on the fragment, the controller and the
                        // view model, so recomposition does not rebuild the routes. snackBarHost
                        // is not a key because it is itself remembered once.
                        LandingNavGraph(snackBarHost, navController, avalonViewModel, this@LandingPageFragmentV2)
                    }
                )
            }
        }
        // These calls sit in the composable body rather than in an effect, so they run again on
        // every recomposition of ThemedContent. The popup is skipped while the fragment has no
        // context.
        analyticsWrapper.trackBottomNavigationScreen("My Orders")
        context?.let { moengageManager.showInAppPopUp(it) }
    }


    /* ---------- lifecycle ---------- */

    override fun onDestroyView() {
        // Clearing this before super stops the global registry from holding a lambda tied to a
        // destroyed view.
        CallbackRegistry.onRefresh = null
        // The ad unit id must equal the one AdsBannerContent passes to setAdsBanner, or destroy,
        // pause and resume miss the banner.
        CoreAdsManager.destroyAd(getString(R.string.purchasesAdUnitId))
        super.onDestroyView()
    }

    override fun onPause() {
        // The banner is paused before the fragment's own pause handling runs.
        CoreAdsManager.pauseAd(getString(R.string.purchasesAdUnitId))
        super.onPause()
    }

    override fun onResume() {
        CoreAdsManager.resumeAd(getString(R.string.purchasesAdUnitId))
        super.onResume()
        // The bar is hidden on every resume, including returns from other screens, while this page
        // was opened from the account entry.
        if (isFromAccount) {
            LandingPageFragment.postBookingBridge?.onHideBottomBar(this)
        }
    }


}
