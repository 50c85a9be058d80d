package com.lannotix.postbooking.checkin.fragments

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.postbooking.bounce.model.MobileDetails

/**
 * The Check-in tab (nav_graph_move's checkInFragmentV2; CheckInFragmentAccountV2 is its account
 * form). The first commit names it from many files and declares it nowhere: written from its
 * callers. So far it holds what the app's start sets up, the bridge through which the page reaches
 * its host (GlobalApplicationHelper hands in CheckInBridge); the page's own members come with
 * CheckInViewModel, which its pieces (CheckInResourceHandler, CheckInFragmentCallback, ...) call.
 */
open class CheckInFragmentV2 : Fragment() {

    companion object {
        /** The host's side of the page, set once at the app's start. */
        var checkInBridge: Bridge? = null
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
}
