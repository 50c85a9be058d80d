/*
 * Builds a Compose date and time field in two forms: a read-only text field that opens a bottom
 * sheet of wheel pickers for a date, a time or both, and a typed date input that draws its digits
 * with separators and clamps the day and month. Each wheel snap goes to a small handler. The
 * handler rebuilds the allowed days, months or hours, either coerces the snapped value into the
 * model's bounds or keeps the previous value, and returns the index the wheel should settle on.
 * DateFieldViewContent copies every snapped value into a shared MutableState<LocalDateTime> and
 * into the mutable start fields of DateTimeFieldModel. With the default bottom bar, only Save
 * formats that value into the field text and calls onDateTimeChange. Time wheels work in 24-hour
 * or 12-hour form, and DateTimeHelper converts between the two using an AM/PM state that a
 * separate wheel updates.
 */
package com.lannotix.phoenix.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.lannotix.common.models.DateTimeFormat
import com.lannotix.common.models.toDateTimeFormatter
import com.lannotix.phoenix.models.ThemeRegistry
import colours.containerLowColor
import styles.heading3TextStyle
import tokens.getBodyTextStyle
import tokens.getContentPrimaryColor
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.todayIn
import kotlinx.datetime.toLocalDateTime
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.DpSize
import com.lannotix.phoenix.ui.LocalAALocale
import com.lannotix.phoenix.utils.WheelPicker
import com.lannotix.phoenix.components.TextFieldView
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeFieldModel
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeHelper
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeValue
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SelectorProperties
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SnappedDate
import java.util.Arrays
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.lannotix.phoenix.models.DesignTokens
import com.lannotix.phoenix.ui.components.DateTimeFieldView.PickerType
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import kotlinx.datetime.atDate
import kotlinx.datetime.atStartOfDayIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import org.jetbrains.compose.ui.tooling.preview.Preview
import com.lannotix.phoenix.ui.components.DateTimeFieldView.DateTimeModel
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SnappedDateTime
import com.lannotix.phoenix.ui.components.DateTimeFieldView.SnappedTime
import com.lannotix.phoenix.ui.components.DateTimeFieldView.TimeFormat
import com.lannotix.phoenix.ui.components.DateTimeFieldView.AmPm
import com.lannotix.phoenix.ui.components.DateTimeFieldView.AmPmValue
import com.lannotix.phoenix.ui.components.DateTimeFieldView.TimeModel

// Date Time Text Field
class DateTimeFieldView {
    /**
     * Stateless helpers shared by the pickers and the typed date input: 12/24-hour conversion,
     * month lengths, day lists, the typed-date display filter and the sheet's apply and dismiss
     * steps.
     */
    object DateTimeHelper {

        /**
         * Inclusive at both ends, so boundary times such as 11:59 and 12:00 each land in the range
         * that names them.
         */
        private fun isBetween(
            localTime: LocalTime,
            startTime: LocalTime,
            endTime: LocalTime
        ): Boolean = localTime in startTime..endTime

        /**
         * Gregorian rule: a year divisible by 4 is a leap year unless it is divisible by 100 and
         * not by 400. So 2024 and 2000 are leap years and 1900 is not.
         */
        private fun isLeapYear(year: Int): Boolean {
            return (year % 4 == 0) && (year % 100 != 0 || year % 400 == 0)
        }

        /**
         * Turns a 12-hour wheel value back into a 0..23 hour. 12 AM becomes 0 and 12 PM stays 12.
         * Other PM hours gain 12, so 3 PM gives 15, and other AM hours pass through unchanged.
         */
        fun amPmHourToHour24(amPmHour: Int, amPmMinute: Int, amPmValue: AmPmValue): Int {
            var hour = amPmHour
            when (amPmValue) {
                AmPmValue.AM -> {
                    if (hour == 12 && amPmMinute <= 59) hour = 0
                }

                AmPmValue.PM -> {
                    hour =
                        if (hour == 12 && amPmMinute <= 59) hour else hour + 12
                }
            }
            return hour
        }

        /**
         * Hours 12 through 23 count as PM, so 12:00 is PM and 00:30 is AM; TimePicker uses this to
         * choose its starting AM/PM entry.
         */
        fun amPmValueFromTime(time: LocalTime): AmPmValue = if (time.hour > 11) {
            AmPmValue.PM
        } else {
            AmPmValue.AM
        }

        /**
         * Commits a picked value: it formats the value, reports it through onSelected, then
         * replaces the field text and hides the picker. The callback runs before valueState
         * changes, so anything it reads from valueState still holds the old text.
         */
        fun applyAndDismiss(
            format: DateTimeFormat,
            showDateTimePicker: MutableState<Boolean>,
            valueState: MutableState<TextFieldValue>,
            onSelected: ((LocalDateTime, String) -> Unit)?,
            newValue: LocalDateTime
        ) {
            // The string comes from the formatter that toDateTimeFormatter builds for newValue,
            // rendered in the given format; the same string goes to the callback and to the field.
            val dateFormat = format.let { passedFormat ->
                newValue.toDateTimeFormatter().format(passedFormat)
            }
            onSelected?.invoke(newValue, dateFormat)

            valueState.value = TextFieldValue(
                text = dateFormat
            )
            showDateTimePicker.value = false
        }

        /**
         * Builds the day wheel entries for one month: text and value are the day number, and index
         * is the day minus one. February 2023 gives 28 entries, days 1 to 28 at indices 0 to 27;
         * February 2024 gives 29.
         */
        fun calculateDayOfMonths(
            month: Month,
            year: Int,
        ): List<DateTimeValue> {
            // lengthOfMonth is the Int extension defined below, applied to the month number 1..12.
            val daysInMonth = month.number.lengthOfMonth(year)
            val dayOfMonths: List<DateTimeValue> = (1..daysInMonth).map {
                DateTimeValue(it.toString(), it, it - 1)
            }
            return dayOfMonths
        }

        /**
         * Only hides the picker; the field text and any value picked on the wheels are left as
         * they are.
         */
        fun clearAndDismiss(
            showDateTimePicker: MutableState<Boolean>,
        ) {
            showDateTimePicker.value = false
        }

        /**
         * Display filter for the typed date. The raw text is up to eight digits in day, month,
         * year order. The output inserts the separator after the second and fourth digits and
         * clamps an out-of-range day or month. The clamping changes only what is drawn; the
         * field's state keeps the digits exactly as typed.
         */
        fun dateFilter(text: AnnotatedString, separator: String): TransformedText {
            var day = 0
            // The day is read only once two digits exist; a non-numeric pair reads as 0 and so is
            // never clamped.
            if (text.text.length >= 2) {
                day = text.text.substring(0, 2).toIntOrNull() ?: 0
            }
            var month = 0
            if (text.text.length >= 4) {
                month = text.text.substring(2..3).toIntOrNull() ?: 0
            }

            // With separator "/", raw "25122024" becomes "25/12/2024" and raw "251" becomes
            // "25/1".
            var output = ""
            for (index in text.text.indices) {
                output += text.text[index]
                // Separator after the day and month digit pairs
                if (index % 2 == 1 && index < 4) {
                    output += separator
                }
            }

            // A day above 31 is drawn as 31, so raw "45" is shown as "31/".
            if (day > 31) {
                output = "31" + output.substring(2)
                day = 31
            }
            // With a one-character separator the month sits at output positions 3 and 4. The
            // splice therefore keeps the first three characters and everything from position 5.
            // Raw "3113" first becomes "31/13/" and is then rewritten to "31/12/".
            if (month > 12) {
                output = output.substring(0..2) + "12" + output.substring(5)
                month = 12
            }
            // Month-length rules need the whole year, so they apply only once all eight digits are
            // in. Raw "30022023" shows as "28/02/2023", and "30022024" shows as "29/02/2024"
            // because 2024 is a leap year.
            if (text.text.length >= 8) {
                val year = text.text.substring(4).toIntOrNull() ?: 0

                if (month == 2) {
                    if (isLeapYear(year)) {
                        if (day > 29) {
                            output = "29" + output.substring(2)
                            day = 29
                        }
                    } else {
                        if (day > 28) {
                            output = "28" + output.substring(2)
                            day = 28
                        }
                    }
                }
                // April, June, September and November are drawn with at most day 30, so raw
                // "31042024" shows as "30/04/2024".
                if (month in arrayOf(4, 6, 9, 11)) {
                    if (day > 30) {
                        output = "30" + output.substring(2)
                    }
                }
            }

            // Maps cursor positions between the raw digits and the drawn text. Raw offsets 0 and 1
            // stay put, 2 and 3 move past one separator, and 4 or more move past two; with "/",
            // raw offset 4 maps to 6. The reverse subtracts the same amounts, so drawn offset 3,
            // just after the first "/", maps back to raw 2, and drawn 6 maps to raw 4.
            val numberOffsetTranslator = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    if (offset <= 1) return offset
                    if (offset <= 3) return offset + separator.length
                    return offset + 2 * separator.length
                }

                override fun transformedToOriginal(offset: Int): Int {
                    if (offset <= 2) return offset
                    if (offset <= 4 + separator.length) return (offset - separator.length).coerceAtLeast(2)
                    return (offset - 2 * separator.length).coerceAtLeast(4)
                }
            }

            return TransformedText(AnnotatedString(output), numberOffsetTranslator)
        }

        /**
         * Days in the month given by its number. Only 2, 4, 6, 9 and 11 are special; any other
         * Int, including numbers outside 1..12, gets 31.
         */
        fun Int.lengthOfMonth(year: Int): Int {
            val isLeapYear = isLeapYear(year)

            return when (this) {
                2 -> if (isLeapYear) 29 else 28
                in arrayOf(4, 6, 9, 11) -> 30
                else -> 31
            }
        }

        /**
         * Maps a 24-hour time to the hour shown on the 12-hour wheel. 00:00 to 00:59 give 12,
         * 01:00 to 12:59 keep their hour, and 13:00 to 23:59 give the hour minus 12, so 15:40
         * gives 3. A time outside all four ranges returns its raw hour.
         */
        internal fun localTimeToAmPmHour(localTime: LocalTime): Int {
            return when {

                isBetween(localTime, LocalTime(0, 0), LocalTime(0, 59)) -> {
                    localTime.hour + 12
                }

                isBetween(localTime, LocalTime(1, 0), LocalTime(11, 59)) -> {
                    localTime.hour
                }

                isBetween(localTime, LocalTime(12, 0), LocalTime(12, 59)) -> {
                    localTime.hour
                }

                isBetween(localTime, LocalTime(13, 0), LocalTime(23, 59)) -> {
                    localTime.hour - 12
                }
                else -> localTime.hour
            }
        }

        /**
         * Builds the highlight band settings; by default an 8 dp rounded rectangle in the theme's
         * low container colour.
         */
        @Composable
        fun selectorProperties(
            shape: Shape = RoundedCornerShape(size = 8.dp),
            color: Color = containerLowColor(ThemeRegistry.instance)
        ): SelectorProperties = SelectorProperties(shape, color)
    }

    /**
     * Settings shared by every wheel in a picker: text styles, text colour, the highlight band and
     * the three per-picker models. The model fields and their start values are var.
     * DateFieldViewContent writes each snapped value back into them, so a later composition of the
     * picker starts from the last snap.
     */
    data class DateTimeFieldModel(
        val modifier: Modifier = Modifier.padding(horizontal = 12.dp),
        var dateModel: DateModel = DateModel(),
        var timeModel: TimeModel = TimeModel(),
        var dateTimeModel: DateTimeModel = DateTimeModel(),
        val selectedTextStyle: TextStyle,
        val textStyle: TextStyle,
        val textColor: Color = getContentPrimaryColor(ThemeRegistry.instance),
        val selectorProperties: SelectorProperties? = null
    ) {
        companion object {
            /**
             * Fills the two required text styles from the current theme: the heading 3 style for
             * selectedTextStyle and the body style for textStyle.
             */
            @Composable
            fun Default(): DateTimeFieldModel {
                return DateTimeFieldModel(
                    selectedTextStyle = heading3TextStyle(ThemeRegistry.instance),
                    textStyle = getBodyTextStyle(ThemeRegistry.instance)
                )
            }
        }
    }


    /**
     * Start, bounds and hour format for the combined picker. The default start is read from the
     * system clock and zone each time an instance is built without one. Bounds default to
     * 1900-01-01 00:00 through 2090-12-31 23:59 and are compared as whole LocalDateTime values.
     */
    data class DateTimeModel(
        var startDateTime: LocalDateTime = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault()),
        val minDateTime: LocalDateTime = LocalDateTime(1900, 1, 1, 0, 0),
        val maxDateTime: LocalDateTime = LocalDateTime(2090, 12, 31, 23, 59),
        val timeFormat: TimeFormat = TimeFormat.HOUR_24
    )


    /**
     * yearsRange defaults to the years of minDate and maxDate. A null yearsRange makes DatePicker
     * drop its year wheel, and DateTimePicker relies on this.
     */
    data class DateModel(
        var startDate: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
        val minDate: LocalDate = LocalDate(1900, 1, 1),
        val maxDate: LocalDate = LocalDate(2090, 12, 31),
        val yearsRange: IntRange? = IntRange(minDate.year, maxDate.year),
    )

    /**
     * Start and bounds for the time wheels. A snapped time outside minTime..maxTime is not stored,
     * so the wheel is sent back to the previous value.
     */
    data class TimeModel(
        var startTime: LocalTime = Clock.System
            .now()
            .toLocalDateTime(TimeZone.currentSystemDefault()).time,
        val minTime: LocalTime = LocalTime(0, 0),
        val maxTime: LocalTime = LocalTime(23, 59),
        val timeFormat: TimeFormat = TimeFormat.HOUR_24,
    )

    /**
     * Holds the highlight band's shape and colour. Each accessor wraps the value in
     * rememberUpdatedState, so it must be called from a composition and returns a State holding
     * the latest constructor value.
     */
    class SelectorProperties(
        private val shape: Shape = RoundedCornerShape(size = 8.dp),
        private val color: Color = containerLowColor(ThemeRegistry.instance),
    ) {
        @Composable
        fun shape(): State<Shape> = rememberUpdatedState(newValue = shape)

        @Composable
        fun color(): State<Color> = rememberUpdatedState(newValue = color)
    }

    enum class TimeFormat {
        HOUR_24, AM_PM
    }

    /**
     * DATE_INPUT shows a typed field. The other three open the bottom sheet: DATE_DROP_DOWN shows
     * DatePicker, TIME shows TimePicker and DATE_TIME shows DateTimePicker.
     */
    enum class PickerType {
        DATE_DROP_DOWN,
        TIME,
        DATE_TIME,
        DATE_INPUT
    }

    /**
     * What a combined date-time wheel reports: the whole value after the snap and the index its
     * wheel should show; the subclass says which wheel moved.
     */
    sealed class SnappedDateTime(
        val snappedLocalDateTime: LocalDateTime,
        val snappedIndex: Int
    ) {
        data class Year(
            val localDateTime: LocalDateTime,
            val index: Int
        ) : SnappedDateTime(localDateTime, index)

        data class Month(
            val localDateTime: LocalDateTime,
            val index: Int
        ) : SnappedDateTime(localDateTime, index)

        data class DayOfMonth(
            val localDateTime: LocalDateTime,
            val index: Int
        ) : SnappedDateTime(localDateTime, index)

        data class Hour(
            val localDateTime: LocalDateTime,
            val index: Int
        ) : SnappedDateTime(localDateTime, index)

        data class Minute(
            val localDateTime: LocalDateTime,
            val index: Int
        ) : SnappedDateTime(localDateTime, index)
    }

    /**
     * Report from a DatePicker wheel: the whole date after the snap and the wheel index.
     */
    sealed class SnappedDate(
        val snappedLocalDate: LocalDate,
        val snappedIndex: Int
    ) {
        data class Year(
            val localDate: LocalDate,
            val index: Int
        ) : SnappedDate(localDate, index)

        data class Month(
            val localDate: LocalDate,
            val index: Int
        ) : SnappedDate(localDate, index)

        data class DayOfMonth(
            val localDate: LocalDate,
            val index: Int
        ) : SnappedDate(localDate, index)
    }

    /**
     * Report from a TimePicker wheel; SnappedTime.Hour is also sent when the AM/PM wheel changes
     * the hour.
     */
    sealed class SnappedTime(
        val snappedLocalTime: LocalTime,
        val snappedIndex: Int
    ) {
        data class Hour(
            val localTime: LocalTime,
            val index: Int
        ) : SnappedTime(localTime, index)

        data class Minute(
            val localTime: LocalTime,
            val index: Int
        ) : SnappedTime(localTime, index)
    }

    enum class AmPmValue {
        AM, PM
    }

    /**
     * One entry of the AM/PM wheel: its label, its meaning and its wheel position, which
     * TimePicker sets to 0 for AM and 1 for PM.
     */
    data class AmPm(
        val text: String,
        val value: AmPmValue,
        val index: Int?
    )

    /**
     * One wheel entry: text is what is drawn, value is the number it stands for, and index is its
     * wheel position. For days the index is the value minus one. For filtered months it is the
     * position after filtering, so March can have index 0.
     */
    data class DateTimeValue(
        val text: String,
        val value: Int,
        val index: Int
    )

    /**
     * Plugs dateFilter into a text field as a VisualTransformation with a fixed separator.
     */
    class DateTransformation(private val separator: String) : VisualTransformation {
        override fun filter(text: AnnotatedString): TransformedText {
            return DateTimeHelper.dateFilter(text, separator)
        }
    }
}

/**
 * A date picker composable providing day, month, and year selection using wheel scrollers.
 *
 * This composable displays a row of wheels
 * for selecting the day, month, and year. The
 * selected row is highlighted, and the list of months is dynamically filtered
 * based on the provided date range.
 *
 */
@Composable
private fun DatePicker(
    modifier: Modifier = Modifier,
    monthNames: Array<String> = LocalAALocale.current.monthsFullList().toTypedArray(),
    size: DpSize = DpSize(
        256.dp, 128.dp
    ),
    model: DateTimeFieldModel = DateTimeFieldModel.Default(),
    date: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
    minDate: LocalDate = model.dateModel.minDate,
    maxDate: LocalDate = model.dateModel.maxDate,
    properties: SelectorProperties = DateTimeHelper.selectorProperties(),
    expanded: MutableState<Boolean> = mutableStateOf(false),
    onSnap: (SnappedDate) -> Int = { snappedDate ->
        (snappedDate.snappedIndex).takeIf { it != -1 } ?: 0
    }
) {

    // Full month names, used only to tell whether monthNames is the full list. When they match,
    // the day wheel gets a third of the width. With other names, such as the short list from
    // DateTimePicker, it gets (width + 30 dp) / 2.
    val monthList: Array<String> = LocalAALocale.current.monthsFullList().toTypedArray()

    // Remembered on first composition only. A later change of the date argument does not move
    // currentDate, though it still feeds each wheel's initialIndex.
    var currentDate by remember {
        mutableStateOf(date)
    }

    // Day entries for currentDate's month. The month and year handlers replace this list before
    // building the new date, so the day can be clamped to the new month's length.
    var listDayOfMonths by remember {
        mutableStateOf(
            DateTimeHelper.calculateDayOfMonths(
                month = currentDate.month, year = currentDate.year
            )
        )
    }

    // Keeps the months allowed in selectedYear; only the two bound years are trimmed. With minDate
    // 2023-02-02 and year 2023, January is dropped and February to December get indices 0 to 10.
    // In years strictly between the bounds, all twelve months remain.
    fun getFilteredMonths(
        minDate: LocalDate,
        maxDate: LocalDate,
        monthList: Array<String>,
        selectedYear: Int
    ): List<DateTimeValue> =
        (1..12).filter { monthNumber ->
            !(selectedYear == minDate.year && monthNumber < minDate.month.number || selectedYear == maxDate.year && monthNumber > maxDate.month.number)
        }.mapIndexed { position, monthNumber ->
            DateTimeValue(
                text = monthList[monthNumber - 1], value = monthNumber, index = position
            )
        }

    // Rebuilt only by the year handler; the month handler reads it to turn a wheel index into a
    // month number.
    var filteredMonthList by remember {
        mutableStateOf(
            getFilteredMonths(minDate, maxDate, monthNames, currentDate.year)
        )
    }

    // One entry per year from minDate.year to maxDate.year, with the index counting from zero at
    // minDate.year. Bounds 2023 and 2026 give four entries, with 2025 at index 2.
    val years = (minDate.year..maxDate.year).map { year ->
        DateTimeValue(
            text = "$year", value = year, index = year - minDate.year
        )
    }

    Box(
        modifier = modifier, contentAlignment = Alignment.Center
    ) { // Scrollers
        // Band 36 dp high, drawn before the Row so the wheels paint over it, and centred behind
        // them by the Box.
        Surface(
            modifier = Modifier
                .size(
                    width = size.width, height = 36.dp
                ),
            shape = properties.shape().value,
            color = properties.color().value
        ) {}
        // Wheel order is day, then month, then year when a year wheel is shown.
        Row {
            // Each day is shown with its three-letter weekday name in front
            var dayTexts = listDayOfMonths.map { day ->
                LocalDate(currentDate.year, currentDate.month, day.value).dayOfWeek.name
                    .lowercase()
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase() else it.toString() }
                    .take(3) + " " + day.text
            }
            // With a year wheel, the days show their plain text only
            if (model.dateModel.yearsRange != null) {
                dayTexts = listDayOfMonths.map { it.text }
            }
            // initialIndex looks up the date argument's day, which for lists from
            // calculateDayOfMonths is dayOfMonth minus one, or 0 if the day is absent. On a day
            // snap the date is rebuilt in the current month and year and pulled into
            // minDate..maxDate with coerceIn. With minDate 2023-02-02 and February 2023 showing,
            // picking day 1 gives 2023-02-02.
            WheelPicker(items = dayTexts,
                initialIndex = listDayOfMonths.firstOrNull {
                    it.value == date.dayOfMonth
                }?.index ?: 0,
                visibleCount = 3,
                itemSize = DpSize(
                    width = if (Arrays.equals(
                            monthNames, monthList
                        )
                    ) {
                        size.width / 3
                    } else {
                        (size.width + 30.dp) / 2
                    }, height = size.height
                ),
                selectedTextStyle = model.selectedTextStyle,
                textStyle = model.textStyle,
                color = model.textColor,
                tag = "wheel_picker_date",
                state = expanded,
                onSelect = { index ->
                    val day = listDayOfMonths.getOrNull(index)?.value ?: currentDate.dayOfMonth
                    val calculatedDate = LocalDate(currentDate.year, currentDate.month, day)
                        .coerceIn(minDate, maxDate)
                    currentDate = calculatedDate
                    onSnap(SnappedDate.DayOfMonth(calculatedDate, index))
                }
            )
            // Items are the filtered names, so the wheel index is the position in
            // filteredMonthList, not the month number minus one. On a snap, the day list is
            // rebuilt for the new month, the day is clamped to that month's length and the date is
            // coerced into range: 31 January 2024 moved to April gives 30 April 2024. With full
            // names the wheel is a third of (width + 8 dp) wide.
            WheelPicker(
                items = filteredMonthList.map { it.text },
                initialIndex = filteredMonthList.firstOrNull {
                    it.value == date.month.number
                }?.index ?: 0,
                visibleCount = 3,
                itemSize = DpSize(width = if (Arrays.equals(monthNames, monthList)) {
                    (size.width + 8.dp) / 3
                } else {
                    size.width / 3
                }, height = size.height),
                selectedTextStyle = model.selectedTextStyle,
                textStyle = model.textStyle,
                color = model.textColor,
                tag = "wheel_picker_month",
                state = expanded,
                onSelect = { index ->
                    val selectedMonth = filteredMonthList.getOrNull(index)?.value ?: currentDate.month.number
                    listDayOfMonths = DateTimeHelper.calculateDayOfMonths(
                        month = Month(selectedMonth), year = currentDate.year
                    )
                    val day = minOf(currentDate.dayOfMonth, listDayOfMonths.size)
                    currentDate = LocalDate(currentDate.year, selectedMonth, day)
                        .coerceIn(minDate, maxDate)
                    onSnap(SnappedDate.Month(currentDate, index))
                })
            // The year wheel exists only when yearsRange is non-null; its years come from minDate
            // and maxDate, not from yearsRange itself.
            if (model.dateModel.yearsRange != null) {
                // Snapping a year rebuilds both the day list and the month list before building
                // the date, but keeps the current month even when it is filtered out; coerceIn
                // then pulls the date into range. With minDate 2024-03-10 and current date
                // 2025-01-20, picking 2024 gives 2024-01-20, which is coerced to 2024-03-10. The
                // day list is then rebuilt for the coerced date's month.
                WheelPicker(items = years.map { it.text },
                    initialIndex = years.firstOrNull {
                        it.value == date.year
                    }?.index ?: 0,
                    visibleCount = 3,
                    itemSize = DpSize(
                        (size.width) / 3, height = size.height
                    ),
                    selectedTextStyle = model.selectedTextStyle,
                    textStyle = model.textStyle,
                    color = model.textColor,
                    tag = "wheel_picker_year",
                    state = expanded,
                    onSelect = { index ->
                        val selectedYear = years.getOrNull(index)?.value ?: currentDate.year
                        listDayOfMonths = DateTimeHelper.calculateDayOfMonths(
                            currentDate.month, selectedYear
                        )
                        filteredMonthList = getFilteredMonths(
                            minDate = minDate,
                            maxDate = maxDate,
                            monthList = monthNames,
                            selectedYear = selectedYear
                        )
                        val day = minOf(currentDate.dayOfMonth, listDayOfMonths.size)
                        currentDate = LocalDate(selectedYear, currentDate.month, day)
                            .coerceIn(minDate, maxDate)
                        listDayOfMonths = DateTimeHelper.calculateDayOfMonths(
                            currentDate.month, currentDate.year
                        )
                        onSnap(SnappedDate.Year(currentDate, index))
                    })
            }
        }
    }
}

/**
 * Date or time field that opens its picker in a bottom sheet when pressed.
 * [PickerType.DATE_INPUT] shows a typed date input instead.
 */
@Composable
fun DateTimeFieldView(
    modifier: Modifier = Modifier,
    pickerType: PickerType,
    dateTimeFormat: DateTimeFormat = if (pickerType == PickerType.TIME) DateTimeFormat.TIME else DateTimeFormat.DATE_TIME_MONTH,
    label: String? = null,
    leadingIcon: IconView.Model? = null,
    pickerState: MutableState<Boolean> = remember { mutableStateOf(false) },
    valueState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) },
    dateTimeValue: MutableState<LocalDateTime> = remember { mutableStateOf(Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())) },
    wasScrolling: MutableState<Boolean> = mutableStateOf(false),
    trailingIcon: IconView.Model? = null,
    hint: String? = null,
    separator: String = "/",
    errorState: MutableState<String>? = null,
    focusedState: MutableState<Boolean> = remember { mutableStateOf(false) },
    onDateTimeChange: ((LocalDateTime, String) -> Unit)? = null,
    dateTimeFieldModel: DateTimeFieldModel = DateTimeFieldModel.Default().copy(
        selectorProperties = DateTimeHelper.selectorProperties(
            shape = RoundedCornerShape(Dp(8.0f)),
            color = DesignTokens.containerLowColor
        )
    ),
    stickyBottomBarViewModel: StickyBottomBarView.Model = StickyBottomBarView.Model.Default(
        Modifier.testTag("date_bottom_sheet"),
        ButtonView.Model(
            text = "Save",
            style = ButtonView.Style.PRIMARY,
            onClick = {
                wasScrolling.value = false
                val text = dateTimeValue.value.toDateTimeFormatter().format(dateTimeFormat)
                valueState.value = TextFieldValue(text)
                onDateTimeChange?.invoke(dateTimeValue.value, text)
                pickerState.value = false
            }
        )
    ).copy(
        secondaryButton = ButtonView.Model(
            text = "Cancel",
            style = ButtonView.Style.SECONDARY,
            onClick = { pickerState.value = false }
        ),
        buttonSpacing = Dp(8.0f)
    ),
    bottomSheetModel: BottomSheetView.Model = BottomSheetView.Model(
        title = label,
        icon = leadingIcon,
        content = {
            DateFieldViewContent(pickerType, dateTimeFieldModel, dateTimeValue, wasScrolling)
            StickyBottomBarView(stickyBottomBarViewModel)
        },
        onDismissRequest = { pickerState.value = false }
    ),
    isExpanded: Boolean = true,
    errorText: String? = null
) {
    // DATE_INPUT skips the bottom sheet and passes the current text, the trailing icon, the hint,
    // errorState and the separator to DateInputFieldView.
    if (pickerType == PickerType.DATE_INPUT) {
        val text = valueState.value.text
        DateInputFieldView(
            modifier = modifier,
            keyString = text,
            icon = trailingIcon,
            label = hint,
            valueState = errorState,
            separator = separator,
            inProgress = focusedState
        )
    } else {
        // Remembers the pickerState passed on first composition. The delegate reads back that same
        // MutableState, so setting its value opens or closes the sheet through the caller's state.
        val dateTimePicker by remember { mutableStateOf(pickerState) }

        val source = remember { MutableInteractionSource() }
        // Keyed on the remembered source, so the collector starts once and runs until the field
        // leaves the composition.
        LaunchedEffect(source) {
            // A press on the read-only field opens the picker.
            source.interactions.collect {
                // Only a completed press (Release) opens the picker; Press and Cancel interactions
                // are ignored.
                if (it is PressInteraction.Release) {
                    dateTimePicker.value = true
                }
            }
        }

        // The sheet shows while the picker state is true and isExpanded holds. Its default content
        // shows the wheels, which write into dateTimeValue on every snap. The default Save button
        // formats dateTimeValue, writes the field text, calls onDateTimeChange and closes the
        // sheet; Cancel only closes it.
        if (dateTimePicker.value && isExpanded) {
            BottomSheetView(bottomSheetModel)
        }

        val locale = LocalAALocale.current
        // Re-formats the shown text from dateTimeValue when the locale or the format changes, so
        // the preview's format menu updates the DATE_TIME field at once. An empty field is left
        // empty, so its hint stays visible.
        LaunchedEffect(locale, dateTimeFormat) {
            if (valueState.value.text.isNotBlank()) {
                valueState.value = TextFieldValue(
                    text = dateTimeValue.value.toDateTimeFormatter()
                        .format(dateTimeFormat)
                )
            }
        }

        // Read-only, so a tap opens the picker through the Release collector above.
        TextFieldView(
            modifier = modifier,
            readOnly = true,
            state = valueState,
            labelText = hint,
            isError = errorState?.value?.isNotEmpty() == true,
            interactionSource = source,
            helperText = errorText?.let { mutableStateOf(it) },
            leadingIcon = trailingIcon?.icon,
            trailingIcon = null
        )
    }
}

/**
 * Shows the wheel picker for pickerType inside the sheet and copies every snapped value to two
 * places. It goes into dateTimeState, which the Save button formats, and into the matching start
 * field of fieldModel. DATE_TIME and DATE_INPUT both fall to the combined picker in the else
 * branch.
 */
@Composable
private fun DateFieldViewContent(
    pickerType: DateTimeFieldView.PickerType,
    fieldModel: DateTimeFieldView.DateTimeFieldModel,
    dateTimeState: MutableState<LocalDateTime>,
    visibleState: MutableState<Boolean> = mutableStateOf(false),
) {
    when (pickerType) {
        DateTimeFieldView.PickerType.DATE_DROP_DOWN -> {
            // The width is the screen width converted from pixels to dp. A snapped date becomes
            // the first instant of that day in the system zone, normally 00:00; atStartOfDayIn
            // also handles days whose midnight is skipped by a clock change.
            DatePicker(
                modifier = fieldModel.modifier,
                monthNames = LocalAALocale.current.monthsFullList().toTypedArray(),
                size = DpSize(with(LocalDensity.current) { ThemeRegistry.screenWidth().toDp() }, 128.dp),
                model = fieldModel,
                date = fieldModel.dateModel.startDate,
                minDate = fieldModel.dateModel.minDate,
                maxDate = fieldModel.dateModel.maxDate,
                expanded = visibleState,
                onSnap = { snappedDate ->
                    val timeZone = TimeZone.currentSystemDefault()
                    dateTimeState.value = snappedDate.snappedLocalDate.atStartOfDayIn(timeZone).toLocalDateTime(timeZone)
                    fieldModel.dateModel.startDate = snappedDate.snappedLocalDate
                    return@DatePicker snappedDate.snappedIndex
                },
            )
        }

        DateTimeFieldView.PickerType.TIME -> {
            // Each snap pairs the snapped time with today's date from the system clock, so
            // dateTimeState carries the current day rather than any picked date.
            TimePicker(
                modifier = fieldModel.modifier,
                timeModel = fieldModel.timeModel,
                size = DpSize(with(LocalDensity.current) { ThemeRegistry.screenWidth().toDp() }, 128.dp),
                selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                    RoundedCornerShape(8.dp),
                    ThemeRegistry.containerLowColor,
                ),
                state = visibleState,
                onValueChange = { snappedTime, _ ->
                    dateTimeState.value = snappedTime.snappedLocalTime.atDate(
                        Clock.System.now().toLocalDateTime(
                            TimeZone.currentSystemDefault()
                        ).date)
                    fieldModel.timeModel.startTime = snappedTime.snappedLocalTime
                    return@TimePicker snappedTime.snappedIndex
                },
            )
        }

        else -> {
            // The combined picker reports whole LocalDateTime values, which are stored as they
            // are.
            DateTimePicker(
                modifier = fieldModel.modifier,
                model = fieldModel.dateTimeModel,
                properties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                    RoundedCornerShape(8.dp),
                    ThemeRegistry.containerLowColor
                ),
                dateTimeFieldModel = fieldModel,
                onChange = { snappedDateTime ->
                    dateTimeState.value = snappedDateTime.snappedLocalDateTime
                    fieldModel.dateTimeModel.startDateTime = snappedDateTime.snappedLocalDateTime
                    return@DateTimePicker snappedDateTime.snappedIndex
                },
            )
        }
    }
}

/**
 * Typed date field: a number keyboard, up to eight digits, drawn through DateTransformation with
 * separators. The typed text lives in local state seeded from keyString, and the text in
 * valueState appears as helper text. maxLength 8 is the DDMMYYYY digit count that dateFilter
 * reads.
 */
@Composable
fun DateInputFieldView(
    modifier: Modifier = Modifier,
    keyString : String = "",
    icon : IconView.Model? = null,
    label : String? = null,
    valueState : MutableState<String>? = null,
    separator : String,
    inProgress : MutableState<Boolean> = remember { mutableStateOf(false) },
) {
    // Seeded on first composition only. Later keyString values replace the typed text only when
    // the Done action copies keyString back and hides the keyboard.
    val text = remember { mutableStateOf(keyString) }
    // Wraps inProgress once, so each edit sets the caller's inProgress value to false.
    val inputState = remember { mutableStateOf(inProgress) }
    val keyboardController = LocalSoftwareKeyboardController.current
    TextFieldView(
        value = TextFieldValue(text.value),
        labelText = label,
        modifier = modifier,
        leadingIcon = icon?.icon,
        maxLength = 8,
        trailingIcon = null,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            text.value = keyString
            keyboardController?.hide()
        }),
        onValueChange = { newText ->
            text.value = newText.text
            inputState.value.value = false
        },
        helperText = valueState,
        visualTransformation = DateTimeFieldView.DateTransformation(separator = separator),
        singleLine = false,
    )
}

// Private helpers behind the date picker: filtering the days and months that fall
// inside the allowed range, and snapping the selection to a day, month or year.
internal object DateTimeFieldSnapHelpers {
    /**
     * With from 2023-02-02 and to 2026-03-03, year 2023 drops January because 31 January is before
     * from, and year 2026 keeps January to March. The kept months are reindexed from 0 by
     * position.
     */
    private fun getFilteredMonths(from: LocalDate, to: LocalDate, localizedMonths: Array<String>, year: Int): List<DateTimeValue> {
        // A month is kept when any of its days lies within from..to.
        return (1..12).filter { month ->
            val firstDay = LocalDate(year, month, 1)
            // The last day is the length of the day list, so February gets 28 or 29.
            val lastDay = LocalDate(year, month, DateTimeHelper.calculateDayOfMonths(
                Month(month), year).size)

            firstDay <= to && lastDay >= from
        }.mapIndexed { position, month ->
            DateTimeValue(
                localizedMonths[month - 1],
                month,
                position
            )
        }
    }
    /**
     * Handles a year wheel snap. It builds a date in the snapped year from the selected month and
     * day and accepts it only if it lies within from..to. It then rebuilds the day and month lists
     * and reports the snap. The return value is the index of the year selected afterwards, so a
     * rejected snap settles back on the old year.
     */
    private fun snapToYear(
        years: List<DateTimeValue>,
        to: LocalDate,
        from: LocalDate,
        selectedDate: MutableState<LocalDate>,
        filteredDays: MutableState<List<DateTimeValue>>,
        localizedMonths: Array<String>,
        filteredMonths: MutableState<List<DateTimeValue>>,
        snapListState: (SnappedDate) -> Int?,
        snappingItemIndex: Int
    ): Int? {
        // An index past the end selects the last year, so years must not be empty.
        val year = (years.getOrNull(snappingItemIndex) ?: years.last()).value
        // In the upper bound year the month and day are capped at those of to; in other years,
        // December and Int.MAX_VALUE leave them uncapped.
        val toMonth = if (year == to.year) to.month else Month.DECEMBER
        val toDay = if (year == to.year) to.dayOfMonth else Int.MAX_VALUE
        // Moving to an earlier year keeps the month; otherwise the month and day are capped at the upper bound.
        val fromDate = if (year < selectedDate.value.year) {
                // Earlier year: same month, with the day clamped to that month's length in the new
                // year, so 2024-02-29 moved to 2023 becomes 2023-02-28.
                LocalDate(year, selectedDate.value.month, minOf(selectedDate.value.dayOfMonth, DateTimeHelper.calculateDayOfMonths(
                    selectedDate.value.month,
                    year
                ).size))
            } else {
                // Same or later year: the month is capped at toMonth, and the day at both the
                // month's length and toDay. With to 2026-03-03, 2025-05-31 moved to 2026 becomes
                // 2026-03-03.
                LocalDate(year, minOf(selectedDate.value.month, toMonth), minOf(minOf(selectedDate.value.dayOfMonth, DateTimeHelper.calculateDayOfMonths(
                    minOf(selectedDate.value.month, toMonth),
                    year
                ).size), toDay))
            }. let {
                // A date before from is lifted to from. With from 2023-02-02, 2024-01-20 moved to
                // 2023 becomes 2023-01-20 and is then lifted to 2023-02-02.
                if (it < from) from else it
            }

        // Only an in-range date changes the state. The lists are rebuilt from the stored date and
        // the snapped year, and snapListState receives the year's index.
        if (fromDate in from..to) {
            selectedDate.value = fromDate
            updateFilteredDays(selectedDate, from, to, filteredDays)
            updateFilteredMonths(from, to, localizedMonths, filteredMonths, year)

            (years.firstOrNull {
                it.value == selectedDate.value.year
            }?.index)?.let { snapListState(SnappedDate.Year(selectedDate.value, it)) }
        }

        return (years.firstOrNull {
            it.value == selectedDate.value.year
        }?.index)
    }
    /**
     * Handles a month wheel snap. It takes the month at the snapped list position, capped at to's
     * month in the upper bound year, and clamps the selected day to that month's length: 31
     * January 2024 moved to February gives 29 February 2024. Only an in-range date is stored, and
     * the return value is the list position of the month selected afterwards.
     */
    private fun snapToMonth(
        to: LocalDate,
        from: LocalDate,
        filteredMonths: MutableState<List<DateTimeValue>>,
        selectedDate: MutableState<LocalDate>,
        filteredDays: MutableState<List<DateTimeValue>>,
        snapListState: (SnappedDate) -> Int?,
        snappingItemIndex: Int
    ): Int? {
        // An index past the end selects the last month, so the list must not be empty.
        val month = filteredMonths
            .value
            .getOrNull(snappingItemIndex) ?: filteredMonths.value.last()

        val toMonth = if (selectedDate.value.year == to.year) to.month else Month.DECEMBER

        val filteredMonth = minOf(month.value, toMonth.number)
        val maxDays = DateTimeHelper.calculateDayOfMonths(Month(filteredMonth), selectedDate.value.year).size
        val filteredDay = minOf(selectedDate.value.dayOfMonth, maxDays)
        val filteredDate = LocalDate(selectedDate.value.year, filteredMonth, filteredDay)

        // Only the day list is rebuilt here; the month list depends on the year alone and is left
        // as it is.
        if (filteredDate in from..to) {
            selectedDate.value = filteredDate
            updateFilteredDays(selectedDate, from, to, filteredDays)
            (filteredMonths.value.firstOrNull {
                it.value == selectedDate.value.month.number
            }?.index)?.let { snapListState(SnappedDate.Month(selectedDate.value, it)) }
        }

        return (filteredMonths.value.firstOrNull {
            it.value == selectedDate.value.month.number
        }?.index)
    }
    /**
     * Handles a day wheel snap. It takes the day at the snapped list position, clamped to the
     * selected month's length, and returns the list position of the day selected afterwards.
     */
    private fun snapToDay(
        to: LocalDate,
        from: LocalDate,
        filteredDays: MutableState<List<DateTimeValue>>,
        selectedDate: MutableState<LocalDate>,
        snapListState: (SnappedDate) -> Int?,
        snappingItemIndex: Int
    ): Int? {
        // An index past the end selects the last day, so the list must not be empty.
        val day = filteredDays.value.getOrNull(snappingItemIndex) ?: filteredDays.value.last()
        val lastDayOfSelectedMonth = DateTimeHelper.calculateDayOfMonths(selectedDate.value.month, selectedDate.value.year).size
        val filteredDay = LocalDate(
            selectedDate.value.year,
            selectedDate.value.month,
            minOf(day.value, lastDayOfSelectedMonth)
        )

        if (filteredDay in to..from) {
            selectedDate.value = filteredDay
            updateFilteredDays(selectedDate, to, from, filteredDays)
            (filteredDays.value.firstOrNull {
                it.value == selectedDate.value.dayOfMonth
            }?.index)?.let { snapListState(SnappedDate.DayOfMonth(selectedDate.value, it)) }
        }

        return (filteredDays.value.firstOrNull {
            it.value == selectedDate.value.dayOfMonth
        }?.index)
    }

    /**
     * Rebuilds the day list for the selected month and keeps only days inside from..to. Entries
     * keep the index from calculateDayOfMonths, the value minus one. With from 2023-02-02,
     * February 2023 starts with day 2, which has index 1 but sits at list position 0.
     */
    private fun updateFilteredDays(
        selectedDate: MutableState<LocalDate>,
        from: LocalDate,
        to: LocalDate,
        filteredDays: MutableState<List<DateTimeValue>>
    ) {
        filteredDays.value = DateTimeHelper
            .calculateDayOfMonths(selectedDate.value.month, selectedDate.value.year)
            .filter {
                LocalDate(selectedDate.value.year, selectedDate.value.month, it.value) in from..to
            }
    }

    /**
     * Rebuilds the month list for the given year with the overlap rule of getFilteredMonths.
     */
    private fun updateFilteredMonths(
        from: LocalDate,
        to: LocalDate,
        localizedMonths: Array<String>,
        filteredMonths: MutableState<List<DateTimeValue>>,
        year: Int
    ) {
        filteredMonths.value = getFilteredMonths(from, to, localizedMonths, year)
    }
}

// Small helper functions used as callbacks by the date-time picker: they apply or clear a picked
// value and dismiss the picker, update the picker visibility, and restart the DateTimeFieldView
// composable with its current arguments.

private fun applyPickedDateTimeOnDismiss(
    showingPicker: MutableState<Boolean>,
    format: DateTimeFormat,
    previewVisible: MutableState<Boolean>,
    previewSelection: MutableState<TextFieldValue>,
    onApply: ((LocalDateTime, String) -> Unit)?,
    pickedDateTime: MutableState<LocalDateTime>
) {
    // Acts only once the picker is no longer showing. It then formats pickedDateTime, reports it
    // through onApply, writes the text into previewSelection and sets previewVisible to false.
    // While showingPicker is true, nothing happens.
    if (!showingPicker.value) {
        DateTimeFieldView.DateTimeHelper.applyAndDismiss(format, previewVisible, previewSelection, onApply, pickedDateTime.value)
    }
}

/**
 * Hides the picker by setting visible to false; nothing else is cleared.
 */
private fun onClearPickerDismiss(visible: MutableState<Boolean>) {
    DateTimeFieldView.DateTimeHelper.clearAndDismiss(visible)
}

/**
 * Same effect as onClearPickerDismiss.
 */
private fun onDismissPickerClear(visible: MutableState<Boolean>) {
    DateTimeFieldView.DateTimeHelper.clearAndDismiss(visible)
}

/**
 * Forwards its arguments in order to DateTimeFieldView, casting each MutableState<Any?> to the
 * state type of the parameter in that position. A null hint is passed as an empty string.
 * stickyBar and sheet must be non-null because of the !! calls.
 */
@Composable
private fun restartDateTimeFieldView(
    modifier: Modifier,
    type: DateTimeFieldView.PickerType,
    format: DateTimeFormat,
    label: String?,
    icon: IconView.Model?,
    showPicker: MutableState<Any?>,
    selectedDateTime: MutableState<Any?>,
    previewState: MutableState<Any?>,
    previewDateState: MutableState<Any?>,
    previewTimeState: MutableState<Any?>,
    trailingIcon: IconView.Model?,
    helperText: String?,
    hint: String?,
    pickerDateState: MutableState<Any?>,
    pickerTimeState: MutableState<Any?>,
    onPicked: Function2<Any?, Any?, Unit>,
    fieldModel: DateTimeFieldView.DateTimeFieldModel,
    stickyBar: StickyBottomBarView.Model?,
    sheet: BottomSheetView.Model?,
    enabled: Boolean,
    tag: String
) {
    DateTimeFieldView(modifier, type, format, label, icon, showPicker as MutableState<Boolean>, selectedDateTime as MutableState<TextFieldValue>, previewState as MutableState<LocalDateTime>, previewDateState as MutableState<Boolean>, trailingIcon, helperText, hint.orEmpty(), pickerDateState as MutableState<String>?, pickerTimeState as MutableState<Boolean>, onPicked, fieldModel, stickyBar!!, sheet!!, enabled, tag)
}

/**
 * Forwards its arguments exactly as restartDateTimeFieldView does.
 */
@Composable
private fun restartDateTimeFieldViewAgain(
    modifier: Modifier,
    type: DateTimeFieldView.PickerType,
    format: DateTimeFormat,
    label: String?,
    icon: IconView.Model?,
    showPicker: MutableState<Any?>,
    selectedDateTime: MutableState<Any?>,
    previewState: MutableState<Any?>,
    previewDateState: MutableState<Any?>,
    previewTimeState: MutableState<Any?>,
    trailingIcon: IconView.Model?,
    helperText: String?,
    hint: String?,
    pickerDateState: MutableState<Any?>,
    pickerTimeState: MutableState<Any?>,
    onPicked: Function2<Any?, Any?, Unit>,
    fieldModel: DateTimeFieldView.DateTimeFieldModel,
    stickyBar: StickyBottomBarView.Model?,
    sheet: BottomSheetView.Model?,
    enabled: Boolean,
    tag: String
) {
    DateTimeFieldView(modifier, type, format, label, icon, showPicker as MutableState<Boolean>, selectedDateTime as MutableState<TextFieldValue>, previewState as MutableState<LocalDateTime>, previewDateState as MutableState<Boolean>, trailingIcon, helperText, hint.orEmpty(), pickerDateState as MutableState<String>?, pickerTimeState as MutableState<Boolean>, onPicked, fieldModel, stickyBar!!, sheet!!, enabled, tag)
}

/**
 * Reads the inner picker state out of a state that holds another state.
 */
private fun unwrapVisibleState(state: MutableState<MutableState<Boolean>>): MutableState<Boolean> {
    return state.value
}

/**
 * Sets the inner state's value. The outer state keeps the same inner object, so only readers of
 * the inner state see the change.
 */
private fun updateVisibility(state: MutableState<MutableState<Boolean>>, visible: Boolean) {
    unwrapVisibleState(state).value = visible
}

/**
 * Preview with one field of each picker type and a menu that changes the DATE_TIME field's format.
 * When the deeplink query parameters helperText and labelText are present, they fill the shared
 * error text and the hints.
 */
@Preview
@Composable
fun DateTimeFieldViewPreview() {
    val deeplink = LocalContext.current.deeplink()
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val valueState = remember { mutableStateOf(TextFieldValue("")) }
        // One error state is shared by all five fields, so a non-empty helperText puts every field
        // into error display at once.
        val errorState = remember { mutableStateOf(deeplink.getQueryParameter("helperText").orEmpty()) }
        val isError = remember { mutableStateOf(false) }
        var format by remember { mutableStateOf(DateTimeFormat.DATE_TIME_MONTH) }
        var showMenu by remember { mutableStateOf(false) }
        Box {
            ButtonView(
                text = "Format",
                style = ButtonView.Style.SECONDARY_SMALL,
                onClick = { showMenu = true }
            )
            // Lists every DateTimeFormat. Choosing one sets format, which the DATE_TIME field
            // passes as dateTimeFormat and which its locale-and-format effect uses to re-format
            // existing text.
            DropdownMenu(
                expanded = showMenu,
                onDismissRequest = { showMenu = false },
                content = {
                    DateTimeFormat.entries.forEach { entry ->
                        DropdownMenuItem(
                            text = { Text(entry.name) },
                            onClick = { format = entry; showMenu = false }
                        )
                    }
                }
            )
        }
        // The drop-down field below limits dates to 2023-02-02 through 2026-03-03. Its year wheel
        // holds 2023 to 2026, January is absent in 2023, and only January to March remain in 2026.
        VerticalSpacer(8.dp)

        // type = DATE_DROP_DOWN
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.DATE_DROP_DOWN,
            label = "Select your preferred date",
            valueState = valueState,
            dateTimeFormat = DateTimeFormat.DATE,
            trailingIcon = IconView.Model(icon = DesignTokens.icon.main.navigation.arrow_drop_down),
            hint = deeplink.getQueryParameter("labelText") ?: "Select Date",
            errorState = errorState,
            dateTimeFieldModel = DateTimeFieldView.DateTimeFieldModel.Default().copy(
                dateModel = DateTimeFieldView.DateModel(
                    Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date,
                    LocalDate(2023, 2, 2),
                    LocalDate(2026, 3, 3)
                ),
                selectorProperties =
                    DateTimeFieldView.DateTimeHelper.selectorProperties(
                        shape = RoundedCornerShape(8.dp),
                        color = DesignTokens.containerLowColor,
                    )
            ),
            onDateTimeChange = { _, text ->
                isError.value = false
                valueState.value = TextFieldValue(text)
            }
        )

        Spacer(Modifier.height(10.dp))
        // Each field has its own text state. The remembered start values below stay fixed across
        // recompositions instead of following the clock.
        val timeIsError = remember { mutableStateOf(false) }
        val timeValue = remember { mutableStateOf(TextFieldValue("")) }

        // type = TIME
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.TIME,
            label = "Select your preferred time",
            valueState = timeValue,
            trailingIcon = IconView.Model(icon = DesignTokens.icon.main.image.timer),
            hint = "Select Time",
            errorState = errorState,
            dateTimeFieldModel = DateTimeFieldView.DateTimeFieldModel.Default().copy(
                timeModel = DateTimeFieldView.TimeModel(
                    startTime = remember {
                        Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time
                    },
                ),
                selectorProperties =
                    DateTimeFieldView.DateTimeHelper.selectorProperties(
                        shape = RoundedCornerShape(8.dp),
                        color = DesignTokens.containerLowColor,
                    )
            ),
            onDateTimeChange = { _, text ->
                timeIsError.value = false
                timeValue.value = TextFieldValue(text)
            }
        )

        Spacer(Modifier.height(10.dp))
        val dateTimeIsError = remember { mutableStateOf(false) }
        val dateTimeValue = remember { mutableStateOf(TextFieldValue("")) }

        // type = DATE_TIME
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.DATE_TIME,
            label = "Select your preferred date and time",
            valueState = dateTimeValue,
            dateTimeFormat = format,
            trailingIcon =
            if (!dateTimeIsError.value && dateTimeValue.value.text.isNotEmpty()) {
                // Shows the circle icon once the field has text and no error, and the date-range
                // icon otherwise.
                IconView.Model(
                    icon = DesignTokens.icon.main.image.circle
                )
            } else {
                IconView.Model(icon = DesignTokens.icon.main.actions.date_range)
            },
            hint = deeplink.getQueryParameter("labelText") ?: "Select Date Time",
            errorState = errorState,
            dateTimeFieldModel = DateTimeFieldView.DateTimeFieldModel.Default().copy(
                dateTimeModel = DateTimeFieldView.DateTimeModel(
                    startDateTime = remember {
                        Clock.System.now().toLocalDateTime(
                            TimeZone.currentSystemDefault()
                        )
                    }
                ),
                selectorProperties =
                    DateTimeFieldView.DateTimeHelper.selectorProperties(
                        shape = RoundedCornerShape(8.dp),
                        color = DesignTokens.containerLowColor,
                    )
            ),
            onDateTimeChange = { _, text ->
                dateTimeIsError.value = false
                dateTimeValue.value = TextFieldValue(text)
            }
        )

        Spacer(Modifier.height(10.dp))
        // inputValue is shared by both DATE_INPUT fields below.
        val inputIsError = remember { mutableStateOf(false) }
        val inputValue = remember { mutableStateOf(TextFieldValue("")) }

        // type = DATE_INPUT
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.DATE_INPUT,
            valueState = inputValue,
            trailingIcon = if (!inputIsError.value && inputValue.value.text.isNotEmpty()) {
                IconView.Model(
                    icon = DesignTokens.icon.main.image.circle
                )
            } else {
                IconView.Model(icon = DesignTokens.icon.main.actions.date_range)
            },
            hint = deeplink.getQueryParameter("labelText") ?: "Date of birth (DD/MM/YYYY)",
            errorState = errorState,
            onDateTimeChange = { _, text ->
                inputIsError.value = false
                inputValue.value = TextFieldValue(text)
            }
        )

        // This field passes the default "/" separator explicitly and shares inputValue with the
        // field above.
        Spacer(Modifier.height(10.dp))

        // type = DATE_INPUT with "/" as separator
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = DateTimeFieldView.PickerType.DATE_INPUT,
            valueState = inputValue,
            trailingIcon =
            if (!inputIsError.value && inputValue.value.text.isNotEmpty()) {
                IconView.Model(
                    icon = DesignTokens.icon.main.image.circle
                )
            } else {
                IconView.Model(icon = DesignTokens.icon.main.actions.date_range)
            },
            hint = deeplink.getQueryParameter("labelText") ?: "Date of birth (DD-MM-YYYY)",
            separator = "/",
            errorState = errorState,
            onDateTimeChange = { _, text ->
                inputIsError.value = false
                inputValue.value = TextFieldValue(text)
            }
        )
    }
}

private fun togglePreviewFlag(state: MutableState<Boolean>) {
    state.value = !state.value
}

private fun clearPreviewFlag(state: MutableState<Boolean>) {
    state.value = false
}

// An empty formatted value marks the preview field as invalid; otherwise the field shows it.
private fun onPreviewDateTimeSelected(
    errorState: MutableState<Boolean>,
    fieldState: MutableState<TextFieldValue>,
    dateTime: LocalDateTime,
    formated: String
) {
    if (formated.isEmpty()) {
        errorState.value = true
    } else {
        fieldState.value = TextFieldValue(text = formated)
        errorState.value = false
    }
}

/**
 * Same rule as onPreviewDateTimeSelected: empty text flags an error, and any other text replaces
 * the field value and clears the error.
 */
private fun onPreviewTimeSelected(
    errorState: MutableState<Boolean>,
    fieldState: MutableState<TextFieldValue>,
    time: LocalDateTime,
    formatted: String
) {
    if (formatted.isEmpty()) {
        errorState.value = true
    } else {
        fieldState.value = TextFieldValue(text = formatted)
        errorState.value = false
    }
}

/**
 * Same rule as onPreviewDateTimeSelected, applied to a date field.
 */
private fun onPreviewDateSelected(
    errorState: MutableState<Boolean>,
    fieldState: MutableState<TextFieldValue>,
    dateTime: LocalDateTime,
    formatted: String
) {
    if (formatted.isEmpty()) {
        errorState.value = true
    } else {
        fieldState.value = TextFieldValue(text = formatted)
        errorState.value = false
    }
}

/**
 * Same rule as onPreviewDateTimeSelected, applied to a start-time field.
 */
private fun onPreviewStartTimeSelected(
    errorState: MutableState<Boolean>,
    fieldState: MutableState<TextFieldValue>,
    time: LocalDateTime,
    formatted: String
) {
    if (formatted.isEmpty()) {
        errorState.value = true
    } else {
        fieldState.value = TextFieldValue(text = formatted)
        errorState.value = false
    }
}

/**
 * Same rule as onPreviewDateTimeSelected, applied to an end-time field.
 */
private fun onPreviewEndTimeSelected(
    errorState: MutableState<Boolean>,
    fieldState: MutableState<TextFieldValue>,
    time: LocalDateTime,
    formatted: String
) {
    if (formatted.isEmpty()) {
        errorState.value = true
    } else {
        fieldState.value = TextFieldValue(text = formatted)
        errorState.value = false
    }
}

// Lays out a date picker and a time picker side by side over a highlight band.
@Composable
fun DateTimePicker(
    modifier: Modifier = Modifier,
    model: DateTimeFieldView.DateTimeModel = DateTimeFieldView.DateTimeModel(),
    range: IntRange? = 1922..2122,
    ss: Array<String>? = LocalAALocale.current.monthsShortList().toTypedArray(),
    dateTimeFieldModel: DateTimeFieldView.DateTimeFieldModel,
    properties: DateTimeFieldView.SelectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
    state: MutableState<Boolean> = mutableStateOf(false),
    onChange: ((DateTimeFieldView.SnappedDateTime) -> Int)? = remember { { -1 } }
) {
    // The combined value that both wheel handlers read and replace; it is seeded once from
    // model.startDateTime.
    val date = remember { mutableStateOf(model.startDateTime) }

    // Year strings used to turn a year into the index reported for a year snap; a null range gives
    // an empty list, so that index is -1.
    val mDateList = range?.map { it.toString() } ?: emptyList()

    Box(modifier, contentAlignment = Alignment.Center) {
        val density = LocalDensity.current
        // Highlight band across the full screen width, 36 dp high, centred behind both pickers by
        // the Box.
        Surface(
            Modifier.size(with(density) { DesignTokens.screenWidth.invoke().toDp() }, 36.dp),
            properties.shape().value,
            properties.color().value
        ) {
        }

        Row(
            Modifier,
            Arrangement.Start,
            Alignment.Top
        ) {
            // Copies the date model with yearsRange set to null. The embedded DatePicker then
            // shows only day and month wheels, with weekday-prefixed days, and the year stays that
            // of the start date.
            val mDateModel1st = dateTimeFieldModel.dateModel.let {
                it.copy(it.component1(), it.component2(), it.component3(), null)
            }
            val mDateModel2nd = dateTimeFieldModel.copy(dateModel = mDateModel1st)
            // The embedded DatePicker starts at this date but takes its min and max from
            // dateTimeFieldModel.dateModel. handleDatePickerSnap, in contrast, checks the combined
            // value against model's minDateTime and maxDateTime.
            val mDate = model.startDateTime.date

            // The date wheels take two fifths of the screen width. With short month names, the day
            // wheel is (width + 30 dp) / 2 wide and the month wheel a third of the width.
            DatePicker(
                monthNames = ss ?: LocalAALocale.current.monthsShortList().toTypedArray(),
                size = DpSize(
                    with(LocalDensity.current) { DesignTokens.screenWidth.invoke().toDp() } * 2 / 5,
                    128.dp
                ),
                model = mDateModel2nd,
                date = mDate,
                properties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
                expanded = state,
                onSnap = remember(model, onChange, mDateList) {
                    { snappedDate ->
                        handleDatePickerSnap(model, { onChange?.invoke(it) }, mDateList, date, snappedDate)
                    }
                }
            )

            // Remembered so that later recompositions keep the first start time. The min and max
            // are the time parts of minDateTime and maxDateTime, which are 00:00 and 23:59 with
            // the defaults.
            val mTime = remember { model.startDateTime.time }
            val mMinTime = model.minDateTime.time
            val mMaxTime = model.maxDateTime.time
            val mTimeFormat = model.timeFormat
            val mTimeModel = DateTimeFieldView.TimeModel(mTime, mMinTime, mMaxTime, mTimeFormat)

            // The time wheels take a third of the screen width; each hour or minute snap replaces
            // only the time fields of the shared value.
            TimePicker(
                timeModel = mTimeModel,
                fieldModel = dateTimeFieldModel,
                size = DpSize(
                    with(LocalDensity.current) { DesignTokens.screenWidth.invoke().toDp() } * 2 / 6,
                    128.dp
                ),
                selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
                state = state,
                onValueChange = remember(model, onChange) {
                    { newLocalTime, newTimeFormat ->
                        handleTimePickerSnap(model, { onChange?.invoke(it) }, date, newLocalTime, newTimeFormat)
                    }
                }
            )
        }
    }
}

// Date picker helper function: applies the snapped wheel value if it stays within the model's
// range, reports the result and returns the index the wheel should show.
private fun handleDatePickerSnap(
    model: DateTimeModel,
    onSnappedDateTime: (DateTimeFieldView.SnappedDateTime) -> Unit,
    years: List<String>,
    simpleDate: MutableState<LocalDateTime>,
    snappedDate: SnappedDate
): Int {
    val maxYear = model.maxDateTime
    val previousDateTime = model.minDateTime
    // Starts from the current combined value and replaces only the field that moved, keeping the
    // hour and minute.
    val newSimpleDate = when (snappedDate) {
        is SnappedDate.DayOfMonth -> LocalDateTime(
            pickerValue(simpleDate).year,
            pickerValue(simpleDate).monthNumber,
            snappedDate.snappedLocalDate.dayOfMonth,
            pickerValue(simpleDate).hour,
            pickerValue(simpleDate).minute
        )
        is SnappedDate.Month -> {
            // A month snap keeps the current day unless the new month is shorter: 2024-01-31 10:30
            // moved to February gives 2024-02-29 10:30.
            val dayOfMonth = with(DateTimeHelper) {
                snappedDate.snappedLocalDate.month.number.lengthOfMonth(pickerValue(simpleDate).year)
            }

            val maxDay = minOf(pickerValue(simpleDate).dayOfMonth, dayOfMonth)
            LocalDateTime(
                pickerValue(simpleDate).year,
                snappedDate.snappedLocalDate.monthNumber,
                maxDay,
                pickerValue(simpleDate).hour,
                pickerValue(simpleDate).minute
            )
        }
        is SnappedDate.Year -> LocalDateTime(
            snappedDate.snappedLocalDate.year,
            pickerValue(simpleDate).monthNumber,
            minOf(
                pickerValue(simpleDate).dayOfMonth,
                with(DateTimeHelper) {
                    // A year snap clamps the day to the month's length in the new year: 2024-02-29
                    // moved to 2023 gives 2023-02-28.
                    pickerValue(simpleDate).monthNumber.lengthOfMonth(snappedDate.snappedLocalDate.year)
                }
            ),
            pickerValue(simpleDate).hour,
            pickerValue(simpleDate).minute
        )
    }

    // The candidate is stored only within minDateTime..maxDateTime. Otherwise the old value stays,
    // and the index computed below points back at it.
    if (newSimpleDate <= maxYear &&
        newSimpleDate >= previousDateTime
    ) {
        setPickerValue(simpleDate, newSimpleDate)
    }
    // Reports the stored value, whether new or kept, and returns the index for the wheel that
    // moved.
    val pickedDate = when (snappedDate) {
        is SnappedDate.DayOfMonth -> {
            onSnappedDateTime(
                SnappedDateTime.DayOfMonth(
                    pickerValue(simpleDate),
                    pickerValue(simpleDate).dayOfMonth - 1
                )
            )
            // The day index is the day minus one, matching a day list built by
            // calculateDayOfMonths.
            pickerValue(simpleDate).dayOfMonth - 1
        }
        is SnappedDate.Month -> {
            onSnappedDateTime(
                SnappedDateTime.Month(
                    pickerValue(simpleDate),
                    pickerValue(simpleDate).month.number - 1
                )
            )
            // The month index is the month number minus one, which equals the wheel position while
            // no month is filtered out.
            pickerValue(simpleDate).month.number - 1
        }
        is SnappedDate.Year -> {
            onSnappedDateTime(
                SnappedDateTime.Year(
                    pickerValue(simpleDate),
                    years.indexOf(pickerValue(simpleDate).year.toString())
                )
            )
            // The year index is the position in years, or -1 when the year is not in the list.
            years.indexOf(pickerValue(simpleDate).year.toString())
        }
    }
    return pickedDate
}

///Time picker helper function
private fun handleTimePickerSnap(
    model: DateTimeModel,
    onSnappedDateTime: (DateTimeFieldView.SnappedDateTime) -> Unit,
    simpleTime: MutableState<LocalDateTime>,
    snappedTime: SnappedTime,
    timeFormat: TimeFormat
): Int {
    val maxTime = model.maxDateTime
    val previousTime = model.minDateTime
    // Replaces only the hour or the minute of the current combined value; the date is kept.
    val newTime = when (snappedTime) {
        is SnappedTime.Hour -> LocalDateTime(
            pickerValue(simpleTime).year,
            pickerValue(simpleTime).monthNumber,
            pickerValue(simpleTime).dayOfMonth,
            snappedTime.snappedLocalTime.hour,
            pickerValue(simpleTime).minute
        )
        is SnappedTime.Minute ->{
            LocalDateTime(
            pickerValue(simpleTime).year,
            pickerValue(simpleTime).monthNumber,
            pickerValue(simpleTime).dayOfMonth,
            pickerValue(simpleTime).hour,
            snappedTime.snappedLocalTime.minute
        ) }
    }
    // Same range rule as the date handler: an out-of-range time leaves the old value in place.
    if (newTime <= maxTime &&
        newTime >= previousTime
    ) {
        setPickerValue(simpleTime, newTime)
    }
    val pickedDate = when (snappedTime) {
        is SnappedTime.Hour -> {
            onSnappedDateTime(
                SnappedDateTime.Hour(
                    pickerValue(simpleTime),
                    pickerValue(simpleTime).hour
                )
            )

            // In 24-hour form the index is the hour itself. In AM/PM form it is the 12-hour wheel
            // position, the 12-hour value minus one: 15:00 gives 3 and index 2, and 00:00 gives 12
            // and index 11.
            if (timeFormat == TimeFormat.HOUR_24) {
                pickerValue(simpleTime).hour
            } else {
                DateTimeHelper.localTimeToAmPmHour(pickerValue(simpleTime).time) - 1
            }
        }
        is SnappedTime.Minute -> {
            onSnappedDateTime(
                SnappedDateTime.Minute(
                    pickerValue(simpleTime),
                    pickerValue(simpleTime).minute
                )
            )
            // The minute index equals the minute.
            pickerValue(simpleTime).minute
        }
    }
    return pickedDate
}

private fun pickerValue(state: MutableState<LocalDateTime>): LocalDateTime = state.value

private fun setPickerValue(state: MutableState<LocalDateTime>, value: LocalDateTime) {
    state.value = value
}

/**
 * Handles a snap of the hour wheel: applies the hour at [index] to [timeState] when it lies
 * within the model's time range, then reports the snapped hour through [onSnap].
 * Returns the wheel index to settle on.
 */
private fun timePickerHourSnap(
    model: DateTimeFieldView.TimeModel,
    hours24: List<DateTimeFieldView.DateTimeValue>,
    hours12: List<DateTimeFieldView.DateTimeValue>,
    timeState: MutableState<LocalTime>,
    amPmState: MutableState<DateTimeFieldView.AmPm>,
    onSnap: (DateTimeFieldView.SnappedTime, DateTimeFieldView.TimeFormat) -> Int?,
    index: Int
): Int? {
    // In 24-hour form each entry's index equals its hour, and an index past the end selects 23. In
    // AM/PM form the 12-hour value at the index is converted with the current AM/PM choice: index
    // 2 is 3, which gives 3 with AM and 15 with PM.
    val hour: Int? = if (model.timeFormat == DateTimeFieldView.TimeFormat.HOUR_24) {
        if (index < hours24.size) {
            hours24.firstOrNull { it.index == index }?.value
        } else {
            hours24.last().value
        }
    } else {
        DateTimeFieldView.DateTimeHelper.amPmHourToHour24(
            if (index < hours12.size) {
                hours12.firstOrNull { it.index == index }?.value ?: 0
            } else {
                hours12.last().value
            },
            timeState.value.minute,
            amPmState.value.value
        )
    }
    if (hour != null) {
        val time = LocalTime(hour, timeState.value.minute)
        // The candidate keeps the current minute and is stored only within minTime..maxTime.
        if (time <= model.maxTime && time >= model.minTime) {
            timeState.value = time
        }
        // In 24-hour form the reported index is looked up from the stored hour, so a rejected hour
        // reports the previous hour's position.
        val snappedIndex: Int? = if (model.timeFormat == DateTimeFieldView.TimeFormat.HOUR_24) {
            if (index >= hours24.size) {
                hours24.last().value
            } else {
                hours24.firstOrNull { it.value == timeState.value.hour }?.index
            }
        } else {
            if (index >= hours12.size) {
                hours12.last().value
            }
            // In AM/PM form the reported index is the 12-hour wheel position of the stored time:
            // 15:20 gives 3, at index 2.
            hours12.firstOrNull {
                it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
            }?.index
        }
        // A non-null result from onSnap decides where the wheel settles. TimePicker's default
        // onValueChange returns null, which falls through to the stored time's index below.
        if (snappedIndex != null) {
            val result = onSnap(DateTimeFieldView.SnappedTime.Hour(timeState.value, snappedIndex), model.timeFormat)
            if (result != null) {
                return result
            }
        }
    }
    return if (model.timeFormat == DateTimeFieldView.TimeFormat.HOUR_24) {
        hours24.firstOrNull { it.value == timeState.value.hour }?.index
    } else {
        hours12.firstOrNull {
            it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
        }?.index
    }
}

/**
 * Handles a snap of the minute wheel: applies the minute at [index] to [timeState] when the
 * resulting time lies within the model's range, then reports the snapped minute through [onSnap].
 * Returns the wheel index to settle on.
 */
private fun timePickerMinuteSnap(
    minutes: List<DateTimeFieldView.DateTimeValue>,
    model: DateTimeFieldView.TimeModel,
    hours24: List<DateTimeFieldView.DateTimeValue>,
    hours12: List<DateTimeFieldView.DateTimeValue>,
    timeState: MutableState<LocalTime>,
    amPmState: MutableState<DateTimeFieldView.AmPm>,
    onSnap: (DateTimeFieldView.SnappedTime, DateTimeFieldView.TimeFormat) -> Int?,
    index: Int
): Int? {
    // Minute entries have an index equal to their value, and an index past the end selects the
    // last minute.
    val minute: Int? = if (index < minutes.size) {
        minutes.firstOrNull { it.index == index }?.value
    } else {
        minutes.last().value
    }
    // The hour comes from the stored time. In AM/PM form it goes through the 12-hour value and
    // back with the current AM/PM choice: 15:20 with PM gives 3, and then 15 again.
    val hour: Int? = if (model.timeFormat == DateTimeFieldView.TimeFormat.HOUR_24) {
        hours24.firstOrNull { it.value == timeState.value.hour }?.value
    } else {
        DateTimeFieldView.DateTimeHelper.amPmHourToHour24(
            hours12.firstOrNull {
                it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
            }?.value ?: 0,
            timeState.value.minute,
            amPmState.value.value
        )
    }
    if (minute != null && hour != null) {
        val time = LocalTime(hour, minute)
        // Stored only within minTime..maxTime; otherwise the wheel is sent back to the stored
        // minute.
        if (time <= model.maxTime && time >= model.minTime) {
            timeState.value = time
        }
        val snappedIndex: Int? = if (index < minutes.size) {
            minutes.firstOrNull { it.value == timeState.value.minute }?.index
        } else {
            minutes.last().value
        }
        if (snappedIndex != null) {
            val result = onSnap(DateTimeFieldView.SnappedTime.Minute(timeState.value, snappedIndex), model.timeFormat)
            if (result != null) {
                return result
            }
        }
    }
    return minutes.firstOrNull { it.value == timeState.value.minute }?.index
}

/**
 * Handles a snap of the AM/PM wheel: stores the chosen [DateTimeFieldView.AmPm], recomputes the
 * 24-hour time and reports it through [onSnap]. Index 2 is treated as PM.
 * Always settles on the snapped [index].
 */
private fun timePickerAmPmSnap(
    amPms: List<DateTimeFieldView.AmPm>,
    minutes: List<DateTimeFieldView.DateTimeValue>,
    hours12: List<DateTimeFieldView.DateTimeValue>,
    amPmState: MutableState<DateTimeFieldView.AmPm>,
    timeState: MutableState<LocalTime>,
    model: DateTimeFieldView.TimeModel,
    onSnap: (DateTimeFieldView.SnappedTime, DateTimeFieldView.TimeFormat) -> Int?,
    index: Int
): Int {
    // Indices other than 0, 1 and 2 match no option and leave the AM/PM state unchanged.
    val amPm = amPms.firstOrNull {
        if (index == 2) it.index == 1 else it.index == index
    }
    if (amPm != null) {
        amPmState.value = amPm
    }
    val minute: Int? = minutes.firstOrNull { it.value == timeState.value.minute }?.value
    // Keeps the stored time's 12-hour value and applies the new AM/PM choice. 09:15 switched to PM
    // gives 21:15, and 12:30 switched to AM gives 00:30.
    val hour = DateTimeFieldView.DateTimeHelper.amPmHourToHour24(
        hours12.firstOrNull {
            it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
        }?.value ?: 0,
        timeState.value.minute,
        amPmState.value.value
    )
    if (minute != null) {
        val time = LocalTime(hour, minute)
        // The new time is stored only within range, and the hour wheel's 12-hour position for the
        // stored time is reported as a SnappedTime.Hour.
        if (time <= model.maxTime && time >= model.minTime) {
            timeState.value = time
        }
        val snappedIndex = hours12.firstOrNull {
            it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
        }?.index
        if (snappedIndex != null) {
            onSnap(DateTimeFieldView.SnappedTime.Hour(timeState.value, snappedIndex), model.timeFormat)
        }
    }
    return index
}

/**
 * Wheel picker for a time: hour and minute wheels, plus an AM/PM wheel in AM_PM format, over a 36
 * dp highlight band. The selected time and AM/PM choice live in remembered state seeded from
 * timeModel.startTime. Each wheel's handler updates that state within minTime..maxTime and reports
 * the snap through onValueChange, whose non-null result sets where the wheel settles.
 */
@Composable
fun TimePicker(
    modifier: Modifier = Modifier,
    timeModel: TimeModel,
    fieldModel: DateTimeFieldModel = DateTimeFieldModel.Default(),
    size: DpSize = DpSize(128.dp, 128.dp),
    selectorProperties: SelectorProperties = DateTimeHelper.selectorProperties(),
    state: MutableState<Boolean> = mutableStateOf(false),
    onValueChange: (SnappedTime, TimeFormat) -> Int? = { _, _ -> null }
) {

    // State for selected time
    val selectedTime = remember { mutableStateOf(timeModel.startTime) }

    // Hours and minutes lists
    val hours24 =
        (0..23).map { hour ->
            DateTimeValue(
                text = hour.toString().padStart(2, '0'),
                value = hour,
                index = hour
            )
        }

    // 12-hour entries 1 to 12 at indices 0 to 11, drawn without zero padding.
    val hours12 = (1..12).map { hour ->
        DateTimeValue(
            text = hour.toString(),
            value = hour,
            index = hour - 1
        )
    }

    val minutes = (0..59).map { minute ->
        DateTimeValue(
            text = minute.toString().padStart(2, '0'),
            value = minute,
            index = minute
        )
    }

    // AM at index 0 and PM at index 1; timePickerAmPmSnap maps the AM/PM wheel index onto these.
    val amPmOptions = listOf(
        AmPm("AM", AmPmValue.AM, 0),
        AmPm("PM", AmPmValue.PM, 1)
    )

    // Seeded from startTime, so 12:00 or later starts on PM.
    val selectedAmPm = remember {
        mutableStateOf(
            amPmOptions.find { it.value == DateTimeHelper.amPmValueFromTime(timeModel.startTime) }
                ?: amPmOptions[0]
        )
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        Surface(
            modifier = Modifier.size(size.width, 36.dp),
            shape = selectorProperties.shape().value,
            color = selectorProperties.color().value
        ) {}
        // The snap handlers are remembered on their inputs. selectedTime and selectedAmPm are
        // remembered states, so every handler instance writes into the same two state objects.
        Row(
            Modifier,
            Arrangement.Start,
            Alignment.Top
        ) {
            // Hour picker, 24-hour or 12-hour depending on the format
            WheelPicker(
                initialIndex = if (timeModel.timeFormat == TimeFormat.HOUR_24) {
                    // The starting hour position is the hour itself in 24-hour form. In AM/PM form
                    // it is the 12-hour value minus one, so 00:30 starts at index 11, labelled 12.
                    hours24.find { it.value == timeModel.startTime.hour }?.index ?: 0
                } else {
                    hours12.find { it.value == DateTimeHelper.localTimeToAmPmHour(timeModel.startTime) }?.index
                        ?: 0
                },
                items = if (timeModel.timeFormat == TimeFormat.HOUR_24) {
                    hours24.map { it.text }
                } else {
                    hours12.map { it.text }
                },
                visibleCount = 3,
                itemSize = DpSize(size.width / if (timeModel.timeFormat == TimeFormat.HOUR_24) 2 else 3, size.height),
                selectedTextStyle = fieldModel.selectedTextStyle,
                textStyle = fieldModel.textStyle,
                color = fieldModel.textColor,
                state = state,
                onSelect = remember(
                    timeModel,
                    hours24,
                    hours12,
                    onValueChange
                ) {
                    { index: Int -> timePickerHourSnap(
                        timeModel,
                        hours24,
                        hours12,
                        selectedTime,
                        selectedAmPm,
                        onValueChange, index
                    ) }
                }
            )

            // Minute picker
            WheelPicker(
                initialIndex = minutes.find { it.value == timeModel.startTime.minute }?.index ?: 0,
                items = minutes.map { it.text },
                visibleCount = 3,
                itemSize = DpSize(size.width / if (timeModel.timeFormat == TimeFormat.HOUR_24) 2 else 3, size.height),
                selectedTextStyle = fieldModel.selectedTextStyle,
                textStyle = fieldModel.textStyle,
                color = fieldModel.textColor,
                state = state,
                onSelect = remember(
                    minutes,
                    timeModel,
                    hours24,
                    hours12,
                    onValueChange
                ) {
                    { index: Int -> timePickerMinuteSnap(
                        minutes,
                        timeModel,
                        hours24,
                        hours12,
                        selectedTime,
                        selectedAmPm,
                        onValueChange, index
                    ) }
                }
            )

            // AM/PM picker if 12-hour format
            if (timeModel.timeFormat == TimeFormat.AM_PM) {
                // The third wheel appears only in AM_PM form, where each wheel takes a third of
                // the width; in 24-hour form the hour and minute wheels take half each.
                WheelPicker(
                    initialIndex = amPmOptions.find { it.value == DateTimeHelper.amPmValueFromTime(timeModel.startTime) }?.index
                        ?: 0,
                    items = amPmOptions.map { it.text },
                    itemSize = DpSize(size.width / 3, size.height),
                    state = state,
                    onSelect = remember(
                        amPmOptions,
                        minutes,
                        hours12,
                        timeModel,
                        onValueChange
                    ) {
                        { index: Int -> timePickerAmPmSnap(
                            amPmOptions,
                            minutes,
                            hours12,
                            selectedAmPm,
                            selectedTime,
                            timeModel,
                            onValueChange, index
                        ) }
                    }
                )
            }
        }
    }
}
