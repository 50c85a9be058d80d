/*
 * Builds a full-screen date picker from a weekday header, a scrolling list of months and a sticky
 * footer with Confirm and Reset buttons. DatePickerView keeps the current DateSelection in one
 * remembered mutable state. That state is handed to the day-cell content, read by CalendarHeader
 * to fill its read-only start and end fields, and read by the footer, which sends it out through
 * onSelected. Calendar draws the months with a LazyColumn over calendarState.listState and fetches
 * each month from calendarState.store by index, only when that item is composed. The month range,
 * today's date and the first selection are remembered on the first composition, so later changes
 * to those arguments do not rebuild the picker.
 */
package com.lannotix.phoenix.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.StickyBottomBarView
import dates.toLocalDate
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.LocalAALocale
import java.time.DayOfWeek
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.wrapContentHeight
import dimens.spacing50Px
import java.time.Month
import kotlinx.datetime.toLocalDateTime

/**
 * Pass-through month container: it ignores the month and calls the supplied content as it is, with
 * no wrapping.
 */
private val defaultMonthContainer: @Composable LazyItemScope.(
    DatePickerView.CalendarMonth,
    @Composable () -> Unit
) -> Unit = { _, container -> container() }

/**
 * Pass-through month body, in the same style as the container above; it is internal, so other
 * files in the module can use it as a default.
 */
internal val defaultMonthBody: @Composable ColumnScope.(
    DatePickerView.CalendarMonth,
    @Composable () -> Unit
) -> Unit = { _, container -> container() }

/**
 * 日历列表组件。
 */
@Composable
private fun Calendar(
    modifier: Modifier,
    calendarState: CalendarState,
    snapFling: Boolean,
    userScrollEnabled: Boolean,
    reverseLayout: Boolean,
    contentPadding: PaddingValues,
    contentHeightMode: DatePickerView.ContentHeightMode,
    spacing: Float,
    dayContent: @Composable BoxScope.(DatePickerView.CalendarDay) -> Unit,
    monthHeader: @Composable ColumnScope.(DatePickerView.CalendarMonth) -> Unit,
    monthBody: @Composable ColumnScope.(
        DatePickerView.CalendarMonth,
        body: @Composable () -> Unit
    ) -> Unit,
    monthFooter: @Composable ColumnScope.(
        DatePickerView.CalendarMonth
    ) -> Unit,
    monthContainer: @Composable LazyItemScope.(
        DatePickerView.CalendarMonth,
        @Composable () -> Unit
    ) -> Unit,
) {
    // The scroll position is kept in calendarState.listState, not in the list itself.
    // CalendarDefaults chooses the fling behaviour from snapFling and the same list state.
    LazyColumn(
        modifier = modifier,
        state = calendarState.listState,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        flingBehavior = DatePickerView.CalendarDefaults.flingBehavior(
            snapFling,
            calendarState.listState
        ),
        userScrollEnabled = userScrollEnabled,
    ) {
        // This emits indexCount month items. The lookup lambda reads calendarState.store only for
        // the indices that the LazyColumn actually composes.
        calendarMonths(
            calendarState.calendarInfo.indexCount,
            spacing,
            { calendarState.store[it] },
            contentHeightMode,
            dayContent,
            monthHeader,
            monthBody,
            monthFooter,
            monthContainer
        )
    }
}

/**
 * Footer row with "Confirm" as the primary button and "Reset" as the secondary one, drawn flat
 * with 0.dp elevation.
 */
@Composable
private fun CalendarBottom(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit,
    onReset: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StickyBottomBarView(
            primaryButtonModel = ButtonView.ButtonModel(
                text = "Confirm",
                onClick = { onConfirm() },
            ),
            secondaryButtonModel = ButtonView.ButtonModel(
                text = "Reset",
                onClick = { onReset() },
            ),
            elevation = 0.dp,
        )
    }
}


@Composable
private fun CalendarHeader(
    modifier: Modifier = Modifier,
    days: List<DayOfWeek>,
    dateSelection: DatePickerView.DateSelection,
    startHint: String? = null,
    endHint: String? = null,
    showWeekDays: Boolean,
    hideEndField: Boolean = false,
    dateFormat:String = "DD/MM/YYYY"
) {
    // With no start date, the field shows the format pattern itself as a placeholder, for example
    // "DD/MM/YYYY" with the default dateFormat. The end field below follows the same rule.
    val startDisplay = dateSelection.startDate?.let {
        CalendarState.format(
            localDate = it,
            staticFormat = dateFormat
        )
    } ?: dateFormat
    val endDisplay = dateSelection.endDate?.let {
        CalendarState.format(
            localDate = it,
            staticFormat = dateFormat
        )
    } ?: dateFormat

    // These remember calls have no key, so the initial text comes only from the first composition;
    // every later update comes from the LaunchedEffect below.
    val startFieldState = remember { mutableStateOf(TextFieldValue(startDisplay)) }
    val endFieldState = remember { mutableStateOf(TextFieldValue(endDisplay)) }

    // Entries are read by DayOfWeek.value - 1, so index 0 is Monday (value 1) and index 6 is
    // Sunday (value 7); the list needs at least seven entries in that order.
    val dayAbbr = LocalAALocale.current.daysShortList()

    // Keeps the displayed dates in sync with the current selection
    LaunchedEffect(dateSelection){
        // The effect is keyed on dateSelection, so it runs again whenever a selection unequal to
        // the previous one arrives, and it rewrites both fields in the same way as the initial
        // values.
        startFieldState.value = TextFieldValue(dateSelection?.startDate?.let {
            CalendarState.format(
                localDate = it,
                staticFormat = dateFormat
            )
        } ?: dateFormat)
        endFieldState.value = TextFieldValue(dateSelection?.endDate?.let {
            CalendarState.format(
                localDate = it,
                staticFormat = dateFormat
            )
        } ?: dateFormat)
    }


    Column(modifier = modifier.fillMaxWidth().background(color = ThemeRegistry.sys.colour.container_low.color())) {
        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(ThemeRegistry.headerPadding().dp),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.spacedBy(ThemeRegistry.fieldSpacing().dp),
            content = {
                with(Modifier) {
                    // The start field appears only when its hint is non-empty; DatePickerView
                    // passes null here to hide it when start selection is disabled.
                    if (!startHint.isNullOrEmpty()) {
                        Row(
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .weight(1f)
                        ) {
                            TextFieldView(
                                modifier = Modifier.fillMaxWidth(),
                                label = startHint,
                                textFieldState = startFieldState,
                                onValueChange = {
                                },
                                readOnly = true,
                            )
                        }
                    }
                    // The end field needs both a non-empty hint and hideEndField set to false.
                    if (!endHint.isNullOrEmpty() && !hideEndField) {
                        Row(modifier = Modifier.weight(1f)) {
                            TextFieldView(
                                modifier = Modifier,
                                label = endHint,
                                textFieldState = endFieldState,
                                onValueChange = {
                                },
                                readOnly = true,
                            )
                        }
                    }
                }
            }
        )

        if (showWeekDays) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Columns follow the order of the days list, but each label is looked up by the
                // day's own value, so a week that starts on Sunday still shows the right names.
                days.forEach { day ->
                    val isSunday = day.displayText() == "Sun"
                    TextView(
                        modifier = Modifier.weight(1f),
                        text = dayAbbr[day.value - 1],
                        color = if (isSunday) ThemeRegistry.secondaryColor() else ThemeRegistry.sys.colour.text.color(),
                        style = ThemeRegistry.captionTextMediumStyle(),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

    }
}

/**
 * Draws the month's name and year, for example "<month name> <year>", as one bold 40sp line in
 * primaryColor with 8.dp of space below it.
 */
@Composable
fun MonthHeader2(
    dayNames: List<DayOfWeek>,
    calendarMonth: DatePickerView.CalendarMonth,
    primaryColor: Color
) {
    Text(
        text = "${calendarMonth.month.name} ${calendarMonth.year}",
        style = ThemeRegistry.bodyTextMediumBodyLStyle().copy(fontSize = 40.sp, fontWeight = FontWeight.Companion.Bold),
        color = primaryColor,
        modifier = Modifier.padding(bottom = 8.dp)
    )
}

// Fills in default values and passes its arguments on to Calendar.
@Composable
public fun DatePicker(
    modifier: Modifier = Modifier,
    state: CalendarState = rememberCalendarState(),
    showWeekdays: Boolean = false,
    showOutsideDays: Boolean = true,
    selectable: Boolean = false,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    mode: DatePickerView.ContentHeightMode = DatePickerView.ContentHeightMode.Peek,
    heightFraction: Float = 0.6f,
    dayContent: @Composable BoxScope.(DatePickerView.CalendarDay) -> Unit,
    monthHeader: (@Composable ColumnScope.(DatePickerView.CalendarMonth) -> Unit)? = null,
    monthContainer: (@Composable ColumnScope.(DatePickerView.CalendarMonth, @Composable () -> Unit) -> Unit)? = null,
    monthFooter: (@Composable ColumnScope.(DatePickerView.CalendarMonth) -> Unit)? = null,
    lazyMonthContent: (@Composable LazyItemScope.(DatePickerView.CalendarMonth, @Composable () -> Unit) -> Unit)? = null
) {

    Calendar(
        modifier = modifier,
        state = state,
        showWeekdays = showWeekdays,
        showOutsideDays = showOutsideDays,
        selectable = selectable,
        contentPadding = contentPadding,
        mode = mode,
        heightFraction = heightFraction,
        dayContent = dayContent,
        monthHeader = monthHeader,
        monthContainer = monthContainer,
        monthFooter = monthFooter,
        lazyMonthContent = lazyMonthContent
    )

}

/**
 * Full-screen picker: the column holds the header and the month list, and the footer is aligned to
 * the bottom of the enclosing Box. Confirm reports the current start and end dates with dismiss
 * set to true. Reset clears the selection and reports nulls with dismiss set to false.
 */
@Composable
fun DatePickerView(
  onSelected: (startDate: LocalDate?, endDate: LocalDate?, dismiss: Boolean) -> Unit = { _, _, _ -> },
  weekDays: List<DayOfWeek> = daysOfWeek(kotlinx.datetime.DayOfWeek(1)),
  currentMonth: Pair<Int, Month> = Pair(now.year, now.month),
  minMonth: Pair<Int, Month> = currentMonth,
  maxMonth: Pair<Int, Month> = Pair(now.year + 1, Month.DECEMBER),
  headerStart: String? = null,
  headerEnd: String? = null,
  isStartEnabled: Boolean = true,
  isEndEnabled: Boolean = false,
  selection: DatePickerView.DateSelection = DatePickerView.DateSelection(),
  dateFormat: String = "DD/MM/YYYY",
  dateLabels: Map<LocalDate, String>? = null,
  date: LocalDate? = null,
  colors: DatePickerView.Colors = DatePickerView.Colors(),
  fraction: Float = 0.6f,
  contentHeightMode: DatePickerView.ContentHeightMode = DatePickerView.ContentHeightMode.Peek,
  monthNames: List<String> = LocalAALocale.current.monthsFullList(),
) {
  // These remember calls have no keys, so the month range seen on the first composition is kept
  // for the lifetime of this composable.
  val setDateCurrentMonth = remember { currentMonth }
  val setDateMinMonth = remember { minMonth }
  val setDateMaxMonth = remember { maxMonth }
  // Today's date in the system default time zone, taken once; the day content receives it as
  // dateDropOffCutOff.
  val setDate1: LocalDate = remember {
    Clock.System.now()
      .toLocalDateTime(TimeZone.currentSystemDefault())
      .date
  }
  // This is seeded from selection only once, so later changes to the selection argument are
  // ignored. The day content, the header and the footer all share this one state.
  val selectionState = remember { mutableStateOf(selection) }

  val navBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
  // The bottom padding is the larger of the navigation bar inset and spacing50Px. For example,
  // with a 48dp inset and a 20dp minimum the padding is 48dp; with a 0dp inset it is 20dp.
  val summaryPaddingBottom =
    if (navBarBottom <= ThemeRegistry.spacing50Px().dp) ThemeRegistry.spacing50Px().dp else navBarBottom

  // A Box is used so the footer can overlay the bottom of the column through
  // align(Alignment.BottomCenter).
  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(ThemeRegistry.sys.colour.container_none.color()),
    contentAlignment = Alignment.TopStart,
  ) {
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // DatePicker gets a bottom padding so the last row clears the footer.
      val state = rememberCalendarState(
        firstMonth = setDateMinMonth,
        lastMonth = setDateMaxMonth,
        firstDayOfWeek = weekDays.first(),
        currentMonth = setDateCurrentMonth
      )

      // The header always shows the weekday row. startHint becomes null when start selection is
      // disabled, which hides the start field, and hideEndField hides the end field unless
      // isEndEnabled is true.
      CalendarHeader(
        days = weekDays,
        dateSelection = selectionState.value,
        startHint = if (isStartEnabled) headerStart else null,
        endHint = headerEnd,
        showWeekDays = true,
        hideEndField = !isEndEnabled,
        dateFormat = dateFormat,
      )

      // On screens 360dp wide or narrower, the height fraction is forced to 0.7. For example, a
      // 360dp screen gets 0.7, while a 411dp screen uses fraction (0.6 by default).
      val screenWidthDp =
        androidx.compose.ui.platform.LocalConfiguration.current.screenWidthDp

      DatePicker(
        modifier = Modifier.padding(bottom = 60.dp),
        contentPadding = PaddingValues(
          top = 0.dp,
          start = 16.dp,
          end = 16.dp,
          bottom = 60.dp
        ),
        state = state,
        mode = contentHeightMode,
        heightFraction = if (screenWidthDp <= 360) 0.7f else fraction,
        dayContent = DatePickerViewDayContent(
          isEndEnabled = isEndEnabled,
          dateDropOffCutOff = setDate1,
          specialEvents = dateLabels,
          showDate = date,
          colors = colors,
          selectionState = selectionState,
        ),
        monthContent = DatePickerViewMonthContent(
          monthNames = monthNames
        )
      )
    }

    // Footer keeps clear of the navigation bar, with at least the minimum bottom spacing.
    CalendarBottom(
      modifier = Modifier
        .wrapContentHeight()
        .fillMaxWidth()
        .padding(bottom = summaryPaddingBottom)
        .align(Alignment.BottomCenter)
        .clickable(enabled = false, onClick = {}),
      {
        // Destructuring takes the first two components of the DateSelection as start and end; the
        // true passed to onSelected asks the caller to dismiss the picker.
        val (start, end) = selectionState.value
        onSelected(start, end, true)
      },
      {
        // Replacing the selection with an empty DateSelection makes the header's LaunchedEffect
        // show the format placeholders again, and dismiss=false keeps the picker open.
        selectionState.value = DatePickerView.DateSelection()
        onSelected(null, null, false)
      },
    )
  }
}
