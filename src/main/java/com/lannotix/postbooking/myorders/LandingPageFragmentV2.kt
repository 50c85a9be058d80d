/*
 * Hosts the my-orders screen as a themed fragment. ThemedContent builds one AvalonStrings bundle
 * of labels and one AvalonNavigation of handlers, provides both as composition locals, and renders
 * a NavHost that starts at the Avalon landing route and gets its graph from LandingNavGraph. Most
 * navigation handlers forward to callback objects built around this fragment, and the
 * booking-search handler exists only while a feature flag is on. isFromAccount is read from the
 * arguments during composition and decides whether back press and onResume ask
 * LandingPageFragment.postBookingBridge to show or hide the bottom bar. The lifecycle overrides
 * pause, resume and destroy the purchases banner ad by its unit id.
 */
package com.lannotix.postbooking.myorders

import androidx.activity.OnBackPressedCallback
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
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
import app.home.callbacks.SwitchableCallback3
import postbooking.ui.LandingPageV2Callbacks
import postbooking.ui.LandingPageV2NavCallbacks
import org.koin.android.ext.android.inject

/**
 * Overrides ThemedContent and pressBackCallback from ThemedFragment. The lifecycle overrides do
 * their own ad and bridge work around calls to super: onDestroyView and onPause do it before
 * super, while onResume resumes the ad before super and hides the bottom bar after it.
 */
class LandingPageFragmentV2 : ThemedFragment() {

    /**
     * Taken from the boolean argument under the key isFromAccounts, falling back to false when the
     * bundle or the key is missing. Only this class can change it, and it is read by the back
     * callback and by onResume.
     */
    var isFromAccount = false
        private set
    /**
     * Koin resolves this lazily on first access. It is internal so other code in the module can
     * reach it, and it is passed into the AvalonViewModel factory below.
     */
    internal val clientManager by inject<AvalonClientManager>()
    /**
     * Koin resolves this lazily, so the lookup happens at the first showInAppPopUp call.
     */
    private val moengageManager by inject<MoengageManager>()

    companion object {
        val bridge: MyOrdersBridge? = null
    }

    interface MyOrdersBridge

    /**
     * Holds a refresh callback that other code can set. This fragment only clears it, in
     * onDestroyView, so the callback is not kept after the view is gone.
     */
    object CallbackRegistry {
        var onRefresh: (() -> Unit)? = null
    }


    /**
     * The callback is enabled from construction. On back it first pops the fragment's navigation
     * stack. Then, only when isFromAccount is true, it asks the post-booking bridge (if one is
     * set) to show the bottom bar again, undoing the hide done in onResume.
     */
    override val pressBackCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // findNavController here is the fragment's own controller, not the inner Compose
            // navController, so this leaves the whole screen instead of stepping back between
            // inner Avalon pages. onBackClick below does the same.
            findNavController().navigateUp()
            if (isFromAccount) {
                LandingPageFragment.postBookingBridge?.onShowBottomBar(this@LandingPageFragmentV2)
            }
        }
    }

    /**
     * Runs again on every recomposition, so the strings and navigation objects below are rebuilt
     * each time. navController, the snackbar host state and the view model persist through
     * rememberNavController, remember and viewModel.
     */
    @Composable
    override fun ThemedContent(theme: Theme) {
        val navController = rememberNavController()
        // Remembered so the same host state survives recomposition. It is handed to
        // LandingNavGraph.
        val snackBarHost = remember { SnackbarHostState() }
        // Written during composition. The back callback and onResume read this field, so they see
        // false until the first composition has run.
        isFromAccount = arguments?.getBoolean("isFromAccounts") ?: false
        // viewModel with an initializer creates AvalonViewModel once for the nearest
        // ViewModelStoreOwner and returns that same instance on later compositions. clientManager
        // is therefore only read when the instance is first created.
        val avalonViewModel: AvalonViewModel =
            viewModel { AvalonViewModel(clientManager) }
        // Makes the labels and handlers available to every composable inside, including the
        // NavHost graph. Several labels share a resource. The active and past empty-state texts
        // use the same three ids, and the active and past notification texts use the same two.
        // postbooking_toast_dialog_something_went_wrong backs both actionErrorMessage and
        // errorMessageSomethingWentWrong, so editing one of these resources changes both places.
        // Apart from onBackClick and the null onViewAllPurchasesClicked, each handler builds a
        // callback object from this fragment and an integer that differs per handler, then passes
        // its arguments on in the same order.
        CompositionLocalProvider(
            LocalAvalonStrings provides AvalonStrings(
                landingPage = LandingPageStrings(
                    title = getRemoteString(R.string.postbooking_landing_page_toolbar_title),
                    tabActive = getRemoteString(R.string.postbooking_landing_page_text_active),
                    tabPast = getRemoteString(R.string.postbooking_landing_page_text_past),
                    ordersPage = OrdersPageStrings(
                        activeEmptyStatePrimaryText = getRemoteString(R.string.postbooking_landing_page_text_purchases_empty_results_title),
                        activeEmptyStateSecondaryText = getRemoteString(R.string.postbooking_landing_page_text_empty_state_secondary),
                        activeEmptyStateSecondaryLinkText = getRemoteString(R.string.postbooking_landing_page_text_empty_state_cta),
                        pastEmptyStatePrimaryText = getRemoteString(R.string.postbooking_landing_page_text_purchases_empty_results_title),
                        pastEmptyStateSecondaryText = getRemoteString(R.string.postbooking_landing_page_text_empty_state_secondary),
                        pastEmptyStateSecondaryLinkText = getRemoteString(R.string.postbooking_landing_page_text_empty_state_cta),
                        activeNotificationText = getRemoteString(R.string.postbooking_landing_page_text_notification_text),
                        activeNotificationCta = getRemoteString(R.string.postbooking_landing_page_text_notification_cta),
                        pastNotificationText = getRemoteString(R.string.postbooking_landing_page_text_notification_text),
                        pastNotificationCta = getRemoteString(R.string.postbooking_landing_page_text_notification_cta),
                        order = OrderStrings(
                            flightStatus = getRemoteString(R.string.postbooking_upcoming_item_text_flight_status),
                            status = getRemoteString(R.string.postbooking_upcoming_item_text_status),
                            flightOrderDatePre = getRemoteString(R.string.postbooking_flight_item_text_departs),
                            flightInsuranceLabel = getRemoteString(R.string.postbooking_active_orders_text_flight_insurance_label),
                        )
                    ),
                    actionErrorMessage = getRemoteString(R.string.postbooking_toast_dialog_something_went_wrong),
                ),
                filterPage = FilterPageStrings(
                    activeFilterPageTitle = getRemoteString(R.string.postbooking_active_filter_page_text_title),
                    pastFilterPageTitle = getRemoteString(R.string.postbooking_past_filter_page_text_title),
                    filterResetCTA = getRemoteString(R.string.postbooking_filter_page_button_reset_cta),
                    lobFilterTitle = getRemoteString(R.string.postbooking_filter_page_text_product_selection_title),
                    dateFilterTitle = getRemoteString(R.string.postbooking_filter_page_text_date_selection_title),
                    apply = getRemoteString(R.string.postbooking_filter_page_button_save_btn_cta),
                    lobFilterStrings = LobFilterStrings(
                        lobFilterTextAll = getRemoteString(R.string.postbooking_filter_page_text_product_selection_all),
                        lobFilterTextFlights = getRemoteString(R.string.postbooking_filter_page_button_lob_flights),
                        lobFilterTextHotels = getRemoteString(R.string.postbooking_filter_page_button_lob_hotels),
                        lobFilterTextSnap = getRemoteString(R.string.postbooking_filter_page_button_lob_flight_hotel),
                        lobFilterTextRide = getRemoteString(R.string.postbooking_filter_page_text_product_selection_ride),
                        lobFilterTextGift = getRemoteString(R.string.postbooking_filter_page_text_product_selection_gift),
                        lobFilterTextShop = getRemoteString(R.string.postbooking_filter_page_button_lob_duty_free),
                        lobFilterTextMovetix = getRemoteString(R.string.postbooking_filter_page_button_lob_movetix),
                    ),
                    dateFilterStrings = DateFilterStrings(
                        dateFilterTextWithin = getRemoteString(R.string.postbooking_filter_page_text_date_selection_within),
                        dateFilterTextMoreThan = getRemoteString(R.string.postbooking_filter_page_text_date_selection_morethan),
                        dateFilterTextLast = getRemoteString(R.string.postbooking_filter_page_text_date_last),
                        dateFilterTextAll = getRemoteString(R.string.postbooking_filter_page_text_date_selection_all),
                        dateFilterTextDay = getRemoteString(R.string.postbooking_filter_page_text_date_selection_day),
                        dateFilterTextDayPlural = getRemoteString(R.string.postbooking_filter_page_text_date_selection_day_plural),
                        dateFilterTextWeek = getRemoteString(R.string.postbooking_filter_page_text_date_selection_week),
                        dateFilterTextWeekPlural = getRemoteString(R.string.postbooking_filter_page_text_date_selection_week_plural),
                        dateFilterTextMonth = getRemoteString(R.string.postbooking_filter_page_text_date_selection_month),
                        dateFilterTextMonthPlural = getRemoteString(R.string.postbooking_filter_page_text_date_selection_month_plural),
                        dateFilterTextYear = getRemoteString(R.string.postbooking_filter_page_text_date_selection_year),
                        dateFilterTextYearPlural = getRemoteString(R.string.postbooking_filter_page_text_date_selection_year_plural),
                        dateFilterTextRecent = getRemoteString(R.string.postbooking_filter_page_text_date_selection_recent),
                        dateFilterTextPastPurchases = getRemoteString(R.string.postbooking_filter_page_text_date_selection_past_purchases),
                        dateFilterTextActivePurchases = getRemoteString(R.string.postbooking_filter_page_text_date_selection_active_purchases),
                    )
                ),
                searchBookingPage = SearchBookingsString(
                    title = getRemoteString(R.string.postbooking_booking_search_text_title),
                    bookingNumberFieldLabel = getRemoteString(R.string.postbooking_booking_search_text_booking_number_label),
                    nameFieldLabel = getRemoteString(R.string.postbooking_booking_search_text_name_label),
                    departCityFieldLabel = getRemoteString(R.string.booking_search_depart_city_label),
                    emailFieldLabel = getRemoteString(R.string.postbooking_booking_search_text_email_label),
                    btnText = getRemoteString(R.string.postbooking_booking_search_button_btn_search),
                    incorrectInfoErrorMessage = getRemoteString(R.string.postbooking_booking_search_text_incorrect_info_error),
                    infoHeading = getRemoteString(R.string.postbooking_booking_search_text_info_heading),
                    infoText1 = getRemoteString(R.string.postbooking_booking_search_text_info_text_1),
                    infoText2 = getRemoteString(R.string.postbooking_booking_search_text_info_text_2),
                    textFieldEmptyMessage = getRemoteString(R.string.postbooking_booking_search_text_text_field_empty_error),
                ),
                checkInAction = CheckInAction(
                    errorMessageNoBarCode = getRemoteString(R.string.checkin_landing_page_dialog_error_message_no_barcode),
                    errorMessageConfirmationDeeplink = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_confirmation_deeplink),
                    errorMessageDeeplink = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_deeplink),
                    errorMessageSomethingWentWrong = getRemoteString(R.string.postbooking_toast_dialog_something_went_wrong),
                    errorMessageFlightDeparted = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_flight_departed),
                    errorMessageFlightCancelled = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_flight_cancelled),
                    errorMessageCustomerSupport = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_customer_support),
                    errorMessageConnectionDefault = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_connection_default),
                    errorMessageNetworkConnection = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_network_connection),
                    errorMessageBookingNotConfirmed = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_cant_find_booking),
                    errorMessageUnpaidBalance = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_unpaid_balance),
                    errorMessageStandbyBooking = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_standby_booking),
                    errorMessageFerryBooking = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_bus_or_ferry_transfer),
                    errorMessageSystem = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_server_validation),
                    errorMessageServer = getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_server_connection)
                )
            ),
            LocalAvalonNavigation provides AvalonNavigation(
                onViewAllPurchasesClicked = null,
                onBackClick = {
                    findNavController().navigateUp()
                },
                navigateToItineraryPage = { segment, orderNumber, referenceNumber ->
                    SwitchableCallback3(this@LandingPageFragmentV2, 2)(segment, orderNumber, referenceNumber)
                },
                navigateToCheckInPage = { LandingPageV2Callbacks(this@LandingPageFragmentV2, 5)(it) },
                navigateToDeepLink = { url, fallbackUrl -> LandingPageV2NavCallbacks(this@LandingPageFragmentV2, 2)(url, fallbackUrl) },
                navigateToBoardingPassPage = { segment, data -> LandingPageV2NavCallbacks(this@LandingPageFragmentV2, 3)(segment, data) },
                navigateToManageOTAPage = { LandingPageV2Callbacks(this@LandingPageFragmentV2, 1)(it) },
                navigateToHotelsDetailsPage = { LandingPageV2Callbacks(this@LandingPageFragmentV2, 2)(it) },
                navigateToWebView = { url, title -> LandingPageV2NavCallbacks(this@LandingPageFragmentV2, 0)(url, title) },
                navigateToShopOrder = { orderId, tripType -> LandingPageV2NavCallbacks(this@LandingPageFragmentV2, 1)(orderId, tripType) },
                openInAppFeedback = { LandingPageV2Callbacks(this@LandingPageFragmentV2, 3)(it) },
                onScreenViewed = { LandingPageV2Callbacks(this@LandingPageFragmentV2, 4)(it) },
                navigateToSearchBooking = if (CoreManager.isFlagEnabled("enable_rn_search_purchase")) {
                    {
                        // This lambda exists only when enable_rn_search_purchase was on at the
                        // latest composition. It passes the fragment's nullable activity, false
                        // and isFromAccount unchanged, and does nothing when postBookingBridge is
                        // null.
                        LandingPageFragment.postBookingBridge?.navigateToBookingSearch(activity, false, isFromAccount)
                    }
                } else {
                    // The flag is read on each composition. While it is off, no handler is passed,
                    // so the search stays on the inner BookingSearch page.
                    null
                }
            )
        ) {
            // Applies the theme that was passed into ThemedContent to everything inside the
            // NavHost.
            PhoenixTheme(theme = theme) {
                // Uses the Compose navController remembered above, so inner page changes stay
                // inside this fragment's screen.
                NavHost(
                    navController = navController,
                    startDestination = AvalonPages.Landing.route,
                    builder = remember(this@LandingPageFragmentV2, navController, avalonViewModel) {
                        // The graph builder is keyed on the fragment, navController and view
                        // model. It is created once, reused across recompositions, and rebuilt
                        // only when one of those keys changes. snackBarHost is not a key, but its
                        // own remember keeps it the same instance.
                        LandingNavGraph(snackBarHost, navController, avalonViewModel, this@LandingPageFragmentV2)
                    }
                )
            }
        }
        // These calls sit in an effect, so they run once each time ThemedContent enters the
        // composition rather than on every recomposition. The popup is skipped while the fragment
        // has no context.
        LaunchedEffect(Unit) {
            // Reports the fixed screen name My Orders, whichever way the fragment was opened.
            analyticsWrapper.trackBottomNavigationScreen("My Orders")
            // The popup gets the fragment's context at the time the effect runs.
            context?.let { moengageManager.showInAppPopUp(it) }
        }
    }


    /* ---------- lifecycle ---------- */

    override fun onDestroyView() {
        // Cleared before the view goes away, so later readers of CallbackRegistry.onRefresh find
        // null instead of a handler set for this view.
        CallbackRegistry.onRefresh = null
        // Uses the same purchasesAdUnitId string that AdsBannerContent passes to setAdsBanner and
        // that onPause and onResume use, so all four calls must keep using that one resource.
        CoreAdsManager.destroyAd(getString(R.string.purchasesAdUnitId))
        super.onDestroyView()
    }

    override fun onPause() {
        // Pauses the banner before the base onPause runs.
        CoreAdsManager.pauseAd(getString(R.string.purchasesAdUnitId))
        super.onPause()
    }

    override fun onResume() {
        // Resumes the banner before the base onResume runs.
        CoreAdsManager.resumeAd(getString(R.string.purchasesAdUnitId))
        super.onResume()
        // When isFromAccount is true, asks the bridge (if one is set) to hide the bottom bar on
        // each resume. The back callback shows it again on exit. On a first resume that happens
        // before composition, the flag is still false, so the bar is not hidden then.
        if (isFromAccount) {
            LandingPageFragment.postBookingBridge?.onHideBottomBar(this)
        }
    }


}
