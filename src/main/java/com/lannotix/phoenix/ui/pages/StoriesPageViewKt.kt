/*
 * Renders a full-screen story pager in Compose: the current story's content fills the back, and a
 * column on top shows a segmented progress bar, an optional header, crossfading primary and
 * secondary texts, and a bottom row of navigation icons and a button. The model-taking overload
 * only unpacks its model into the parameter overload, which owns all state. A remembered step
 * index decides which StoryModel is drawn. Side taps, the start and end icons and the progress
 * bar's own segment callbacks all move this index and report through onStoryChanged, while
 * reaching past the last story reports through onStoriesCompleted. Pressing pauses the progress
 * bar until release, and a preview builds five sample stories.
 */
package com.lannotix.phoenix.ui.pages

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.easing
import com.lannotix.phoenix.ui.components.AvatarView
import com.lannotix.phoenix.ui.components.BadgeView
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.SegmentedProgressBarView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.preview.LocalModifier
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getParameterBoolean
import com.lannotix.phoenix.ui.preview.getParameterInt
import com.lannotix.phoenix.ui.widgets.HeaderView
import com.lannotix.phoenix.ui.widgets.SegmentedProgressBarGroupView
import kotlin.math.max
import kotlin.math.min
import org.jetbrains.compose.ui.tooling.preview.Preview
import dimens.spacing20Px
import theme.containerLowColor
import theme.spacing50Px

/**
 * StoriesPageView implementation for Compose UI.
 *
 * This page shows a story wrapping the common [Model]
 * and will allow the user to set a content model and
 * navigate throughout the story
 */
@Composable
fun StoriesPageView(
    model: StoriesPageView.Model,
    onStoryChanged: (index: Int, navigation: StoriesPageView.NAVIGATION) -> Unit = { _, _ -> },
    onStoriesCompleted: (navigation: StoriesPageView.NAVIGATION) -> Unit = {}
) {
    // Passes the model's fields straight through; the model-level modifier becomes the outer Box's
    // modifier, so any size or padding set on it applies to the whole page.
    StoriesPageView(
        modifier = model.modifier,
        segmentedProgressBarGroupViewModel = model.segmentedProgressBarGroupViewModel,
        modelList = model.modelList,
        onStoryChanged = onStoryChanged,
        onStoriesCompleted = onStoriesCompleted
    )
}

/**
 * Holds the page state and draws it. modelList must be non-empty, and the progress bar model's
 * currentSegment must be a valid index into it, because every story field is read through
 * modelList[currentStep] with no bounds check; an empty list, or an initial segment of 5 with five
 * stories, throws on first composition. The step is remembered without a key, so a later change to
 * currentSegment in the passed model does not move the page; only gestures, icons and bar
 * callbacks do.
 */
@Composable
fun StoriesPageView(
    modifier: Modifier = Modifier,
    segmentedProgressBarGroupViewModel: SegmentedProgressBarGroupView.Model,
    modelList: List<StoriesPageView.StoryModel>,
    onStoryChanged: (index: Int, navigation: StoriesPageView.NAVIGATION) -> Unit = { _, _ -> },
    onStoriesCompleted: (navigation: StoriesPageView.NAVIGATION) -> Unit = {}
) {
    // on working maintain an index of the current step
    var currentStep by remember { mutableIntStateOf(segmentedProgressBarGroupViewModel.currentSegment) }

    // True while a finger is down. It is passed to the progress bar as paused, so the running
    // segment stops for the length of the press.
    var isPaused by remember { mutableStateOf(false) }
    // flag detected if long press is detected or not
    var isLongPressDetected by remember { mutableStateOf(true) }

    // Tap x positions are split at half of this width: with a width of 400, a tap at x 199 goes
    // back and one at 200 goes forward.
    val screenWidth = ThemeRegistry.screenWidth()
    // Shared by both text crossfades, so primary and secondary texts change at the same speed.
    val animationDuration = ThemeRegistry.sys.motion.duration.medium2

    // The gesture handler sits on the root Box, so presses on the page area go through the pause
    // and side-tap logic. pointerInput keyed on Unit starts its block once and keeps it for the
    // life of the Box.
    Box(
        modifier = modifier.fillMaxSize().pointerInput(Unit) {
            // Starts the detector session as if a long press had happened, so no tap is acted on
            // until onPress has cleared the flag.
            isLongPressDetected = true
            // For every press, onPress runs first and clears the flag; onLongPress sets it again
            // if the press is held; onTap then acts only when the flag is still clear, so holding
            // to pause does not also change stories on release.
            detectTapGestures(
                onLongPress = {
                    isLongPressDetected = true
                },
                onPress = {
                    isLongPressDetected = false
                    try {
                        // pause segment bar when user taps on page
                        isPaused = true
                        // Wait for the user to release their touch
                        awaitRelease()
                    } finally {
                        // Runs on release and on cancellation alike, so the bar does not stay
                        // paused after the gesture ends.
                        isPaused = false
                    }
                },
                onTap = {
                    if (!isLongPressDetected) {
                        val isLeftSide = it.x < screenWidth / 2
                        // The side alone decides the direction reported to both callbacks, even
                        // when the move is clamped and the index does not change.
                        val navigation = if (isLeftSide) {
                            StoriesPageView.NAVIGATION.PREVIOUS
                        } else {
                            StoriesPageView.NAVIGATION.NEXT
                        }// else
                        // check if current step is last step than navigate out
                        if (!isLeftSide && (currentStep + 1 > modelList.size - 1)) {
                            // Completion is reported before the step is clamped, and the handler
                            // goes on: with five stories at index 4, a right tap calls
                            // onStoriesCompleted(NEXT), leaves currentStep at 4 and still calls
                            // onStoryChanged(4, NEXT).
                            onStoriesCompleted(navigation)
                        }// if

                        // left side means pre move or stay
                        // right side means next move or stay
                        val targetStep = when (isLeftSide) {
                            // Clamped at 0, so a left tap on the first story keeps index 0 and
                            // still reports PREVIOUS; going back has no completion callback.
                            true -> max(0, currentStep - 1)
                            else -> min(modelList.size - 1, currentStep + 1)
                        }
                        // Writing the state recomposes the Box, which swaps the content, header,
                        // texts and buttons to the new story and passes the new index to the
                        // progress bar.
                        currentStep = targetStep

                        onStoryChanged(currentStep, navigation)
                    }// if
                }
            )
        },
        contentAlignment = Alignment.TopStart
    ) {
        // story content behind the overlay
        modelList[currentStep].content()

        // this column holds the progress view, header view, texts and the bottom actions

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            // The bar is driven from this page's state on each recomposition: count matches the
            // list, currentSegment mirrors currentStep and paused mirrors the press, overriding
            // the caller's values, while other fields such as segmentDuration and autoPlay pass
            // through. When the bar advances by itself, the index it reports becomes the current
            // step without clamping and is reported as AUTO; when it finishes, completion is
            // reported as AUTO without touching the step.
            SegmentedProgressBarGroupView(
                model = segmentedProgressBarGroupViewModel.copy(
                    modifier = segmentedProgressBarGroupViewModel.modifier.fillMaxWidth(),
                    count = modelList.size,
                    currentSegment = currentStep,
                    paused = isPaused
                ),
                onSegmentCleared = {
                    currentStep = it
                    onStoryChanged(it, StoriesPageView.NAVIGATION.AUTO)
                },
                onSegmentFinished = {
                    onStoriesCompleted(StoriesPageView.NAVIGATION.AUTO)
                }
            )


            // check if header is provided
            modelList[currentStep].header?.let {
                // Only stories with a header draw one; without it the text block moves up to sit
                // right below the progress bar.
                HeaderView(model = it)
            }

            // text container
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = ThemeRegistry.spacing50Px.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Fixed gap between the header or bar and the primary text.
                Spacer(modifier = Modifier.size(8.dp))

                // Crossfade keys on the text model itself, so moving between stories with
                // different primary texts fades the old text out and the new one in over
                // animationDuration. If the next story has no primary text, this block leaves
                // composition and the old text disappears without a fade.
                modelList[currentStep].primaryText?.let { primary ->
                    Crossfade(
                        targetState = primary,
                        animationSpec = tween(
                            animationDuration,
                            easing = easing(ThemeRegistry.sys.motion.easing.standard)
                        ),
                        label = ""
                    ) { text ->
                        TextView(
                            model = text,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }

                }

                // Kept even when either text is missing, so the gap stays the same.
                Spacer(modifier = Modifier.size(4.dp))

                // Same crossfade as the primary text but keyed on the secondary model, so either
                // text can change on its own.
                modelList[currentStep].secondaryText?.let { secondary ->
                    Crossfade(
                        targetState = secondary,
                        animationSpec = tween(
                            animationDuration,
                            easing = easing(ThemeRegistry.sys.motion.easing.standard)
                        ),
                        label = ""
                    ) { text ->
                        TextView(
                            model = text,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                }
            }

            // Takes the leftover height of the column, so the bottom row sits at the bottom of the
            // page.
            Spacer(modifier = Modifier.weight(1f))

            // The row is laid out from start to end as: start icon or gap, flexible space, the
            // center button between two flexible spaces or the end button, then the end icon or
            // gap.
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        start = ThemeRegistry.spacing20Px.dp, top = ThemeRegistry.spacing20Px.dp,
                        end = ThemeRegistry.spacing20Px.dp, bottom = ThemeRegistry.spacing50Px.dp
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // start icon is shown only after the first step
                if (modelList[currentStep].startIcon != null && currentStep != 0) {
                    // backward action to previous step
                    modelList[currentStep].startIcon?.icon?.let { icon ->
                        IconButtonView(
                            icon,
                            modifier = Modifier.padding(8.dp)
                                .size(ThemeRegistry.spacing50Px.dp),
                            filter = ThemeRegistry.containerLowColor(ColorFilter),
                            onClick = {
                                currentStep = max(0, currentStep - 1)
                                onStoryChanged(currentStep, StoriesPageView.NAVIGATION.PREVIOUS)
                            }
                        )
                    }
                } else {
                    // Fixed placeholder so the rest of the row keeps its place on the first story
                    // and when no start icon is set.
                    Spacer(modifier = Modifier.width(48.dp))
                }


                // With a center button, a second flexible spacer follows it, so the free width is
                // split evenly on both sides of the button.
                Spacer(modifier = Modifier.weight(1f))

                // The center button takes precedence: when a story sets both buttons, only
                // centerButton is drawn and endButton is ignored.
                val centerButton = modelList[currentStep].centerButton
                val endButton = modelList[currentStep].endButton

                when {
                    centerButton != null -> {
                        // Only the style and border are replaced; the center button keeps its own
                        // onClick, and clicking it does not change the story.
                        ButtonView(
                            centerButton.copy(
                                style = ButtonView.Style.SECONDARY_SMALL,
                                border = BorderStroke(0.dp, Color.Transparent)
                            )
                        )
                        Spacer(modifier = Modifier.weight(1f))
                    }

                    // Without a trailing flexible spacer, the end button sits right next to the
                    // end icon slot.
                    endButton != null -> {
                        // The end button's own onClick is replaced: before the last story a click
                        // does nothing, and on the last story it reports completion as GET_STARTED
                        // without changing the step or calling onStoryChanged.
                        ButtonView(
                            endButton.copy(
                                style = ButtonView.Style.SECONDARY_SMALL,
                                border = BorderStroke(0.dp, Color.Transparent),
                                onClick = {
                                    if (currentStep + 1 > modelList.size - 1) {
                                        onStoriesCompleted(StoriesPageView.NAVIGATION.GET_STARTED)
                                    }
                                }
                            )
                        )
                    }
                }

                // The end icon is shown on every story that sets one, including the last, where it
                // acts as the exit.
                if (modelList[currentStep].endIcon != null) {
                    // next step
                    modelList[currentStep].endIcon?.icon?.let { icon ->
                        IconButtonView(
                            icon,
                            modifier = Modifier.padding(8.dp)
                                .size(ThemeRegistry.spacing50Px.dp),
                            filter = ThemeRegistry.containerLowColor(ColorFilter),
                            onClick = {
                                if (currentStep + 1 > modelList.size - 1) {
                                    // Same ordering as the right-side tap: on the last story,
                                    // completion is reported first, then the index is clamped, and
                                    // onStoryChanged still fires with the unchanged index and
                                    // NEXT.
                                    onStoriesCompleted(StoriesPageView.NAVIGATION.NEXT)
                                }
                                currentStep = min(modelList.size - 1, currentStep + 1)
                                onStoryChanged(currentStep, StoriesPageView.NAVIGATION.NEXT)
                            }
                        )
                    }
                } else {
                    // Mirrors the start placeholder so the row stays balanced when no end icon is
                    // set.
                    Spacer(modifier = Modifier.width(48.dp))
                }
            }

        }
    }

}

/**
 * Preview of five sample stories with empty content, starting at the first; only the overlay of
 * texts, header, icons and buttons is visible.
 */
@Preview
@Composable
fun StoriesPageViewPreview() {

    val modifier = LocalModifier.current
    val currentContext = LocalContext.current
    // Preview parameters come from a deeplink built on the current context; autoPlay defaults to
    // true and segmentDuration to 5000 when they are absent.
    val referenceContext = deeplink(LocalContext.current)
    // setup optional auto play
    val autoPlay = referenceContext.getParameterBoolean("autoPlay") ?: true

    // setup duration only when passed on reference context
    val segmentDuration = referenceContext.getParameterInt("segmentDuration") ?: 5000

    // The third story has no center button and none has an end button, so the third story's bottom
    // row shows only the two icons with empty space between them.
    val list = listOf(
        StoriesPageView.StoryModel(
            startIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back),
            endIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_forward),
            centerButton = ButtonView.Model("Small Button", onClick = {}),
            primaryText = TextView.Model.Default("We’ve got a fresh new look!"),
            secondaryText = TextView.Model.Default("Let us show you what’s new"),
            header = HeaderView.Model(
                title = "Place Title here",
                timestamp = "10:25 am",
                action = HeaderView.Action(
                    model = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back)
                ),
                avatar = AvatarView.Model("A", badge = BadgeView.Model()),
                actions = listOf(
                    HeaderView.Action(
                        model = IconView.Model(
                            icon = ThemeRegistry.icon.main.actions.search,
                        )
                    ),
                    HeaderView.Action(
                        model = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none
                        )
                    )
                )
            ),
            content = { }
        ),
        StoriesPageView.StoryModel(
            startIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back),
            endIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_forward),
            centerButton = ButtonView.Model("Small Button", onClick = {}),
            primaryText = TextView.Model.Default("Manage your Skyline account"),
            secondaryText = TextView.Model.Default("You can now access your account by clicking on your profile picture"),
            header = HeaderView.Model(
                title = "Place Title here",
                timestamp = "10:25 am",
                action = HeaderView.Action(
                    model = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back)
                ),
                avatar = AvatarView.Model("A"),
                actions = listOf(
                    HeaderView.Action(
                        model = IconView.Model(
                            icon = ThemeRegistry.icon.main.actions.search,
                        )
                    ),
                    HeaderView.Action(
                        model = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none
                        )
                    )
                )
            ),
            content = { }
        ),
        StoriesPageView.StoryModel(
            startIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back),
            endIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_forward),
            primaryText = TextView.Model.Default("Check in from Purchases"),
            secondaryText = TextView.Model.Default("Manage all your purchases seamlessly in one place, from booking to receipt"),
            header = HeaderView.Model(
                title = "Place Title here",
                timestamp = "10:25 am",
                action = HeaderView.Action(
                    model = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back)
                ),
                avatar = AvatarView.Model("A"),
                actions = listOf(
                    HeaderView.Action(
                        model = IconView.Model(
                            icon = ThemeRegistry.icon.main.actions.search,
                        )
                    ),
                    HeaderView.Action(
                        model = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none
                        )
                    )
                )
            ),
            content = { }
        ),
        StoriesPageView.StoryModel(
            centerButton = ButtonView.Model("Small Button", onClick = {}),
            startIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back),
            endIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_forward),
            primaryText = TextView.Model.Default("Spark your inspiration"),
            secondaryText = TextView.Model.Default("Discover deals, travel related contents, ongoing promotions, and many more curated just for you."),
            header = HeaderView.Model(
                title = "Place Title here",
                timestamp = "10:25 am",
                action = HeaderView.Action(
                    model = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back)
                ),
                avatar = AvatarView.Model("A"),
                actions = listOf(
                    HeaderView.Action(
                        model = IconView.Model(
                            icon = ThemeRegistry.icon.main.actions.search,
                        )
                    ),
                    HeaderView.Action(
                        model = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none
                        )
                    )
                )
            ),
            content = { }
        ),
        StoriesPageView.StoryModel(
            centerButton = ButtonView.Model("Small Button", onClick = {}),
            startIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back),
            endIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_forward),
            primaryText = TextView.Model.Default("Introducing Wallet"),
            secondaryText = TextView.Model.Default("Unlock exclusive privileges for your everyday convenience with the integration of PayLink and rewards"),
            header = HeaderView.Model(
                title = "Place Title here",
                timestamp = "10:25 am",
                action = HeaderView.Action(
                    model = IconView.Model(icon = ThemeRegistry.icon.main.navigation.arrow_back)
                ),
                avatar = AvatarView.Model("A"),
                actions = listOf(
                    HeaderView.Action(
                        model = IconView.Model(
                            icon = ThemeRegistry.icon.main.actions.search,
                        )
                    ),
                    HeaderView.Action(
                        model = IconView.Model(
                            icon = ThemeRegistry.icon.main.social.notifications_none
                        )
                    )
                )
            ),
            content = { }
        )
    )

    // count is set here, but the page replaces it with the list size. The same LocalModifier value
    // is applied both to the page and to the progress bar. onStoriesCompleted is a no-op and
    // onStoryChanged keeps its default, so reaching the end leaves the last story on screen.
    StoriesPageView(
        modifier = modifier,
        segmentedProgressBarGroupViewModel = SegmentedProgressBarGroupView.Model(
            modifier = modifier,
            count = list.size,
            segmentDuration = segmentDuration,
            segmentModel = SegmentedProgressBarView.Model(),
            currentSegment = 0,
            paused = false,
            autoPlay = autoPlay
        ),
        modelList = list,
        onStoriesCompleted = { }
    )
}
