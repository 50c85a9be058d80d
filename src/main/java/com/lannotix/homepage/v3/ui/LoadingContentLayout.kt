/*
 * Draws a full-screen looping Lottie animation inside the given padding and, while a refresh is in
 * progress, overlays a pull-to-refresh indicator near the top.
 */
package com.lannotix.homepage.v3.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.PullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import androidx.compose.foundation.layout.PaddingValues

import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation

@Composable
fun LoadingContentLayout(
  isRefreshing: Boolean,
  pullRefreshState: PullRefreshState,
  paddingValues: PaddingValues,
  composition: LottieComposition? = null
) {
  Box(
    modifier = Modifier
      .fillMaxSize()
      .padding(paddingValues),
    contentAlignment = Alignment.Center
  ) {
    // Int.MAX_VALUE iterations keeps the animation repeating for as long as this layout stays on
    // screen.
    LottieAnimation(
      composition = composition,
      iterations = Int.MAX_VALUE,
      contentScale = ContentScale.FillBounds
    )

    if (isRefreshing) {
      // The indicator is composed only while isRefreshing, so refreshing is fixed to true. The
      // 56dp top padding places it below the top edge of the padded box.
      PullRefreshIndicator(
        refreshing = true,
        state = pullRefreshState,
        modifier = Modifier.align(Alignment.TopCenter).padding(top = 56.dp),
      )
    }
  }
}
