/*
 * Shows a coachmark popup next to a parent element whose offset and size the caller supplies.
 * CoachmarkView waits out a delay before showing, picks a tip position from where the parent sits
 * on screen, and turns that position and the coachmark's measured size into a popup offset. It
 * then fades the popup in and out and hands the body to Container, which renders it through
 * CoachmarkViewContent. The preview drives three coachmarks from deeplink query parameters and
 * from buttons that report their own layout. ShowTutorial shows a list of models one after
 * another, and Tip draws a pointer shape for a PointerEdge.
 */
package com.lannotix.phoenix.widgets

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import app.ui.lambdas.Helpers
import com.lannotix.phoenix.R
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.easing
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.Corner
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.preview.getParameterFloat
import com.lannotix.phoenix.widgets.CoachmarkView.Bottom
import com.lannotix.phoenix.widgets.CoachmarkView.BottomEnd
import com.lannotix.phoenix.widgets.CoachmarkView.BottomStart
import com.lannotix.phoenix.widgets.CoachmarkView.Pointer
import com.lannotix.phoenix.widgets.CoachmarkView.PointerEdge
import com.lannotix.phoenix.widgets.CoachmarkView.Top
import com.lannotix.phoenix.widgets.CoachmarkView.TopEnd
import com.lannotix.phoenix.widgets.CoachmarkView.TopStart

/**
 * Visibility flows coachmarkVisible to isVisible to AnimatedVisibility. Placement flows from
 * parentOffset, parentSize and pointer to calculateTipPosition, and then to popupX and popupY. The
 * coachmark's own size only becomes known after its first layout. Until then the offsets are
 * computed with Size.Zero, and the size write triggers a second composition with the real values.
 */
@Composable
fun CoachmarkView(
    modifier: Modifier = Modifier,
    coachmarkVisible: Boolean = true,
    containerColor: Color = DesignTokens.comp.coachmark.container.colour.color(),
    pointerColor: Color = containerColor,
    containerShape: Corner = DesignTokens.comp.coachmark.container.shape,
    primaryText: TextView.Model,
    parentOffset: Offset = Offset.Zero,
    parentSize: IntSize = IntSize.Zero,
    closeIcon: Icon,
    offset: Offset? = null,
    pointer: Pointer? = null,
    image: ImageView.Model? = null,
    pointerPositionX: Float? = null,
    cta: TextView.Model? = null,
    delay: Long = DesignTokens.sys.motion.duration.long2.toLong(),
    onCtaClicked: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
    onCloseButtonClicked: (() -> Unit)? = null,
) {
    // Written by the column's onGloballyPositioned and read by the popupX and popupY formulas. It
    // stays Size.Zero until the popup content has been laid out once.
    val coachmarkSize = remember { mutableStateOf(Size.Zero) }
    // Holds Bottom until the placement effect below has run for the first time.
    val calculateTipPosition = remember { mutableStateOf<Pointer>(Bottom) }

    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    // Converted from dp to pixels so the screen size can be compared with parentOffset and
    // parentSize, which the placement checks treat as pixels.
    val screenHeightPx = with(density) { configuration.screenHeightDp.dp.toPx() }
    val screenWidthPx = with(density) { configuration.screenWidthDp.dp.toPx() }

    // Kept apart from coachmarkVisible so that showing can lag behind the request. Hiding takes
    // effect at once, with no delay.
    val isVisible = remember { mutableStateOf(false) }
    // The effect is keyed on the flag, so flipping it back to false during the wait cancels the
    // pending delay and the coachmark never appears.
    LaunchedEffect(coachmarkVisible) {
        if (coachmarkVisible) {
            kotlinx.coroutines.delay(delay)
        }
        isVisible.value = coachmarkVisible
    }

    // This placement is only recomputed when parentOffset, parentSize or pointer changes. A non-null
    // pointer always takes precedence over the computed placement.
    LaunchedEffect(parentOffset, parentSize, pointer) {
        // Compares the parent's vertical centre with the screen's middle. parentSize.height / 2 is
        // integer division. Example: screen height 2000, parent y 1200 and height 100 gives 1250 >
        // 1000, so the parent counts as on the bottom.
        val isParentOnBottom = parentOffset.y + (parentSize.height / 2) > (screenHeightPx / 2)
        // Both the left edge and the horizontal centre must lie within the leftmost 30 percent.
        // Example: on a 1000 px screen, x 100 and width 300 gives a centre of 250, and 250 ≤ 300,
        // so the parent is on the left.
        val isParentOnLeft =
            parentOffset.x <= (screenWidthPx * 0.3) && (parentOffset.x + (parentSize.width / 2)) <= (screenWidthPx * 0.3)
        // Uses the right edge, so any parent that reaches into the rightmost 30 percent counts as
        // on the right. A wide parent can be both left and right.
        val isParentOnRight = (parentOffset.x + parentSize.width) >= (screenWidthPx * 0.7)
        // A parent in the lower half gets the coachmark above it, otherwise below it.
        calculateTipPosition.value = pointer ?: if (isParentOnBottom) {
            // For the upper variants, right is tested before left, while the lower branch tests
            // left first. A parent that matches both therefore gets TopEnd when placed above, but
            // BottomStart when placed below.
            when {
                isParentOnRight -> TopEnd
                isParentOnLeft -> TopStart
                else -> Top
            }
        } else {
            when {
                isParentOnLeft -> BottomStart
                isParentOnRight -> BottomEnd
                else -> Bottom
            }
        }
    }

    val tipPosition = calculateTipPosition.value
    // An explicit offset replaces both axes. The Top variants put the popup's bottom edge on the
    // parent's top edge. Example: parent y 1200 with a measured height of 300 gives 900. The
    // Bottom variants start at the parent's bottom edge.
    val popupY = when {
        offset != null -> offset.y
        tipPosition == TopStart || tipPosition == TopEnd || tipPosition == Top -> (parentOffset.y - coachmarkSize.value.height)
        else -> (parentOffset.y + parentSize.height)
    }
    // The Start variants align the left edges, Top and Bottom centre the coachmark on the parent,
    // and TopEnd and BottomEnd align the right edges. Example: parent x 100 and width 200 with a
    // coachmark width of 400 gives 100 + 100 − 200 = 0 when centred.
    val popupX = when {
        offset != null -> offset.x
        tipPosition == TopStart || tipPosition == BottomStart -> parentOffset.x
        tipPosition == Top || tipPosition == Bottom -> (parentOffset.x + (parentSize.width / 2) - (coachmarkSize.value.width / 2))
        else -> (parentOffset.x + parentSize.width - coachmarkSize.value.width)
    }

    // The fade-in uses short2 with linear easing and the fade-out uses short1. The popup exists
    // only while visible or while fading out.
    AnimatedVisibility(
        visible = isVisible.value,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = DesignTokens.sys.motion.duration.short2,
                easing = easing(DesignTokens.sys.motion.easing.linear)
            )
        ),
        exit = fadeOut(
            animationSpec = tween(DesignTokens.sys.motion.duration.short1)
        ),
    ) {
        // Float offsets are truncated to whole pixels. Because the popup is not focusable, it does
        // not take focus from the content beneath it.
        Popup(
            offset = IntOffset(x = popupX.toInt(), y = popupY.toInt()),
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(
                focusable = false
            ),
        ) {
            // Every layout pass writes the measured size back into coachmarkSize, which feeds the
            // offset calculations above. Once the size stops changing, the writes stop causing
            // recomposition.
            Column(
                modifier = Modifier
                    .onGloballyPositioned { coordinates ->
                        coachmarkSize.value = coordinates.size.toSize()
                    },
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                val isTopOnStart = tipPosition == BottomStart || tipPosition == BottomEnd || tipPosition == Bottom
                // The arguments are positional and several share a type, such as the two colours.
                // Their order must match Container's parameter list exactly, or values are
                // silently swapped.
                Container(
                    tipPosition,
                    isTopOnStart,
                    pointerPositionX,
                    coachmarkSize,
                    pointerColor,
                    containerShape,
                    containerColor,
                    modifier,
                    image,
                    primaryText,
                    cta,
                    onCtaClicked,
                    closeIcon,
                    onCloseButtonClicked,
                    onDismissRequest
                )
            }
        }
    }
}

/**
 * The coachmarks chain through selection. It starts at 0, which shows the middle one. Dismissing
 * it sets 1 and shows the first one, whose dismissal sets 2 and shows the last one. That last
 * one's close button sets −1, which hides all three. Each button can also jump straight to its own
 * coachmark.
 */
@Composable
fun CoachmarkViewPreview() {
    val context = LocalContext.current
    val deeplinkUri = context.deeplink()

    // Each button writes its position within the Column here. These stay at zero until the buttons
    // have been laid out.
    val pointerPosition = remember { mutableStateOf(Offset.Zero) }
    val pointerBottomPosition = remember { mutableStateOf(Offset.Zero) }
    val pointerEndPosition = remember { mutableStateOf(Offset.Zero) }
    val parentSize = remember { mutableStateOf(IntSize.Zero) }
    val parentBottomSize = remember { mutableStateOf(IntSize.Zero) }
    val parentEndSize = remember { mutableStateOf(IntSize.Zero) }
    val selection = remember { mutableIntStateOf(0) }

    // Maps the parameter's text to a fixed Pointer. Unknown or absent text gives null, which
    // leaves the placement to the computed logic. Only the middle coachmark receives this value.
    val selectedPointer = deeplinkUri.getQueryParameter("pointerPositionY")?.let {
        when (it) {
            "TopEnd" -> TopEnd
            "TopStart" -> TopStart
            "Top" -> Top
            "BottomEnd" -> BottomEnd
            "BottomStart" -> BottomStart
            "Bottom" -> Bottom
            else -> null
        }
    }
    val rawOffsetX = deeplinkUri.getParameterFloat("offsetX")
    val rawOffsetY = deeplinkUri.getParameterFloat("offsetY")
    // Null only when both parameters are missing. If just one is given, the other axis is set to
    // 0f, because any non-null offset overrides both axes.
    val offset = if (rawOffsetX == null && rawOffsetY == null) null else {
        Offset(rawOffsetX ?: 0f, rawOffsetY ?: 0f)
    }

    // Passed through to Container, not to the popup's placement.
    val modifier = Modifier.padding(horizontal = 16.dp)
    val primaryText =
        TextView.Model.Default().copy(
            text = deeplinkUri.getQueryParameter("primaryText")
                ?: "Upon filling in any field in this section, certain fields become mandatory. ",
            color = (deeplinkUri.getQueryParameter("primaryTextColor")?.let {
                // Turns the parameter text into a design-token colour. The trailing .color()
                // applies whether the parsed colour or the default token wins the elvis.
                DesignTokens.colourFrom(it)
            } ?: DesignTokens.comp.coachmark.primaryText.colour).color(),
        )
    val pointerPositionX = deeplinkUri.getParameterFloat("pointerPositionX")
    val ctaColor = (deeplinkUri.getQueryParameter("ctaTextColor")?.let {
        DesignTokens.colourFrom(it)
    } ?: DesignTokens.comp.coachmark.cta.colour).color()
    val containerColor = (deeplinkUri.getQueryParameter("containerColor")?.let {
        DesignTokens.colourFrom(it)
    } ?: DesignTokens.comp.coachmark.container.colour).color()
    // Falls back to the container colour token, which matches CoachmarkView's own default of
    // pointerColor = containerColor.
    val pointerColor = (deeplinkUri.getQueryParameter("pointerColor")?.let {
        DesignTokens.colourFrom(it)
    } ?: DesignTokens.comp.coachmark.container.colour).color()

    val closeIcon = Helpers.closeIcon()
    CoachmarkView(
        modifier = modifier,
        coachmarkVisible = selection.intValue == 1,
        containerColor = containerColor,
        pointerColor = pointerColor,
        primaryText = primaryText,
        parentOffset = pointerPosition.value,
        parentSize = parentSize.value,
        closeIcon = closeIcon,
        offset = offset,
        pointerPositionX = pointerPositionX,
        cta = deeplinkUri.getQueryParameter("cta")?.let {
            // The first and last coachmarks show a CTA only when the cta parameter is present. The
            // middle one always has one.
            TextView.Model.Default().copy(text = it, color = ctaColor)
        },
        onDismissRequest = { selection.intValue = 2 },
    )

    // The middle coachmark is the only one with a test tag and a pointer override. It always has
    // an image and a CTA, and pointerPositionX defaults to 0.5f here.
    CoachmarkView(
        modifier = modifier
            .testTag("Coachmark"),
        coachmarkVisible = selection.intValue == 0,
        containerColor = containerColor,
        pointerColor = pointerColor,
        primaryText = primaryText,
        parentOffset = pointerBottomPosition.value,
        parentSize = parentBottomSize.value,
        closeIcon = closeIcon,
        offset = offset,
        pointer = selectedPointer,
        image = ImageView.Model(
            url = deeplinkUri.getQueryParameter("image")
                ?: "https://cdn.example/mobile/phoenix/storybook/images/coachmark_placeholder.png",
            placeHolder = R.drawable.phoenix_tile_placeholder,
        ),
        pointerPositionX = pointerPositionX ?: 0.5f,
        cta = TextView.Model.Default()
            .copy(text = deeplinkUri.getQueryParameter("cta") ?: "Find out more", color = ctaColor),
        onCtaClicked = { Toast.makeText(context, "Cta clicked", Toast.LENGTH_SHORT).show() },
        onDismissRequest = { selection.intValue = 1 },
    )
    // Its dismiss callback does nothing, so only the close button ends the chain.
    CoachmarkView(
        modifier = modifier,
        coachmarkVisible = selection.intValue == 2,
        containerColor = containerColor,
        pointerColor = pointerColor,
        primaryText = primaryText,
        parentOffset = pointerEndPosition.value,
        parentSize = parentEndSize.value,
        closeIcon = closeIcon,
        offset = offset,
        image = deeplinkUri.getQueryParameter("image")?.let {
            ImageView.Model(
                url = it,
                placeHolder = R.drawable.phoenix_tile_placeholder,
            )
        },
        pointerPositionX = pointerPositionX,
        cta = deeplinkUri.getQueryParameter("cta")?.let {
            TextView.Model.Default().copy(text = it, color = ctaColor)
        },
        onDismissRequest = { },
        onCloseButtonClicked = { selection.intValue = -1 },
    )

    // The 130.dp spacing and the Start, CenterHorizontally and End alignments spread the three
    // parents vertically and across the width. This makes the placement logic produce different
    // tip positions for them.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(130.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Setting selection shows this button's coachmark and hides whichever one was open.
        ButtonView(
            text = "Start Coachmark",
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.Start)
                .onGloballyPositioned { coordinates ->
                    pointerPosition.value = coordinates.positionInParent()
                    // Each button writes its own size, used by its own coachmark.
                    parentSize.value = IntSize(coordinates.size.width, coordinates.size.height)
                },
            onClick = { selection.intValue = 1 },
        )
        ButtonView(
            text = "Custom Coachmark",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .onGloballyPositioned { coordinates ->
                    pointerBottomPosition.value = coordinates.positionInParent()
                    parentBottomSize.value = IntSize(coordinates.size.width, coordinates.size.height)
                },
            onClick = { selection.intValue = 0 },
        )
        ButtonView(
            text = "End Coachmark",
            modifier = Modifier
                .align(Alignment.End)
                .onGloballyPositioned { coordinates ->
                    pointerEndPosition.value = coordinates.positionInParent()
                    parentEndSize.value = IntSize(coordinates.size.width, coordinates.size.height)
                },
            onClick = { selection.intValue = 2 },
        )
    }
}

/**
 * Shows the models one at a time. Dismissing sets show to false, which hides the current coachmark
 * at once. The effect then waits for the first model's delay, advances step and shows the next
 * model. Each model is passed delay = 0 because the wait happens here, and every step uses the
 * first model's delay. An empty list composes nothing and never reads element 0, since show starts
 * true. After the last step, step equals size and nothing is shown. The same CoachmarkView call
 * site is reused across steps, so its remembered size and visibility carry over until the next
 * layout.
 */
@Composable
fun List<CoachmarkView.Model>.ShowTutorial() {
    val step = remember { mutableIntStateOf(0) }
    val show = remember { mutableStateOf(true) }

    LaunchedEffect(show.value) {
        if (!show.value) {
            kotlinx.coroutines.delay(this@ShowTutorial[0].delay)
            step.intValue += 1
            show.value = true
        }
    }

    if (step.intValue < size) {
        val model = this[step.intValue]
        CoachmarkView(
            modifier = model.modifier,
            coachmarkVisible = show.value,
            containerColor = model.containerColor,
            containerShape = model.containerShape,
            primaryText = model.primaryText,
            parentOffset = model.parentOffset,
            parentSize = model.parentSize,
            closeIcon = model.closeIcon,
            offset = model.offset,
            pointer = model.pointer,
            image = model.image,
            pointerPositionX = model.pointerPositionX,
            cta = model.cta,
            delay = 0,
            onDismissRequest = {
                show.value = false
            },
        )
    }
}

/**
 * PointerEdge chooses between 16.dp and 8.dp for each dimension of the box. Its drawTip builds the
 * outline within that size, and the outline is filled with colour through GenericShape.
 */
@Composable
fun Tip(
    anchorEdge: PointerEdge,
    colour: Color = DesignTokens.comp.coachmark.container.colour.color()
) {
    val modifier = Modifier.size(
        width = anchorEdge.selectWidth(16.dp, 8.dp),
        height = anchorEdge.selectHeight(16.dp, 8.dp)
    )
    Box(
        modifier.background(colour, GenericShape { size, _ -> with(anchorEdge) { drawTip(size) } })
    )
}

/**
 * The coachmark's body: the tip on the side of the parent and the container with the image, texts
 * and close button, as CoachmarkViewContent lays them out for the tip position.
 */
@Composable
private fun Container(
    tipPosition: Pointer,
    isTopOnStart: Boolean,
    pointerPositionX: Float?,
    coachmarkSize: MutableState<Size>,
    pointerColor: Color,
    containerShape: Corner,
    containerColor: Color,
    modifier: Modifier,
    image: ImageView.Model?,
    primaryText: TextView.Model,
    cta: TextView.Model?,
    onCtaClicked: (() -> Unit)?,
    closeIcon: Icon,
    onCloseButtonClicked: (() -> Unit)?,
    onDismissRequest: (() -> Unit)?
) {
    // remember alone would keep only the first tipPosition, so the value is reassigned on every
    // composition. This keeps the state that CoachmarkViewContent reads equal to the current
    // position. A Pointer is stored here as a PointerEdge.
    val position = remember { mutableStateOf<PointerEdge>(tipPosition) }
    position.value = tipPosition
    // CoachmarkViewContent returns a composable lambda, which is invoked at once so its content is
    // emitted here.
    CoachmarkViewContent(
        modifier, containerShape, pointerPositionX, position, coachmarkSize, pointerColor, containerColor,
        image, primaryText, cta, onCtaClicked, closeIcon, onCloseButtonClicked, onDismissRequest
    ).invoke()
}
