/*
 * Lays out a horizontally scrollable row of tabs and moves both the scroll position and a
 * selection indicator to follow the selected tab. TabRow works out each tab's width in one of two
 * ways: as an equal share of the screen when peek is set, or from the measured label, icon and
 * badge sizes when it is not. It measures every tab at that width and at the tallest intrinsic
 * height, places the tabs after the edge padding and records each TabPosition. Those positions go
 * to the caller's indicator and then to ScrollableTabData, which animates the scroll to centre a
 * newly selected tab. An indicator uses tabIndicatorOffset to slide and resize itself under a
 * given position.
 */
package com.lannotix.phoenix.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.FastOutSlowInEasing
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.textStyle
import com.lannotix.phoenix.utils.measureTextWidth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import kotlin.math.max

class TabsView {
    /**
     * Keys for TabRow's three subcompositions, so that tabs, divider and indicator are composed
     * and measured separately.
     */
    enum class TabSlots {
        Tabs,
        Divider,
        Indicator
    }
    /**
     * Content of one tab, and every field may be null. TabRow sizes a tab from its label, its icon
     * size and its badge.
     */
    data class Model(
        val label: String? = null,
        val icon: IconView.Model? = null,
        val image: ImageView.Model? = null,
        val badge: BadgeView.Model? = null
    )
    enum class Style { STANDARD, BOX }

    /**
     * Holds one row's scroll state and scope and turns layout passes into scroll animations. It
     * keeps the last selected index so that layouts with an unchanged selection leave the user's
     * scrolling alone.
     */
    class ScrollableTabData(
        private val scrollState: ScrollState,
        private val coroutineScope: CoroutineScope
    ) {
        private var selectedTab: Int? = null

        // Scroll offset that centers the given tab, clamped to the scrollable range
        private fun calculateTabOffset(
            tab: TabPosition,
            density: Density,
            edgeOffset: Int,
            tabPositions: List<TabPosition>
        ): Int = with(density) {
            // Example: the last tab ends at 600px, there is no edge offset and maxValue is 240,
            // which gives a visible width of 360 and a centre of 180. A tab at left 400 and 100
            // wide wants 400 - (180 - 50) = 270, which is clamped to 240. The list is never empty
            // here, because onLaidOut only calls this after finding the selected index in it.
            val totalTabRowWidth = tabPositions.last().right.roundToPx() + edgeOffset
            // maxValue is the content width minus the viewport, so subtracting it gives back the
            // viewport width.
            val visibleWidth = totalTabRowWidth - scrollState.maxValue
            val tabOffset = tab.left.roundToPx()
            val scrollerCenter = visibleWidth / 2
            val tabWidth = tab.width.roundToPx()
            val centeredTabOffset = tabOffset - (scrollerCenter - tabWidth / 2)
            val availableSpace = (totalTabRowWidth - visibleWidth).coerceAtLeast(0)
            centeredTabOffset.coerceIn(0, availableSpace)
        }

        fun onLaidOut(
            density: Density,
            edgeOffset: Int,
            tabPositions: List<TabPosition>,
            selectedTab: Int
        ) {
            // This runs on every layout pass, so returning early when the index is unchanged means
            // the row scrolls only when the selection changes. The first call always goes on,
            // because the stored value starts as null.
            if (this.selectedTab == selectedTab) return else this.selectedTab = selectedTab
            // An index with no recorded position, such as one past the end, causes no scroll.
            tabPositions.getOrNull(selectedTab)?.let { selectedTab ->
                val calculatedOffset =
                    calculateTabOffset(selectedTab, density, edgeOffset, tabPositions)
                if (scrollState.value != calculatedOffset) {
                    coroutineScope.launch {
                        scrollState.animateScrollTo(
                            value = calculatedOffset,
                            animationSpec = scrollableTabRowScrollSpec
                        )
                    }
                }
            }
        }

        /**
         * This is the same 250 ms curve as the indicator animations in tabIndicatorOffset, so the
         * scroll and the indicator move together.
         */
        private val scrollableTabRowScrollSpec: AnimationSpec<Float> = tween(
            durationMillis = 250,
            easing = FastOutSlowInEasing
        )
    }

    /**
     * Horizontal extent of one placed tab in dp, measured from the row's left edge with the edge
     * padding included. Equality and hashing use only left and width, because right is derived
     * from them.
     */
    @Stable
    class TabPosition(val left: Dp, val width: Dp) {
        val right: Dp get() = left + width

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TabPosition) return false
            if (left != other.left) return false
            if (width != other.width) return false
            return true
        }

        override fun hashCode(): Int {
            var result = left.hashCode()
            result = 31 * result + width.hashCode()
            return result
        }

        override fun toString(): String {
            return "TabPosition(left=$left, right=$right, width=$width)"
        }
    }

    companion object {
        /**
         * The tabs lambda must emit one top-level layout for each tabList entry, in the same
         * order, because each measurable is matched to tabList by index.
         */
        @Composable
        @JvmName("TabRow")
        fun TabRow(
            modifier: Modifier = Modifier,
            peek: Float? = Float.MAX_VALUE,
            tabCount: Int,
            tabList: List<Model>,
            selectedTabIndex: Int,
            containerColor: Color,
            contentColor: Color,
            edgePadding: Dp = 0.dp,
            verticalTab: Boolean,
            indicator: @Composable (tabPositions: List<TabPosition>) -> Unit,
            divider: @Composable () -> Unit,
            tabs: @Composable () -> Unit
        ) {
            Surface(modifier = modifier, color = containerColor, contentColor = contentColor) {
                val scrollState = rememberScrollState()
                val coroutineScope = rememberCoroutineScope()
                // Keyed on both, so a new scroll state or scope gets a fresh holder with no
                // remembered selection.
                val scrollableTabData = remember(scrollState, coroutineScope) {
                    ScrollableTabData(
                        scrollState = scrollState,
                        coroutineScope = coroutineScope
                    )
                }

                // Content width of each tab before padding. Example: a 24dp icon beside a label
                // measured at 50dp gives 24 + 50 + 8 = 82dp, the icon alone gives 24dp, and a tab
                // with neither gives 32dp.
                val tabWidthList: List<Dp> = tabList.map { tab ->
                    val minWidth = if (!verticalTab && tab.icon != null) {
                        tab.icon?.size ?: 24.dp
                    } else {
                        32.dp
                    }
                    val isIcon = !verticalTab && tab.icon != null
                    calculateWidth(tab.label, minWidth, isIcon)
                }

                // Measured width of each badge's text, or 20dp when there is no badge text. Only
                // REGULAR_NUMBER badges use it.
                val badgeWidthList: List<Dp> = tabList.map { tab ->
                    tab.badge?.text?.let { text ->
                        measureTextWidth(
                            text,
                            textStyle(DesignTokens.comp.badge_number.text.type)
                        )
                    } ?: 20.dp
                }

                // horizontalScroll lets the row be wider than the screen, and clipToBounds hides
                // the tabs that fall outside the viewport.
                val tabRowModifier = Modifier
                    .fillMaxWidth()
                    .wrapContentSize(Alignment.CenterStart)
                    .horizontalScroll(scrollState)
                    .selectableGroup()
                    .clipToBounds()
                    .testTag("recommendation_tab_row")

                SubcomposeLayout(tabRowModifier) { constraints ->
                    val width = DesignTokens.screenWidth().toDp()
                    // With peek set, every tab gets the screen width divided by the smaller of
                    // tabCount and peek. On a 360dp screen, peek 2.5 with four tabs gives 144dp
                    // each, so half of the third tab shows. The default of Float.MAX_VALUE always
                    // divides by tabCount.
                    val tabWidth = if (peek != null) {
                        val actualPeek = if (tabCount < peek) {
                            tabCount.toFloat()
                        } else {
                            peek
                        }
                        width / actualPeek
                    } else Dp.Unspecified
                    val edgePaddingPx = edgePadding.roundToPx()

                    // The tallest intrinsic height becomes the fixed height of every tab and of
                    // the row.
                    val tabMeasurables = subcompose(TabSlots.Tabs, tabs)
                    var layoutHeight = 0
                    tabMeasurables.forEach {
                        layoutHeight = max(layoutHeight, it.maxIntrinsicHeight(Int.MAX_VALUE))
                    }
                    val tabPlaceables = tabMeasurables.mapIndexed { index, measurable ->
                        val horizontalPadding = if (tabList[index].label == null) 16.dp else 32.dp
                        val badgeWidth = tabList[index].badge?.let { badge ->
                            if (badge.style == BadgeView.Style.REGULAR_NUMBER)
                                badgeWidthList[index] else badge.size
                        } ?: 0.dp
                        // Example with peek null: a 50dp label and no badge gives 82dp. When peek
                        // is set, this sum is ignored.
                        val calculatedTabWidth = tabWidthList[index] + horizontalPadding + badgeWidth
                        val tabWidth = if (peek == null) calculatedTabWidth else tabWidth
                        measurable.measure(
                            constraints.copy(
                                minWidth = tabWidth.roundToPx(),
                                maxWidth = tabWidth.roundToPx(),
                                minHeight = layoutHeight,
                                maxHeight = layoutHeight
                            )
                        )
                    }

                    val layoutWidth =
                        edgePaddingPx * 2 + tabPlaceables.sumOf { it.width }

                    layout(layoutWidth, layoutHeight) {
                        // Positions are collected during placement so that the divider and
                        // indicator, which are subcomposed afterwards, receive them in the same
                        // pass.
                        val tabPositions = mutableListOf<TabPosition>()
                        var left = edgePaddingPx
                        tabPlaceables.forEach { placeable ->
                            placeable.placeRelative(left, 0)
                            tabPositions.add(TabPosition(left.toDp(), placeable.width.toDp()))
                            left += placeable.width
                        }

                        // The divider spans the full row width and sits against the bottom edge.
                        subcompose(TabSlots.Divider, divider).forEach {
                            val placeable = it.measure(
                                constraints.copy(
                                    minWidth = layoutWidth,
                                    maxWidth = layoutWidth,
                                    minHeight = 0
                                )
                            )
                            placeable.placeRelative(0, layoutHeight - placeable.height)
                        }

                        // The indicator is placed last, so it draws over the tabs and the divider.
                        // It is measured at the full row size and positions itself, for example
                        // through tabIndicatorOffset.
                        subcompose(TabSlots.Indicator) {
                            indicator(tabPositions)
                        }.forEach {
                            it.measure(Constraints.fixed(layoutWidth, layoutHeight)).placeRelative(
                                0,
                                0
                            )
                        }
                        // Edge padding is passed once here, because the last tab's right edge
                        // already includes the leading padding.
                        scrollableTabData.onLaidOut(
                            this@SubcomposeLayout,
                            edgePaddingPx,
                            tabPositions,
                            selectedTabIndex
                        )
                    }
                }
            }
        }

        /**
         * Returns the text width in the tab style, or widthMin alone when there is no text. With
         * both text and addExtraWidthIcon it returns widthMin + text + 8dp.
         */
        @Composable
        fun calculateWidth(
            textContent: String?,
            widthMin: Dp = 0.dp,
            addExtraWidthIcon: Boolean = false,
        ): Dp {
            val textWidth: Dp? = textContent?.let { text ->
                measureTextWidth(
                    text,
                    textStyle(
                        DesignTokens.comp.tab.text.type
                    )
                )
            }
            var width: Dp = textWidth ?: widthMin
            if (addExtraWidthIcon && textWidth != null) width = widthMin + width + 8.dp
            return width
        }

        /**
         * composed gives every place that uses this modifier its own animation state.
         */
        fun Modifier.tabIndicatorOffset(
            currentTabPosition: TabPosition,
            tabWidth: Dp
        ): Modifier = composed(
            inspectorInfo = debugInspectorInfo {
                name = "tabIndicatorOffset"
                value = currentTabPosition
            }
        ) {
            val indicatorWidth by animateDpAsState(
                targetValue = tabWidth,
                animationSpec = tween(
                    durationMillis = 250,
                    easing = FastOutSlowInEasing
                ), label = ""
            )
            // Centres the indicator on the tab, since (left + right - w) / 2 equals left + (tab
            // width - w) / 2. Example: a tab at 100dp that is 120dp wide, with a 60dp indicator,
            // gives 130dp.
            val indicatorOffset by animateDpAsState(
                targetValue = (currentTabPosition.right + currentTabPosition.left - tabWidth) / 2,
                animationSpec = tween(
                    durationMillis = 250,
                    easing = FastOutSlowInEasing
                ), label = ""
            )
            // The indicator fills the row's width and then wraps to its content at the
            // bottom-left, so the offset is counted from the row's left edge.
            fillMaxWidth()
                .wrapContentSize(Alignment.BottomStart)
                .offset(x = indicatorOffset)
                .width(indicatorWidth)
        }
    }
}
