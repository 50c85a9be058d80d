/*
 * Carries the suspended state of the fragment's updateSegmentCardFromFlight, keeping its saved
 * fragment and page view between resumes; invokeSuspend records the result and re-enters that
 * method with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lannotix.postbooking.checkin.fragments

import com.lannotix.phoenix.pages.MainCheckInPageView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UpdateSegmentCardFromFlightContinuation(host: CheckInFragmentV2, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    private val fragment: CheckInFragmentV2 = host

    private var result: Any? = null
    private var label = 0

    private var savedFragment: CheckInFragmentV2? = null
    private var mainView: MainCheckInPageView? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the top bit marks a resumption, so the method reuses this continuation.
        this.label = this.label or Int.MIN_VALUE
        return this@UpdateSegmentCardFromFlightContinuation.fragment.updateSegmentCardFromFlight(null, this)
    }
}
