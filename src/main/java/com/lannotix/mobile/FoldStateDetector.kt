/*
 * Watches one activity's window layout for a folding feature, stores its posture in a global
 * fold-state holder, and asks a second activity's ride notification helper to redraw after every
 * update.
 */
package com.lannotix.mobile

import androidx.window.layout.FoldingFeature
import androidx.window.layout.WindowInfoTracker
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class FoldStateDetector(
    private val windowInfoTracker: WindowInfoTracker,
    private val activity: MainActivity2,
    private val secondActivity: MainActivity2
) {
    /**
     * Held as a suspend lambda so the caller runs it in its own coroutine, which stays suspended
     * while the layout flow is collected.
     */
    val detectFoldState: suspend () -> Unit = {

        windowInfoTracker.windowLayoutInfo(activity)
            .map { it.displayFeatures.filterIsInstance<FoldingFeature>().firstOrNull() }
            .collect(object : FlowCollector<FoldingFeature?> {
                override suspend fun emit(value: FoldingFeature?) {
                    // Only FLAT or HALF_OPENED are stored, and a layout with no FoldingFeature
                    // stores null.
                    GlobalApplication.deviceFoldState.value =
                        if (value?.state == FoldingFeature.State.FLAT || value?.state == FoldingFeature.State.HALF_OPENED) value.state
                        else null
                    secondActivity.rideNotificationHelper.reRenderNotification()
                }
            }
            )
    }
}
