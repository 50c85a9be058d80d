package com.lannotix.phoenix.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.snapping.SnapLayoutInfoProvider
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.components.DateTimeFieldView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.toShape
import java.time.Month
import kotlinx.datetime.LocalDate
import kotlinx.datetime.number
import typography.bodyMediumTextStyle

/** Default month container that does not modify spacing or background */
private val defaultMonthContainer: @Composable (LazyItemScope.(DatePickerView.CalendarMonth, @Composable () -> Unit) -> Unit) =
        { month, content -> content() }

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
    // Keys must be unique across the list, so monthData must never return the same yearMonth for
    // two indexes; Compose throws on duplicate keys. monthData is called once for the key and
    // again for the content.
    items(
        count = monthCount,
        key = { i -> monthData(i).yearMonth },
    ) { i ->
        val month = monthData(i)
        // calendarMonthsContent takes the height mode as an Int, so this mapping must stay in step
        // with how it reads 0, 1 and 2.
        val contentHeightModeValue = when(contentHeightMode) {
            DatePickerView.ContentHeightMode.Wrap -> 0
            DatePickerView.ContentHeightMode.Fill -> 1
            DatePickerView.ContentHeightMode.Peek -> 2
        }
        // Tells the content whether it is wrapped by a caller-supplied container rather than the
        // default one.
        val isCustom = monthContainer != null
        // Falls back to the default container when no custom one is given
        monthContainer.or(defaultMonthContainer).invoke(this, month) {
            calendarMonthsContent(isCustom, this, contentHeightModeValue, peek, monthHeader, month, monthBody, monthFooter, dayContent)
        }
    }
}

@Composable
private fun MonthHeader(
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
        // monthNames needs twelve entries, January first; for example, March reads index 2. A
        // shorter list throws IndexOutOfBoundsException.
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
    val (startDate, endDate) = selection
    when (day.position) {
        // Branch order matters. Past dates are checked first, so a selected date before today
        // still shows as disabled. The single-date case must come before the start case, because a
        // lone start date would also match the start branch.
        DatePickerView.DayPosition.MonthDate -> when {
            day.date < today -> {
                textColor(colors.disabledTextColor, colors.disabledTextColor)
                this
            }
            // Single date selected
            startDate == day.date && endDate == null -> {
                textColor(colors.selectedTextColor, colors.selectedTextColor)
                width(48.dp).background(
                    color = colors.selectedBackgroundColor,
                    shape = ThemeRegistry.sys.shape.corner.medium.toShape(),
                )
            }
            // Start of a range: rounded on the leading side
            day.date == startDate -> {
                textColor(colors.selectedTextColor, colors.selectedTextColor)
                val medium = ThemeRegistry.sys.shape.corner.medium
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
            // Only dates strictly inside the range get here, because both endpoints were matched
            // above. The price color still marks the lowest-price date inside the band.
            startDate != null && endDate != null && day.date > startDate && day.date < endDate -> {
                textColor(
                    colors.defaultTextColor,
                    if (day.date == lowestPriceDate) colors.lowestPriceColor else colors.defaultPriceColor,
                )
                background(colors.continuousSelectionColor)
            }
            day.date == lowestPriceDate -> {
                textColor(colors.defaultTextColor, colors.lowestPriceColor)
                this
            }
            else -> {
                textColor(colors.defaultTextColor, colors.defaultPriceColor)
                this
            }
        }
        // In-dates and out-dates hide their text but keep the range background, so the band stays
        // unbroken across a month edge.
        DatePickerView.DayPosition.InDate -> {
            textColor(Color.Transparent, Color.Transparent)
            if (startDate != null && endDate != null &&
                DatePickerView.ContinuousSelectionHelper.isInDateBetweenSelection(day.date, startDate, endDate)
            ) {
                background(colors.continuousSelectionColor)
            } else {
                this
            }
        }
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

private fun Pair<Int, Month>.atStartOfMonth(): LocalDate {
    return LocalDate(year = first, month = second, dayOfMonth = 1)
}


/**
 * For example, (2023, APRIL) gives LocalDate(2023, 4, n), where n is whatever lengthOfMonth
 * returns for month 4 of 2023.
 */
fun Pair<Int, Month>.atEndOfMonth(): LocalDate {
    val monthNumber = second.number
    val lastDay = DateTimeFieldView.DateTimeHelper.lengthOfMonth(monthNumber, first)
    return LocalDate(year = first, monthNumber = monthNumber, dayOfMonth = lastDay)
}

/** Snaps like [snapLayoutInfoProvider] but without any approach animation. */
private fun calendarSnapLayoutInfoProvider(
    snapLayoutInfoProvider: SnapLayoutInfoProvider,
): SnapLayoutInfoProvider = object : SnapLayoutInfoProvider by snapLayoutInfoProvider {
    // A zero approach offset skips the decay approach, so a fling settles straight on the snap
    // position.
    override fun calculateApproachOffset(initialVelocity: Float, decayOffset: Float): Float = 0f
}

/**
 * The same month for start and end is allowed. Month values compare by enum order, so (2024,
 * MARCH) to (2024, JANUARY) fails with an IllegalStateException.
 */
private fun checkDateRange(startMonth: Pair<Int, Month>, endMonth: Pair<Int, Month>) {
    check(
        endMonth.first > startMonth.first ||
            (endMonth.first == startMonth.first && endMonth.second >= startMonth.second)
    ) {
        "startMonth: $startMonth is greater than endMonth: $endMonth"
    }
}
