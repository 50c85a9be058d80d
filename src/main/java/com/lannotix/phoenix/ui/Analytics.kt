/*
 * Supplies an AnalyticsContext through composition and turns layout positions into one-time view
 * events. trackViewEvent keeps a saved viewed flag, wraps a callback that logs through
 * AnalyticsHandler on the first visible report, and attaches it with isVisible. isVisible runs
 * checkVisibility after every global positioning pass.
 */
package com.lannotix.phoenix.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot

/**
 * Readers outside any ProvideAnalytics get a fresh default AnalyticsContext instead of failing.
 */
val LocalAnalyticsContext: ProvidableCompositionLocal<AnalyticsContext> = compositionLocalOf { AnalyticsContext() }

@Composable
fun ProvideAnalytics(analyticsContext: AnalyticsContext, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        LocalAnalyticsContext provides analyticsContext,
        content = content,
    )
}

/**
 * The callback fires on every positioning pass with true or false, not only when visibility
 * changes.
 */
fun Modifier.isVisible(
    threshold: Int = 20,
    onVisibilityChange: (visibility: Boolean) -> Unit,
) = onGloballyPositioned { layoutCoordinates ->
    checkVisibility(threshold, onVisibilityChange, layoutCoordinates)
}

// Reports whether more than the given percentage of the element's height lies within its parent's bounds.
private fun checkVisibility(
    minVisibilityPercent: Int,
    onVisibilityChange: (visibility: Boolean) -> Unit,
    layoutCoordinates: LayoutCoordinates,
) {
    val height = layoutCoordinates.size.height
    // Integer math: with height 200 and threshold 20, minHeight is 4000 / 100 = 40 pixels.
    val minHeight = minVisibilityPercent * height / 100
    val posY = layoutCoordinates.positionInRoot().y
    val endPosY = posY + height

    // With no parent or no parent bounds, the check returns without calling the callback at all.
    val parent = layoutCoordinates.parentLayoutCoordinates ?: return
    val parentRect = parent.boundsInRoot() ?: return
    val parentStartPosY = parentRect.top
    val parentEndPosY = parentRect.bottom
    // Only the vertical axis is checked. Example: parent spans 0 to 1000 and the element has posY
    // 900 and height 200, so startVisibleY is 100, which exceeds 40.
    val startVisibleY = parentEndPosY - posY
    // Continuing the example, endPosY is 1100, so endVisibleY is -1100, which is below -40, and
    // the element counts as visible.
    val endVisibleY = parentStartPosY - endPosY

    if (startVisibleY > minHeight && endVisibleY < -minHeight) {
        onVisibilityChange(true)
    } else {
        onVisibilityChange(false)
    }
}

@Composable
fun Modifier.trackViewEvent(
    analyticsContext: AnalyticsContext,
    viewName: String,
    label: String? = null,
    minVisibilityPercent: Int = 20,
): Modifier {
    // Being saved, the flag survives recreation, so the event is not logged again afterwards.
    val viewed = rememberSaveable { mutableStateOf(false) }

    val onViewed = { visible: Boolean ->
        // the view event is logged only once
        if (visible && !viewed.value) {
            viewed.value = true
            AnalyticsHandler.logEvent(analyticsContext, Event(viewName, action = Event.Action.view, label = label))
        }
        Unit
    }
    
    // onViewed is rebuilt on each composition, but the remembered lambda is replaced only when one
    // of these keys changes.
    val onVisibilityChange = remember(viewed, analyticsContext, viewName, label) { onViewed }
    
    return isVisible(minVisibilityPercent, onVisibilityChange)
}
