/*
 * Fragment for searching bookings, with a radio group that switches between flight and hotel.
 * onCreate reads the search type and bottom-navigation flag from the arguments that newInstance
 * writes. onViewCreated then wires the login result listener, the observers of the two view-model
 * live data streams and the click and radio listeners, and finally preselects a radio button. A
 * suspend helper builds a check-in request from SSO tokens and hands it to the activity-scoped
 * check-in view model.
 */
package com.lannotix.ui.mmb

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.home.callbacks.LambdaDispatcher
import app.ui.clicks.MultiTargetClickListener
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.hide
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.mobile.R
import com.lannotix.mobile.databinding.FragmentBookingSearchBinding
import com.lannotix.postbooking.checkin.model.CheckInPWADeepLinkParamModel
import com.lannotix.postbooking.checkin.model.CheckInPWADeepLinkRequestModelv2
import com.lannotix.postbooking.checkin.model.CheckInStatus
import com.lannotix.postbooking.checkin.CheckInViewModel
import com.lannotix.postbooking.mmb.viewModel.BookingSearchViewModel
import app.vallelia.RadioCheckedListener
import app.mmb.observers.BookingSearchResultObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BookingSearchFragment : BaseFragment<FragmentBookingSearchBinding>() {

    /**
     * 0 makes onViewCreated check radio_flight and any other value checks radio_hotel. It is read
     * from the arguments and defaults to 0.
     */
    var searchType: Int = 0
    val bookingSearchViewModel: BookingSearchViewModel by viewModel()
    /**
     * Scoped to the hosting activity, so its live data is shared beyond this fragment's own view
     * model.
     */
    private val checkInViewModel: CheckInViewModel by activityViewModels()

    val preferenceHelper by  inject<IPreferenceHelper>()

    /**
     * When true, onViewCreated hides the toolbar. It stays true if the argument is absent.
     */
    private var fromBottomNavigation: Boolean = true


    val analyticsWrapper by inject<AnalyticsWrapper>()

    /**
     * Enabled from construction, it pops the navigation back stack and is handed to the base class
     * through pressBackCallback.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments or keys fall back to the same defaults newInstance uses, 0 and true.
        searchType = arguments?.getInt("search_type",0) ?: 0
        fromBottomNavigation = arguments?.getBoolean("fromBottomNavigation",true) ?: true
    }

    companion object {
        /**
         * The bundle keys written here must match the ones read in onCreate, or both values
         * silently revert to their defaults.
         */
        fun newInstance(searchType: Int,
                        fromBottomNavigation: Boolean = true): BookingSearchFragment {
            val fragment = BookingSearchFragment()
            val args = Bundle()
            args.putInt("search_type", searchType)
            args.putBoolean("fromBottomNavigation", fromBottomNavigation)
            fragment.arguments = args
            return fragment
        }
    }

    val version: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The soft-input mode is set on the activity window, so it applies to the whole window,
        // not only this fragment's view.
        requireActivity().window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Results posted under this key are forwarded with their key and bundle to
        // LambdaDispatcher.
        setFragmentResultListener(
            "login_successfully"
        ) { key, bundle -> LambdaDispatcher(this, 10).invoke(key, bundle) }
        // Bound to viewLifecycleOwner, these observers are dropped when the view is destroyed and
        // registered again on each onViewCreated.
        bookingSearchViewModel.mmbFlightLiveData.observe(viewLifecycleOwner, BookingSearchResultObserver(this, 0))
        bookingSearchViewModel.mmbHotelLiveData.observe(viewLifecycleOwner, BookingSearchResultObserver(this, 1))
        // The login view is shown only when signed out. Otherwise it keeps the visibility the
        // layout gives it.
        if (!SsoManager.isLoggedIn()) {
            binding?.loginView?.visibility = View.VISIBLE
        }
        if (fromBottomNavigation){
            binding?.toolbar?.hide()
        }
        binding?.loginButton?.setOnClickListener(
            MultiTargetClickListener(this, 19)
        )

        binding?.radioGroup?.setOnCheckedChangeListener(
            RadioCheckedListener(this, 1)
        )

        binding?.searchButton?.setOnClickListener(
            BookingSearchClickListener(this)
        )
        // This runs after the radio listener is set, so that listener sees the initial selection
        // whenever it changes the group's checked button.
        binding?.radioGroup?.check(
            if (searchType == 0) {
                R.id.radio_flight
            } else {
                R.id.radio_hotel
            }
        )
    }

    override val layoutId: Int get() {
        return R.layout.fragment_booking_search
    }

    /**
     * Returns the same callback instance on every access.
     */
    override val pressBackCallback: OnBackPressedCallback get() {
        return backPressedCallback
    }

    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    /**
     * A new model with fixed strings is built on each access.
     */
    override val visibleViewArgument: VisibleScreenModel get() {
        return VisibleScreenModel(
            "order-search-booking",
            "My-Orders",
            "my-orders"
        )
    }

    // Builds a check-in deep link request with the signed-in user's tokens and posts it to the check-in live data.
    internal suspend fun openCheckInPwaDeepLink(firstName: String, lastName: String) {
        val cultureCode = checkInViewModel.getCultureCodeForPWA()
        val currency = iPreferenceHelper.userCurrency
        val checkInTokenRequestModel = CheckInPWADeepLinkParamModel(
            accessToken = SsoManager.suspendGetAccessToken(),
            refreshToken = SsoManager.suspendGetRefreshToken(),
            userId = SsoManager.getUserId()
        )
        val checkInRequestModel =
            CheckInPWADeepLinkRequestModelv2(cultureCode, currency = currency, pnr = firstName, lastname = lastName, params = checkInTokenRequestModel)
        val value = CheckInStatus(checkInPWADeepLinkRequestModel = checkInRequestModel)
        // Publishes on the activity-scoped live data, so observers of the check-in view model
        // receive this status.
        checkInViewModel.checkInLiveData.toSuccess(value)
    }
}
