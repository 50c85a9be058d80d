/*
 * Handles two triggers for the check-in screen. A returning activity result has its contents
 * ignored and only refetches auto check-in status. A swipe-to-refresh reloads flight bookings when
 * online and may also refetch that status.
 */
package app.checkin.handlers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.NetWorkManager
import com.lannotix.core.utils.getRemoteString
import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2

class CheckInRefreshCallback(
    private val fragment: CheckInFragmentV2
) : ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {

    override fun onActivityResult(result: ActivityResult) {
        with(CheckInFragmentV2) {
            fragment.viewModel.fetchAutoCheckinStatus()
        }
    }

    override fun onRefresh() {
        with(CheckInFragmentV2) {
            with(fragment) {
                showRefreshing(flag = true)
                // When offline, the spinner shown just above is turned off again and a network
                // error dialog appears instead of a fetch.
                if (NetWorkManager.isDisconnected()) {
                    showRefreshing(flag = false)
                    this.showErrorMessageDialog(
                        errorMsg =  getRemoteString(R.string.error_network_connection),
                    )
                } else {
                    (fragment.viewModel).fetchFlightBookings(ordersViewModel.value, true)
                }
                // Runs whether or not the device is connected.
                if (CoreManager.isFlagEnabled("enable_auto_checkin")) {
                    viewModel.fetchAutoCheckinStatus()
                }
            }

        }
    }
}
