package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref

// id 0 forwards to the onboarding notification handler; any other id reports the action with the elapsed time directly.
class NavigationLambda(
    val onEvent: (Int, Long, Any) -> Unit,
    val startTime: Ref.LongRef,
    val pageIndex: MutableIntState,
    val id: Int
) : Function1<Any, Unit> {
    override fun invoke(action: Any) {
        when (id) {
            0 -> notifyNavigation(onEvent, startTime, pageIndex, action as StoriesPageView.NAVIGATION)
            else -> {
                // An action that is not a NAVIGATION throws ClassCastException.
                val navigation = action as StoriesPageView.NAVIGATION
                val currentTimeMillis = System.currentTimeMillis()
                // This reports the state's current page and leaves startTime untouched, so
                // repeated calls keep measuring from the same start.
                onEvent(pageIndex.intValue, currentTimeMillis - startTime.element, navigation)
            }
        }
    }
}
