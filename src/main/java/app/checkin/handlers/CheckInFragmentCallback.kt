/*
 * Dispatches observed values into the check-in screen, with kind choosing the stream: kind 0 is
 * the check-in status resource, kind 1 the booking data load, kind 2 the extra data that reshapes
 * the bottom-sheet actions, and any other kind an event that navigates to the order summary. Kind
 * 1 stores fragment.checkinBookingData, which kind 2 reads, so kind 2 does nothing until a load
 * has set it. Loading feedback depends on isAutoCheckinFlow: the auto flow uses an overlay, and
 * the other flow uses a loading dialog.
 */
package app.checkin.handlers

import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.mvvm.Status
import com.lannotix.core.mvvm.setHandled
import com.lannotix.core.ui.fregments.ActionModel
import com.lannotix.core.ui.fregments.MoreActionModel
import com.lannotix.postbooking.checkin.AddOnsViewModel
import com.lannotix.postbooking.checkin.fragments.CheckInBottomSheet
import com.lannotix.postbooking.checkin.fragments.CheckInBottomSheetEvents
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2Directions
import com.lannotix.postbooking.checkin.model.CheckInStatus
import com.lannotix.postbooking.checkin.model.CheckinBookingDataResult
import timber.log.Timber

class CheckInFragmentCallback(
    private val fragment: CheckInFragmentV2,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val statusResource = value as Resource<CheckInStatus>
                // with(CheckInFragmentV2) makes the companion object an implicit receiver, so
                // calls in this block can resolve to members or extensions declared on it.
                with(CheckInFragmentV2) {
                    when (statusResource.status) {
                        Status.ERROR -> {
                            fragment.showError(
                                errorMessage = statusResource.message,
                                errorCode = statusResource.data?.errorCode
                            )
                            // In the auto check-in flow, the overlay shown during LOADING is taken
                            // down after an error.
                            if (fragment.isAutoCheckinFlow) {
                                fragment.showAutoCheckinLoadingOverlay(false)
                            }
                        }
                        Status.LOADING -> {
                            if (fragment.isAutoCheckinFlow) {
                                fragment.showAutoCheckinLoadingOverlay(true)
                            } else {
                                // Outside the auto flow, the overlay is hidden before the dialog
                                // appears, so the two loading indicators are not shown together.
                                fragment.showAutoCheckinLoadingOverlay(false)
                                fragment.showLoadingDialog()
                            }

                        }
                        Status.SUCCESS -> {
                            fragment.finishLoading()
                        }
                        else -> {
                        }
                    }
                }
            }
            1 -> {
                (value as Resource<CheckinBookingDataResult>).takeIf { it.isNotHandled() }?.let { result ->
                    with(CheckInFragmentV2) {
                        // Only a resource not yet marked handled gets here. SUCCESS and ERROR mark
                        // it handled but LOADING does not, so the same resource delivered again
                        // after loading is still processed.
                        when (result.status) {
                            Status.SUCCESS -> {
                                fragment.finishLoading()
                                // Stored even when null, which replaces any earlier booking data
                                // that kind 2 would otherwise reuse.
                                fragment.checkinBookingData = (result.data as? CheckinBookingDataResult)?.data
                                (result.data as? CheckinBookingDataResult)?.data?.let { checkInData ->
                                    fragment.prepareActionModels(checkInData, null).takeIf { it.isNotEmpty() }
                                        ?.let { actions ->
                                            fragment.checkInBottomSheetViewModel.updateActions(actions)
                                            // A sheet is shown only when prepareActionModels gives
                                            // a non-empty list. The view model gets the same list
                                            // first, and the sheet's listener is bound to this
                                            // booking data.
                                            CheckInBottomSheet.newInstance(MoreActionModel(actions = actions))
                                                .apply {
                                                    setListener(CheckInBottomSheetEvents(fragment, checkInData))
                                                }.show(fragment.parentFragmentManager, "CheckInBottomSheet")
                                        }
                                } ?: run {
                                    Timber.w("CheckinBookingData is null!")
                                }
                                // Runs after the sheet step and also when the booking data was
                                // null, passing the stored, possibly null, value.
                                if ((CoreManager.isFlagEnabled("enable_customer360"))) {
                                   fragment.getCustomer360TokenAndData(fragment.checkinBookingData)
                                }
                                result.setHandled(true)
                            }
                            Status.ERROR -> {
                                fragment.showError(
                                    errorMessage = result.message,
                                    errorCode = result.data?.errorCode
                                )
                                result.setHandled(true)
                                if (fragment.isAutoCheckinFlow) {
                                    fragment.showAutoCheckinLoadingOverlay(false)
                                }
                            }
                            Status.LOADING -> {
                                if (fragment.isAutoCheckinFlow) {
                                    fragment.showAutoCheckinLoadingOverlay(true)
                                } else {
                                    fragment.showAutoCheckinLoadingOverlay(false)
                                    fragment.showLoadingDialog()
                                }

                            }
                            else -> {
                                // Any status outside the three is only logged, and the resource
                                // stays unhandled.
                                Timber.d("Unhandled status= ${result.status}")
                            }
                        }
                    }
                }
            }
            2 -> {
                val result = value as Resource<List<ActionModel>>
                with(CheckInFragmentV2) {
                    // Skipped when the fragment is detached or has no view, and also when no
                    // booking data has been stored.
                    if (fragment.isAdded && fragment.view != null) {
                        val vm = fragment.checkInBottomSheetViewModel
                        fragment.checkinBookingData?.let { checkinData ->
                            when (result.status) {
                                Status.SUCCESS -> {
                                    // Only SUCCESS passes the extra data to prepareActionModels;
                                    // LOADING and ERROR build from null. For example, if the
                                    // defaults include an action with id 3, LOADING keeps it and
                                    // ERROR removes it.
                                    val updatedActions = fragment.prepareActionModels(checkinData, result.data)
                                    vm.updateActions(updatedActions)
                                }
                                Status.ERROR -> {
                                    val defaultActions = fragment.prepareActionModels(checkinData, null)
                                    // Without customer360 data the action with id 3 is left out
                                    val filteredActions = defaultActions.filterNot { it.id == 3 }
                                    vm.updateActions(filteredActions)
                                }
                                Status.LOADING -> {
                                    val updatedActions = fragment.prepareActionModels(checkinData, null)
                                    vm.updateActions(updatedActions)
                                }
                                else -> {
                                    Timber.d("Checkin customer360Data is not successful")
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                (value as AddOnsViewModel.Event<*>)
                    .getContentIfNotHandled()?.let {
                        with(CheckInFragmentV2) {
                            // Navigates only when getContentIfNotHandled returns content; the
                            // content itself is not used, only its presence.
                            fragment.failSafeNavigation(CheckInFragmentV2Directions.actionCheckInToOrderSummaryFragment().actionId)
                        }
                    }
            }
        }
    }
}
