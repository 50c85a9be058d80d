/*
 * Builds a scrolling month-by-month date picker and four preview screens that show it inside a
 * bottom sheet. Each preview reads its labels and flags from a deep link, opens the sheet, and
 * passes every pick through onRangeSelectionChanged, which stores the selection and writes a text
 * label. A month grid is made by getCalendarMonthData, which counts the blank cells before and
 * after the month for the chosen first weekday; MonthData.calendarMonth then expands that into
 * weeks of CalendarDay. CalendarState keeps the month range, the lazy list's scroll position and a
 * per-index cache of built months, and it survives recreation through its list saver.
 * calendarMonths turns those months into lazy list items, and Day with backgroundHighlight draws
 * each cell from the selection, today and the prices.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.lannotix.common.models.toDateTimeFormatter
import com.lannotix.phoenix.components.BottomSheetView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.preview.deeplink
import app.ui.lambdas.Helpers
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.days
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextAlign
import com.lannotix.phoenix.ui.components.DateTimeFieldView
import com.lannotix.phoenix.toShape
import java.time.Month
import kotlinx.datetime.number
import typography.bodyMediumTextStyle
import typography.textColor
import androidx.compose.runtime.saveable.rememberSaveable
import java.time.DayOfWeek
import java.util.Locale
import kotlinx.datetime.todayIn
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.util.CommonHelpers

/**
 * Holds today's date in the device's time zone. As a top-level val it is computed once, when this
 * file's properties are first initialised, and keeps that value for the life of the process. It is
 * the "today" of the previews and the default month of rememberCalendarState.
 */
val now: LocalDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

/**
 * Stacks the four previews in one padded column, 16dp apart, each under a caption that names its
 * variant.
 */
@Composable
fun DatePickerViewPreview() {
    val modifier = Modifier
        .fillMaxSize()
        .padding(12.dp)
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {

        TextView("Range Selection")
        DatePickerViewPreviewRangeSelection()

        TextView("Single Selection Without Prices")
        DatePickerViewPreviewSingleSelectionWithoutPrices()

        TextView("Without Day")
        DatePickerViewPreviewWithoutDay()

        TextView("Without peek")
        DatePickerViewPreviewWrap()
    }
}

/**
 * A range picker behind a read-only field. The deep link can override the labels, the weekday row,
 * the single or range mode, and the month bounds. Any of these that is absent keeps the default
 * written here.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerViewPreviewRangeSelection() {
    // The deep link result is used as a URI, so each option is read with a query-parameter lookup.
    val deepLinkString = LocalContext.current.deeplink()
    val deepLinkUri = deepLinkString
    val label1Text = deepLinkUri.getQueryParameter("label1Text") ?: "Depart date"
    val label2Text = deepLinkUri.getQueryParameter("label2Text") ?: "Return date"
    // The weekday row is shown unless the link turns it off. singleSelection on the next line
    // defaults to a range.
    val withDay = deepLinkUri.getBooleanQueryParameter("showWeekDays", true)
    val singleSelection = deepLinkUri.getBooleanQueryParameter("singleSelection", false)
    val today = now
    // Remembered, so the map is built once per composition. If a dated entry also falls on the
    // 25th, the later pair wins under mapOf. For example, on the 21st, today+4 is the 25th and
    // ends up with "RM 140" instead of "RM300".
    val prices = remember {
        mapOf(
            today to "RM100",
            today.plusDays(1) to "RM150",
            today.plusDays(3) to "RM250",
            today.plusDays(4) to "RM300",
            LocalDate(today.year, today.month, 25) to "RM 140"
        )
    }
    // These are epoch milliseconds. A present but non-numeric value falls back to the default.
    val minDate = deepLinkUri.getQueryParameter("minDate")?.toLongOrNull() ?: 1714707559139
    val maxDate = deepLinkUri.getQueryParameter("maxDate")?.toLongOrNull() ?: 1746243559139
    // Both bounds are turned into dates in UTC, not the device zone. A bound close to midnight can
    // therefore fall in a different month than the device clock shows, and the sheet's first and
    // last months come from these values.
    val minLDT = Instant.fromEpochMilliseconds(minDate).toLocalDateTime(TimeZone.UTC)
    val maxLDT = Instant.fromEpochMilliseconds(maxDate).toLocalDateTime(TimeZone.UTC)
    // Four pieces of state are shared between the field and the sheet: whether the sheet is open,
    // the field's text, the current start/end pick, and the field's interaction stream.
    val showSheet = remember { mutableStateOf(false) }
    val selectedDate = remember { mutableStateOf(TextFieldValue("")) }
    val selectionDelegate = remember { mutableStateOf(DatePickerView.DateSelection()) }
    val interactionSource = remember { MutableInteractionSource() }
    // Tapping the read-only field opens the sheet
    LaunchedEffect(interactionSource) {
        // This collection lasts as long as the effect. It reacts only to a release, so a press
        // that is cancelled by dragging away does not open the sheet.
        interactionSource.interactions.collect {
            if (it is PressInteraction.Release) {
                showSheet.value = true
            }
        }
    }
    Box(contentAlignment = Alignment.Center) {
        // The field ignores typing. Its text changes only through onRangeSelectionChanged.
        TextFieldView(
            value = selectedDate,
            onValueChange = {},
            readonly = true,
            placeholder = "Select Dates",
            interactionSource = interactionSource
        )
    }

    // The sheet and its state exist only while showSheet is true. rememberModalBottomSheetState is
    // called inside this branch, so each opening starts from a fresh sheet state.
    if (showSheet.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val actionButton =
            IconView.Model(
                leftIcon = Helpers.closeIcon(),
                colorFilter = ColorFilter.tint(DesignTokens.tintWithSecondary)
            )
        // Inside the content, the first and last months shown come from the UTC bounds, and the
        // list aims at the current month. A local maxDate of today+4 shadows the epoch value for
        // the picker. Every pick goes to onRangeSelectionChanged with this preview's mode and
        // state holders.
        BottomSheetView(
            sheetState = sheetState,
            actionButton = actionButton,
            onActionButtonClick = { showSheet.value = false },
            content = {
                val depView = Pair(minLDT.year, minLDT.month)
                val retView = Pair(maxLDT.year, maxLDT.month)
                val targetView = Pair(now.year, now.month)
                val selection = selectionDelegate.value
                val maxDate = today.plusDays(4)
                val onDateSelect = { first: LocalDate?, second: LocalDate?, isFinal: Boolean ->
                    onRangeSelectionChanged(
                        singleSelection,
                        showSheet,
                        selectedDate,
                        selectionDelegate,
                        first,
                        second,
                        isFinal
                    )
                }

                DatePickerView(
                    onDateSelect = onDateSelect,
                    targetView = targetView,
                    minView = depView,
                    maxView = retView,
                    label1Text = label1Text,
                    label2Text = label2Text,
                    withDay = withDay,
                    singleSelection = singleSelection,
                    selectedDate = selection,
                    prices = prices,
                    maxDate = maxDate,
                )
            })
    }
}

/**
 * Applies one pick from the picker. It closes the sheet once a pick is final and complete for the
 * mode, then always stores the new pair and rewrites the field's text.
 */
private fun onRangeSelectionChanged(
    singleSelection: Boolean,
    showSheet: MutableState<Boolean>,
    selectedDate: MutableState<TextFieldValue>,
    state: MutableState<DatePickerView.DateSelection>,
    first: LocalDate?,
    second: LocalDate?,
    isFinal: Boolean
) {
    // In single mode a final pick with a start date closes the sheet. In range mode both ends must
    // be set as well. A non-final pick, or a missing end, leaves the sheet open.
    if (singleSelection) {
        if (first != null && isFinal) {
            showSheet.value = false
        }
    } else {
        if (first != null && second != null && isFinal) {
            showSheet.value = false
        }
    }
    // The selection is stored even when the sheet closes, so the next opening starts from the last
    // pick.
    state.value = DatePickerView.DateSelection(first, second)
    // Each date is formatted with toDateTimeFormatter().formatDate() and the two are joined by one
    // space. A start-only pick leaves a trailing space, and a null pair gives a single space
    // rather than an empty string.
    val label = "${first?.toDateTimeFormatter()?.formatDate() ?: ""} ${
        second?.toDateTimeFormatter()?.formatDate() ?: ""
    }"
    selectedDate.value =
        TextFieldValue(
            label
        )
}

/**
 * Single-date variant without prices. Its bounds run from today to today+4, so the sheet spans one
 * month, or two when today is within the last four days of a month.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerViewPreviewSingleSelectionWithoutPrices() {
    val deepLinkString = LocalContext.current.deeplink()
    val deepLinkUri = deepLinkString
    val label1Text = deepLinkUri.getQueryParameter("label1Text") ?: "Depart date"
    val label2Text = deepLinkUri.getQueryParameter("label2Text") ?: "Return date"
    val withDay = deepLinkUri.getBooleanQueryParameter("showWeekDays", true)
    // Single selection is the default here. The deep link can still switch it to a range.
    val singleSelection = deepLinkUri.getBooleanQueryParameter("singleSelection", true)
    // These are dates, unlike the epoch values in the range preview. They set the first and last
    // months of the sheet.
    val minDate = now
    val maxDate = now.plusDays(4)
    val showSheet = remember { mutableStateOf(false) }
    val selectedDate = remember { mutableStateOf(TextFieldValue("")) }
    val selectionDelegate = remember { mutableStateOf(DatePickerView.DateSelection()) }
    val interactionSource = remember { MutableInteractionSource() }
    // Tapping the read-only field opens the sheet
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            if (it is PressInteraction.Release) {
                showSheet.value = true
            }
        }
    }
    Box(contentAlignment = Alignment.Center) {
        TextFieldView(
            value = selectedDate,
            onValueChange = {},
            readonly = true,
            placeholder = "Select Dates",
            interactionSource = interactionSource
        )
    }

    // The sheet is composed only while open, with a fresh sheet state each time.
    if (showSheet.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val actionButton =
            IconView.Model(
                leftIcon = Helpers.closeIcon(),
                colorFilter = ColorFilter.tint(DesignTokens.tintWithSecondary)
            )
        // onDateSelect ignores every pick, so the stored selection and the field's text stay
        // empty. Only the close button hides the sheet. No prices are passed, so Day shows no
        // price line.
        BottomSheetView(
            sheetState = sheetState,
            actionButton = actionButton,
            onActionButtonClick = { showSheet.value = false },
            content = {
                val depView = Pair(minDate.year, minDate.month)
                val retView = Pair(maxDate.year, maxDate.month)
                val targetView = Pair(now.year, now.month)
                val selection = selectionDelegate.value
                val maxDate = now.plusDays(4)

                DatePickerView(
                    onDateSelect = { _: LocalDate?, _: LocalDate?, _: Boolean -> },
                    targetView = targetView,
                    minView = depView,
                    maxView = retView,
                    label1Text = label1Text,
                    label2Text = label2Text,
                    withDay = withDay,
                    singleSelection = singleSelection,
                    selectedDate = selection,
                    maxDate = maxDate,
                )
            })
    }
}

/**
 * Range variant with the weekday row off by default and no field. The sheet is open from the
 * start.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerViewPreviewWithoutDay() {
    val deepLinkString = LocalContext.current.deeplink()
    val deepLinkUri = deepLinkString
    val label1Text = deepLinkUri.getQueryParameter("label1Text") ?: "Depart date"
    val label2Text = deepLinkUri.getQueryParameter("label2Text") ?: "Return date"
    // The weekday row is hidden unless the deep link asks for it.
    val withDay = deepLinkUri.getBooleanQueryParameter("showWeekDays", false)
    val singleSelection = deepLinkUri.getBooleanQueryParameter("singleSelection", false)
    val today = now
    // Not remembered, unlike the first preview, so this map is rebuilt on each recomposition. The
    // same duplicate-key rule on the 25th applies.
    val prices = mapOf(
        today to "RM100",
        today.plusDays(1) to "RM150",
        today.plusDays(3) to "RM250",
        today.plusDays(4) to "RM300",
        LocalDate(today.year, today.month, 25) to "RM 140"
    )
    val minDate = today
    val maxDate = today.plusDays(4)
    // The sheet starts open. No field is shown that could set this back to true after the close
    // button clears it.
    val showSheet = remember { mutableStateOf(true) }
    val selectedDate = remember { mutableStateOf(TextFieldValue("")) }
    val selectionDelegate = remember { mutableStateOf(DatePickerView.DateSelection()) }

    if (showSheet.value) {
        // No skipPartiallyExpanded argument is given, so the sheet uses the default state rather
        // than opening fully at once.
        val defaultModalBottomSheetState = rememberModalBottomSheetState()
        val actionButton =
            IconView.Model(
                leftIcon = Helpers.closeIcon(),
                colorFilter = ColorFilter.tint(DesignTokens.tintWithSecondary)
            )
        // The month range comes from today to today+4, but the picker's own maxDate is the
        // shadowing today+3. Picks are routed through onRangeSelectionChanged as in the first
        // preview.
        BottomSheetView(
            sheetState = defaultModalBottomSheetState,
            actionButton = actionButton,
            onActionButtonClick = { showSheet.value = false },
            content = {
                val depView = Pair(minDate.year, minDate.month)
                val retView = Pair(maxDate.year, maxDate.month)
                val targetView = Pair(now.year, now.month)
                val selection = selectionDelegate.value
                val maxDate = today.plusDays(3)
                val onDateSelect = { first: LocalDate?, second: LocalDate?, isFinal: Boolean ->
                    onRangeSelectionChanged(
                        singleSelection,
                        showSheet,
                        selectedDate,
                        selectionDelegate,
                        first,
                        second,
                        isFinal
                    )
                }

                DatePickerView(
                    onDateSelect = onDateSelect,
                    targetView = targetView,
                    minView = depView,
                    maxView = retView,
                    label1Text = label1Text,
                    label2Text = label2Text,
                    withDay = withDay,
                    singleSelection = singleSelection,
                    selectedDate = selection,
                    prices = prices,
                    maxDate = maxDate,
                )
            })
    }
}

/**
 * Same as the preview above, except that it asks the picker to fill the viewport height.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerViewPreviewWrap() {
    val deepLinkString = LocalContext.current.deeplink()
    val deepLinkUri = deepLinkString
    val label1Text = deepLinkUri.getQueryParameter("label1Text") ?: "Depart date"
    val label2Text = deepLinkUri.getQueryParameter("label2Text") ?: "Return date"
    val withDay = deepLinkUri.getBooleanQueryParameter("showWeekDays", false)
    val singleSelection = deepLinkUri.getBooleanQueryParameter("singleSelection", false)
    val today = now
    val prices = mapOf(
        today to "RM100",
        today.plusDays(1) to "RM150",
        today.plusDays(3) to "RM250",
        today.plusDays(4) to "RM300",
        LocalDate(today.year, today.month, 25) to "RM 140"
    )
    val minDate = today
    val maxDate = today.plusDays(4)
    // The sheet starts open, and nothing here reopens it once it is closed.
    val showSheet = remember { mutableStateOf(true) }
    val selectedDate = remember { mutableStateOf(TextFieldValue("")) }
    val selectionDelegate = remember { mutableStateOf(DatePickerView.DateSelection()) }

    if (showSheet.value) {
        val defaultModalBottomSheetState = rememberModalBottomSheetState()
        val actionButton =
            IconView.Model(
                leftIcon = Helpers.closeIcon(),
                colorFilter = ColorFilter.tint(DesignTokens.tintWithSecondary)
            )
        // Month range and maxDate are as in the previous preview. The only difference is
        // ContentHeightMode.Fill.
        BottomSheetView(
            sheetState = defaultModalBottomSheetState,
            actionButton = actionButton,
            onActionButtonClick = { showSheet.value = false },
            content = {
                val depView = Pair(minDate.year, minDate.month)
                val retView = Pair(maxDate.year, maxDate.month)
                val targetView = Pair(now.year, now.month)
                val selection = selectionDelegate.value
                val maxDate = today.plusDays(3)
                val onDateSelect = { first: LocalDate?, second: LocalDate?, isFinal: Boolean ->
                    onRangeSelectionChanged(
                        singleSelection,
                        showSheet,
                        selectedDate,
                        selectionDelegate,
                        first,
                        second,
                        isFinal
                    )
                }

                DatePickerView(
                    onDateSelect = onDateSelect,
                    targetView = targetView,
                    minView = depView,
                    maxView = retView,
                    label1Text = label1Text,
                    label2Text = label2Text,
                    withDay = withDay,
                    singleSelection = singleSelection,
                    selectedDate = selection,
                    prices = prices,
                    maxDate = maxDate,
                    contentHeightMode = DatePickerView.ContentHeightMode.Fill
                )
            })
    }
}

/**
 * Adds whole days by going through UTC midnight, where every day lasts exactly 24 hours, and
 * reading the date back in UTC. For example, 2025-01-31 plus 1 gives 2025-02-01. A negative count
 * moves backwards.
 */
fun LocalDate.plusDays(days: Long): LocalDate {
    return Instant.fromEpochMilliseconds(atStartOfDayIn(TimeZone.UTC).plus(days.days).toEpochMilliseconds())
        .toLocalDateTime(TimeZone.UTC).date
}

/** The calendar's own types: months, days, the selection and the colours that the day cells use. */
class DatePickerView {

    /** Where a grid cell's date lies: in the month shown, or before (InDate) or after (OutDate) it. */
    enum class DayPosition { InDate, MonthDate, OutDate }

    /** How tall each month is drawn: its own content, the whole viewport, or a part of it. */
    enum class ContentHeightMode { Wrap, Fill, Peek }

    /**
     * One cell of a month grid: its date and whether it falls before, inside or after the month
     * shown.
     */
    data class CalendarDay(val date: LocalDate, val position: DayPosition)

    /** A month and its weeks of seven days each, in-dates and out-dates included. */
    data class CalendarMonth(val yearMonth: Pair<Int, Month>, val weekDays: List<List<CalendarDay>>) {
        /**
         * Shortcuts for the two halves of yearMonth.
         */
        val year: Int get() = yearMonth.first
        val month: Month get() = yearMonth.second
    }

    /** A chosen start date and, for a range, its end date. */
    data class DateSelection(val startDate: LocalDate? = null, val endDate: LocalDate? = null)

    /**
     * Cell colours. Each default is read from ThemeRegistry when a Colors is constructed.
     * backgroundHighlight chooses among them per cell, and Day starts from defaultPriceColor.
     */
    class Colors(
        val defaultTextColor: Color = ThemeRegistry.sys.colour.content_primary.color(),
        val disabledTextColor: Color = ThemeRegistry.sys.colour.outline_medium.color(),
        val selectedTextColor: Color = ThemeRegistry.sys.colour.on_primary.color(),
        val selectedBackgroundColor: Color = ThemeRegistry.sys.colour.primary.color(),
        val continuousSelectionColor: Color = ThemeRegistry.sys.colour.container_highlight.color(),
        val defaultPriceColor: Color = ThemeRegistry.sys.colour.content_secondary.color(),
        val lowestPriceColor: Color = ThemeRegistry.sys.colour.sentiment_success.color(),
    )

    /** A month with the number of blank cells before its first day and after its last. */
    data class MonthData(val yearMonth: Pair<Int, Month>, val inDays: Int, val outDays: Int) {
        /**
         * Rebuilt on every access. CalendarState.MonthStore keeps the result per index. For (2025,
         * FEBRUARY) with inDays 5 and outDays 2, the grid runs from 2025-01-27 through 2025-03-02:
         * 35 days, in five weeks.
         */
        val calendarMonth: CalendarMonth
            get() {
                val first = LocalDate(yearMonth.first, yearMonth.second, 1)
                // Day before the first of the next month, which gives the month's length. For
                // example, 2024-03-01 minus one day is 2024-02-29, so the length is 29.
                val length = first.plus(DatePeriod(months = 1)).minus(DatePeriod(days = 1)).dayOfMonth
                // The grid begins inDays before the first. These leading cells belong to the
                // previous month.
                val gridStart = first.minus(DatePeriod(days = inDays))
                // One entry per cell, leading blanks and trailing blanks included, each dated by
                // counting forward from gridStart.
                val days = (0 until inDays + length + outDays).map { index ->
                    val date = gridStart.plus(DatePeriod(days = index))
                    // The order of these tests matters. Leading cells also have a different month,
                    // so they must be caught by the date test first. The month test then catches
                    // only the cells after the month.
                    val position = when {
                        date < first -> DayPosition.InDate
                        date.month != yearMonth.second -> DayPosition.OutDate
                        else -> DayPosition.MonthDate
                    }
                    CalendarDay(date, position)
                }
                // Split into rows of seven. The total is a multiple of seven when inDays and
                // outDays come from getCalendarMonthData. Otherwise the last row would be shorter.
                return CalendarMonth(yearMonth, days.chunked(7))
            }
    }

    /**
     * Pure date rules for picking ranges and for painting the range band across the blank cells of
     * a grid.
     */
    object ContinuousSelectionHelper {
        /** A tap starts a new range, unless a start is set alone and the tapped date is not before it. */
        fun getSelection(clickedDate: LocalDate, dateSelection: DateSelection): DateSelection {
            // A pick counts as complete only when both start and end are set.
            val (start, end) = dateSelection
            // Only a later date completes a start-only pick. From start 10, a tap on 15 gives (10,
            // 15), while a tap on 8 or on 10 gives a new start. Any tap after a complete range
            // starts again.
            return if (start != null && end == null && clickedDate > start) {
                DateSelection(start, clickedDate)
            } else {
                DateSelection(clickedDate, null)
            }
        }

        /** An in-date shows the range's band when the range runs from it on past the end of its month. */
        fun isInDateBetweenSelection(inDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean {
            // An in-date belongs to the month before the one shown, so the first of its following
            // month is the first day of the shown month.
            val nextMonthStart = LocalDate(inDate.year, inDate.month, 1).plus(DatePeriod(months = 1))
            // The band shows when the range starts on or before this cell and reaches into the
            // shown month. For in-date 2025-01-30 in the February grid, start 01-28 with end 02-03
            // is true, and end 01-31 is false.
            return startDate <= inDate && endDate >= nextMonthStart
        }

        /** An out-date shows the range's band when the range reaches it from before its month. */
        fun isOutDateBetweenSelection(outDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean {
            // An out-date belongs to the month after the one shown, so this is the first day of
            // that following month.
            val monthStart = LocalDate(outDate.year, outDate.month, 1)
            // The range must start before that month and reach this cell. For out-date 2025-03-01
            // in the February grid, start 02-25 with end 03-04 is true, and start 03-01 is false.
            return startDate < monthStart && endDate >= outDate
        }
    }

    /**
     * Scrolling defaults for the month list.
     */
    object CalendarDefaults {
        /** Snaps to a month when paged, else the list's ordinary fling. */
        @Composable
        fun flingBehavior(isPaged: Boolean, state: LazyListState): FlingBehavior =
            if (isPaged) rememberSnapFlingBehavior(lazyListState = state) else ScrollableDefaults.flingBehavior()
    }
}

/** Default month container that does not modify spacing or background */
private val defaultMonthContainer: @Composable (LazyItemScope.(DatePickerView.CalendarMonth, @Composable () -> Unit) -> Unit) =
        { month, content -> content() }

/**
 * Adds one lazy item per month index, from 0 to monthCount - 1. Each month's content is wrapped in
 * the given container, or in one that adds nothing when none is given.
 */
fun LazyListScope.calendarMonths(
    monthCount: Int,
    peek: Float,
    monthData: (Int) -> DatePickerView.CalendarMonth,
    contentHeightMode: DatePickerView.ContentHeightMode,
    dayContent: @Composable (BoxScope, DatePickerView.CalendarDay) -> Unit,
    monthHeader: (@Composable ColumnScope.(DatePickerView.CalendarMonth) -> Unit)?,
    monthBody: (@Composable ColumnScope.(DatePickerView.CalendarMonth, @Composable () -> Unit) -> Unit)?,
    monthFooter: (@Composable ColumnScope.(DatePickerView.CalendarMonth) -> Unit)?,
    monthContainer: (@Composable LazyItemScope.(DatePickerView.CalendarMonth, @Composable () -> Unit) -> Unit)?
) {
    // Keys are the (year, month) pairs, which are unique because the indices map to consecutive
    // months. This keeps each item's state tied to its month while scrolling. monthData is called
    // for the key and again for the content.
    items(
        count = monthCount,
        key = { i -> monthData(i).yearMonth },
    ) { i ->
        val month = monthData(i)
        // The height mode is passed on as a number: 0 for Wrap, 1 for Fill and 2 for Peek.
        val contentHeightModeValue = when(contentHeightMode) {
            DatePickerView.ContentHeightMode.Wrap -> 0
            DatePickerView.ContentHeightMode.Fill -> 1
            DatePickerView.ContentHeightMode.Peek -> 2
        }
        // Whether the caller supplied a container, which is passed through to
        // CalendarMonthContent.
        val isCustom = monthContainer != null
        // Falls back to the default container when no custom one is given
        monthContainer.or(defaultMonthContainer).invoke(this, month) {
            // CalendarMonthContent returns a composable, which is invoked at once inside the
            // container's content slot.
            CalendarMonthContent(isCustom, this, contentHeightModeValue, peek, monthHeader, month, monthBody, monthFooter, dayContent)()
        }
    }
}

/**
 * Month title shown as the name and the year, centred and padded on the sides and the top.
 */
@Composable
internal fun MonthHeader(
    monthNames: List<String>,
    month: DatePickerView.CalendarMonth,
) {
    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    top = 12.dp,
                    end = 16.dp,
                ),
    ) {
        // monthNames is indexed by month number minus one, so it must list at least twelve names
        // starting with January. A shorter list throws for the months past its end.
        TextView(
            text = "${monthNames[month.yearMonth.second.number - 1]} ${month.yearMonth.first}",
            style = ThemeRegistry.bodyMediumTextStyle(),
            color = ThemeRegistry.textColor(),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Highlights a day cell according to the current selection and reports the text and price
 * colors to use for it through [textColor].
 */
private fun Modifier.backgroundHighlight(
    day: DatePickerView.CalendarDay,
    today: LocalDate,
    selection: DatePickerView.DateSelection,
    lowestPriceDate: LocalDate? = null,
    colors: DatePickerView.Colors,
    textColor: (Color, Color) -> Unit,
): Modifier = composed {
    // Only the two ends of the pick are used. A null end means a single date or an unfinished
    // range.
    val (startDate, endDate) = selection
    // Only cells of the shown month can be disabled, selected or priced. Cells before and after it
    // hide their text and can only show the range band.
    when (day.position) {
        DatePickerView.DayPosition.MonthDate -> when {
            // Checked first, so a past date shows as disabled even when it is a selected end.
            day.date < today -> {
                textColor(colors.disabledTextColor, colors.disabledTextColor)
                this
            }
            // Single date selected
            startDate == day.date && endDate == null -> {
                textColor(colors.selectedTextColor, colors.selectedTextColor)
                // A selected single date gets a 48dp wide cell filled with the selected colour, in
                // the theme's medium corner shape.
                width(48.dp).background(
                    color = colors.selectedBackgroundColor,
                    shape = ThemeRegistry.sys.shape.corner.medium.toShape(),
                )
            }
            // Start of a range: rounded on the leading side
            day.date == startDate -> {
                textColor(colors.selectedTextColor, colors.selectedTextColor)
                val medium = ThemeRegistry.sys.shape.corner.medium
                // The start cell gets two fills of the selected colour: one rounded only on the
                // leading corners, then one in the full medium shape.
                width(48.dp)
                    .background(
                        color = colors.selectedBackgroundColor,
                        shape = RoundedCornerShape(
                            topStart = medium.topStart.dp,
                            topEnd = 0.dp,
                            bottomEnd = 0.dp,
                            bottomStart = medium.bottomStart.dp,
                        ),
                    )
                    .background(
                        color = colors.selectedBackgroundColor,
                        shape = medium.toShape(),
                    )
            }
            // End of a range: rounded on the trailing side
            day.date == endDate -> {
                textColor(colors.selectedTextColor, colors.selectedTextColor)
                val medium = ThemeRegistry.sys.shape.corner.medium
                // Mirror of the start cell: rounded only on the trailing corners.
                width(48.dp).background(
                    color = colors.selectedBackgroundColor,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = medium.topEnd.dp,
                        bottomEnd = medium.bottomEnd.dp,
                        bottomStart = 0.dp,
                    ),
                )
            }
            // Days strictly between the ends get the band colour across the full cell. The price
            // colour still marks the cheapest day.
            startDate != null && endDate != null && day.date > startDate && day.date < endDate -> {
                textColor(
                    colors.defaultTextColor,
                    if (day.date == lowestPriceDate) colors.lowestPriceColor else colors.defaultPriceColor,
                )
                background(colors.continuousSelectionColor)
            }
            // Outside the range, the cheapest day keeps the default text colour but gets the
            // success colour for its price.
            day.date == lowestPriceDate -> {
                textColor(colors.defaultTextColor, colors.lowestPriceColor)
                this
            }
            else -> {
                textColor(colors.defaultTextColor, colors.defaultPriceColor)
                this
            }
        }
        // Leading blanks draw no text. The band is added only when the range continues into the
        // shown month, so it joins up with the row's first in-month cell.
        DatePickerView.DayPosition.InDate -> {
            textColor(Color.Transparent, Color.Transparent)
            // Both ends must be set. A start-only pick never paints blank cells.
            if (startDate != null && endDate != null &&
                DatePickerView.ContinuousSelectionHelper.isInDateBetweenSelection(day.date, startDate, endDate)
            ) {
                background(colors.continuousSelectionColor)
            } else {
                this
            }
        }
        // Trailing blanks follow the same rule, banded only when the range goes on past the shown
        // month.
        DatePickerView.DayPosition.OutDate -> {
            textColor(Color.Transparent, Color.Transparent)
            if (startDate != null && endDate != null &&
                DatePickerView.ContinuousSelectionHelper.isOutDateBetweenSelection(day.date, startDate, endDate)
            ) {
                background(colors.continuousSelectionColor)
            } else {
                this
            }
        }
    }
}

/**
 * First day of the given year and month.
 */
private fun Pair<Int, Month>.atStartOfMonth(): LocalDate {
    return LocalDate(year = first, month = second, dayOfMonth = 1)
}


/**
 * Last day of the month. Its length comes from DateTimeFieldView.DateTimeHelper for that month
 * number and year.
 */
fun Pair<Int, Month>.atEndOfMonth(): LocalDate {
    val monthNumber = second.number
    val lastDay = with(DateTimeFieldView.DateTimeHelper) { monthNumber.lengthOfMonth(first) }
    return LocalDate(year = first, monthNumber = monthNumber, dayOfMonth = lastDay)
}

/** Snaps like [snapLayoutInfoProvider] but without any approach animation. */
private fun calendarSnapLayoutInfoProvider(
    snapLayoutInfoProvider: SnapLayoutInfoProvider,
): SnapLayoutInfoProvider = object : SnapLayoutInfoProvider by snapLayoutInfoProvider {
    override fun calculateApproachOffset(initialVelocity: Float, decayOffset: Float): Float = 0f
}

/**
 * Fails with an IllegalStateException when the end month is earlier than the start month. (2024,
 * DECEMBER) to (2025, JANUARY) passes on the year alone. (2025, MARCH) to (2025, FEBRUARY) fails,
 * since months compare in calendar order. Equal months pass.
 */
private fun checkDateRange(startMonth: Pair<Int, Month>, endMonth: Pair<Int, Month>) {
    check(
        endMonth.first > startMonth.first ||
            (endMonth.first == startMonth.first && endMonth.second >= startMonth.second)
    ) {
        "startMonth: $startMonth is greater than endMonth: $endMonth"
    }
}

/**
 * Creates and remembers a [CalendarState] configured for displaying and selecting dates.
 *
 * This function initializes a new [CalendarState] with the given date range settings.
 * It will persist across recompositions using `rememberSaveable`.
 *
 * @param firstMonth The earliest month that can be shown (inclusive).
 * @param lastMonth The latest month that can be shown (inclusive).
 * @param firstDayOfWeek The day of the week that will appear as the first column in the calendar (e.g., Monday).
 * @param currentMonth The month that should be visible by default when the calendar is first shown.
 */
@Composable
internal fun rememberCalendarState(
    firstMonth: Pair<Int, Month> = now.year to now.month,
    lastMonth: Pair<Int, Month> = firstMonth,
    currentMonth: Pair<Int, Month> = firstMonth,
    firstDayOfWeek: DayOfWeek = kotlinx.datetime.DayOfWeek(1),
): CalendarState = rememberSaveable(
    saver = CalendarState.saver
) {
    // rememberSaveable has no keys here. The state is built from the arguments only the first
    // time, and later calls with other months keep the existing state. After recreation,
    // CalendarState.saver rebuilds it instead. The default first day,
    // kotlinx.datetime.DayOfWeek(1), is ISO day 1, Monday.
    CalendarState(
        startMonth = firstMonth,
        endMonth = lastMonth,
        firstDayOfWeek = firstDayOfWeek or kotlinx.datetime.DayOfWeek(1),
        currentMonth = currentMonth
    )
}

/**
 * Returns the receiver unless it is null, otherwise other. calendarMonths uses it to pick the
 * default month container.
 */
internal infix fun <T> T?.or(other: T): T = this ?: other

/**
 * Number of months from start to end, both included. The same month gives 1, and (2024, NOVEMBER)
 * to (2025, FEBRUARY) gives 4.
 */
fun getMonthIndicesCount(startMonth: Pair<Int, Month>, endMonth: Pair<Int, Month>): Int {
    return getMonthIndex(startMonth, endMonth) + 1
}

/**
 * Index of targetMonth in the list that begins at startMonth. It is negative when the target is
 * earlier.
 */
fun getMonthIndex(startMonth: Pair<Int, Month>, targetMonth: Pair<Int, Month>): Int {
    val (startYear, startMonth) = startMonth
    val (targetYear, targetMonth) = targetMonth
    // The year difference times 12, plus the difference of the zero-based month ordinals. (2024,
    // NOVEMBER) to (2025, FEBRUARY) gives 12 + (1 - 10) = 3.
    return (targetYear - startYear) * 12 + (targetMonth.ordinal - startMonth.ordinal)
}

/**
 * Calculates metadata for a calendar month used to position its days within a grid.
 *
 * This method determines:
 * - `startGridCellIndex`: the number of empty cells to show before the first day of the month,
 *    based on the configured `firstDayOfWeek` (e.g., if the month starts on a Tuesday and `firstDayOfWeek` is `Monday`,
 *    this will return `1`).
 * - `endGridCellIndexOffset`: the number of empty cells to show after the last day of the month
 *    to align the grid with full weeks (e.g., if the month ends mid-week, this returns how many more
 *    days are needed to complete the week).
 *
 * These offsets ensure that the calendar UI maintains consistent column alignment.
 *
 * @param startMonth The starting year and month from which the offset is calculated.
 * @param offset The number of months after [startMonth] to get the data for.
 * @param firstDayOfWeek The day of the week used to align the calendar grid.
 * @return A [DatePickerView.MonthData] object containing:
 * - the year and month,
 * - the number of leading blank cells before the first day,
 * - and the number of trailing blank cells after the last day.
 */
internal fun getCalendarMonthData(
    startMonth: Pair<Int, Month>,
    offset: Int,
    firstDayOfWeek: DayOfWeek
): DatePickerView.MonthData {
    // The pair for the offset-th month after startMonth. A negative offset goes back.
    val monthData = startMonth.plusMonths(offset.toLong())
    // The blanks before the first day run from the first weekday up to the first's weekday. With
    // Monday first and 2025-02-01 on a Saturday, that is 5.
    val startGridCellIndex = firstDayOfWeek.daysUntil(monthData.atStartOfMonth().dayOfWeek)
    // The days left over in the last row. For February 2025, (28 + 5) % 7 = 5.
    val endGridCell =
        (with(DateTimeFieldView.DateTimeHelper) { monthData.second.number.lengthOfMonth(monthData.first) } + startGridCellIndex) % 7
    // A partly filled last row is padded to seven, here 7 - 5 = 2. A full row needs no padding, so
    // 0 is kept.
    val endGridCellIndexOffset = if (endGridCell != 0) 7 - endGridCell else endGridCell
    return DatePickerView.MonthData(monthData, startGridCellIndex, endGridCellIndexOffset)
}

/**
 * The seven weekdays in column order, beginning with firstDayOfWeek. The default is the first
 * entry, MONDAY.
 */
fun daysOfWeek(firstDayOfWeek: DayOfWeek = DayOfWeek.entries.first()): List<DayOfWeek> {
    val daysOfWeek = DayOfWeek.entries
    // The number of days from firstDayOfWeek to the end of the week. SUNDAY, ordinal 6, gives 1,
    // so the result is [SUNDAY] followed by MONDAY..SATURDAY. MONDAY gives 7, which keeps the
    // order unchanged.
    val daysUntil = 7 - firstDayOfWeek.ordinal
    return daysOfWeek.takeLast(daysUntil) + daysOfWeek.dropLast(daysUntil)
}

/**
 * Number of days from this day of the week forward to [other], in the range 0..6.
 */
fun DayOfWeek.daysUntil(other: DayOfWeek): Int {
    // The +7 keeps the difference non-negative before the modulo. Monday to Saturday gives (6 - 1
    // + 7) % 7 = 5, and Saturday to Monday gives (1 - 6 + 7) % 7 = 2.
    return (other.value - value + 7) % 7
}

/**
 * Fixed three-letter English names, independent of the device locale. Upper-casing uses
 * Locale.ROOT, so the result is the same on every device.
 */
internal fun DayOfWeek.displayText(uppercase: Boolean = false): String {
    return (mapOf(
        DayOfWeek.MONDAY to "Mon",
        DayOfWeek.TUESDAY to "Tue",
        DayOfWeek.WEDNESDAY to "Wed",
        DayOfWeek.THURSDAY to "Thu",
        DayOfWeek.FRIDAY to "Fri",
        DayOfWeek.SATURDAY to "Sat",
        DayOfWeek.SUNDAY to "Sun",
    )[this] ?: name).let { value ->
        if (uppercase) value.uppercase(Locale.ROOT) else value
    }
}

/**
 * The month after this one, found through its first day so that year ends roll over. (2024,
 * DECEMBER) gives (2025, JANUARY).
 */
val Pair<Int, Month>.nextMonth: Pair<Int, Month>
    get() {
        val (year, month) = this
        val date = LocalDate(year, month, 1).plus(DatePeriod(months = 1))
        return Pair(date.year, date.month)
    }

/**
 * The month before this one. (2025, JANUARY) gives (2024, DECEMBER).
 */
val Pair<Int, Month>.previousMonth: Pair<Int, Month>
    get() {
        val (year, month) = this
        val date = LocalDate(year, month, 1).minus(DatePeriod(months = 1))
        return Pair(date.year, date.month)
    }

val LocalDate.yearMonth: Pair<Int, Month>
    get() = Pair(year, month)

/**
 * The count is narrowed to Int before the period is built.
 */
fun LocalDate.minusDays(days: Long): LocalDate {
    return minus(DatePeriod(days = days.toInt()))
}

/**
 * Moves whole months from the first day, so the answer never depends on a day number. (2024,
 * NOVEMBER) plus 3 gives (2025, FEBRUARY). The offset is narrowed to Int.
 */
fun Pair<Int, Month>.plusMonths(offset: Long): Pair<Int, Month> {
    val date = LocalDate(first, second, 1).plus(DatePeriod(months = offset.toInt()))
    return Pair(date.year, date.month)
}

/**
 * Defines how the date picker should handle the scenario where one field has a value
 * and the other is null (or empty), i.e. a partial range where the start or end date is missing.
 */
enum class PartialRangeMode {
    NEVER,
    FROM_QUERY_ONLY,
    TO_QUERY_ONLY,
}

/**
 * The months a calendar can show, the first day of its weeks and the scroll position of its list.
 * Each month's grid is built when it is first asked for and kept.
 */
class CalendarState(
    val startMonth: Pair<Int, Month>,
    val endMonth: Pair<Int, Month>,
    val firstDayOfWeek: DayOfWeek,
    currentMonth: Pair<Int, Month>,
    firstVisibleItemIndex: Int = getMonthIndex(startMonth, currentMonth).coerceAtLeast(0),
) {
    /**
     * The list opens at currentMonth's index. A currentMonth before startMonth gives a negative
     * index, which is raised to 0, the first month.
     */
    val listState = LazyListState(firstVisibleItemIndex = firstVisibleItemIndex)

    /**
     * The number of list items: every month from start to end, both included.
     */
    val calendarInfo = CalendarInfo(getMonthIndicesCount(startMonth, endMonth))

    /**
     * Builds and caches month grids by list index, counting from startMonth.
     */
    val store = MonthStore(startMonth, firstDayOfWeek)

    class CalendarInfo(val indexCount: Int)

    /**
     * Entries are never removed, so each month is built at most once for the life of the store.
     */
    class MonthStore(private val startMonth: Pair<Int, Month>, private val firstDayOfWeek: DayOfWeek) {
        private val months = mutableMapOf<Int, DatePickerView.CalendarMonth>()

        // Builds the month on first request through getCalendarMonthData, and returns the cached
        // grid after that.
        operator fun get(index: Int): DatePickerView.CalendarMonth =
            months.getOrPut(index) { getCalendarMonthData(startMonth, index, firstDayOfWeek).calendarMonth }
    }

    companion object {
        /**
         * Saves the state as a list of six Ints and rebuilds it from that list with
         * onCalendarUpdated.
         */
        val saver = listSaver<CalendarState, Int>(save = { save(this, it) }, restore = { onCalendarUpdated(it) })

        /** The months (year, month number), the first day of the week and the first visible month. */
        @JvmStatic
        fun save(scope: SaverScope, state: CalendarState): List<Int> = listOf(
            state.startMonth.first, state.startMonth.second.number,
            state.endMonth.first, state.endMonth.second.number,
            state.firstDayOfWeek.value, state.listState.firstVisibleItemIndex,
        )

        /**
         * Reads the list in the same order that save writes it, so the two must change together.
         * Month.of and DayOfWeek.of throw for numbers outside 1..12 and 1..7.
         */
        @JvmStatic
        fun onCalendarUpdated(saved: List<Int>): CalendarState {
            val startMonth = saved[0] to Month.of(saved[1])
            // currentMonth is set to startMonth, but the saved first visible index is passed
            // explicitly, so the scroll position comes back rather than the start month.
            return CalendarState(startMonth, saved[2] to Month.of(saved[3]), DayOfWeek.of(saved[4]), startMonth, saved[5])
        }

        /** A date in a pattern of DD, MM and YYYY, e.g. "DD/MM/YYYY" gives "05/03/2025". */
        fun format(localDate: LocalDate, staticFormat: String): String = staticFormat
            .replace("YYYY", localDate.year.toString().padStart(4, '0'))
            .replace("MM", localDate.monthNumber.toString().padStart(2, '0'))
            .replace("DD", localDate.dayOfMonth.toString().padStart(2, '0'))
    }
}

/**
 * One day cell: a square that fills its column's width, shows the day number, and shows a price
 * line below it when a price map is given.
 */
@Composable
internal fun Day(
	calendarDay: DatePickerView.CalendarDay,
	today: LocalDate,
	selection: DatePickerView.DateSelection,
	prices: Map<LocalDate, String>? = null,
	lowestPriceDate: LocalDate? = null,
	colors: DatePickerView.Colors,
	onClick: (DatePickerView.CalendarDay) -> Unit,
) {
	// Starting colours only. backgroundHighlight's callback assigns the colours that the texts
	// use.
	var dateColor = ThemeRegistry.sys.`var`.disabled_content
	var priceColor = colors.defaultPriceColor

	val boxSize = Modifier
		.fillMaxWidth(1f)
		.aspectRatio(1f)

	// Only in-month dates from today on respond to taps. Past days and blank cells do not.
	val isClickable = calendarDay.position == DatePickerView.DayPosition.MonthDate &&
			calendarDay.date >= today

	// Clickability is applied before the half-dp vertical padding and the highlight, so the whole
	// square responds to taps.
	Box(
		modifier = boxSize
			.clickable(
				enabled = isClickable,
				onClick = { onClick(calendarDay) },
			)
			.padding(horizontal = 0.dp, vertical = 0.5.dp)
			.let { base ->
				// The highlight reports the text colors to use for this day
				base.backgroundHighlight(
					calendarDay,
					today,
					selection,
					lowestPriceDate,
					colors,
				) { dc, pc ->
					dateColor = dc; priceColor = pc
				}
			},
		contentAlignment = Alignment.Center,
	) {
		Column(
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			val textStyle = Helpers.bodyMediumTextStyle(ThemeRegistry)
			TextView(
				text = calendarDay.date.dayOfMonth.toString(),
				textStyle = textStyle,
				color = dateColor,
				maxLines = 1,
			)
			// The price line appears only when a map is given. A date missing from the map shows
			// "-".
			if (prices != null) {
				val priceText = prices[calendarDay.date] ?: "-"
				TextView(
					text = priceText,
					textStyle = com.lannotix.phoenix.textStyle(ThemeRegistry.sys.typescale.caption_text_small),
					color = priceColor,
					maxLines = 1,
				)
			}
		}
	}
}
