/*
 * Runs check-in validation for a booking and then posts an error to the check-in live data or
 * opens the check-in PWA deep link. A validation error ends the flow at once. If a member may
 * check in with SSR, a request model is built from the validation JSON, the SSO tokens, the user
 * id and the caller's options, and an auto check-in flag is worked out. Any other response posts a
 * bridge-supplied or generic error message.
 */
package com.lannotix.postbooking.checkin

import com.lannotix.core.mvvm.toError
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.applicationContext
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.postbooking.R
import com.lannotix.postbooking.checkin.fragments.CheckInFragmentV2
import com.lannotix.postbooking.checkin.model.CheckFacesAttempts
import com.lannotix.postbooking.checkin.model.CheckInPWADeepLinkParamModel
import com.lannotix.postbooking.checkin.model.CheckInPWADeepLinkRequestModelv2

suspend fun goToCheckInPWAV2(
    viewModel: CheckInViewModel,
    bookingRef: String,
    journeyKey: String,
    autoCheckin: Boolean,
    flightIndex: Int,
    isOnboarding: Boolean,
    checkFacesAttempts: CheckFacesAttempts?,
    emailOfActor: String?,
    hasInitiatedEnrolment: Boolean,
    deviceId: String,
    directRedirectWin10App: Boolean,
    checkAllMember: Boolean
) {
    val dataLiveData = viewModel.checkInLiveData
    val checkInValidationResponse =
        viewModel.getCheckInValidation(bookingRef, journeyKey, autoCheckin)
    if (checkInValidationResponse.errorMsg.isSet()) {
        dataLiveData.toError(null, checkInValidationResponse.errorMsg!!)
        return
    }

    // The == true test treats null data the same as false, so a response without data takes the
    // error branch.
    if (checkInValidationResponse.data?.hasAnyMemberAllowedCheckinWithSsr() == true) {
        val bookingValidationData = checkInValidationResponse.data
        val jsonObject = checkInValidationResponse.jsonObj
        val accessToken = SsoManager.suspendGetAccessToken()
        val refreshToken = SsoManager.suspendGetRefreshToken()
        val requestModel = CheckInPWADeepLinkRequestModelv2(
            pnr = bookingRef,
            lastname = journeyKey,
            bookingdata = jsonObject,
            params = CheckInPWADeepLinkParamModel(
                accessToken,
                refreshToken,
                SsoManager.userId,
                flightIndex,
                isOnboarding,
                checkFacesAttempts,
                emailOfActor,
                hasInitiatedEnrolment,
                deviceId
            ),
            checkinBookingData = bookingValidationData
        )
        // A direct redirect always opens with auto check-in enabled
        var finalAutoCheckin = true
        // Without a direct redirect the flag comes from the data. With checkAllMember it is true
        // only when allMembersCheckedIn(flightIndex) returns true. Otherwise it is true when
        // anyMembersPendingAutoCheckin(flightIndex) is true or autoCheckin is set. For example,
        // checkAllMember false, none pending and autoCheckin true gives true.
        if (!directRedirectWin10App) {
            finalAutoCheckin =
                if (checkAllMember) checkInValidationResponse.data?.allMembersCheckedIn(
                    flightIndex
                ) == true else checkInValidationResponse.data?.anyMembersPendingAutoCheckin(
                    flightIndex
                ) == true || autoCheckin
        }

        val bookingdata = requestModel.bookingdata
        // When the validation JSON is null, nothing is opened and no error is posted.
        if (bookingdata != null) {
            viewModel.openCheckInPWADeepLinkURL(
                bookingRef,
                journeyKey,
                bookingdata,
                finalAutoCheckin,
                flightIndex,
                requestModel.params?.hasInitiatedEnrolment ?: false,
                requestModel.params?.enrolFaces,
                requestModel.params?.emailOfActor,
                hasInitiatedEnrolment,
                deviceId
            )
        }
    } else {
        // Uses the bridge's message for the given key when a bridge is set and returns one, else
        // the generic string resource.
        val errorMsg: String = CheckInFragmentV2.checkInBridge
            ?.getBookingValidationErrorMsg(
                viewModel.applicationContext,
                "print_boarding_no_barcode_message"
            )
            ?: viewModel.applicationContext.getString(R.string.something_went_wrong)
        dataLiveData.toError(null, errorMsg)
    }
}
