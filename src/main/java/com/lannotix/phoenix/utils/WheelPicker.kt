/*
 * Draws a vertical wheel picker in Compose: a fixed-size lazy column of text rows that scrolls
 * over a highlighted centre band, with a snapping fling. Each row gets its alpha and text style
 * from calculateAnimatedAlpha, based on its pixel distance to the snap point. That distance comes
 * from Snapper layout info built over the same LazyListState. When scrolling stops,
 * calculateSnappedItemIndex reads that state and onSelect receives the result, while the caller's
 * MutableState mirrors whether a scroll is running.
 */
@file:OptIn(ExperimentalSnapperApi::class)

package com.lannotix.phoenix.utils

import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.models.compose
import com.lannotix.phoenix.textStyle
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.LazyListSnapperLayoutInfo
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.SnapperLayoutInfo
import dev.chrisbanes.snapper.SnapperLayoutItemInfo

import kotlin.math.abs

/**
 * Given value for composable wheel picker
 *
 * @param modifier Modifier to be applied to the layout
 * @param items of list
 * @param initialIndex value of the item
 * @param visibleCount count of items to be visible on wheel
 * @param selectedTextStyle TextStyle for selected item
 * @param properties Properties to be applied on center surface
 * @param state state of scroll
 * @param onSelect Call back triggered on item select completion
 */
@Composable
fun WheelPicker(
    modifier: Modifier = Modifier,
    initialIndex: Int = 0,
    items: List<String>,
    visibleCount: Int = 3,
    itemSize: DpSize = DpSize(width = 256.dp, height = 128.dp),
    properties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    selectedTextStyle: TextStyle = DesignTokens.sys.typescale.body_text.textStyle(),
    textStyle: TextStyle = DesignTokens.sys.typescale.body_text.textStyle(),
    color: Color = DesignTokens.sys.colour.content_primary.compose(),
    tag: String? = null,
    state: MutableState<Boolean> = mutableStateOf(false),
    onSelect: (index: Int) -> Int? = { null },
) {
    // Scroll position starts with initialIndex as the first visible item; this one state drives
    // the column, the fling, the snapper info and the selected index.
    val lazyListState = rememberLazyListState(initialFirstVisibleItemIndex = initialIndex)
    val snapperLayoutInfo = rememberLazyListSnapperLayoutInfo(lazyListState = lazyListState)
    val isScrollInProgress = lazyListState.isScrollInProgress

    // Keyed on the scroll flag, so the effect restarts each time scrolling starts or stops; it
    // also runs on first composition with the flag false, so onSelect is called once before any
    // scroll, and its Int? result is ignored.
    LaunchedEffect(isScrollInProgress) {
        if (!isScrollInProgress) {
            onSelect(calculateSnappedItemIndex(lazyListState = lazyListState))
        }
        state.value = isScrollInProgress
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Selection highlight behind the centred row
        Surface(
            modifier = Modifier.size(width = itemSize.width, height = 36.dp),
            shape = properties.shape().value,
            color = properties.color().value,
        ) {}

        // The fling settles on an item rather than stopping partway through a row.
        val fling = rememberSnapFlingBehavior(lazyListState = lazyListState)

        // Vertical padding of (visibleCount - 1) / 2 rows, by integer division, lets the first and
        // last items reach the centre; visibleCount 3 and height 128dp give one row of about
        // 42.7dp on each side.
        LazyColumn(
            modifier = Modifier
                .height(height = itemSize.height)
                .width(width = itemSize.width)
                .testTag(tag ?: ""),
            state = lazyListState,
            contentPadding = PaddingValues(vertical = (itemSize.height / visibleCount) * ((visibleCount - 1) / 2)),
            flingBehavior = fling,
        ) {
            // Row height is itemSize.height / visibleCount, so visibleCount rows fill the column;
            // alpha and style are recomputed per row as its distance changes.
            items(items.size) { i ->
                val (alpha, textStyle) =
                    calculateAnimatedAlpha(
                        lazyListState = lazyListState,
                        snapperLayoutInfo = snapperLayoutInfo,
                        index = i,
                        visibleCount = visibleCount,
                        selectedTextStyle = selectedTextStyle,
                        textStyle = textStyle,
                    )

                Box(
                    modifier = Modifier
                        .height(height = itemSize.height / visibleCount)
                        .width(width = itemSize.width)
                        .alpha(alpha)
                        .graphicsLayer {
                            // Clipping keeps each row's drawing inside its bounds; the rotation,
                            // effect and compositing fields are set to neutral values.
                            this.rotationX = 0f
                            this.rotationZ = 0f
                            this.clip = true
                            this.renderEffect = null
                            this.compositingStrategy = CompositingStrategy.Auto
                        },
                    contentAlignment = Alignment.Center,
                ) {
                    // Each row's test tag is its own text, so duplicate strings share a tag.
                    TextView(
                        text = items[i],
                        modifier = Modifier.testTag(items[i]),
                        color = color,
                        maxLines = 1,
                        style = textStyle,
                    )
                }
            }
        }
    }
}

/**
 * Returns a row's alpha and text style from its absolute snap distance in pixels, banded by row
 * height; only rows within half a row of the snap point use selectedTextStyle.
 */
@Composable
fun calculateAnimatedAlpha(
    lazyListState: LazyListState,
    snapperLayoutInfo: SnapperLayoutInfo,
    index: Int,
    visibleCount: Int,
    selectedTextStyle: TextStyle,
    textStyle: TextStyle,
): Pair<Float, TextStyle> {
    // Signed distance from the row to its snap position; the sign is dropped so rows above and
    // below fade alike.
    val distanceToSnap = snapperLayoutInfo.distanceToIndexSnap(index = index)
    val itemDistance = abs(distanceToSnap)
    // Before the first layout the viewport height is 0, so every band shrinks to 0..0 and only a
    // row at distance 0 is visible.
    val layoutInfo = remember {
        derivedStateOf {
            lazyListState.layoutInfo
        }
    }
    val defaultHeight = layoutInfo.value.viewportSize.height
    // One row height in pixels. A 300px viewport with visibleCount 3 gives 100.
    val rowHeight = defaultHeight.toFloat() / visibleCount
    return when {
        // Ranges are inclusive and tested in order, so a shared bound falls to the earlier branch;
        // with rowHeight 100 and viewport 300, distance 50 gives 1, 80 gives 0.6, 100 gives 0.4,
        // 200 gives about -0.17, and beyond 300 gives 0.
        itemDistance in (0..(rowHeight / 2).toInt()) -> Pair(1f, selectedTextStyle)
        itemDistance in (rowHeight / 2).toInt()..rowHeight.toInt() -> Pair(1.4f - (itemDistance / rowHeight), textStyle)
        itemDistance in rowHeight.toInt()..defaultHeight -> Pair(.5f - (itemDistance / defaultHeight.toFloat()), textStyle)
        else -> return Pair(0f, textStyle)
    }
}

/**
 * One LazyListSnapperLayoutInfo is kept per state and offset function and is rebuilt only when
 * either changes; SnapOffsets.Center measures snap distance between item and viewport centres.
 */
@Composable
fun rememberLazyListSnapperLayoutInfo(
    lazyListState: LazyListState,
    layoutOffsets: SnapperLayoutInfo.(item: SnapperLayoutItemInfo) -> Int = SnapOffsets.Center,
): LazyListSnapperLayoutInfo {
    return remember(lazyListState, layoutOffsets) {
        LazyListSnapperLayoutInfo(lazyListState = lazyListState, snapOffsetForItem = layoutOffsets)
    }
}

/**
 * Any partly scrolled first item rounds up to the next index: first visible 4 at offset 0 gives 4,
 * and at any nonzero offset gives 5.
 */
fun calculateSnappedItemIndex(lazyListState: LazyListState): Int {
    return lazyListState.firstVisibleItemIndex +
        if (lazyListState.firstVisibleItemScrollOffset != 0) 1 else 0
}

/**
 * The wheel's centre highlight: a rounded row in the theme's low container colour.
 */
object WheelPickerDefaults {
    /**
     * Defaults are 8dp rounded corners and the container_low token; the colour is passed on as
     * Color.value, its packed ULong form.
     */
    fun selectorProperties(
        shape: Shape = RoundedCornerShape(8.dp),
        color: Color = DesignTokens.sys.colour.container_low.compose(),
    ): SelectorProperties = SelectorProperties(shape = shape, color = color.value)
}
