/*
 * Builds an onboarding screen on top of StoriesPageView by replacing each story's content with a
 * full-size background image and a Lottie animation, both taken from onboardingModel at the
 * tracked page index. The page number and a start timestamp are shared between the content and the
 * callbacks. onNavigation pauses playback, moves to the new page, reports the old start time
 * through onAction and restarts the timer. Close clicks and onFinish report through onEvent
 * instead, and an effect turns playback back on after each pause.
 */
package com.lannotix.phoenix.pages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.ImageView
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * Use this component to set up the onboarding screen.
 */
@Composable
fun OnboardingPageView(
    onboardingModel: List<OnboardingPageView.Model>,
    stories: StoriesPageView.Model,
    onAction: (pageNumber: Int, timeStamp: Long, navigation: StoriesPageView.NAVIGATION) -> Unit = { _, _, _ -> },
    onEvent: (pageNumber: Int, timeStamp: Long, navigation: StoriesPageView.NAVIGATION) -> Unit = { _, _, _ -> }
) {
    // Starts at the progress bar's current segment and changes only in onNavigation;
    // onboardingModel is indexed by it, so it needs an entry for every page index the stories can
    // reach.
    val pageNumber = remember { mutableIntStateOf(stories.segmentedProgressBarGroupViewModel.currentSegment) }

    // Drives isPlaying of the animation: onNavigation sets it false, and the effect below, keyed
    // on it, sets it back to true.
    val isVisible = remember { mutableStateOf(true) }
    // Taken on first composition and kept across recompositions. onAction reports the value before
    // resetting it.
    var timeStamp by remember { mutableLongStateOf(System.currentTimeMillis()) }
    // Switches playback back on after it was paused, so the animation restarts
    LaunchedEffect(isVisible.value, block = {
        if (isVisible.value) isVisible.value = false
        isVisible.value = true
    })

    // onAction pauses before changing the page so the effect can resume and, with restartOnPlay,
    // replay from the start. onEvent reports the tracked page with the finishing navigation.
    StoriesPageView(
        stories.copy(
            modelList = stories.modelList.map {
                // Each story keeps its data except header and content; a present header gets a
                // fixed 24dp height, and a present start icon gets a click that reports CLOSE with
                // the current page and start time.
                with(it) {
                    copy(
                        header = header?.copy(
                            modifier = Modifier.height(24.dp),
                            startIcon = header.startIcon?.copy(
                                onClick = {
                                    onEvent(pageNumber.intValue, timeStamp, StoriesPageView.NAVIGATION.CLOSE)
                                }
                            )
                        ),
                        content = {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Background Image
                                val model = onboardingModel[pageNumber.intValue]
                                // Drawn first, so the animation below paints over it in the same
                                // Box.
                                ImageView(model.imageModel.copy(modifier = Modifier.fillMaxSize()))
                                // Lottie
                                val compositionResult =
                                    if (model.lottieJsonString != null) {
                                        // Inline JSON takes priority, and lottieUrl is loaded only
                                        // when lottieJsonString is null; the result holds null
                                        // until the composition is ready.
                                        rememberLottieComposition(
                                            LottieCompositionSpec.JsonString(
                                                model.lottieJsonString
                                            )
                                        )
                                    } else {
                                        rememberLottieComposition(LottieCompositionSpec.Url(model.lottieUrl))
                                    }
                                // The smallest width does not change with rotation, so the same
                                // padding tier applies in portrait and landscape.
                                val screenWidth = LocalConfiguration.current.smallestScreenWidthDp
                                // The pair is top then bottom padding, and the bounds are
                                // inclusive: a 411dp device falls in the second tier (140dp top,
                                // 60dp bottom), and exactly 720dp gets 40dp and 20dp.
                                val boxAlign = when {
                                    screenWidth <= 320 -> 170.dp to 60.dp                          // Phone
                                    screenWidth <= 600 -> 140.dp to 60.dp                          // Large phone
                                    screenWidth <= 720 -> 40.dp to 20.dp                           // Small tablet
                                    else -> 0.dp to 0.dp                                           // Large tablet
                                }
                                // The model's modifier is aligned inside the Box before padding is
                                // added; restartOnPlay makes each return of isPlaying to true
                                // replay from the first frame rather than resume.
                                LottieAnimation(
                                    modifier = model.modifier.align(model.lottieAlignment).padding(top = boxAlign.first, bottom = boxAlign.second),
                                    composition = compositionResult.value,
                                    isPlaying = isVisible.value,
                                    restartOnPlay = true,
                                    iterations = model.lottieIterations
                                )
                            }
                        }
                    )
                }
            }),
        onNavigation = { page, navigation ->
            isVisible.value = false
            pageNumber.intValue = page
            onAction(page, timeStamp, navigation)
            timeStamp = System.currentTimeMillis()
        },
        onFinish = { navigation ->
            onEvent(pageNumber.intValue, timeStamp, navigation)
        })
}
