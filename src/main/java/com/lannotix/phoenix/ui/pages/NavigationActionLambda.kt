package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// id 0 forwards to the onboarding navigation handler; any other id updates the page state and reports the action itself.
class NavigationActionLambda(
    val onEvent: (Int, Long, Any) -> Unit,
    val startTime: Ref.LongRef,
    val pageIndex: MutableIntState,
    val isPaused: MutableState<Boolean>,
    val id: Int
) : Function2<Int, Any, Unit> {
    /**
     * The pageIndex parameter shadows the property. this.pageIndex is the shared state.
     */
    override fun invoke(pageIndex: Int, action: Any) {
        when (id) {
            0 -> handleStoryNavigation(
                onEvent,
                startTime,
                this.pageIndex,
                this.isPaused,
                pageIndex,
                action as StoriesPageView.NAVIGATION
            )
            else -> {
                val navigation = action as com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION
                this.pageIndex.intValue = pageIndex
                // This flips pause on every call rather than setting a fixed value.
                isPaused.value = !isPaused.value
                val currentTimeMillis = System.currentTimeMillis()
                onEvent(pageIndex, currentTimeMillis - startTime.element, navigation)
                // The reset happens only after reporting, so the event carries the full time on
                // the old page and timing restarts for the next.
                startTime.element = System.currentTimeMillis()
            }
        }
    }
}

// The onboarding navigation handler: moves to the new page, toggles playback, reports the time spent
// on the page left and restarts the timing.
internal fun handleStoryNavigation(
    onEvent: (Int, Long, Any) -> Unit,
    startTime: Ref.LongRef,
    pageIndex: MutableIntState,
    isPaused: MutableState<Boolean>,
    newPageIndex: Int,
    navigation: StoriesPageView.NAVIGATION
) {
    pageIndex.intValue = newPageIndex
    isPaused.value = !isPaused.value
    onEvent(newPageIndex, System.currentTimeMillis() - startTime.element, navigation)
    startTime.element = System.currentTimeMillis()
}
