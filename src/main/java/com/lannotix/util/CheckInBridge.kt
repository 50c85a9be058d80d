/*
 * Gives the check-in screen what it needs from the app module: the ad unit id, global flags from
 * GlobalApplicationHelper, navigation through the hosting main activity, and bottom-bar control.
 * It also looks up booking error text and reads device details. Error text comes from
 * AvalonHelper, which receives a CheckInAction filled with every remote check-in error string, so
 * AvalonHelper never reads resources itself. Device details come from GTMUtil, using preferences
 * resolved from Koin on each read, so IPreferenceHelper must be registered before mobileDetails is
 * read.
 */
package com.lannotix.util

import android.app.Activity
import android.content.Context

import androidx.fragment.app.Fragment

import com.lannotix.avalon.AvalonHelper
import com.lannotix.avalon.models.CheckInAction
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.core.utils.getRemoteString
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.postbooking.bounce.model.MobileDetails
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2
import org.koin.java.KoinJavaComponent

class CheckInBridge:CheckInFragmentV2.Bridge {


    override fun getAdUnitId(fragment: Fragment): String {
        // Reads the ad unit id from the app's resources through the fragment. This throws if the
        // fragment is not attached to a context.
        return fragment.getString(R.string.adUnitId)
    }

    override fun isGPSAvailable(): Boolean {
        // Returns the current global value on each call and is not cached, so later changes to the
        // global are seen.
        return GlobalApplicationHelper.isGPSAvailable

    }

    override fun navigateToMyBookings(fragment: Fragment, fromAccount: Boolean) {
        // Delegates to the global helper, which receives both the fragment and the fromAccount
        // flag as given.
        GlobalApplicationHelper.navigateToMyBookings(fragment,fromAccount)

    }

    override fun openMoreActionBottomSheetFragment(
        fragment: Fragment,
        model: MoreActionModel
    ) {
        fragment.mainActivity()?.openActionBottomSheetFragment(model)
    }

    override fun navigateToLoginActivity(activity: Activity?) {
        // The activity may be null; the nullable value is passed through unchanged.
        GlobalApplicationHelper.navigateToLoginActivity(activity)
    }

    override fun openAskBoChat(activity: Activity?, source: String) {
        // Only a MainActivity2 host opens the chat. Any other activity, or null, makes this a
        // no-op.
        if (activity != null && activity is MainActivity2) {
            activity?.openChatWithBoPage(source = source)
        }

    }

    override fun closeBackgroundBottomSheet(fragment: Fragment) {
        // Closing the sheet is done by popping the main activity's back stack one step.
        fragment.mainActivity()?.navController?.navigateUp()
    }

    override fun isMoveAppEnabled(): Boolean {
        // Returns the global flag as it stands at the time of the call.
        return GlobalApplicationHelper.moveAppEnabled
    }

    override fun slideUpBottomBar(fragment: Fragment?) {
        fragment?.let {
            // A null host or unknown scroll state is treated as not scrolled down, so nothing
            // slides. An already raised bar is left alone.
            if (fragment.mainActivity()?.isBottomBarScrolledUp == false) {
                fragment?.mainActivity()?.slideUpBottomAppBar()
            }
        }
    }

    override fun onHideBottomBar(fragment: Fragment?) {
        fragment?.let {
            // Passing false hides the bottom navigation; onShowBottomBar passes true. A null
            // fragment or host does nothing.
            fragment?.mainActivity()?.bottomNavStatus(false)
        }
    }

    override fun onShowBottomBar(fragment: Fragment?) {
        fragment?.let {
            fragment?.mainActivity()?.bottomNavStatus(true)
        }
    }

    /** The check-in error text for a booking validation error code, in the app's remote strings. */
    override fun getBookingValidationErrorMsg(context: Context, errorCode: String?): String? =
        AvalonHelper.getBookingValidationErrorMsg(
            errorCode,
            CheckInAction(
                errorMessageNoBarCode = context.getRemoteString(R.string.checkin_landing_page_dialog_error_message_no_barcode),
                errorMessageConfirmationDeeplink = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_confirmation_deeplink),
                errorMessageDeeplink = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_deeplink),
                errorMessageSomethingWentWrong = context.getRemoteString(R.string.postbooking_toast_dialog_something_went_wrong),
                errorMessageFlightDeparted = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_flight_departed),
                errorMessageFlightCancelled = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_flight_cancelled),
                errorMessageCustomerSupport = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_customer_support),
                errorMessageConnectionDefault = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_connection_default),
                errorMessageNetworkConnection = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_network_connection),
                errorMessageBookingNotConfirmed = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_cant_find_booking),
                errorMessageUnpaidBalance = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_unpaid_balance),
                errorMessageStandbyBooking = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_standby_booking),
                errorMessageFerryBooking = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_bus_or_ferry_transfer),
                errorMessageSystem = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_server_validation),
                errorMessageServer = context.getRemoteString(R.string.postbooking_landing_page_dialog_error_message_checkin_server_connection)
            )
        )

    /** The device details the check-in page sends with its parameters (GTMUtil's bounce form). */
    override val mobileDetails: MobileDetails?
        get() = GTMUtil.getMobileDetailsForBounceGTMTracking(KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java).sharedPreference)
}
