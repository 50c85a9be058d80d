/*
 * Supplies an analytics context to composables through a composition local and turns on-screen
 * visibility and clicks into events passed to AnalyticsHandler. trackViewEvent watches layout
 * positioning through a visibility checker and logs one view event the first time the element
 * counts as visible. Events built here carry only view fields; the handler adds context fields or
 * drops the event.
 */
package com.lannotix.phoenix

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import com.lannotix.phoenix.ui.VisibilityChecker

/**
 * Defaults to null when no ProvideAnalytics encloses the reader.
 */
val LocalAnalyticsContext = compositionLocalOf<AnalyticsContext?> {
    null
}

@Composable
fun ProvideAnalytics(analyticsContext: AnalyticsContext, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalAnalyticsContext provides analyticsContext) {
        content()
    }
}

public fun Modifier.isVisible(
    threshold: Int,
    onVisibilityChange: (Boolean) -> Unit
): Modifier =
    this.onGloballyPositioned(VisibilityChecker(threshold, 0, onVisibilityChange))

@Composable
public fun Modifier.trackViewEvent(
    analyticsContext: AnalyticsContext?,
    viewName: String,
    lob: String? = null,
    areaThreshold: Int = 20
): Modifier {
    // Survives recreation so the view event is logged only once
    val tracked = rememberSaveable {
        mutableStateOf(false)
    }
    // Keyed on the inputs so a changed context or name rebuilds the callback, but tracked is not
    // reset, so a view already logged stays logged.
    val onVisib: (Boolean) -> Unit = remember(tracked, analyticsContext, viewName, lob) {
        { visible ->
            if (visible && !tracked.value) {
                // Set before logging, and even if the handler then drops the event, so later
                // visible reports log nothing.
                tracked.value = true
                AnalyticsHandler.logEvent(
                    analyticsContext, Event(
                        eventType = Event.EVENT_VIEW_ITEM,
                        eventGroup = Event.EVENT_GROUP_EVENT,
                        viewType = viewName,
                        lob = lob,
                    )
                )
            }
        }
    }
    // With the default, areaThreshold 20 goes to VisibilityChecker as its threshold.
    return isVisible(areaThreshold, onVisib)
}

/**
 * Logs a click on the named view, with its label; dropped like every event when there is no enabled context.
 */
fun AnalyticsContext?.trackClick(viewName: String, label: String?) {
    AnalyticsHandler.logEvent(this, Event(viewName = viewName, label = label, action = Event.Action.click))
}
