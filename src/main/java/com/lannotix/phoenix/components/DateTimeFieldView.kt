package com.lannotix.phoenix.components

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
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

import com.lannotix.common.models.DateTimeFormat
import com.lannotix.common.models.toDateTimeFormatter
import com.lannotix.phoenix.models.DesignTokens

import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.Month
import kotlinx.datetime.TimeZone
import kotlinx.datetime.number
import kotlinx.datetime.todayIn
import kotlinx.datetime.toLocalDateTime

import theme.containerLowColor

class DateTimeFieldView {
    internal class DateTransformation(
        private val separator: String
    ) : VisualTransformation {
        override fun filter(text: AnnotatedString): TransformedText {
            return DateTimeHelper.dateFilter(
                text = text,
                separator = separator
            )
        }
    }

    /**
     * index is the zero-based slot position of value in its list.
     */
    internal data class DateTimeValue(
        val text: String,
        val value: Int,
        val index: Int
    )

    data class DateTimeFieldModel(
        val modifier: Modifier = Modifier
            .padding(horizontal = 12.dp),
        var dateModel: DateModel = DateModel(),
        var timeModel: TimeModel = TimeModel(),
        var dateTimeModel: DateTimeModel = DateTimeModel(),
        val size: DpSize = DpSize(256.dp, 128.dp),
        val visibleSlots: Int = 3,
        val selectedTextStyle: TextStyle,
        val textStyle: TextStyle,
        val textColor: Color = ComposeNodeHelper.defaultTextColor(DesignTokens.instance),
        val selectorProperties: SelectorProperties? = null
    ) {
        companion object {
            @Composable
            fun Default(): DateTimeFieldModel {
                // Both text styles have no defaults and come from the design tokens. That is why
                // this factory has to run in composition.
                val tokens = DesignTokens.instance
                return DateTimeFieldModel(
                    selectedTextStyle = ComposeNodeHelper.selectedTextStyle(tokens),
                    textStyle = ComposeNodeHelper.textStyle(tokens)
                )
            }
        }
    }

    data class TimeModel(
        var startTime: LocalTime = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .time,
        val minTime: LocalTime = LocalTime(hour = 0, minute = 0),
        val maxTime: LocalTime = LocalTime(hour = 23, minute = 59),
        val timeFormat: TimeFormat = TimeFormat.HOUR_24
    )

    data class DateModel(
        var startDate: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
        val minDate: LocalDate = LocalDate(year = 1900, monthNumber = 1, dayOfMonth = 1),
        val maxDate: LocalDate = LocalDate(year = 2090, monthNumber = 12, dayOfMonth = 31),
        val yearsRange: IntRange? = IntRange(
            start = minDate.year,
            endInclusive = maxDate.year
        )
    )

    data class DateTimeModel(
        var startDateTime: LocalDateTime = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault()),
        val minDateTime: LocalDateTime = LocalDateTime(
            year = 1900,
            monthNumber = 1,
            dayOfMonth = 1,
            hour = 0,
            minute = 0
        ),
        val maxDateTime: LocalDateTime = LocalDateTime(
            year = 2090,
            monthNumber = 12,
            dayOfMonth = 31,
            hour = 23,
            minute = 59
        ),
        val timeFormat: TimeFormat = TimeFormat.HOUR_24
    )

    enum class TimeFormat {
        HOUR_24,
        AM_PM
    }

    data class AmPm(
        val text: String,
        val value: AmPmValue,
        val index: Int?
    )

    enum class AmPmValue {
        AM,
        PM
    }

    /**
     * The base class holds the date and index so callers can read them without matching on the
     * subtype.
     */
    internal sealed class SnappedDate(
        snappedLocalDate: LocalDate,
        snappedIndex: Int
    ) {
        val snappedLocalDate: LocalDate = snappedLocalDate
        val snappedIndex: Int = snappedIndex
        data class DayOfMonth(
            val localDate: LocalDate,
            val index: Int
        ) : SnappedDate(snappedLocalDate = localDate, snappedIndex = index)

        data class Month(
            val localDate: LocalDate,
            val index: Int
        ) : SnappedDate(snappedLocalDate = localDate, snappedIndex = index)

        data class Year(
            val localDate: LocalDate,
            val index: Int
        ) : SnappedDate(snappedLocalDate = localDate, snappedIndex = index)
    }

    internal sealed class SnappedTime(
        snappedLocalTime: LocalTime,
        snappedIndex: Int
    ) {
        val snappedLocalTime: LocalTime = snappedLocalTime
        val snappedIndex: Int = snappedIndex

        data class Hour(
            val localTime: LocalTime,
            val index: Int
        ) : SnappedTime(snappedLocalTime = localTime, snappedIndex = index)

        data class Minute(
            val localTime: LocalTime,
            val index: Int
        ) : SnappedTime(snappedLocalTime = localTime, snappedIndex = index)
    }

    internal sealed class SnappedDateTime(
        snappedLocalDateTime: LocalDateTime,
        snappedIndex: Int
    ) {
        val snappedLocalDateTime: LocalDateTime = snappedLocalDateTime
        val snappedIndex: Int = snappedIndex

        data class Year(
            val localDateTime: LocalDateTime,
            val index: Int
        ) : SnappedDateTime(snappedLocalDateTime = localDateTime, snappedIndex = index)

        data class Month(
            val localDateTime: LocalDateTime,
            val index: Int
        ) : SnappedDateTime(snappedLocalDateTime = localDateTime, snappedIndex = index)

        data class DayOfMonth(
            val localDateTime: LocalDateTime,
            val index: Int
        ) : SnappedDateTime(snappedLocalDateTime = localDateTime, snappedIndex = index)

        data class Hour(
            val localDateTime: LocalDateTime,
            val index: Int
        ) : SnappedDateTime(snappedLocalDateTime = localDateTime, snappedIndex = index)

        data class Minute(
            val localDateTime: LocalDateTime,
            val index: Int
        ) : SnappedDateTime(snappedLocalDateTime = localDateTime, snappedIndex = index)
    }

    enum class PickerType {
        DATE_DROP_DOWN,
        TIME,
        DATE_TIME,
        DATE_INPUT
    }

    internal object DateTimeHelper {
        /**
         * Gregorian rule: 1900 is not a leap year, 2000 is.
         */
        private fun isLeapYear(year: Int): Boolean {
            return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)
        }

        private fun isBetween(
            localTime: LocalTime,
            startTime: LocalTime,
            endTime: LocalTime
        ): Boolean {
            return localTime >= startTime && localTime <= endTime
        }

        // Maps a 24-hour time to the hour shown on a 12-hour clock.
        internal fun localTimeToAmPmHour(localTime: LocalTime): Int {
            // 00:00–00:59 shows as 12 and 13:00–23:59 drops 12. For example, 00:30 gives 12 and
            // 15:00 gives 3. Hours 1–12 are kept as they are.
            return when {
                isBetween(
                    localTime = localTime,
                    startTime = LocalTime(hour = 0, minute = 0),
                    endTime = LocalTime(hour = 0, minute = 59)
                ) -> localTime.hour + 12

                isBetween(
                    localTime = localTime,
                    startTime = LocalTime(hour = 1, minute = 0),
                    endTime = LocalTime(hour = 11, minute = 59)
                ) -> localTime.hour

                isBetween(
                    localTime = localTime,
                    startTime = LocalTime(hour = 12, minute = 0),
                    endTime = LocalTime(hour = 12, minute = 59)
                ) -> localTime.hour

                isBetween(
                    localTime = localTime,
                    startTime = LocalTime(hour = 13, minute = 0),
                    endTime = LocalTime(hour = 23, minute = 59)
                ) -> localTime.hour - 12

                else -> localTime.hour
            }
        }

        fun amPmHourToHour24(
            amPmHour: Int,
            amPmMinute: Int,
            amPmValue: AmPmValue
        ): Int {
            // 12 AM maps to 0 and 12 PM stays 12. Other PM hours add 12, so 7 PM gives 19.
            return when (amPmValue) {
                AmPmValue.AM -> if (amPmHour == 12 && amPmMinute <= 59) 0 else amPmHour
                AmPmValue.PM -> if (amPmHour == 12 && amPmMinute <= 59) amPmHour else amPmHour + 12
            }
        }

        fun Int.lengthOfMonth(year: Int): Int {
            val isLeapYear = isLeapYear(year)
            // Expects a month number 1–12. Any other number falls through to 31.
            return when (this) {
                6, 9, 4, 11 -> {
                    30
                }

                2 -> {
                    if (isLeapYear) 29 else 28
                }
                else -> {
                    31
                }
            }
        }

        fun amPmValueFromTime(time: LocalTime): AmPmValue {
            // Noon (12) counts as PM and midnight (0) as AM, matching localTimeToAmPmHour.
            return if (time.hour > 11) AmPmValue.PM else AmPmValue.AM
        }

        fun calculateDayOfMonths(month: Month, year: Int): List<DateTimeValue> {
            val dayOfMonth = month.number.lengthOfMonth(
                year = year
            )
            // Index is zero-based while value is the day, e.g. February 2024 gives 29 entries, the
            // last with value 29 and index 28.
            return (1..dayOfMonth).map {
                DateTimeValue(
                    text = it.toString(),
                    value = it,
                    index = it.minus(1)
                )
            }
        }

        // Formats typed digits as day, month and year joined by the separator,
        // clamping the day and month to valid values.
        fun dateFilter(
            text: AnnotatedString,
            separator: String
        ): TransformedText {
            // The day is read only once two characters are typed, the month once four are. Text
            // that isn't a number reads as 0, so it is never clamped.
            var day = if (text.text.length >= 2) {
                text.text.substring(0, 2).toIntOrNull() ?: 0
            } else {
                0
            }
            var month: Int = if (text.text.length >= 4) {
                text.text.substring(2, 4).toIntOrNull() ?: 0
            } else 0
            var year: Int

            var out = ""
            // Inserts the separator after the 2nd and 4th input characters, e.g. "12032024" with
            // "/" becomes "12/03/2024". Nothing is added after the year.
            for (i in text.text.indices) {
                out += text.text[i]
                if (i % 2 == 1 && i < 4) out += separator
            }

            if (day > 31) {
                day = 31
                out = "31" + out.substring(2)
            }

            if (month > 12) {
                month = 12
                // Replaces the month at positions 3 and 4 of the output, so this and the offset
                // mapping assume a one-character separator.
                out = out.substring(0, 3) + "12" + out.substring(5)
            }

            // Month-length clamping needs the year, so it runs only once eight characters are
            // typed. For example, "31022023" becomes "28/02/2023", while "31022024" becomes
            // "29/02/2024".
            if (text.text.length >= 8) {
                year = text.text.substring(4).toIntOrNull() ?: 0
                if (month == 2) {
                    if (isLeapYear(year)) {
                        if (day > 29) {
                            day = 29
                            out = "29" + out.substring(2)
                        }
                    } else {
                        if (day > 28) {
                            day = 28
                            out = "28" + out.substring(2)
                        }
                    }
                }
                if (month == 4 || month == 6 || month == 9 || month == 11) {
                    if (day > 30) {
                        day = 30
                        out = "30" + out.substring(2)
                    }
                }
            }

            // Each separator before a cursor position shifts it by one. Input offset 2 maps to 3
            // and offset 8 maps to 10 in "dd/mm/yyyy". The reverse mapping must stay its exact
            // inverse, or the cursor jumps while typing.
            val numberOffsetTranslator = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    return when {
                        offset < 2 -> offset
                        offset in 2..4 -> offset + 1
                        offset in 5..7 -> offset + 2
                        else -> offset + 2
                    }
                }

                override fun transformedToOriginal(offset: Int): Int {
                    return when {
                        offset < 3 -> offset
                        offset in 3..5 -> offset - 1
                        offset in 6..8 -> offset - 2
                        else -> offset - 2
                    }
                }
            }

            return TransformedText(
                text = AnnotatedString(out),
                offsetMapping = numberOffsetTranslator
            )
        }

        fun applyAndDismiss(
            format: DateTimeFormat,
            showDateTimePicker: MutableState<Boolean>,
            valueState: MutableState<TextFieldValue>,
            onSelected: ((LocalDateTime, String) -> Unit)?,
            newValue: LocalDateTime
        ) {
            // The callback gets the value and its formatted text before the field text is replaced
            // and the picker is hidden.
            val datePattern = newValue.toDateTimeFormatter().format(
                format = format
            )
            onSelected?.invoke(newValue, datePattern)
            valueState.value = TextFieldValue(text = datePattern)
            showDateTimePicker.value = false
        }

        fun clearAndDismiss(
            showDateTimePicker: MutableState<Boolean>
        ) {
            // Only hides the picker. The field text and any earlier selection are left unchanged.
            showDateTimePicker.value = false
        }

        @Composable
        fun selectorProperties(
            shape: Shape = RoundedCornerShape(8.dp),
            color: Color = containerLowColor(DesignTokens.instance)
        ): SelectorProperties {
            return SelectorProperties(
                shape = shape,
                color = color
            )
        }
    }

    class SelectorProperties(
        private val shape: Shape = RoundedCornerShape(8.dp),
        private val color: Color = containerLowColor(DesignTokens.instance)
    ) {
        /**
         * Wrapped in rememberUpdatedState so readers see a new shape after recomposition with
         * different properties.
         */
        @Composable
        fun shape(): State<Shape> {
            return rememberUpdatedState(shape)
        }

        @Composable
        fun color(): State<Color> {
            return rememberUpdatedState(color)
        }
    }
}
