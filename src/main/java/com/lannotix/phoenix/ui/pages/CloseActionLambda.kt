package com.lannotix.phoenix.ui.pages

import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Ref

// id 0 forwards to the onboarding close handler; any other id reports CLOSE with the elapsed time directly.
class CloseActionLambda(
    val onEvent: (Int, Long, Any) -> Unit,
    val startTime: Ref.LongRef,
    val pageIndex: MutableIntState,
    val id: Int
) : Function0<Unit> {
    override fun invoke() {
        when (id) {
            0 -> invokeCloseCallback(onEvent, startTime, pageIndex)
            else -> {
                // Elapsed time on the current page: a startTime of 1000 and now of 4500 report
                // 3500 ms. startTime is not reset here.
                val currentTimeMillis = System.currentTimeMillis()
                onEvent(
                    pageIndex.intValue,
                    currentTimeMillis - startTime.element,
                    com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION.CLOSE
                )
            }
        }
    }
}

// The onboarding close handler: reports CLOSE for the page shown with the time spent on it.
internal fun invokeCloseCallback(onEvent: (Int, Long, Any) -> Unit, startTime: Ref.LongRef, pageIndex: MutableIntState) {
    onEvent(
        pageIndex.intValue,
        System.currentTimeMillis() - startTime.element,
        com.lannotix.phoenix.pages.StoriesPageView.NAVIGATION.CLOSE
    )
}
