/*
 * Carries the suspended state of the fragment's generateSegmentListFromFlight so it can resume
 * mid-loop after a suspension. The fields keep that method's iterators and per-leg values alive
 * between resumes, and invokeSuspend re-enters it with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.lannotix.postbooking.checkin.fragments

import com.lannotix.postbooking.checkin.model.CheckInFlightStatus
import com.lannotix.postbooking.checkin.model.Journey
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GenerateSegmentListFromFlightContinuation(
    host: CheckInFragmentV2,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    private val fragment: CheckInFragmentV2 = host

    /**
     * Saved locals; each holds its value only between a suspension and the next resume.
     */
    private var savedFragment: CheckInFragmentV2? = null
    private var segments: List<*>? = null
    private var iterator: Iterator<*>? = null
    private var journey: Journey? = null
    private var legIterator: Iterator<*>? = null

    private var stopCount: Int? = null
    private var count: Int? = null
    private var status: CheckInFlightStatus? = null
    private var actions: List<*>? = null
    private var arrivalName: String? = null
    private var departureName: String? = null
    private var arrivalCode: String? = null
    private var formattedDate: String? = null
    private var autoCheckIn = false

    private var result: Any? = null
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // The top bit marks a resumption, so the re-entered method reuses this continuation rather
        // than creating another.
        this.label = this.label or Int.MIN_VALUE
        return fragment.generateSegmentListFromFlight(null, this)
    }
}
