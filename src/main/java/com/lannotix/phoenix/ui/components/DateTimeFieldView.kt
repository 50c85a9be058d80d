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

import styles.containerLowColor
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

// Date Time Text Field
class DateTimeFieldView {
    object DateTimeHelper {

        private fun isBetween(
            localTime: LocalTime,
            startTime: LocalTime,
            endTime: LocalTime
        ): Boolean = localTime in startTime..endTime

        /**
         * Uses the Gregorian rule. 2024 and 2000 are leap years; 1900 is not.
         */
        private fun isLeapYear(year: Int): Boolean {
            return (year % 4 == 0) && (year % 100 != 0 || year % 400 == 0)
        }

        /**
         * Converts a 12-hour clock value to 0–23. 12 AM gives 0, 12 PM stays 12, and any other PM
         * hour gets 12 added, so 3 PM gives 15.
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
         * Hours 12 through 23 count as PM, so noon is PM and midnight is AM.
         */
        fun amPmValueFromTime(time: LocalTime): AmPmValue = if (time.hour > 11) {
            AmPmValue.PM
        } else {
            AmPmValue.AM
        }

        /**
         * The callback runs before the field text is replaced and the picker is hidden. It
         * receives the same formatted string that the field then shows.
         */
        fun applyAndDismiss(
            format: DateTimeFormat,
            showDateTimePicker: MutableState<Boolean>,
            valueState: MutableState<TextFieldValue>,
            onSelected: ((LocalDateTime, String) -> Unit)?,
            newValue: LocalDateTime
        ) {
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
         * Builds one entry per day with a zero-based index. For example, February 2024 gives 29
         * entries, with "29" at index 28.
         */
        fun calculateDayOfMonths(
            month: Month,
            year: Int,
        ): List<DateTimeValue> {
            val daysInMonth = month.number.lengthOfMonth(year)
            val dayOfMonths: List<DateTimeValue> = (1..daysInMonth).map {
                DateTimeValue(it.toString(), it, it - 1)
            }
            return dayOfMonths
        }

        /**
         * Only hides the picker. The field value and any selection are left as they were.
         */
        fun clearAndDismiss(
            showDateTimePicker: MutableState<Boolean>,
        ) {
            showDateTimePicker.value = false
        }

        /**
         * Expects up to eight raw digits as ddMMyyyy and returns them with the separator added
         * after the day and month pairs. For example, "31122024" with "/" gives "31/12/2024".
         * Values out of range are clamped only in what is displayed; the underlying text is not
         * changed.
         */
        fun dateFilter(text: AnnotatedString, separator: String): TransformedText {
            var day = 0
            if (text.text.length >= 2) {
                day = text.text.substring(0, 2).toIntOrNull() ?: 0
            }
            var month = 0
            if (text.text.length >= 4) {
                month = text.text.substring(2..3).toIntOrNull() ?: 0
            }

            var output = ""
            for (index in text.text.indices) {
                output += text.text[index]
                // Separator after the day and month digit pairs
                if (index % 2 == 1 && index < 4) {
                    output += separator
                }
            }

            if (day > 31) {
                output = "31" + output.substring(2)
                day = 31
            }
            if (month > 12) {
                // Keeps the two day digits and the separator, then puts "12" in place of the
                // month. With a one-character separator the month sits at output positions 3 and
                // 4, so "01/13" becomes "01/12".
                output = output.substring(0..2) + "12" + output.substring(5)
                month = 12
            }
            // February and 30-day limits are checked only once all four year digits exist, because
            // leap years depend on the year. Until then a day such as "30" in month "02" stays as
            // typed.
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
                // The day variable is not updated here because nothing reads it after this point.
                if (month in arrayOf(4, 6, 9, 11)) {
                    if (day > 30) {
                        output = "30" + output.substring(2)
                    }
                }
            }

            val numberOffsetTranslator = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    return offset
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return offset
                }
            }

            return TransformedText(AnnotatedString(output), numberOffsetTranslator)
        }

        /**
         * The receiver is the month number from 1 to 12. Any number other than 2, 4, 6, 9 or 11
         * falls to 31.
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
         * Does the reverse of amPmHourToHour24. 00:xx gives 12, 01:00–12:59 keep their hour, and
         * 13:00–23:59 lose 12, so 13:05 gives 1.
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

        @Composable
        fun selectorProperties(
            shape: Shape = RoundedCornerShape(size = 8.dp),
            color: Color = containerLowColor(ThemeRegistry.instance)
        ): SelectorProperties = SelectorProperties(shape, color)
    }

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
            @Composable
            fun Default(): DateTimeFieldModel {
                return DateTimeFieldModel(
                    selectedTextStyle = heading3TextStyle(ThemeRegistry.instance),
                    textStyle = getBodyTextStyle(ThemeRegistry.instance)
                )
            }
        }
    }


    data class DateTimeModel(
        var startDateTime: LocalDateTime = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault()),
        val minDateTime: LocalDateTime = LocalDateTime(1900, 1, 1, 0, 0),
        val maxDateTime: LocalDateTime = LocalDateTime(2090, 12, 31, 23, 59),
        val timeFormat: TimeFormat = TimeFormat.HOUR_24
    )


    data class DateModel(
        var startDate: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
        val minDate: LocalDate = LocalDate(1900, 1, 1),
        val maxDate: LocalDate = LocalDate(2090, 12, 31),
        val yearsRange: IntRange? = IntRange(minDate.year, maxDate.year),
    )

    data class TimeModel(
        var startTime: LocalTime = Clock.System
            .now()
            .toLocalDateTime(TimeZone.currentSystemDefault()).time,
        val minTime: LocalTime = LocalTime(0, 0),
        val maxTime: LocalTime = LocalTime(23, 59),
        val timeFormat: TimeFormat = TimeFormat.HOUR_24,
    )

    class SelectorProperties(
        private val shape: Shape = RoundedCornerShape(size = 8.dp),
        private val color: Color = containerLowColor(ThemeRegistry.instance),
    ) {
        /**
         * rememberUpdatedState keeps one State across recompositions and updates its value to the
         * latest shape.
         */
        @Composable
        fun shape(): State<Shape> = rememberUpdatedState(newValue = shape)

        @Composable
        fun color(): State<Color> = rememberUpdatedState(newValue = color)
    }

    enum class TimeFormat {
        HOUR_24, AM_PM
    }

    enum class PickerType {
        DATE_DROP_DOWN,
        TIME,
        DATE_TIME,
        DATE_INPUT
    }

    /**
     * Pairs the snapped value with its position in the wheel list, so the picker can scroll back
     * to it.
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

    data class AmPm(
        val text: String,
        val value: AmPmValue,
        val index: Int?
    )

    data class DateTimeValue(
        val text: String,
        val value: Int,
        val index: Int
    )

    /**
     * Changes only how the digits are displayed. The stored text keeps the raw digits without
     * separators.
     */
    class DateTransformation(private val separator: String) : VisualTransformation {
        override fun filter(text: AnnotatedString): TransformedText {
            return DateTimeHelper.dateFilter(text, separator)
        }
    }
}
