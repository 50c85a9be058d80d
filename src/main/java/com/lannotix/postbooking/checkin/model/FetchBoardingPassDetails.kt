/*
 * Carries one CheckInPWADeepLinkRequestModelv2 and, unlike the models above, has no Moshi
 * annotations.
 */
package com.lannotix.postbooking.checkin.model

import androidx.annotation.Keep

@Keep
data class FetchBoardingPassDetails(
    val checkInPWADeepLinkRequestModel: CheckInPWADeepLinkRequestModelv2,
 )
