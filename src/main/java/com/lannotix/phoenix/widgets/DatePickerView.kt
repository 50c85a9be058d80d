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
import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.Month
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Duration.Companion.days

/**
 * This top-level val is evaluated once, when the file's class is first initialised, using the
 * device's default zone. Every later read sees that same date, so it does not roll over at
 * midnight while the process lives.
 */
val now: LocalDate = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

@Composable
fun DatePickerViewPreview() {
    val modifier = Modifier
        .fillMaxSize()
        .padding(12.dp)
    // Each preview holds its own remembered state, so selections in one never affect another.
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerViewPreviewRangeSelection() {
    val deepLinkString = LocalContext.current.deeplink()
    val deepLinkUri = deepLinkString
    val label1Text = deepLinkUri.getQueryParameter("label1Text") ?: "Depart date"
    val label2Text = deepLinkUri.getQueryParameter("label2Text") ?: "Return date"
    val withDay = deepLinkUri.getBooleanQueryParameter("showWeekDays", true)
    val singleSelection = deepLinkUri.getBooleanQueryParameter("singleSelection", false)
    val today = now
    // When today is the 21st, 22nd, 24th or 25th, one of the offset dates falls on the 25th. mapOf
    // keeps the later entry, so that date shows "RM 140". The map is remembered, so it is built
    // once per composition entry.
    val prices = remember {
        mapOf(
            today to "RM100",
            today.plusDays(1) to "RM150",
            today.plusDays(3) to "RM250",
            today.plusDays(4) to "RM300",
            LocalDate(today.year, today.month, 25) to "RM 140"
        )
    }
    // These are epoch milliseconds. A present but non-numeric value throws NumberFormatException
    // instead of falling back to the default.
    val minDate = deepLinkUri.getQueryParameter("minDate")?.toLong() ?: 1714707559139
    val maxDate = deepLinkUri.getQueryParameter("maxDate")?.toLong() ?: 1746243559139
    // Conversion is in UTC, so near a month boundary the year and month used for minView and
    // maxView can differ from the device's local date.
    val minLDT = Instant.fromEpochMilliseconds(minDate).toLocalDateTime(TimeZone.UTC)
    val maxLDT = Instant.fromEpochMilliseconds(maxDate).toLocalDateTime(TimeZone.UTC)
    val showSheet = remember { mutableStateOf(false) }
    val selectedDate = remember { mutableStateOf(TextFieldValue("")) }
    // This is remembered outside the showSheet branch, so the selection survives closing and
    // reopening the sheet.
    val selectionDelegate = remember { mutableStateOf(DatePickerView.DateSelection()) }
    val interactionSource = remember { MutableInteractionSource() }
    // Tapping the read-only field opens the sheet
    LaunchedEffect(interactionSource) {
        interactionSource.interactions.collect {
            // Only Release opens the sheet, so a press that is cancelled (for example by a scroll)
            // does nothing.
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

    if (showSheet.value) {
        // This is remembered inside the branch, so a fresh, fully expanded state is created each
        // time the sheet opens. Skipping the partial state means the sheet never rests half open.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val actionButton =
            IconView.Model(
                leftIcon = Helpers.closeIcon(),
                colorFilter = ColorFilter.tint(DesignTokens.tintWithSecondary)
            )
        // Inside content, the local maxDate (today + 4) shadows the epoch-millis maxDate. The
        // picker limit therefore comes from today, while minView and maxView come from the
        // deep-link millis.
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
 * The sheet closes only on a final event that has every date the mode needs: first alone for
 * single selection, first and second for a range. The selection and label are updated on every
 * event, final or not.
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
    if (singleSelection) {
        if (first != null && isFinal) {
            showSheet.value = false
        }
    } else {
        if (first != null && second != null && isFinal) {
            showSheet.value = false
        }
    }
    // The selection is written on non-final events too, so reopening the sheet shows the partial
    // choice.
    state.value = DatePickerView.DateSelection(first, second)
    // Both parts are always joined by a space. One date gives "<first> " with a trailing space,
    // and no dates gives a single space, never an empty string.
    val label = "${first?.toDateTimeFormatter()?.formatDate() ?: ""} ${
        second?.toDateTimeFormatter()?.formatDate() ?: ""
    }"
    selectedDate.value =
        TextFieldValue(
            label
        )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerViewPreviewSingleSelectionWithoutPrices() {
    val deepLinkString = LocalContext.current.deeplink()
    val deepLinkUri = deepLinkString
    val label1Text = deepLinkUri.getQueryParameter("label1Text") ?: "Depart date"
    val label2Text = deepLinkUri.getQueryParameter("label2Text") ?: "Return date"
    val withDay = deepLinkUri.getBooleanQueryParameter("showWeekDays", true)
    val singleSelection = deepLinkUri.getBooleanQueryParameter("singleSelection", true)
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

    if (showSheet.value) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val actionButton =
            IconView.Model(
                leftIcon = Helpers.closeIcon(),
                colorFilter = ColorFilter.tint(DesignTokens.tintWithSecondary)
            )
        // The inner maxDate shadows the outer one, but both are now + 4, so retView and the picker
        // limit agree here.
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

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DatePickerViewPreviewWithoutDay() {
    val deepLinkString = LocalContext.current.deeplink()
    val deepLinkUri = deepLinkString
    val label1Text = deepLinkUri.getQueryParameter("label1Text") ?: "Depart date"
    val label2Text = deepLinkUri.getQueryParameter("label2Text") ?: "Return date"
    val withDay = deepLinkUri.getBooleanQueryParameter("showWeekDays", false)
    val singleSelection = deepLinkUri.getBooleanQueryParameter("singleSelection", false)
    val today = now
    // This is not remembered, so a new map is built on each recomposition. Its contents never
    // change because now is fixed.
    val prices = mapOf(
        today to "RM100",
        today.plusDays(1) to "RM150",
        today.plusDays(3) to "RM250",
        today.plusDays(4) to "RM300",
        LocalDate(today.year, today.month, 25) to "RM 140"
    )
    val minDate = today
    val maxDate = today.plusDays(4)
    // The sheet starts open and no text field is shown. Once closed, this preview has nothing left
    // to reopen it.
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
        // retView reads the outer maxDate (today + 4), because the shadowing maxDate declared
        // below is not in scope yet. The picker itself gets the inner today + 3, so the visible
        // month range and the selectable limit can differ.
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
 * This is the same as DatePickerViewPreviewWithoutDay except for contentHeightMode = Fills.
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
 * Each day is added as a 24-hour Duration from midnight UTC, and the result is read back in UTC.
 * Because UTC has no DST shifts, every step lands exactly on the next midnight. For example, Jan
 * 31 plus 1 gives Feb 1, and Dec 31 plus 1 gives Jan 1 of the next year. Negative counts step
 * backwards.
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

    data class CalendarDay(val date: LocalDate, val position: DayPosition)

    /** A month and its weeks of seven days each, in-dates and out-dates included. */
    data class CalendarMonth(val yearMonth: Pair<Int, Month>, val weekDays: List<List<CalendarDay>>) {
        val year: Int get() = yearMonth.first
        val month: Month get() = yearMonth.second
    }

    /** A chosen start date and, for a range, its end date. */
    data class DateSelection(val startDate: LocalDate? = null, val endDate: LocalDate? = null)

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
        val calendarMonth: CalendarMonth
            get() {
                val first = LocalDate(yearMonth.first, yearMonth.second, 1)
                val length = first.plus(DatePeriod(months = 1)).minus(DatePeriod(days = 1)).dayOfMonth
                val gridStart = first.minus(DatePeriod(days = inDays))
                val days = (0 until inDays + length + outDays).map { index ->
                    val date = gridStart.plus(DatePeriod(days = index))
                    val position = when {
                        date < first -> DayPosition.InDate
                        date.month != yearMonth.second -> DayPosition.OutDate
                        else -> DayPosition.MonthDate
                    }
                    CalendarDay(date, position)
                }
                return CalendarMonth(yearMonth, days.chunked(7))
            }
    }

    object ContinuousSelectionHelper {
        /** A tap starts a new range, unless a start is set alone and the tapped date is not before it. */
        fun getSelection(clickedDate: LocalDate, dateSelection: DateSelection): DateSelection {
            val (start, end) = dateSelection
            return if (start != null && end == null && clickedDate > start) {
                DateSelection(start, clickedDate)
            } else {
                DateSelection(clickedDate, null)
            }
        }

        /** An in-date shows the range's band when the range runs from it on past the end of its month. */
        fun isInDateBetweenSelection(inDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean {
            val nextMonthStart = LocalDate(inDate.year, inDate.month, 1).plus(DatePeriod(months = 1))
            return startDate <= inDate && endDate >= nextMonthStart
        }

        /** An out-date shows the range's band when the range reaches it from before its month. */
        fun isOutDateBetweenSelection(outDate: LocalDate, startDate: LocalDate, endDate: LocalDate): Boolean {
            val monthStart = LocalDate(outDate.year, outDate.month, 1)
            return startDate < monthStart && endDate >= outDate
        }
    }

    object CalendarDefaults {
        /** Snaps to a month when paged, else the list's ordinary fling. */
        @Composable
        fun flingBehavior(isPaged: Boolean, state: LazyListState): FlingBehavior =
            if (isPaged) rememberSnapFlingBehavior(lazyListState = state) else ScrollableDefaults.flingBehavior()
    }
}
