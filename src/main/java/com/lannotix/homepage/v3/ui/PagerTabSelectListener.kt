/*
 * Turns a tab selection into pager navigation: each call launches a coroutine in scope that
 * scrolls pagerState to the selected index, ignoring the tab model.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.pager.PagerState

import com.lannotix.phoenix.components.TabsView

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class PagerTabSelectListener(
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : Function2<Int, TabsView.Model, Unit> {
    override fun invoke(i: Int, tabsViewModel: TabsView.Model) {
        scope.launch {
            scrollRecommendationsToPage(
                state = pagerState,
                page = i,
            )
        }
    }
}
