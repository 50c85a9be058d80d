/*
 * Shows a tip in a popup next to an anchor element. The caller passes the anchor's offset and
 * size. An effect picks one of six pointer placements from where the anchor's centre and edges
 * fall on the screen. The popup's Column measures itself, and that size feeds back into the popup
 * offset and the tip's horizontal inset, so the layout settles over a second composition.
 * ShowTutorial steps a list of models through one CoachmarkView call site. The preview wires three
 * coachmarks to one shared index and reads its texts, colours, pointer and offsets from query
 * parameters.
 */
package com.lannotix.phoenix.ui.widgets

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
import com.lannotix.phoenix.models.Corner
import com.lannotix.phoenix.models.Icon
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.easing
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_tile_placeholder
import com.lannotix.phoenix.ui.widgets.CoachmarkView.Bottom
import com.lannotix.phoenix.ui.widgets.CoachmarkView.BottomEnd
import com.lannotix.phoenix.ui.widgets.CoachmarkView.BottomStart
import com.lannotix.phoenix.ui.widgets.CoachmarkView.Pointer
import com.lannotix.phoenix.ui.widgets.CoachmarkView.Top
import com.lannotix.phoenix.ui.widgets.CoachmarkView.TopEnd
import com.lannotix.phoenix.ui.widgets.CoachmarkView.TopStart
import kotlinx.coroutines.delay
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * A composable "Coach Mark" that can be used to display tips or tutorials on app elements.
 *
 * The coachmark is shown in a popup next to an anchor element, providing contextual information, instructions, or visual cues to users.
 * It consists of a container with a primary text, a close icon, an optional image and an optional call-to-action.
 *
 * @param modifier Modifier to be applied to the coachmark layout.
 * @param coachmarkVisible Whether to show the coachmark.
 * @param containerColor The color of the container.
 * @param pointerColor The color of the pointer.
 * @param containerShape The shape of the container.
 * @param primaryText The primary text to be displayed in the coachmark.
 * @param parentOffset The offset and position of the anchor item in relative to the entire screen
 * @param parentSize The size (width and height) of the anchor item
 * @param closeIcon The close icon to be displayed.
 * @param offset The offset of the coachmark. If null, it will be calculated based on the pointer position and coachmark position.
 * @param pointer The position of the pointer. If null, it will be calculated based on the anchor position on the screen.
 * @param image The image to be displayed in the coachmark.
 * @param pointerPositionX The position of the pointer on the X-axis.
 * @param cta The call-to-action to be displayed in the coachmark.
 * @param delay The delay in milliseconds before the coachmark is visible.
 * @param onCtaClicked The callback to be invoked when the CTA is clicked.
 * @param onDismissRequest The callback to be invoked when the coachmark is dismissed.
 *
 * @see Pointer for how to define the Pointer Position
 */
@Composable
fun CoachmarkView(
    modifier: Modifier = Modifier,
    coachmarkVisible: Boolean = true,
    containerColor: Color = ThemeRegistry.comp.coachmark.container.colour.color(),
    pointerColor: Color = containerColor,
    containerShape: Corner? = ThemeRegistry.comp.coachmark.container.shape,
    primaryText: TextView.Model,
    parentOffset: Offset = Offset(0f, 0f),
    parentSize: IntSize = IntSize.Zero,
    closeIcon: Icon,
    offset: Offset? = null,
    pointer: Pointer? = null,
    image: ImageView.Model? = null,
    pointerPositionX: Float? = null,
    cta: TextView.Model? = null,
    delay: Long = ThemeRegistry.sys.motion.duration.long2,
    onCtaClicked: (() -> Unit)? = null,
    onDismissRequest: (() -> Unit)? = null,
) {
    // Despite its name, this holds the size of the coachmark's own Column, written at 172, not the
    // anchor's size. It starts at Size.Zero, so on the first frame the offsets below treat the
    // coachmark as zero-sized until the measurement arrives and triggers recomposition.
    var anchorSize = remember { mutableStateOf(Size.Zero) }
    // This stays Bottom until the effect at 121 first runs, so the first frame always lays out as
    // Bottom, even when an explicit pointer is given.
    var pointerPosition = remember { mutableStateOf<Pointer>(Bottom) }

    val density = LocalDensity.current
    // These are truncated to Int and compared directly with parentOffset and parentSize in the
    // thresholds below, with no density conversion.
    val screenHeight = ThemeRegistry.screenHeight.invoke().toInt()
    val screenWidth = ThemeRegistry.screenWidth.invoke().toInt()
    // This starts false even when coachmarkVisible is true, so AnimatedVisibility always sees a
    // false-to-true change and plays the fade-in.
    var isVisible = remember { mutableStateOf(false) }

    // Showing waits `delay` ms, but hiding sets the flag at once, so dismissal is never delayed.
    // If coachmarkVisible flips again before the wait ends, the effect is cancelled and restarted
    // with the new key.
    LaunchedEffect(coachmarkVisible) {
        if (coachmarkVisible) {
            // The call is fully qualified because the Long parameter named `delay` shadows the
            // coroutine function inside this composable.
            kotlinx.coroutines.delay(delay)
        }
        isVisible.value = coachmarkVisible
    }

    // Keyed on `parentOffset`, `parentSize` and `pointer`. A change to the screen size alone
    // does not re-pick the pointer. An explicit `pointer` always wins over the computed one.
    LaunchedEffect(parentOffset, parentSize, pointer) {
        // Despite the name, this is the anchor's vertical centre; the halving is integer division.
        // Example: y=950 and height=101 give 950+50=1000. On a 1600-high screen, 1000 > 800, so
        // the coachmark goes above the anchor.
        val coachmarkHeight = parentOffset.y + (parentSize.height / 2)
        val isPointerTop = coachmarkHeight > screenHeight / 2
        val coachmarkWidth = parentOffset.x + (parentSize.width / 2)
        // True when both the anchor's left edge and its centre lie in the left 30% of the screen.
        // Example: on a 400-wide screen the limit is 120; x=16 and width=80 give a centre of 56,
        // so this is true.
        val isPointerEdge =
            parentOffset.x <= screenWidth * 0.3 && coachmarkWidth <= screenWidth * 0.3
        // True when the anchor's right edge reaches at least 70% of the screen width. Example:
        // x=300 and width=80 give 380 ≥ 280.
        val isPointerFromOutside = parentOffset.x + parentSize.width >= screenWidth * 0.7
        // The Top variants place the coachmark above the anchor (140) with the tip under the
        // container (208). The Bottom variants place it below. The two branches test the edge
        // flags in opposite order, which matters only when both flags hold: above-anchor prefers
        // End, below-anchor prefers Start.
        pointerPosition.value = pointer ?: if (isPointerTop) {
            if (isPointerFromOutside) TopEnd
            else if (isPointerEdge) TopStart
            else Top
        } else {
            if (isPointerEdge) BottomStart
            else if (isPointerFromOutside) BottomEnd
            else Bottom
        }
    }

    // When offset is given, its y wins outright, even if only x was meant. Otherwise Top variants
    // subtract the coachmark's own height so its bottom meets the anchor's top. Example: anchor
    // y=950 and own height 180 give 770. Below-anchor placement starts at the anchor's bottom
    // edge.
    val coachmarkHeightOffset = offset?.y ?: when (pointerPosition.value) {
        TopStart, TopEnd, Top -> parentOffset.y - anchorSize.value.height
        else -> parentOffset.y + parentSize.height
    }

    // Determines the horizontal offset of the coachmark, either using the provided offset or based on the pointer position
    val coachmarkWidthOffset = offset?.x ?: when (pointerPosition.value) {
        // Start variants align left edges, and End variants align right edges. Top and Bottom
        // centre the coachmark on the anchor. Example: x=100, width=80 and own width 300 give
        // 100+40-150 = -10, so a narrow anchor can push the coachmark left of its own x.
        TopStart, BottomStart -> parentOffset.x
        Top, Bottom -> parentOffset.x + parentSize.width / 2 - anchorSize.value.width / 2
        else -> parentOffset.x + parentSize.width - anchorSize.value.width
    }

    // The main composable function that uses Popup to overlay content on top of other UI elements
    AnimatedVisibility(
        visible = isVisible.value,
        enter = fadeIn(
            tween(
                durationMillis = ThemeRegistry.sys.motion.duration.short2.toInt(),
                easing = easing(ThemeRegistry.sys.motion.easing.linear)
            )
        ),
        exit = fadeOut(tween(durationMillis = ThemeRegistry.sys.motion.duration.short1.toInt())),
    ) {
        // The offset is truncated to whole pixels and applied relative to the popup's parent
        // layout. parentOffset therefore has to be in that layout's coordinates. The popup is
        // non-focusable, so it does not take focus from the window underneath.
        Popup(
            offset = IntOffset(coachmarkWidthOffset.toInt(), coachmarkHeightOffset.toInt()),
            onDismissRequest = onDismissRequest,
            properties = PopupProperties(
                focusable = false,
            )
        ) {
            // Measures the coachmark so that its offset can be computed from its size
            Column(
                modifier
                    .onGloballyPositioned { anchorSize.value = it.size.toSize() }
            ) {
                // Offsets the pointer to match the content's horizontal offset based on the specified or calculated pointer position
                val pointerPositionOffset = with(LocalDensity.current) {
                    (pointerPositionX?.let {
                        (this.density * it)
                    } ?: when (pointerPosition.value) {
                        // With no pointerPositionX, the inset is a fraction of the coachmark's
                        // measured width. The density multiply followed by toDp means
                        // pointerPositionX is effectively taken as dp. Example: at width 300px,
                        // Top and Bottom give 37.5px, Start gives 30px and End gives 250px, each
                        // converted to dp. These are 0 until the first measurement.
                        Top -> (anchorSize.value.width / 8)
                        Bottom -> (anchorSize.value.width / 8)
                        TopStart,
                        BottomStart -> anchorSize.value.width / 10

                        TopEnd,
                        BottomEnd -> anchorSize.value.width - (anchorSize.value.width / 6)
                    }).toDp()
                }

                // The when names all six Pointer values, so each placement must be handled here
                // and in the inset when above.
                when (pointerPosition.value) {
                    Bottom, BottomStart, BottomEnd -> {
                        // For a coachmark below the anchor, the tip comes first so it sits between
                        // the anchor and the container.
                        Box(Modifier.padding(start = pointerPositionOffset)) {
                            // PointerEdge.Top is passed because the tip sits on the container's
                            // top edge.
                            Tip(anchorEdge = CoachmarkView.PointerEdge.Top, color = pointerColor)
                        }
                        // The 1dp top padding separates tip and container in this branch only; the
                        // above-anchor branch at 209 uses none.
                        Column(Modifier.padding(top = 1.dp)) {
                            CoachmarkViewContainer(
                                containerShape,
                                containerColor,
                                image,
                                primaryText,
                                cta,
                                onCtaClicked,
                                closeIcon,
                                onDismissRequest
                            )
                        }
                    }

                    // For a coachmark above the anchor, the container comes first and the tip
                    // closes the Column at the bottom, facing the anchor.
                    Top, TopStart, TopEnd -> {
                        Column(modifier = Modifier.padding(0.dp)) {
                            CoachmarkViewContainer(
                                containerShape,
                                containerColor,
                                image,
                                primaryText,
                                cta,
                                onCtaClicked,
                                closeIcon,
                                onDismissRequest
                            )
                        }
                        Box(Modifier.padding(start = pointerPositionOffset)) {
                            // PointerEdge.Bottom is passed because the tip hangs from the
                            // container's bottom edge.
                            Tip(anchorEdge = CoachmarkView.PointerEdge.Bottom, color = pointerColor)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A composable function that displays a tutorial using a list of CoachMarks,
 * showing the next coachmark of this list each time the current one is dismissed.
 */
@Composable
fun List<CoachmarkView.Model>.ShowTutorial() {
    // This is the index of the current model. The second state is the shown flag, and every
    // dismissal turns it false.
    var isTriggered = remember { mutableIntStateOf(0) }
    var isCoachmarkVisible = remember { mutableStateOf(true) }

    // After a dismissal, CoachmarkView has already hidden at once. This effect waits, advances the
    // index and shows again. The wait always uses the first model's delay, whichever step is
    // current. An empty list is never indexed here, because the flag only turns false through a
    // dismissal, and nothing is shown when the list is empty.
    LaunchedEffect(isCoachmarkVisible.value) {
        if (!isCoachmarkVisible.value) {
            delay(this@ShowTutorial[0].delay)
            isTriggered.value = isTriggered.value + 1
            isCoachmarkVisible.value = true
        }
    }

    // Once the index reaches size, nothing is composed, which ends the tutorial.
    if (isTriggered.value < size) {
        val model = this[isTriggered.value]
        // Every step reuses this one call site, so its remembered state, such as the measured size
        // and pointer, carries over from the previous model until the new one is remeasured. The
        // delay is 0 because the pause happens at 242. pointerColor and onCtaClicked are not
        // forwarded, so the tip takes the model's containerColor by default.
        CoachmarkView(
            modifier = model.modifier,
            coachmarkVisible = isCoachmarkVisible.value,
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
            onDismissRequest = { isCoachmarkVisible.value = false },
        )
    }
}

/**
 * Draws the pointer as a Box. Each dimension is chosen from 16dp and 8dp by anchorEdge, and
 * anchorEdge also writes the outline into a GenericShape path at the drawn size. The Box is filled
 * with `color`.
 */
@Composable
fun Tip(
    anchorEdge: CoachmarkView.PointerEdge,
    color: Color = com.lannotix.phoenix.ui.color(ThemeRegistry.comp.coachmark.container.colour)
) {
    Box(
        Modifier
            .size(
                anchorEdge.selectWidth(16.dp, 8.dp),
                anchorEdge.selectHeight(16.dp, 8.dp)
            )
            .background(
                color, GenericShape { size, _ ->
                    anchorEdge.drawTip(this, size)
                })
    )
}

/**
 * Drives three coachmarks from one index: 0 shows the centred one, which is visible at start, 1
 * shows the start one and 2 the end one. Dismissing moves the index through 0, 1, 2 and then -1,
 * where none is visible. The buttons jump straight to their own index.
 */
@Preview
@Composable
fun CoachmarkViewPreview() {
    val deeplink = com.lannotix.phoenix.ui.preview.deeplink(LocalContext.current)
    var anchorSize = remember { mutableStateOf(IntSize.Zero) }
    var anchorSizeSecondary = remember { mutableStateOf(IntSize.Zero) }
    var anchorSizeTertiary = remember { mutableStateOf(IntSize.Zero) }
    var anchorOffset = remember { mutableStateOf(Offset.Zero) }
    var anchorOffsetSecondary = remember { mutableStateOf(Offset.Zero) }
    var anchorOffsetTertiary = remember { mutableStateOf(Offset.Zero) }
    var isTriggered = remember { mutableIntStateOf(0) }
    // Only the second coachmark receives this. A missing or unrecognised value gives null, so the
    // position is computed.
    val pointer = when (com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "pointerPositionY"
    )) {
        "Top" -> Top
        "Bottom" -> Bottom
        "TopStart" -> TopStart
        "TopEnd" -> TopEnd
        "BottomStart" -> BottomStart
        "BottomEnd" -> BottomEnd
        else -> null
    }
    val offsetX = com.lannotix.phoenix.ui.preview.getParameterFloat(deeplink, "offsetX")
    val offsetY = com.lannotix.phoenix.ui.preview.getParameterFloat(deeplink, "offsetY")
    // offset is null only when both query values are missing. If only one is given, the other axis
    // becomes 0 and still overrides the computed placement on that axis. All three coachmarks
    // share this offset.
    val offset = if (offsetX == null && offsetY == null) null else {
        Offset(offsetX?.toFloat() ?: 0f, offsetY?.toFloat() ?: 0f)
    }

    val modifier = Modifier
        .padding(horizontal = 16.dp)
    val primaryText = com.lannotix.phoenix.ui.preview.getQueryParameter(deeplink, "primaryText")
        ?: "Upon filling in any field in this section, certain fields become mandatory. "
    val primaryTextColor = com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "primaryTextColor"
    )?.let {
        // An unparsable colour name gives null from colourFrom and falls back to the theme colour,
        // as does a missing parameter. The same pattern repeats for each colour below.
        ThemeRegistry.colourFrom(it)?.let { it.color() }
            ?: ThemeRegistry.comp.coachmark.primaryText.colour.color()
    } ?: ThemeRegistry.comp.coachmark.primaryText.colour.color()
    val textViewModel =
        TextView.Model.Default().copy(text = primaryText, color = primaryTextColor)
    val pointerPositionX =
        com.lannotix.phoenix.ui.preview.getParameterFloat(deeplink, "pointerPositionX")
    val ctaTextViewModel =
        com.lannotix.phoenix.ui.preview.getQueryParameter(deeplink, "cta")?.let { ctaText ->
            val ctaTextColor = com.lannotix.phoenix.ui.preview.getQueryParameter(
                deeplink,
                "ctaTextColor"
            )?.let {
                ThemeRegistry.colourFrom(it)?.let { it.color() }
                    ?: ThemeRegistry.comp.coachmark.cta.colour.color()
            } ?: ThemeRegistry.comp.coachmark.cta.colour.color()
            TextView.Model.Default().copy(text = ctaText, color = ctaTextColor)
        }
    // This is kept as the theme colour type and converted with color() at the call site, whereas
    // pointerColor is converted here.
    val containerColor = com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "containerColor"
    )?.let {
        ThemeRegistry.colourFrom(it)
    } ?: ThemeRegistry.comp.coachmark.container.colour
    val pointerColor = com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "pointerColor"
    )?.let {
        ThemeRegistry.colourFrom(it)?.let { it.color() }
            ?: ThemeRegistry.comp.coachmark.container.colour.color()
    } ?: ThemeRegistry.comp.coachmark.container.colour.color()

    CoachmarkView(
        modifier = modifier,
        coachmarkVisible = isTriggered.value == 1,
        containerColor = containerColor.color(),
        pointerColor = pointerColor,
        primaryText = textViewModel,
        parentOffset = anchorOffset.value,
        parentSize = anchorSize.value,
        closeIcon = Helpers.closeIcon(),
        offset = offset,
        pointerPositionX = pointerPositionX,
        cta = ctaTextViewModel,
        onDismissRequest = {
            isTriggered.value = 2
        }
    )

    val modifierSecondary = Modifier
        .padding(horizontal = 16.dp)
        .testTag("Coachmark")
    // Unlike the other two, the second coachmark always has an image and a CTA, using fallbacks
    // when the query omits them. Its pointerPositionX defaults to 0.5f.
    val imageSecondary = ImageView.Model(
        url = com.lannotix.phoenix.ui.preview.getQueryParameter(deeplink, "image")
            ?: "https://cdn.example/mobile/phoenix/storybook/images/coachmark_placeholder.png",
        placeholder = Res.drawable.phoenix_tile_placeholder
    )
    val pointerPositionXSecondary =
        com.lannotix.phoenix.ui.preview.getParameterFloat(deeplink, "pointerPositionX") ?: 0.5f
    val primaryTextSecondary = com.lannotix.phoenix.ui.preview.getQueryParameter(deeplink, "primaryText")
        ?: "Upon filling in any field in this section, certain fields become mandatory. "
    val primaryTextColorSecondary = com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "primaryTextColor"
    )?.let {
        ThemeRegistry.colourFrom(it)?.let { it.color() }
            ?: ThemeRegistry.comp.coachmark.primaryText.colour.color()
    } ?: ThemeRegistry.comp.coachmark.primaryText.colour.color()
    val textViewModelSecondary =
        TextView.Model.Default().copy(text = primaryTextSecondary, color = primaryTextColorSecondary)
    val ctaTextSecondary = com.lannotix.phoenix.ui.preview.getQueryParameter(deeplink, "cta")
        ?: "Find out more"
    val ctaTextColorSecondary = com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "ctaTextColor"
    )?.let {
        ThemeRegistry.colourFrom(it)?.let { it.color() }
            ?: ThemeRegistry.comp.coachmark.cta.colour.color()
    } ?: ThemeRegistry.comp.coachmark.cta.colour.color()
    val ctaTextViewModelSecondary =
        TextView.Model.Default().copy(text = ctaTextSecondary, color = ctaTextColorSecondary)
    val containerColorSecondary = com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "containerColor"
    )?.let {
        ThemeRegistry.colourFrom(it)
    } ?: ThemeRegistry.comp.coachmark.container.colour
    val pointerColorSecondary = com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "pointerColor"
    )?.let {
        ThemeRegistry.colourFrom(it)?.let { it.color() }
            ?: ThemeRegistry.comp.coachmark.container.colour.color()
    } ?: ThemeRegistry.comp.coachmark.container.colour.color()

    CoachmarkView(
        modifier = modifierSecondary,
        coachmarkVisible = isTriggered.value == 0,
        containerColor = containerColorSecondary.color(),
        pointerColor = pointerColorSecondary,
        primaryText = textViewModelSecondary,
        parentOffset = anchorOffsetSecondary.value,
        parentSize = anchorSizeSecondary.value,
        closeIcon = Helpers.closeIcon(),
        offset = offset,
        pointer = pointer,
        image = imageSecondary,
        pointerPositionX = pointerPositionXSecondary,
        cta = ctaTextViewModelSecondary,
        onCtaClicked = {},
        onDismissRequest = {
            isTriggered.value = 1
        }
    )

    val modifierTertiary = Modifier
        .padding(horizontal = 16.dp)
    // The third coachmark has an image only when the query supplies one.
    val imageTertiary =
        com.lannotix.phoenix.ui.preview.getQueryParameter(deeplink, "image")?.let {
            ImageView.Model(url = it, placeholder = Res.drawable.phoenix_tile_placeholder)
        }
    val pointerPositionXTertiary =
        com.lannotix.phoenix.ui.preview.getParameterFloat(deeplink, "pointerPositionX")
    val primaryTextTertiary = com.lannotix.phoenix.ui.preview.getQueryParameter(deeplink, "primaryText")
        ?: "Upon filling in any field in this section, certain fields become mandatory. "
    val primaryTextColorTertiary = com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "primaryTextColor"
    )?.let {
        ThemeRegistry.colourFrom(it)?.let { it.color() }
            ?: ThemeRegistry.comp.coachmark.primaryText.colour.color()
    } ?: ThemeRegistry.comp.coachmark.primaryText.colour.color()
    val textViewModelTertiary =
        TextView.Model.Default().copy(text = primaryTextTertiary, color = primaryTextColorTertiary)
    val ctaTextViewModelTertiary =
        com.lannotix.phoenix.ui.preview.getQueryParameter(deeplink, "cta")?.let { ctaText ->
            val ctaTextColor = com.lannotix.phoenix.ui.preview.getQueryParameter(
                deeplink,
                "ctaTextColor"
            )?.let {
                ThemeRegistry.colourFrom(it)?.let { it.color() }
                    ?: ThemeRegistry.comp.coachmark.cta.colour.color()
            } ?: ThemeRegistry.comp.coachmark.cta.colour.color()
            TextView.Model.Default().copy(text = ctaText, color = ctaTextColor)
        }
    val containerColorTertiary = com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "containerColor"
    )?.let {
        ThemeRegistry.colourFrom(it)
    } ?: ThemeRegistry.comp.coachmark.container.colour
    val pointerColorTertiary = com.lannotix.phoenix.ui.preview.getQueryParameter(
        deeplink,
        "pointerColor"
    )?.let {
        ThemeRegistry.colourFrom(it)?.let { it.color() }
            ?: ThemeRegistry.comp.coachmark.container.colour.color()
    } ?: ThemeRegistry.comp.coachmark.container.colour.color()

    CoachmarkView(
        modifier = modifierTertiary,
        coachmarkVisible = isTriggered.value == 2,
        containerColor = containerColorTertiary.color(),
        pointerColor = pointerColorTertiary,
        primaryText = textViewModelTertiary,
        parentOffset = anchorOffsetTertiary.value,
        parentSize = anchorSizeTertiary.value,
        closeIcon = Helpers.closeIcon(),
        offset = offset,
        image = imageTertiary,
        pointerPositionX = pointerPositionXTertiary,
        cta = ctaTextViewModelTertiary,
        onDismissRequest = {
            isTriggered.value = -1
        }
    )

    // The three buttons sit at the start, centre and end of a column spaced 130dp apart, so each
    // anchor sits in a different horizontal zone and lower down the screen than the one before.
    Column(
        Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(130.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Each onGloballyPositioned callback reports its button's position within the column and
        // its size in pixels, which become that coachmark's parentOffset and parentSize.
        ButtonView(
            "Start Coachmark",
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.Start)
                .onGloballyPositioned { coordinates ->
                    anchorOffset.value = coordinates.positionInParent()
                    // Each button writes its own size, used by its own coachmark.
                    anchorSize.value =
                        IntSize(coordinates.size.width, coordinates.size.height)
                },
            onClick = { isTriggered.value = 1 }
        )
        ButtonView(
            "Custom Coachmark",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .onGloballyPositioned { coordinates ->
                    anchorOffsetSecondary.value = coordinates.positionInParent()
                    anchorSizeSecondary.value =
                        IntSize(coordinates.size.width, coordinates.size.height)
                },
            onClick = { isTriggered.value = 0 }
        )
        ButtonView(
            "End Coachmark",
            modifier = Modifier
                .align(Alignment.End)
                .onGloballyPositioned { coordinates ->
                    anchorOffsetTertiary.value = coordinates.positionInParent()
                    anchorSizeTertiary.value =
                        IntSize(coordinates.size.width, coordinates.size.height)
                },
            onClick = { isTriggered.value = 2 }
        )
    }
}
