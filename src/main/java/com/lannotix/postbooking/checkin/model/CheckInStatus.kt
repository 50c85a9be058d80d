/*
 * Holds a check-in result as up to four optional result objects, all null by default, plus a
 * mutable error code.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class CheckInStatus(
    val redirectToFaces: RedirectToFaces? = null,
    val launchPWAWebFragment: LaunchPWAWebFragment? = null,
    val fetchBoardingPassDetails: FetchBoardingPassDetails? = null,
    val checkInPWADeepLinkRequestModel: CheckInPWADeepLinkRequestModelv2? = null,
    var errorCode:String? =null
)
