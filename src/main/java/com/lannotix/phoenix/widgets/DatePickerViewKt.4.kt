package com.lannotix.phoenix.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import com.lannotix.phoenix.ui.LocalAALocale
import dimens.spacing50Px
import java.time.DayOfWeek
import java.time.Month
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Read once when this file is first loaded, so the default months keep that day's date for the
 * whole process and do not roll over at midnight.
 */
private val now: LocalDate = Clock.System.now()
  .toLocalDateTime(TimeZone.currentSystemDefault())
  .date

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
  // Keyless remember: the month bounds are fixed at first composition, and later values passed by
  // the caller are ignored.
  val setDateCurrentMonth = remember { currentMonth }
  val setDateMinMonth = remember { minMonth }
  val setDateMaxMonth = remember { maxMonth }
  // Today's date at first composition, used as the drop-off cutoff; it stays the same for as long
  // as this view is composed.
  val setDate1: LocalDate = remember {
    Clock.System.now()
      .toLocalDateTime(TimeZone.currentSystemDefault())
      .date
  }
  // Seeded from selection only once, so a new selection argument does not reset what the user has
  // picked.
  val selectionState = remember { mutableStateOf(selection) }

  val navBarBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
  // Uses the larger of the navigation bar inset and spacing50Px, so the footer never sits lower
  // than that minimum.
  val summaryPaddingBottom =
    if (navBarBottom <= ThemeRegistry.spacing50Px().dp) ThemeRegistry.spacing50Px().dp else navBarBottom

  Box(
    modifier = Modifier
      .fillMaxSize()
      .background(ThemeRegistry.sys.colour.container_none.color()),
    contentAlignment = Alignment.TopStart,
  ) {
    // weekDays must not be empty: first() below throws on an empty list, and it sets the starting
    // day of each week.
    Column(
      modifier = Modifier,
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // DatePicker gets a bottom padding so the last row clears the footer.
      val state = rememberCalendarState(
        minMonth = setDateMinMonth,
        maxMonth = setDateMaxMonth,
        week = weekDays.first(),
        currentMonth = setDateCurrentMonth
      )

      CalendarHeader(
        weekDays = weekDays,
        selection = selectionState.value,
        headerStart = headerStart,
        headerEnd = headerEnd,
        isStartEnabled = isStartEnabled,
        isEndEnabled = isEndEnabled,
        dateFormat = dateFormat,
      )

      // Screens 360dp wide or narrower always use 0.7, whatever fraction the caller passed.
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
        contentHeightMode = contentHeightMode,
        fraction = if (screenWidthDp <= 360) 0.7f else fraction,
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
        // Confirm sends the current pair with dismiss = true.
        val (start, end) = selectionState.value
        onSelected(start, end, true)
      },
      {
        // Clear empties the local state first, then reports null/null without dismissing.
        selectionState.value = DatePickerView.DateSelection()
        onSelected(null, null, false)
      },
    )
  }
}
