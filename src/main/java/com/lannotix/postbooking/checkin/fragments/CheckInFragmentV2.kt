/*
 * Drives the Check-in tab's MainCheckInPageView. Searches and card taps request booking
 * validation. Observers on the activity-scoped CheckInViewModel and AddOnsViewModel hand results
 * to CheckInFragmentCallback and CheckInResourceHandler objects, which take this fragment and a
 * kind number. lastName remembers the surname from the last search, card tap or menu open, and
 * later actions reuse it, falling back to the stored user last name. segmentJourneys ties each
 * shown card to its Journey so the card menu can find the flight. The auto check-in switch, its
 * confirm dialog and its terms link share Compose states and plain fields with those handler
 * classes.
 */
package com.lannotix.postbooking.checkin.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.map
import app.checkin.handlers.CheckInFragmentAction
import app.checkin.handlers.CheckInFragmentCallback
import app.checkin.handlers.CheckInRefreshCallback
import app.checkin.handlers.DeepLinkCallback
import app.checkin.handlers.RecentNameItemClickListener
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.baseActivity
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.SsoManager
import com.lannotix.phoenix.adapters.OrderViewAdapterListener
import com.lannotix.phoenix.extensions.visible
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.OrderData
import com.lannotix.phoenix.models.OrderDataList
import com.lannotix.phoenix.pages.MainCheckInPageView
import com.lannotix.postbooking.R
import com.lannotix.postbooking.bounce.model.MobileDetails
import com.lannotix.postbooking.checkin.AddOnsViewModel
import com.lannotix.postbooking.checkin.CheckInBottomSheetViewModel
import com.lannotix.postbooking.checkin.CheckInViewModel
import com.lannotix.postbooking.checkin.model.AddOnType
import com.lannotix.postbooking.checkin.model.CheckInFlightStatus
import com.lannotix.postbooking.checkin.model.CheckInPWADeepLinkRequestModelv2
import com.lannotix.postbooking.checkin.model.CheckInStatus
import com.lannotix.postbooking.checkin.model.CheckinBookingData
import com.lannotix.postbooking.checkin.model.Customer360Data
import com.lannotix.postbooking.checkin.model.FetchBoardingPassDetails
import com.lannotix.postbooking.checkin.model.Journey
import com.lannotix.postbooking.checkin.model.PassengerWithAddOns
import com.lannotix.postbooking.checkin.model.SelectableAddOn
import com.lannotix.postbooking.databinding.FragmentCheckInV2Binding
import com.lannotix.postbooking.myorders.OrdersViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The Check-in tab (nav_graph_move's checkInFragmentV2; CheckInFragmentAccountV2 is its account
 * form). The page finds a booking by PNR and last name (or lists the signed-in user's active flights),
 * validates it and offers its actions in a bottom sheet: check-in opens the PWA (MainActivity2
 * observes the shared CheckInViewModel), add-ons open the add-ons dialog or page. The auto
 * check-in switch sits below.
 */
open class CheckInFragmentV2 : BaseFragment<FragmentCheckInV2Binding>(), MainCheckInPageView.CheckInListener {

    companion object {
        /** The host's side of the page, set once at the app's start. */
        var checkInBridge: Bridge? = null

        /** Opens a valid add-ons deep link, telling the router which screen it came from. */
        fun openAddOnLink(fragment: CheckInFragmentV2, url: String, source: String) {
            // With no bridge this does nothing; requireContext throws if the fragment is not
            // attached.
            CoreWebViewFragment.webViewModulesBridge?.handleDeeplink(fragment.requireContext(), url, null, source)
        }
    }

    /** What the check-in page asks of the app that hosts it. */
    interface Bridge {
        fun getAdUnitId(fragment: Fragment): String
        fun isGPSAvailable(): Boolean
        fun navigateToMyBookings(fragment: Fragment, fromAccount: Boolean)
        fun openMoreActionBottomSheetFragment(fragment: Fragment, model: MoreActionModel)
        fun navigateToLoginActivity(activity: Activity?)
        fun openAskBoChat(activity: Activity?, source: String)
        fun closeBackgroundBottomSheet(fragment: Fragment)
        fun isMoveAppEnabled(): Boolean
        fun slideUpBottomBar(fragment: Fragment?)
        fun onHideBottomBar(fragment: Fragment?)
        fun onShowBottomBar(fragment: Fragment?)
        fun getBookingValidationErrorMsg(context: Context, errorCode: String?): String?
        val mobileDetails: MobileDetails?
    }

    /** The actions of a booking; an ActionModel's id is the ordinal, an Action's type the type. */
    enum class CheckInAction(val type: String) {
        /**
         * Reordering these entries changes which action an existing ActionModel id means.
         */
        CHECK_IN(com.lannotix.avalon.models.Action.ACTION_TYPE_CHECK_IN),
        VIEW_BOARDING_PASS(com.lannotix.avalon.models.Action.ACTION_TYPE_VIEW_BOARDING_PASS),
        PAY(com.lannotix.avalon.models.Action.ACTION_TYPE_PAY_FOR_YOUR_FLIGHT),
        MANAGE_ADD_ONS(com.lannotix.avalon.models.Action.ACTION_TYPE_MANAGE_ADD_ONS);

        companion object {
            /**
             * Returns null for a null or unknown type, so the mapNotNull in onOpenMenu drops such
             * actions.
             */
            fun getAction(type: String?): CheckInAction? = values().firstOrNull { it.type == type }
        }
    }

    override val layoutId: Int = R.layout.fragment_check_in_v2

    val viewModel: CheckInViewModel by activityViewModels()
    val checkInBottomSheetViewModel: CheckInBottomSheetViewModel by activityViewModels()
    val addOnsViewModel: AddOnsViewModel by activityViewModels()
    /**
     * Kept as the Lazy itself; .value resolves the activity-scoped OrdersViewModel on its first
     * use in onViewCreated.
     */
    val ordersViewModel: Lazy<OrdersViewModel> = activityViewModels()

    /**
     * Set from the binding in onViewCreated; reading it earlier throws.
     */
    lateinit var composeView: ComposeView
    /** The auto check-in terms page returns here: its return refetches the status. */
    val termsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), CheckInRefreshCallback(this)
    )

    var checkinBookingData: CheckinBookingData? = null
    var theBottomSheetVisible = false
    /**
     * Copied from isAutoCheckinEnabled when check-in starts; finishLoading clears it.
     */
    var isAutoCheckinFlow = false
    var isAutoCheckinEnabled = false
    /**
     * Both texts start empty; autoCheckinUpdatedAt is passed as the enabled-on value of the
     * check-in PWA call.
     */
    var autoCheckinUpdatedAt = ""
    var autoCheckinEnabledOnText = ""
    /**
     * Null until a search, card tap or menu open sets it; actions then fall back to
     * iPreferenceHelper.userLastName.
     */
    private var lastName: String? = null
    /**
     * Cleared and refilled by showCheckInItems and read with the OrderData that onOpenMenu
     * receives; a card not found here opens no menu.
     */
    private val segmentJourneys = mutableMapOf<OrderData, Journey>()

    /**
     * Setting this to true opens the confirm dialog through SwitchViewContent's LaunchedEffect;
     * resetAutoCheckinText sets it back to false.
     */
    val autoCheckInOff = mutableStateOf(false)
    @JvmField val showAutoCheckinEnableDialog = mutableStateOf(false)
    @JvmField val showDeclineCardTransactionDialog = mutableStateOf(false)

    /**
     * False when there is no view.
     */
    val isRefreshing: Boolean get() = binding?.swipeRefresh?.isRefreshing == true
    /**
     * The section needs both a signed-in user and the enable_auto_checkin flag.
     */
    val isAutoCheckinComposeEnabled: Boolean
        get() = SsoManager.isLoggedIn() && CoreManager.isFlagEnabled("enable_auto_checkin")
    /**
     * Each URL holds a %s placeholder that must be formatted in before use.
     */
    val autoCheckinUrl: String
        get() = if (CoreManager.isProduction) "https://www.carrier.example/check-in/auto-checkin/onboarding/%s"
        else "https://staging.carrier.example/check-in/auto-checkin/onboarding/%s"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a binding, no listener or observer is set.
        val views = binding ?: return
        composeView = views.composeView
        views.checkInPage.registerListener(this)
        views.checkInPage.binding.searchView.getFirstInput().binding.inputEditText.setOnItemClickListener(
            RecentNameItemClickListener(this, views.checkInPage.binding.searchView.getFirstInput(), views.checkInPage.binding.searchView)
        )
        // Suggestions are loaded only here, so later searches reach this list only when the view
        // is created again.
        views.checkInPage.binding.searchView.updateFirstFieldSuggestions(viewModel.getRecentPnrSearchedList().toTypedArray())
        views.swipeRefresh.setOnRefreshListener(CheckInRefreshCallback(this))

        viewModel.checkInLiveData.observe(viewLifecycleOwner, CheckInFragmentCallback(this, 0))
        viewModel.checkInValidationData.observe(viewLifecycleOwner, CheckInFragmentCallback(this, 1))
        // customer360 results become add-on ActionModels before they are observed, keeping status
        // and message; a null data list stays null.
        viewModel.customer360Data.map { result ->
            Resource(result.status, result.data?.map { it.toActionModel() }, result.message)
        }.observe(viewLifecycleOwner, CheckInFragmentCallback(this, 2))
        addOnsViewModel.navigateToSummary.observe(viewLifecycleOwner, CheckInFragmentCallback(this, 3))
        // The active-flights source and flightStatusSource share CheckInResourceHandler kind 0, so
        // both feed the same handling.
        viewModel.getActiveFlightsDataFromFlightStatus().observe(viewLifecycleOwner, CheckInResourceHandler(this, 0))
        viewModel.flightStatusSource.observe(viewLifecycleOwner, CheckInResourceHandler(this, 0))
        viewModel.setAutoCheckinData.observe(viewLifecycleOwner, CheckInResourceHandler(this, 1))

        // Orders are initialised before bookings are fetched, both with the same OrdersViewModel
        // instance.
        viewModel.initOrdersForFlightsData(ordersViewModel.value, requireContext())
        viewModel.fetchFlightBookings(ordersViewModel.value)
        refreshCheckInViews()
        // The auto check-in status is fetched only when its section can show.
        if (isAutoCheckinComposeEnabled) viewModel.fetchAutoCheckinStatus()
    }

    override fun onSearch(firstField: String, secondField: String) {
        // secondField is the surname and is kept for later actions; the pair is saved as a recent
        // search before validation is requested.
        lastName = secondField
        viewModel.updateRecentBookingSearched(firstField, secondField)
        viewModel.fetchCheckInBookingValidation(firstField, secondField, false)
    }

    override fun onSeeAll() {
        checkInBridge?.navigateToMyBookings(this, false)
    }

    override fun onItemClicked(itemList: OrderData?) {
        // A card without a booking id is ignored.
        val bookingId = itemList?.bookingID ?: return
        lastName = itemList.lastName
        viewModel.fetchCheckInBookingValidation(bookingId, itemList.lastName, false)
    }

    override fun onOpenMenu(itemList: OrderData?) {
        // Only cards built by showCheckInItems have a journey; any other card returns here. Each
        // known action becomes an ActionModel whose id is the enum ordinal, so check-in and view
        // boarding pass give ids 0 and 1.
        val journey = segmentJourneys[itemList] ?: return
        val actions = itemList?.actions.orEmpty().mapNotNull { action ->
            CheckInAction.getAction(action.type)?.let { ActionModel(it.ordinal, action.text.orEmpty()) }
        }
        val flightName = journey.segments?.firstOrNull()?.flightNumber.orEmpty()
        lastName = itemList?.lastName
        // The sheet events are registered on the activity before the bridge opens the sheet.
        baseActivity()?.setMoreActionBottomSheetEvents(
            BottomActionSheetEvents(this, journey, flightName, itemList?.bookingID.orEmpty())
        )
        checkInBridge?.openMoreActionBottomSheetFragment(this, MoreActionModel(actions = actions))
    }

    fun showError(errorMessage: String?, errorCode: String?) {
        hideLoadingDialog()
        // The error code is only logged; the user sees the message alone.
        Timber.d("Check-in error $errorCode")
        showErrorMessageDialog(errorMessage)
    }

    fun finishLoading() {
        hideLoadingDialog()
        showAutoCheckinLoadingOverlay(false)
        isAutoCheckinFlow = false
    }

    fun showAutoCheckinLoadingOverlay(show: Boolean) {
        binding?.autoCheckinOverlay?.visible(show)
    }

    fun showLoading(loading: Boolean) {
        binding?.checkInPage?.updateLoadingState(loading)
    }

    fun showRefreshing(flag: Boolean) {
        binding?.swipeRefresh?.isRefreshing = flag
    }

    fun refreshCheckInViews() {
        showRefreshing(false)
        binding?.autoCheckinContainer?.visible(isAutoCheckinComposeEnabled)
    }

    /**
     * Only the CheckInFlightStatus elements of result count, and each of their journeys becomes
     * one card. Departure uses the std of the first segment's first leg, and arrival the sta of
     * the last segment's last leg, so a two-segment journey shows its overall times. Check-in is
     * always offered; view boarding pass only when some passenger is checked in.
     */
    suspend fun showCheckInItems(result: List<*>) {
        segmentJourneys.clear()
        val cards = result.filterIsInstance<CheckInFlightStatus>().flatMap { status ->
            status.journeys.orEmpty().map { journey ->
                val std = journey.segments?.firstOrNull()?.legs?.firstOrNull()?.std
                val sta = journey.segments?.lastOrNull()?.legs?.lastOrNull()?.sta
                val actions = mutableListOf(Action(text = getString(R.string.check_in), type = CheckInAction.CHECK_IN.type))
                if (!journey.checkedInPax.isNullOrEmpty()) {
                    actions.add(Action(text = getString(R.string.check_in_view_boarding_pass), type = CheckInAction.VIEW_BOARDING_PASS.type))
                }
                // Each card is recorded with its journey as it is built; the map was cleared
                // first, so cards from an earlier list no longer open a menu.
                OrderData(
                    type = "flights",
                    bookingID = status.pnr,
                    lastName = status.lastName,
                    departureCode = journey.departureAirportCode,
                    arrivalCode = journey.arrivalAirportCode,
                    departureStationName = journey.departureAirportCode?.let { viewModel.getStationName(it) },
                    arrivalStationName = journey.arrivalAirportCode?.let { viewModel.getStationName(it) },
                    departDate = DateFormatter.getFormattedDate(std),
                    departTime = DateFormatter.getFormattedTime(std),
                    arriveTime = DateFormatter.getFormattedTime(sta),
                    actions = actions.sortedWith(ActionOrderComparator())
                ).also { segmentJourneys[it] = journey }
            }
        }
        // Replaces the page's list in one go.
        binding?.checkInPage?.updateJourneys(OrderDataList(cards))
    }

    /** The sheet's actions: check-in or boarding pass, then add-ons (customer360 offers when given). */
    fun prepareActionModels(data: CheckinBookingData, recommendations: List<ActionModel>?): List<ActionModel> {
        val actions = mutableListOf<ActionModel>()
        // All members checked in wins over check-in. Check-in needs the journey's window open and
        // at least one member allowed; otherwise neither is added.
        if (data.allMembersCheckedIn()) {
            actions.add(ActionModel(CheckInAction.VIEW_BOARDING_PASS.ordinal, getString(R.string.check_in_view_boarding_pass)))
        } else if (data.isJourneyCheckInOpen() && data.hasAnyMemberAllowedCheckinWithSsr()) {
            actions.add(ActionModel(CheckInAction.CHECK_IN.ordinal, getString(R.string.check_in)))
        }
        // A non-null recommendations list, even an empty one, replaces the default Manage add-ons
        // entry; an empty list leaves only check-in or boarding pass.
        actions.addAll(recommendations ?: listOf(ActionModel(CheckInAction.MANAGE_ADD_ONS.ordinal, getString(R.string.check_in_add_ons))))
        return actions
    }

    fun handleFlightAction(bookingData: CheckinBookingData, action: CheckInAction, name: String, recReff: String?) {
        // Without a PNR nothing happens.
        val pnr = bookingData.pnr ?: return
        val surname = lastName ?: iPreferenceHelper.userLastName
        when (action) {
            CheckInAction.CHECK_IN -> {
                // The current switch state goes both to forAutoCheckin and to autoCheckinEnabled.
                isAutoCheckinFlow = isAutoCheckinEnabled
                viewModel.goToCheckInPWAV2(
                    pnr, surname, selectedJourneyIndex = bookingData.getSelectedJourneyIndex(),
                    forAutoCheckin = isAutoCheckinEnabled, autoCheckinEnabled = isAutoCheckinEnabled,
                    autoCheckinEnabledOn = autoCheckinUpdatedAt
                )
            }
            // Nothing is fetched here: a success carrying the boarding pass request is pushed into
            // checkInLiveData under the fetch_boarding_pass_details tag, for its observer to act
            // on.
            CheckInAction.VIEW_BOARDING_PASS -> viewModel.checkInLiveData.toSuccess(
                CheckInStatus(fetchBoardingPassDetails = FetchBoardingPassDetails(CheckInPWADeepLinkRequestModelv2(pnr = pnr, lastname = surname))),
                "fetch_boarding_pass_details"
            )
            CheckInAction.PAY -> viewModel.goToPayNow()
            // With a recommendation reference, the add-on flow runs on the lifecycle scope with
            // the first journey. Without one, a loading dialog shows and the add-ons page deep
            // link is requested; its callback moves to the main dispatcher before DeepLinkCallback
            // gets the url.
            CheckInAction.MANAGE_ADD_ONS -> if (recReff != null) {
                lifecycleScope.launch { HandleFlightActionBlock(bookingData, bookingData.getFirstJourney(), this@CheckInFragmentV2)() }
            } else {
                showLoadingDialog()
                viewModel.getAddOnsPageDeepLinkURL(bookingData, surname, action.type) { url ->
                    lifecycleScope.launch(Dispatchers.Main) { DeepLinkCallback(this@CheckInFragmentV2, name, 0)(url) }
                }
            }
        }
    }

    /**
     * Menu actions work from the booking reference alone; PAY and MANAGE_ADD_ONS fall through to a
     * fresh validation of the booking.
     */
    fun handleFlightActionSegment(journey: Journey, action: CheckInAction, name: String, flightName: String, bookingRef: String) {
        val surname = lastName ?: iPreferenceHelper.userLastName
        Timber.d("$name on $flightName (${journey.departureAirportCode})")
        when (action) {
            CheckInAction.CHECK_IN -> viewModel.goToCheckInPWAV2(bookingRef, surname)
            CheckInAction.VIEW_BOARDING_PASS -> viewModel.checkInLiveData.toSuccess(
                CheckInStatus(fetchBoardingPassDetails = FetchBoardingPassDetails(CheckInPWADeepLinkRequestModelv2(pnr = bookingRef, lastname = surname))),
                "fetch_boarding_pass_details"
            )
            else -> viewModel.fetchCheckInBookingValidation(bookingRef, surname, false)
        }
    }

    fun getCustomer360TokenAndData(data: CheckinBookingData?) {
        // Uses the stored user's names, not lastName.
        viewModel.get360TokenAndData(data, iPreferenceHelper.userFirstName, iPreferenceHelper.userLastName)
    }

    /** customer360 offers grouped by passenger, for the add-ons dialog (seat and meal offers). */
    fun mapCustomer360ToPopupData(customers: List<Customer360Data>): List<PassengerWithAddOns> =
        customers.groupBy { it.passengerKey.orEmpty() }.map { (passengerKey, offers) ->
            PassengerWithAddOns(passengerKey, offers.first().passengerName.orEmpty(), offers.mapNotNull { offer ->
                val type = AddOnType.values().firstOrNull { it.name.equals(offer.type, true) } ?: return@mapNotNull null
                // Offers with no passenger key share the empty-key group, and a group takes its
                // name from its first offer. Offers whose type matches no AddOnType name, ignoring
                // case, are dropped, so a passenger can end up with no add-ons. A missing price
                // becomes 0.0 and the PNG image wins over the other image. recommendationRef goes
                // in twice: as the id, empty when null, and as the nullable ref.
                SelectableAddOn(
                    offer.recommendationRef.orEmpty(), offer.title.orEmpty(), offer.price ?: 0.0,
                    offer.currencyCode.orEmpty(), type, offer.imagePng ?: offer.image.orEmpty(), offer.originalPrice,
                    null, offer.marketingLine, offer.subtitle, offer.highlight, offer.actionToken,
                    offer.recommendationRef, offer.availability, offer.priceText
                )
            })
        }

    /**
     * recReff is non-null only when the offer had a recommendationRef; handleFlightAction takes
     * its in-app add-ons path for a non-null recReff.
     */
    private fun Customer360Data.toActionModel() = ActionModel(
        CheckInAction.MANAGE_ADD_ONS.ordinal, title.orEmpty(), marketingLine = marketingLine.orEmpty(),
        imageUrl = imagePng ?: image.orEmpty(), price = price ?: 0.0, currency = currencyCode.orEmpty(),
        priceText = priceText, originalPrice = originalPrice, recReff = recommendationRef
    )

    fun setupAutoCheckinSwitch() {
        val views = binding ?: return
        // Each call installs a fresh listener in place of the old one.
        views.autoCheckinSwitch.setOnCheckedChangeListener(AutoCheckInToggleListener(this, views))
    }

    fun autoCheckinDescriptionText(enabled: Boolean): CharSequence {
        // The layout is description, one space, then the terms link, and only the link carries
        // TermsClickableSpan. For example, "desc" plus " " plus "Terms" puts the span on offsets 5
        // to 10.
        val text = SpannableStringBuilder(getString(if (enabled) R.string.auto_check_in_desc_on else R.string.auto_check_in_desc_off))
            .append(" ")
        val start = text.length
        text.append(getString(R.string.auto_check_in_terms_link))
        text.setSpan(TermsClickableSpan(this), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }

    /** Undoes a switch-off that the user did not confirm. */
    fun resetAutoCheckinText() {
        // Clearing the flag changes the LaunchedEffect key back, so a later switch-off opens the
        // dialog again.
        autoCheckInOff.value = false
        val views = binding ?: return
        // The listener comes off before isChecked is set, so the reset does not fire the toggle
        // handling; setupAutoCheckinSwitch attaches it again at the end.
        views.autoCheckinSwitch.setOnCheckedChangeListener(null)
        views.autoCheckinSwitch.isChecked = isAutoCheckinEnabled
        views.autoCheckinDescription.text = autoCheckinDescriptionText(isAutoCheckinEnabled)
        views.autoCheckinEnabledOn.text = autoCheckinEnabledOnText
        views.autoCheckinEnabledOn.visible(isAutoCheckinEnabled)
        setupAutoCheckinSwitch()
    }

    fun openTermsPage(url: String, isPWABooking: Boolean, title: String, viewOnly: Boolean) {
        // With no bridge this does nothing.
        CoreWebViewFragment.webViewModulesBridge?.open(requireContext(), url, title, isPWABooking, viewOnly = viewOnly)
    }

    @Composable
    fun AutoCheckinSection() {
        // Only the dialog, without the LaunchedEffect, so it shows only when
        // showAutoCheckinEnableDialog is set elsewhere.
        autoCheckInDialog()
    }

    @Composable
    fun SwitchViewContent() {
        // Switching off asks first; the dialog's buttons send or undo it (CheckInFragmentAction).
        LaunchedEffect(autoCheckInOff.value) {
            // Only true opens the dialog; going back to false does not close it, which is left to
            // the dialog's actions.
            if (autoCheckInOff.value) showAutoCheckinEnableDialog.value = true
        }
        autoCheckInDialog()
    }

    @Composable
    fun autoCheckInDialog() {
        // The dialog exists only while the state is true; dismiss, confirm and cancel map to
        // CheckInFragmentAction kinds 2, 1 and 3.
        if (showAutoCheckinEnableDialog.value) {
            AlertDialog(
                onDismissRequest = { CheckInFragmentAction(this, 2).invoke() },
                confirmButton = {
                    TextButton(onClick = { CheckInFragmentAction(this, 1).invoke() }) { Text(getString(R.string.auto_check_in_turn_off)) }
                },
                dismissButton = {
                    TextButton(onClick = { CheckInFragmentAction(this, 3).invoke() }) { Text(getString(R.string.cancel)) }
                },
                title = { Text(getString(R.string.auto_check_in_off_title)) },
                text = { Text(getString(R.string.auto_check_in_off_message)) }
            )
        }
    }
}
