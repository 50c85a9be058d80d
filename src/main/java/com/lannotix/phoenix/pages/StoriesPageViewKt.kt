/*
 * Shows a full-screen story pager: the current story's content, a segmented progress bar on top,
 * an optional header and texts, and a bottom row of back and forward controls. One remembered
 * index, `segment`, picks the story everywhere, and the tap handler, the progress bar and the
 * buttons all change it. Taps on the left or right half of the screen go through
 * StoriesTapHandler. The progress bar reports segment changes and its end. Holding a finger down
 * pauses the bar through `isPressed`. Leaving the last story forward goes to `onFinish`.
 */
package com.lannotix.phoenix.pages

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconButtonView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.widgets.HeaderView
import com.lannotix.phoenix.widgets.SegmentedProgressBarGroupView
import com.lannotix.phoenix.easing
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import theme.spacing50Px
import unnamed.contentPrimaryTint
import unnamed.spacing20Px

/**
 * Unpacks the bundled Model into the overload below and passes the callbacks through unchanged.
 */
@Composable
fun StoriesPageView(
    model: StoriesPageView.Model,
    onNavigation: (Int, StoriesPageView.NAVIGATION) -> Unit = { _, _ -> },
    onFinish: (StoriesPageView.NAVIGATION) -> Unit = {}
) = StoriesPageView(
    modifier = model.modifier,
    segmentedProgressBarGroupViewModel = model.segmentedProgressBarGroupViewModel,
    modelList = model.modelList,
    onNavigation = onNavigation,
    onFinish = onFinish
)

/**
 * Every read of `modelList[segment.intValue]` assumes the list is non-empty and the index is
 * inside it. The first index comes from the bar model's currentSegment.
 */
@Composable
fun StoriesPageView(
    modifier: Modifier = Modifier,
    segmentedProgressBarGroupViewModel: SegmentedProgressBarGroupView.Model,
    modelList: List<StoriesPageView.StoryModel>,
    onNavigation: (Int, StoriesPageView.NAVIGATION) -> Unit = { _, _ -> },
    onFinish: (StoriesPageView.NAVIGATION) -> Unit = {}
) {
    // `remember` has no keys, so a later change to the bar model's currentSegment does not reset
    // this index after the first composition.
    var segment = remember { mutableIntStateOf(segmentedProgressBarGroupViewModel.currentSegment) }
    // True only between a press and its release; it is fed to the progress bar as isPaused.
    val isPressed = remember { mutableStateOf(false) }
    // StoriesTapHandler receives this flag as its pause state and ignores taps while it is true.
    // onPress clears it on each press-down, before any tap is delivered, so ordinary taps get
    // through.
    val isLongPressed = remember { mutableStateOf(true) }
    val context = LocalContext.current
    // This is in pixels, the same unit as the tap offsets, so the half-width split in the handler
    // matches the screen while the Box fills the full width.
    val screenWidth = context.resources.displayMetrics.widthPixels;

    val sys = ThemeRegistry.sys;

    Box(
        modifier = modifier
            .fillMaxSize()
            .pointerInput(modelList, onFinish, onNavigation) {

                // Keyed on modelList and the callbacks, this block and the StoriesTapHandler built
                // in it restart when they change, so the handler uses the current ones.
                // Resetting the flag here makes each new gesture detector start from true.
                isLongPressed.value = true
                // Per gesture, onPress runs first on press-down. onTap runs only for a short press
                // that is released. onLongPress replaces onTap when the finger is held.
                detectTapGestures(
                    onLongPress = {
                        isLongPressed.value = false
                    },
                    onPress = { offset ->
                        isLongPressed.value = false
                        // Keep the progress bar paused while the finger is down
                        try
                        {
                            isPressed.value = true
                            awaitRelease()
                        }
                        finally
                        {
                            isPressed.value = false
                        }
                    },
                    onTap = StoriesTapHandler(
                        screenWidth,
                        modelList,
                        onFinish,
                        onNavigation,
                        isLongPressed,
                        segment
                    )
                )
            },
        contentAlignment = Alignment.TopStart
    ) {
        // Only the current story's content is composed; the Column below is drawn over it.
        modelList[segment.intValue].content()
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The copy keeps the caller's bar settings but overrides the count, the current
            // segment and the pause state from this page's state, so the bar follows every index
            // change.
            SegmentedProgressBarGroupView(
                model = segmentedProgressBarGroupViewModel.copy(
                    modifier = segmentedProgressBarGroupViewModel.modifier
                        .fillMaxWidth(),
                    segmentCount = modelList.size,
                    currentSegment = segment.intValue,
                    isPaused = isPressed.value
                ),
                onEnd = {
                    onFinish.invoke(StoriesPageView.NAVIGATION.FORWARD)
                },
                onSegmentChanged = { index ->
                    // The bar reports the segment it moved to; an earlier one is a step back.
                    val navigation = if (index < segment.intValue) StoriesPageView.NAVIGATION.BACKWARD else StoriesPageView.NAVIGATION.FORWARD
                    when (navigation) {
                        // Listeners receive the segment the bar moved to as the page. They are
                        // called before the index changes.
                        StoriesPageView.NAVIGATION.BACKWARD -> {
                            onNavigation.invoke(index, navigation)
                            // Steps back by exactly one from the current index, whatever index the
                            // bar reported.
                            segment.intValue = segment.intValue - 1
                        }

                        // Forward from the bar notifies, then moves to the reported segment.
                        StoriesPageView.NAVIGATION.FORWARD -> {
                            onNavigation.invoke(index, navigation)
                            // Takes the reported index directly. If the bar skips ahead, the page
                            // skips with it.
                            segment.intValue = index
                        }

                        StoriesPageView.NAVIGATION.PAUSE ->
                            onNavigation.invoke(index, navigation)

                        StoriesPageView.NAVIGATION.RESUME ->
                            onNavigation.invoke(index, navigation)

                        else -> {}
                    }
                }
            )

            // The header is shown only for stories that define one.
            if (modelList[segment.intValue].header != null)
                HeaderView(modelList[segment.intValue].header!!)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = ThemeRegistry.spacing50Px().dp
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 2 × 4.dp gives an 8.dp gap below the header.
                Spacer(modifier = Modifier.height(2.times(4.dp)));
                val primaryText = modelList[segment.intValue].primaryText
                if (primaryText != null)
                    // When the index changes and the new story has different primary text, the old
                    // and new texts fade into each other over the theme's medium2 duration.
                    Crossfade(
                        targetState = primaryText,
                        animationSpec = tween(
                            durationMillis = sys.motion.duration.medium2,
                            easing = easing(sys.motion.easing.standard)
                        ),
                        label = ""
                    ) { text ->
                        TextView(model = text)
                    };
                // With secondary text present, 4.dp separates the two text blocks.
                Spacer(modifier = Modifier.height(4.dp));
                val secondaryText = modelList[segment.intValue].secondaryText
                if (secondaryText != null)
                    Crossfade(
                        targetState = secondaryText,
                        animationSpec = tween(
                            durationMillis = sys.motion.duration.medium2,
                            easing = easing(sys.motion.easing.standard)
                        ),
                        label = ""
                    ) { text ->
                        TextView(model = text)
                    }
            }
            // Takes all the spare height, which pushes the control row to the bottom of the
            // screen.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = ThemeRegistry.spacing20Px().dp,
                        top = ThemeRegistry.spacing20Px().dp,
                        end = ThemeRegistry.spacing20Px().dp,
                        bottom = ThemeRegistry.spacing50Px().dp
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The back icon is never shown on the first story, so the index cannot go below 0
                // from here. Otherwise a 48.dp spacer (8 × 6.dp) holds its place, keeping the
                // row's layout steady.
                if ((modelList[segment.intValue].startIcon != null) && (segment.intValue != 0)) {
                    val startIcon = modelList[segment.intValue].startIcon?.icon
                    if (startIcon != null)
                        // Listeners get the target page, one less than the current index, before
                        // the index is decremented.
                        startIcon.IconButtonView(
                            modifier = Modifier
                                .padding(2.times(4.dp))
                                .size(ThemeRegistry.spacing50Px().dp),
                            tint = ThemeRegistry.contentPrimaryTint(),
                            onClick = {
                                onNavigation.invoke(
                                    segment.intValue - 1,
                                    StoriesPageView.NAVIGATION.BACKWARD
                                )
                                segment.intValue -= 1
                            }
                        )
                } else
                    Spacer(modifier = Modifier.width(8.times(6.dp)));
                // Centres whatever comes next between the start slot and the end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // A center button wins over an end button. Only its style and border are
                // overridden, so its own onClick is kept and it does not move the pager.
                if (modelList[segment.intValue].centerButton != null) {
                    ButtonView(
                        modelList[segment.intValue].centerButton!!.copy(
                            style = ButtonView.Styles.SECONDARY_SMALL,
                            border = BorderStroke(0.dp, Color.Transparent)
                        )
                    )
                    // A second weighted spacer balances the first, so the center button sits in
                    // the middle.
                    Spacer(modifier = Modifier.weight(1f))
                } else if (modelList[segment.intValue].endButton != null)
                    // The end button's onClick is replaced. On the last story it calls onFinish
                    // with FORWARD; otherwise it advances the index without calling onNavigation.
                    ButtonView(
                        model = modelList[segment.intValue].endButton!!.copy(
                            style = ButtonView.Styles.SECONDARY_SMALL,
                            border = BorderStroke(0.dp, Color.Transparent),
                            onClick = {
                                if (segment.intValue == modelList.size - 1)
                                    onFinish.invoke(StoriesPageView.NAVIGATION.FORWARD)
                                else
                                    segment.intValue += 1
                            }
                        )
                    )
                // The forward icon behaves like the end button but also notifies listeners. The
                // 48.dp spacer stands in when the story has no icon.
                if (modelList[segment.intValue].endIcon != null) {
                    val endIcon = modelList[segment.intValue].endIcon?.icon
                    if (endIcon != null)
                        endIcon.IconButtonView(
                            modifier = Modifier
                                .padding(2.times(4.dp))
                                .size(ThemeRegistry.spacing50Px().dp),
                            tint = ThemeRegistry.contentPrimaryTint(),
                            onClick = {
                                if (segment.intValue == modelList.size - 1)
                                    onFinish.invoke(StoriesPageView.NAVIGATION.FORWARD)
                                else {
                                    // Listeners get the next page number before the index moves to
                                    // it.
                                    onNavigation.invoke(
                                        segment.intValue + 1,
                                        StoriesPageView.NAVIGATION.FORWARD
                                    )
                                    segment.intValue += 1
                                }
                            }
                        )
                } else
                    Spacer(modifier = Modifier.width(8.times(6.dp)));
            }
        }
    }
}

/**
 * Tap handler for the stories pager. Every tap is ignored while the paused state holds; a tap on
 * the left half of the width goes back (never below page 0), on the right half forward (clamped to
 * the last page, which reports NEXT to onEdgeReached), then onPageChanged gets the page and the
 * direction.
 */
private fun StoriesTapHandler(
    width: Int,
    items: List<StoriesPageView.StoryModel>,
    onEdgeReached: (StoriesPageView.NAVIGATION) -> Unit,
    onPageChanged: (Int, StoriesPageView.NAVIGATION) -> Unit,
    isPaused: MutableState<Boolean>,
    currentPage: MutableIntState
): (Offset) -> Unit = { offset ->
    if (!isPaused.value) {
        // The direction uses PREVIOUS and NEXT, not the BACKWARD and FORWARD values the buttons
        // and bar send.
        val next: StoriesPageView.NAVIGATION
        val page: Int
        // Example: with width 1080, the split is at 540, so a tap at x = 300 goes back and a tap
        // at x = 540 goes forward.
        if (offset.x < (width / 2).toFloat()) {
            next = StoriesPageView.NAVIGATION.PREVIOUS
            // On page 0 this stays 0, and onPageChanged is still called with 0 and PREVIOUS.
            page = maxOf(0, currentPage.intValue - 1)
        } else {
            next = StoriesPageView.NAVIGATION.NEXT
            // Example: with 5 items on page 4, 5 > 4, so onEdgeReached(NEXT) is called. Here that
            // is the page's onFinish.
            if (currentPage.intValue + 1 > items.size - 1) {
                onEdgeReached(next)
            }
            // The page is clamped to the last index, so at the edge it stays 4 and
            // onPageChanged(4, NEXT) still follows.
            page = minOf(items.size - 1, currentPage.intValue + 1)
        }
        // The index is written before the callback, so onPageChanged and the next recomposition
        // both see the new page.
        currentPage.intValue = page
        onPageChanged(currentPage.intValue, next)
    }
}
