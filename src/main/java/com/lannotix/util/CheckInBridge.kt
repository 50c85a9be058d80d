package com.lannotix.util

import android.app.Activity

import androidx.fragment.app.Fragment

import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.mobile.MainActivity2
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2

class CheckInBridge:CheckInFragmentV2.Bridge {


    override fun getAdUnitId(fragment: Fragment): String {
        // Fragment.getString needs an attached fragment and throws IllegalStateException
        // otherwise.
        return fragment.getString(R.string.adUnitId)
    }

    override fun isGPSAvailable(): Boolean {
        return GlobalApplicationHelper.isGPSAvailable

    }

    override fun navigateToMyBookings(fragment: Fragment, fromAccount: Boolean) {
        GlobalApplicationHelper.navigateToMyBookings(fragment,fromAccount)

    }

    override fun openMoreActionBottomSheetFragment(
        fragment: Fragment,
        model: MoreActionModel
    ) {
        fragment.mainActivity()?.openActionBottomSheetFragment(model)
    }

    override fun navigateToLoginActivity(activity: Activity?) {
        GlobalApplicationHelper.navigateToLoginActivity(activity)
    }

    override fun openAskBoChat(activity: Activity?, source: String) {
        // Only a MainActivity2 can open the chat; null or any other activity is ignored without
        // error.
        if (activity != null && activity is MainActivity2) {
            activity?.openChatWithBoPage(source = source)
        }

    }

    override fun closeBackgroundBottomSheet(fragment: Fragment) {
        fragment.mainActivity()?.navController?.navigateUp()
    }

    override fun isMoveAppEnabled(): Boolean {
        return GlobalApplicationHelper.moveAppEnabled
    }

    override fun slideUpBottomBar(fragment: Fragment?) {
        fragment?.let {
            // The false comparison skips the slide both when the bar is already up and when there
            // is no main activity.
            if (fragment.mainActivity()?.isBottomBarScrolledUp == false) {
                fragment?.mainActivity()?.slideUpBottomAppBar()
            }
        }
    }

    override fun onHideBottomBar(fragment: Fragment?) {
        fragment?.let {
            // Passing false hides the bottom navigation; onShowBottomBar passes true.
            fragment?.mainActivity()?.bottomNavStatus(false)
        }
    }

    override fun onShowBottomBar(fragment: Fragment?) {
        fragment?.let {
            fragment?.mainActivity()?.bottomNavStatus(true)
        }
    }
}
