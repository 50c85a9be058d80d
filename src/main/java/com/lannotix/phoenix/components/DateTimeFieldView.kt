/*
 * Renders a date and time field for Compose. For the picker types it shows a read-only text field;
 * a press opens a bottom sheet with wheel pickers for a date, a time or both. For DATE_INPUT it
 * shows a numeric field whose digits are displayed as day, month and year with separators. Each
 * wheel's snap handler clamps the new value to the model's min/max range, writes it into a shared
 * MutableState<LocalDateTime>, and returns the index the wheel should settle on. The sheet's Save
 * button formats that shared value with the chosen DateTimeFormat, stores it in valueState and
 * reports it through onChanged. DateTimeHelper supplies the calendar arithmetic, the 12/24-hour
 * conversions and the typed-date filter that the pickers and the input field use.
 */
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
import unnamed.ComposeNodeHelper
import styles.heading3TextStyle
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.lannotix.phoenix.models.ThemeRegistry
import kotlinx.datetime.atDate
import kotlinx.datetime.atStartOfDayIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeFieldModel
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeHelper
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeValue
import com.lannotix.phoenix.components.DateTimeFieldView.SelectorProperties
import com.lannotix.phoenix.components.DateTimeFieldView.SnappedDate
import com.lannotix.phoenix.ui.LocalAALocale
import com.lannotix.phoenix.utils.WheelPicker
import kotlin.math.min
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.ui.platform.LocalContext
import com.lannotix.phoenix.components.DateTimeFieldView.PickerType
import com.lannotix.phoenix.preview.deeplink
import com.lannotix.phoenix.ui.extensions.VerticalSpacer
import datetime.toLocalDate
import tokens.containerLow
import unnamed.filledFieldIcon
import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import java.util.Calendar
import com.lannotix.phoenix.components.DateTimeFieldView.DateTimeModel
import com.lannotix.phoenix.components.DateTimeFieldView.SnappedDateTime
import com.lannotix.phoenix.components.DateTimeFieldView.SnappedTime
import com.lannotix.phoenix.components.DateTimeFieldView.AmPm
import com.lannotix.phoenix.components.DateTimeFieldView.AmPmValue
import com.lannotix.phoenix.components.DateTimeFieldView.TimeFormat
import com.lannotix.phoenix.components.DateTimeFieldView.TimeModel

/**
 * Serves only as a namespace: it has no constructor parameters or instance members, and the
 * models, enums and helpers below are reached through it or through the imports above.
 */
class DateTimeFieldView {
    /**
     * Used by DateInputFieldView as its visual transformation. The stored text stays as raw
     * digits, and only the displayed text gains the separators and clamped values.
     */
    internal class DateTransformation(
        private val separator: String
    ) : VisualTransformation {
        /**
         * Compose calls this on every text change; it delegates to DateTimeHelper.dateFilter, so
         * the formatting rules and the cursor offset mapping live in one place.
         */
        override fun filter(text: AnnotatedString): TransformedText {
            return DateTimeHelper.dateFilter(
                text = text,
                separator = separator
            )
        }
    }

    /**
     * One wheel entry: text is what the wheel shows, value is the number it stands for, and index
     * is its position in the unfiltered list. For 1-based lists (days, months, 12-hour hours)
     * index is value minus one; for 24-hour hours and minutes index equals value; for years it is
     * the offset from the first year.
     */
    data class DateTimeValue(
        val text: String,
        val value: Int,
        val index: Int
    )

    /**
     * Bundles the three per-picker models with sizing and text styling. The three models are var,
     * and DateFieldViewContent writes each snapped value back into their start fields, so a model
     * instance reused across sheet openings carries the last selection. copy() is shallow, so a
     * copy shares the same DateModel, TimeModel and DateTimeModel objects with the original.
     */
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
        val textColor: Color = ComposeNodeHelper.primaryTextColor(DesignTokens.instance),
        val selectorProperties: SelectorProperties? = null
    ) {
        /**
         * Default() must be called from composition. It fills only the two required text styles
         * and keeps every other constructor default: 256x128 dp, three visible slots and no
         * selector properties.
         */
        companion object {
            @Composable
            fun Default(): DateTimeFieldModel {
                val tokens = DesignTokens.instance
                return DateTimeFieldModel(
                    selectedTextStyle = heading3TextStyle(tokens),
                    textStyle = ComposeNodeHelper.bodyTextStyle(tokens)
                )
            }
        }
    }

    /**
     * startTime defaults to the current wall-clock time in the system zone, taken when the model
     * is constructed, so it keeps seconds and nanoseconds. minTime and maxTime are compared
     * inclusively by the time snap handlers, and the defaults span the whole day.
     */
    data class TimeModel(
        var startTime: LocalTime = Clock.System.now()
            .toLocalDateTime(TimeZone.currentSystemDefault())
            .time,
        val minTime: LocalTime = LocalTime(hour = 0, minute = 0),
        val maxTime: LocalTime = LocalTime(hour = 23, minute = 59),
        val timeFormat: TimeFormat = TimeFormat.HOUR_24
    )

    /**
     * yearsRange defaults to the years of minDate and maxDate from the same constructor call, for
     * example 1900..2090. A copy() that changes only the dates keeps the old range. When
     * yearsRange is null, DatePicker hides its year wheel and labels each day with its weekday.
     */
    data class DateModel(
        var startDate: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
        val minDate: LocalDate = LocalDate(year = 1900, monthNumber = 1, dayOfMonth = 1),
        val maxDate: LocalDate = LocalDate(year = 2090, monthNumber = 12, dayOfMonth = 31),
        val yearsRange: IntRange? = IntRange(
            start = minDate.year,
            endInclusive = maxDate.year
        )
    )

    /**
     * The bounds are inclusive and are compared as whole LocalDateTime values by onDateSnapped and
     * onTimeSnapped. DateTimePicker also hands the time parts of minDateTime and maxDateTime to
     * its TimePicker as per-day limits.
     */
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

    /**
     * HOUR_24 shows a 00–23 hour wheel. AM_PM shows a 1–12 hour wheel plus a third AM/PM wheel,
     * and each wheel then takes a third of the picker width instead of half.
     */
    enum class TimeFormat {
        HOUR_24,
        AM_PM
    }

    /**
     * index is nullable, but the only list built in this code (in TimePicker) gives AM index 0 and
     * PM index 1.
     */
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
     * Tells which date wheel moved (day, month or year), together with the date after the snap and
     * the wheel index. onDateSnapped switches on the subclass to decide which field of the
     * date-time to replace.
     */
    sealed class SnappedDate(
        snappedLocalDate: LocalDate,
        snappedIndex: Int
    ) {
        /**
         * These properties are copied from the constructor parameters so callers can read the date
         * and index without knowing the subclass.
         */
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

    /**
     * Tells whether the hour or the minute wheel moved. The AM/PM wheel also reports through Hour,
     * because changing AM/PM changes the 24-hour hour.
     */
    sealed class SnappedTime(
        snappedLocalTime: LocalTime,
        snappedIndex: Int
    ) {
        /**
         * These properties are copied from the constructor parameters so onTimeSnapped can read
         * the time from any subclass.
         */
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

    /**
     * Handed to DateTimePicker's indexResolver after each accepted or rejected snap. onDateSnapped
     * and onTimeSnapped fill index as day minus one, month minus one, the position of the year in
     * the year list, the 24-hour hour, or the minute.
     */
    sealed class SnappedDateTime(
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

    /**
     * DateFieldViewContent switches on the ordinal, so reordering these entries changes which
     * picker each type opens. DateTimeFieldView routes DATE_INPUT to the text input before any
     * picker is shown.
     */
    enum class PickerType {
        DATE_DROP_DOWN,
        TIME,
        DATE_TIME,
        DATE_INPUT
    }

    object DateTimeHelper {
        /**
         * Uses the Gregorian rule: 2024 and 2000 are leap years; 1900 and 2023 are not.
         */
        private fun isLeapYear(year: Int): Boolean {
            return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)
        }

        /**
         * Both ends are inclusive, so 00:59 matches a range ending at 00:59.
         */
        private fun isBetween(
            localTime: LocalTime,
            startTime: LocalTime,
            endTime: LocalTime
        ): Boolean {
            return localTime >= startTime && localTime <= endTime
        }

        // Maps a 24-hour time to the hour shown on a 12-hour clock.
        internal fun localTimeToAmPmHour(localTime: LocalTime): Int {
            // Worked values: 00:30 gives 0 + 12 = 12, 09:15 gives 9, 12:45 gives 12 and 18:05
            // gives 6. The 12:00–12:59 branch keeps 12 so noon shows as 12, not 0.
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

        /**
         * For minutes 0..59 the result depends only on the hour. 12 AM gives 0, 7 AM gives 7, 12
         * PM gives 12 and 7 PM gives 19. This is the inverse of localTimeToAmPmHour combined with
         * amPmValueFromTime.
         */
        fun amPmHourToHour24(
            amPmHour: Int,
            amPmMinute: Int,
            amPmValue: AmPmValue
        ): Int {
            return when (amPmValue) {
                AmPmValue.AM -> if (amPmHour == 12 && amPmMinute <= 59) 0 else amPmHour
                AmPmValue.PM -> if (amPmHour == 12 && amPmMinute <= 59) amPmHour else amPmHour + 12
            }
        }

        /**
         * Member extension on a 1-based month number, so callers outside this object need
         * with(DateTimeHelper), as onDateSnapped does. Any number not in 2, 4, 6, 9 or 11 yields
         * 31, including out-of-range numbers. For example, 2.lengthOfMonth(2024) is 29 and
         * 2.lengthOfMonth(1900) is 28.
         */
        fun Int.lengthOfMonth(year: Int): Int {
            val isLeapYear = isLeapYear(year)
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

        /**
         * Hours 12 through 23 count as PM, and 00:xx counts as AM, matching the 12-AM-is-hour-0
         * rule in amPmHourToHour24.
         */
        fun amPmValueFromTime(time: LocalTime): AmPmValue {
            return if (time.hour > 11) AmPmValue.PM else AmPmValue.AM
        }

        /**
         * Builds entries 1..N for the month's length, with index equal to day minus one. February
         * 2023 gives 28 entries with indexes 0..27. The pickers' day wheels and their clamping of
         * days both rely on this list's size.
         */
        fun calculateDayOfMonths(month: Month, year: Int): List<DateTimeValue> {
            val dayOfMonth = month.number.lengthOfMonth(
                year = year
            )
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
            // The day is read only once two characters exist. A non-numeric pair such as "1a"
            // becomes 0, which is never clamped.
            var day = if (text.text.length >= 2) {
                text.text.substring(0, 2).toIntOrNull() ?: 0
            } else {
                0
            }
            // The month needs four characters. With fewer, it stays 0 and the month clamp below is
            // skipped.
            var month: Int = if (text.text.length >= 4) {
                text.text.substring(2, 4).toIntOrNull() ?: 0
            } else 0
            // Assigned only in the eight-character branch below, because the year-dependent
            // February and 30-day clamps need the full year.
            var year: Int

            // Inserts the separator after the second and fourth raw characters only. For example,
            // "25122023" becomes "25/12/2023", and a partial "251" becomes "25/1".
            var out = ""
            for (i in text.text.indices) {
                out += text.text[i]
                if (i % 2 == 1 && i < 4) out += separator
            }

            // Example: typing "45" gives "31/". Only the first two characters of out are replaced,
            // so this assumes the day occupies positions 0..1.
            if (day > 31) {
                day = 31
                out = "31" + out.substring(2)
            }

            // Example: "0513" shows as "05/13/" and becomes "05/12/". The fixed slice 0..3 and 5
            // onward assumes a one-character separator, so that the month digits sit at positions
            // 3..4.
            if (month > 12) {
                month = 12
                out = out.substring(0, 3) + "12" + out.substring(5)
            }

            // Runs only once all eight digits are present. For example, "30022023" becomes
            // "28/02/2023" because 2023 is not a leap year, "29022024" stays as is, and "31042024"
            // becomes "30/04/2024". substring(4) reads every character after the month, and
            // DateInputFieldView caps the raw input at eight characters.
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

            // Moves the cursor past the inserted separators: raw offsets 0..1 are unchanged, 2..4
            // shift by one and 5 and above shift by two. For example, raw offset 6 in "ddmmyy"
            // maps to 8 in "dd/mm/yy". Each shift counts one separator character.
            val numberOffsetTranslator = object : OffsetMapping {
                override fun originalToTransformed(offset: Int): Int {
                    return when {
                        offset < 2 -> offset
                        offset in 2..4 -> offset + 1
                        offset in 5..7 -> offset + 2
                        else -> offset + 2
                    }
                }

                // The inverse mapping: displayed offset 3 (just after "dd/") maps back to raw 2,
                // and displayed 8 maps back to raw 6. It must stay consistent with
                // originalToTransformed, or the cursor can land outside the raw text.
                override fun transformedToOriginal(offset: Int): Int {
                    return when {
                        offset < 3 -> offset
                        offset in 3..5 -> offset - 1
                        offset in 6..8 -> offset - 2
                        else -> offset - 2
                    }
                }
            }

            // The output is a fresh AnnotatedString, so any spans on the input text are not
            // carried into the display.
            return TransformedText(
                text = AnnotatedString(out),
                offsetMapping = numberOffsetTranslator
            )
        }

        /**
         * Formats newValue with the given DateTimeFormat. It reports the value and text to
         * onSelected before writing the text into valueState, then hides the picker last. A null
         * onSelected still updates the field.
         */
        fun applyAndDismiss(
            format: DateTimeFormat,
            showDateTimePicker: MutableState<Boolean>,
            valueState: MutableState<TextFieldValue>,
            onSelected: ((LocalDateTime, String) -> Unit)?,
            newValue: LocalDateTime
        ) {
            val datePattern = newValue.toDateTimeFormatter().format(
                format = format
            )
            onSelected?.invoke(newValue, datePattern)
            valueState.value = TextFieldValue(text = datePattern)
            showDateTimePicker.value = false
        }

        /**
         * Only sets the visibility flag to false. The text in the field and any selected value are
         * left as they are.
         */
        fun clearAndDismiss(
            showDateTimePicker: MutableState<Boolean>
        ) {
            showDateTimePicker.value = false
        }

        /**
         * Must be called from composition. The defaults give an 8 dp rounded highlight in the
         * container-low color read from DesignTokens.
         */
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

    /**
     * Describes the highlight strip drawn behind the wheels' selected row. The values are private
     * and exposed only through the composable accessors below.
     */
    class SelectorProperties(
        private val shape: Shape = RoundedCornerShape(8.dp),
        private val color: Color = containerLowColor(DesignTokens.instance)
    ) {
        /**
         * rememberUpdatedState returns a State that follows the latest shape across
         * recompositions. The pickers read .value at once while drawing.
         */
        @Composable
        fun shape(): State<Shape> {
            return rememberUpdatedState(shape)
        }

        /**
         * Same pattern as shape(): the returned State tracks the latest color passed to this
         * instance.
         */
        @Composable
        fun color(): State<Color> {
            return rememberUpdatedState(color)
        }
    }
}

/**
 * Each branch's callback stores the snapped value in selectedDateTime, which the sheet's Save
 * button formats. It also writes the value back into the model's start field and returns the
 * snapped index as the wheel position. The default isScrolling is created anew on each call;
 * DateTimeFieldView passes its own wasScrolling so the wheels and the Save button share one flag.
 */
@Composable
private fun DateFieldViewContent(
    type: DateTimeFieldView.PickerType,
    model: DateTimeFieldView.DateTimeFieldModel,
    selectedDateTime: MutableState<LocalDateTime>,
    isScrolling: MutableState<Boolean> = mutableStateOf(false)
) {
    // Ordinal 0 shows the date picker, 1 the time picker, any other the date-time picker
    when (type.ordinal) {
        // The time picker gets a fresh 8 dp container-low selector read from ThemeRegistry,
        // independent of model.selectorProperties.
        1 -> TimePicker(
            model.modifier,
            model.timeModel,
            pickerSize = model.size,
            properties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                RoundedCornerShape(8.dp),
                containerLowColor(ThemeRegistry.instance)
            ),
            state = isScrolling
        ) { snappedTime, _ ->
            selectedDateTime.value = snappedTime.snappedLocalTime.atDate(
                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
            )
            // Writing back means a later composition of the picker starts from this time rather
            // than from the original startTime.
            model.timeModel.startTime = snappedTime.snappedLocalTime
            snappedTime.snappedIndex
        }

        // DatePicker gets no properties argument here, so it uses
        // DateTimeHelper.selectorProperties() defaults. showErrorCloseButton receives the shared
        // scrolling flag.
        0 -> DatePicker(
            model.modifier,
            size = model.size,
            model = model,
            date = model.dateModel.startDate,
            minDate = model.dateModel.minDate,
            maxDate = model.dateModel.maxDate,
            showErrorCloseButton = isScrolling
        ) { snappedDate ->
            val zone = TimeZone.currentSystemDefault()
            // Turns the date into a LocalDateTime at the start of that day in the system zone.
            // That is normally 00:00, but it can be a later time on a day whose midnight falls in
            // a daylight-saving gap.
            selectedDateTime.value = snappedDate.snappedLocalDate.atStartOfDayIn(zone).toLocalDateTime(zone)
            model.dateModel.startDate = snappedDate.snappedLocalDate
            snappedDate.snappedIndex
        }

        else -> DateTimePicker(
            model.modifier,
            model.dateTimeModel,
            dateTimeFieldModel = model,
            selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
                RoundedCornerShape(8.dp),
                containerLowColor(ThemeRegistry.instance)
            ),
            expanded = isScrolling
        ) { snappedDateTime ->
            selectedDateTime.value = snappedDateTime.snappedLocalDateTime
            // As with the other branches, this keeps the model's start value in step with the
            // selection for the next time the picker is composed.
            model.dateTimeModel.startDateTime = snappedDateTime.snappedLocalDateTime
            snappedDateTime.snappedIndex
        }
    }
}

/**
 * A typed date field. The raw text holds at most eight digits, and DateTransformation inserts the
 * separators and clamps day and month for display. It keeps its own text state, so changes to text
 * after the first composition are not picked up, except when Done restores it.
 */
@Composable
fun DateInputFieldView(
    modifier: Modifier = Modifier,
    text: String = "",
    icon: IconView.Model? = null,
    placeholder: String? = null,
    errorMessage: MutableState<String>? = null,
    separator: String,
    isError: MutableState<Boolean> = remember { mutableStateOf(false) }
) {
    // remember has no key, so the text argument is read only on first composition and again in the
    // onDone handler.
    val textState = remember { mutableStateOf(text) }
    // Holds the caller's isError MutableState itself, as a state of a state. Setting
    // errorState.value.value therefore also clears the caller's flag.
    val errorState = remember { mutableStateOf(isError) }
    val keyboardController = LocalSoftwareKeyboardController.current
    // The number keyboard and an eight-character maxLength match the DDMMYYYY digits that
    // dateFilter reads. The error flag is cleared on every edit through onValueChange.
    TextFieldView(
        value = TextFieldValue(textState.value),
        trailingIcon = icon?.icon,
        trailingIconFilter = icon?.tint,
        isError = errorState.value.value,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
        visualTransformation = DateTimeFieldView.DateTransformation(separator),
        keyboardActions = KeyboardActions(onDone = {
            // Done puts the initial text back and closes the keyboard
            textState.value = text
            keyboardController?.hide()
        }),
        onValueChange = { newText ->
            textState.value = newText.text
            errorState.value.value = false
        },
        labelText = placeholder,
        modifier = modifier,
        maxLength = 8,
        helperText = errorMessage,
        singleLine = false
    )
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
    // In 24-hour mode the index is looked up directly. In 12-hour mode the wheel value is combined
    // with the current AM/PM selection, for example index 6 (value 7) with PM gives 19. An index
    // past the end falls back to the last entry.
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
        // Seconds of the stored time are dropped. The new time is stored only inside
        // minTime..maxTime inclusive. For example, with a range of 08:00–18:00 and a stored 17:15,
        // snapping to 20 leaves 17:15 in place.
        val time = LocalTime(hour, timeState.value.minute)
        if (time <= model.maxTime && time >= model.minTime) {
            timeState.value = time
        }
        // The index is computed from the stored time, not the snapped one, so a rejected snap
        // reports the old hour. In the example above, this gives index 17 for 17:15.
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
            // In 12-hour mode the index comes from the displayed hour of the stored time: 17:15
            // shows 5, which is at index 4.
            hours12.firstOrNull {
                it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
            }?.index
        }
        // A non-null result from onSnap overrides the index this function would otherwise settle
        // on.
        if (snappedIndex != null) {
            val result = onSnap(DateTimeFieldView.SnappedTime.Hour(timeState.value, snappedIndex), model.timeFormat)
            if (result != null) {
                return result
            }
        }
    }
    // Without an override, the wheel settles on the stored hour, so a rejected snap springs back
    // to it.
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
    // Minutes have index equal to value, so index 45 gives minute 45; an index past the end falls
    // back to 59.
    val minute: Int? = if (index < minutes.size) {
        minutes.firstOrNull { it.index == index }?.value
    } else {
        minutes.last().value
    }
    // In 12-hour mode the hour is rebuilt from the stored time's displayed hour and the current
    // AM/PM selection. For example, a stored 09:10 with PM selected becomes hour 21, so a pending
    // AM/PM choice is applied here too.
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
        // The candidate is stored only inside minTime..maxTime inclusive; otherwise the previous
        // time stays.
        val time = LocalTime(hour, minute)
        if (time <= model.maxTime && time >= model.minTime) {
            timeState.value = time
        }
        // As with the hour wheel, the reported index comes from the stored minute, so a rejected
        // snap reports the old minute.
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
    // Without an override from onSnap, the wheel settles on the stored minute.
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
    // Any index other than 0, 1 or 2 finds no entry and leaves amPmState as it was.
    val amPm = amPms.firstOrNull {
        if (index == 2) it.index == 1 else it.index == index
    }
    if (amPm != null) {
        amPmState.value = amPm
    }
    // The minutes list covers 0..59, so this finds the stored minute for any valid stored time.
    val minute: Int? = minutes.firstOrNull { it.value == timeState.value.minute }?.value
    // Re-reads the stored time's displayed hour under the new AM/PM value. For example, a stored
    // 09:40 switched to PM gives 21, and the result becomes 21:40 if that lies within the model's
    // range.
    val hour = DateTimeFieldView.DateTimeHelper.amPmHourToHour24(
        hours12.firstOrNull {
            it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
        }?.value ?: 0,
        timeState.value.minute,
        amPmState.value.value
    )
    if (minute != null) {
        val time = LocalTime(hour, minute)
        if (time <= model.maxTime && time >= model.minTime) {
            timeState.value = time
        }
        // Reports the change as an Hour snap with the 12-hour index of the stored time. onSnap's
        // result is ignored here because the AM/PM wheel always settles on its own index.
        val snappedIndex = hours12.firstOrNull {
            it.value == DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(timeState.value)
        }?.index
        if (snappedIndex != null) {
            onSnap(DateTimeFieldView.SnappedTime.Hour(timeState.value, snappedIndex), model.timeFormat)
        }
    }
    return index
}

// Day, month and (optionally) year wheel pickers bound to one selected date.
@Composable
private fun DatePicker(
    modifier: Modifier = Modifier,
    months: Array<String> = LocalAALocale.current.monthsFullList().toTypedArray(),
    size: DpSize = DpSize(width = 256.dp, height = 128.dp),
    model: DateTimeFieldModel = DateTimeFieldModel.Default(),
    date: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault()),
    minDate: LocalDate = model.dateModel.minDate,
    maxDate: LocalDate = model.dateModel.maxDate,
    properties: SelectorProperties = DateTimeHelper.selectorProperties(),
    showErrorCloseButton: MutableState<Boolean> = mutableStateOf(value = false),
    onDateSelected: (date: SnappedDate) -> Int? = { null },
) {

    // Used only to compare with months. When the caller passes the locale's full names, the
    // columns are sized for them; DateTimePicker passes short names and gets the other widths.
    val localeMonths = LocalAALocale.current.monthsFullList().toTypedArray()

    // Holds the picker's own working date. remember has no key, so later changes to date do not
    // reset it.
    var currentDate by remember { mutableStateOf(date) }
    // The day list for the working month. It is replaced only when a month or year snap is
    // accepted, so its size always matches the working month's length.
    var listItems by remember {
        mutableStateOf(
            DateTimeHelper.calculateDayOfMonths(currentDate.month, currentDate.year)
        )
    }
    // Only months that overlap minDate..maxDate in the working year. For example, with a range of
    // 2023-02-02..2026-03-03, 2023 lists February–December and 2026 lists January–March. Wheel
    // positions are list positions, not month numbers.
    var monthItems by
        remember {
            mutableStateOf(
                getFilteredMonths(
                    startDate = minDate,
                    endDate = maxDate,
                    datePickerMonths = months,
                    selectedYear = currentDate.year
                )
            )
        }
    // Rebuilt on each recomposition and covers every year from minDate to maxDate, with index as
    // the offset from the first year.
    val yearItems = buildList {
        for (i in minDate.year..maxDate.year) {
            add(DateTimeValue(text = i.toString(), value = i, index = i - minDate.year))
        }
    }

    // The Surface and the Row share the centered Box, so the highlight strip sits behind the
    // wheels' middle row.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // A fixed 36 dp tall strip across the picker width marks the selected row.
        Surface(
            modifier = Modifier
                .size(size.width, 36.dp),
            shape = properties.shape().value,
            color = properties.color().value,
            content = {}
        )

        Row(modifier = Modifier, verticalAlignment = Alignment.Top) {

            // Builds labels such as "Mon 5", used only when yearsRange is null. ISO dayOfWeek runs
            // from Monday as 1 to Sunday as 7, hence the minus one into the locale's short-day
            // list.
            val dayLabels = listItems.map {
                val dayOfWeek =
                    LocalDate(currentDate.year, currentDate.month, it.value).dayOfWeek
                val dayOfWeekName = LocalAALocale.current.daysShortList()[dayOfWeek.value - 1]
                "$dayOfWeekName ${it.text}"
            }

            // Column widths depend on whether the locale's full month names are shown.
            val daySize = if (months.contentEquals(localeMonths)) {
                // Example for a 256 dp width: full month names give day columns of about 85 dp;
                // otherwise (30 + 256) / 2 gives 143 dp, leaving room for weekday labels.
                DpSize(size.width / 3, size.height)
            } else {
                DpSize((30.dp + size.width) / 2, size.height)
            }

            // The initial index uses the date argument, and day positions equal day minus one
            // because listItems is not filtered.
            WheelPicker(
                initialIndex = listItems.find { it.value == date.dayOfMonth }?.index ?: 0,
                items = if (model.dateModel.yearsRange != null) listItems.map { it.text } else dayLabels,
                visibleCount = model.visibleSlots,
                itemSize = daySize,
                selectedTextStyle = model.selectedTextStyle,
                textStyle = model.textStyle,
                color = model.textColor,
                tag = "wheel_picker_date",
                state = showErrorCloseButton
            ) { snappedDate ->
                val day = listItems.getOrNull(snappedDate)?.value ?: currentDate.dayOfMonth
                // day comes from the working month's list, so this date always exists. It is kept
                // only if it lies within minDate..maxDate. Either way the listener receives the
                // working date, which is unchanged when rejected.
                val selected = LocalDate(currentDate.year, currentDate.month, day)
                if (selected in minDate..maxDate) {
                    currentDate = selected
                }
                onDateSelected(SnappedDate.DayOfMonth(currentDate, snappedDate))
            }

            // For a 256 dp width: full names get (8 + 256) / 3, which is 88 dp; short names get a
            // plain third, about 85 dp.
            val monthSize = if (months.contentEquals(localeMonths)) {
                DpSize((8.dp + size.width) / 3, size.height)
            } else {
                DpSize(size.width / 3, size.height)
            }

            WheelPicker(
                initialIndex = monthItems.indexOfFirst { it.value == date.month.value }.takeIf { it >= 0 }
                    ?: 0,
                items = monthItems.map { it.text },
                visibleCount = model.visibleSlots,
                itemSize = monthSize,
                selectedTextStyle = model.selectedTextStyle,
                textStyle = model.textStyle,
                color = model.textColor,
                tag = "wheel_picker_month",
                state = showErrorCloseButton
            ) { snappedDate ->
                val month = monthItems.getOrNull(snappedDate)?.value ?: currentDate.month.value
                // The day is clamped to the new month's length. For example, 31 January moved to
                // February 2023 becomes 28 February.
                val days = DateTimeHelper.calculateDayOfMonths(Month(month), currentDate.year)
                val selected = LocalDate(currentDate.year, month, minOf(currentDate.dayOfMonth, days.size))
                if (selected in minDate..maxDate) {
                    // The day list is swapped only with an accepted date, so a rejected month snap
                    // keeps the old month's days.
                    currentDate = selected
                    listItems = days
                }
                onDateSelected(SnappedDate.Month(currentDate, snappedDate))
            }

            // The wheel is shown only when yearsRange is not null, but its entries come from
            // minDate..maxDate, not from the yearsRange values.
            if (model.dateModel.yearsRange != null) {
                WheelPicker(
                    initialIndex = yearItems.find { it.value == date.year }?.index ?: 0,
                    items = yearItems.map { it.text },
                    visibleCount = model.visibleSlots,
                    itemSize = DpSize(size.width / 3, size.height),
                    selectedTextStyle = model.selectedTextStyle,
                    textStyle = model.textStyle,
                    color = model.textColor,
                    tag = "wheel_picker_year",
                    state = showErrorCloseButton
                ) { snappedDate ->
                    val year = yearItems.getOrNull(snappedDate)?.value ?: currentDate.year
                    // The day is clamped for the new year. For example, 29 February 2024 moved to
                    // 2023 becomes 28 February.
                    val days = DateTimeHelper.calculateDayOfMonths(currentDate.month, year)
                    val selected = LocalDate(year, currentDate.month, minOf(currentDate.dayOfMonth, days.size))
                    if (selected in minDate..maxDate) {
                        currentDate = selected
                        listItems = days
                    }
                    // The month list is rebuilt for the snapped year even if the date was
                    // rejected, so month wheel positions can shift, for example to start at
                    // February.
                    monthItems =
                        getFilteredMonths(
                            startDate = minDate,
                            endDate = maxDate,
                            datePickerMonths = months,
                            selectedYear = year
                        )
                    onDateSelected(SnappedDate.Year(currentDate, snappedDate))
                }
            }
        }
    }
}

// Date-picker helpers: day, month and year filtering and selection, and the state they write to.

private fun dayIndexForDay(
    startDate: LocalDate,
    endDate: LocalDate,
    dateTrigger: MutableState<LocalDate>,
    filteredDays: MutableState<List<DateTimeValue>>,
    onSnapped: (SnappedDate) -> Int?,
    selectedDay: Int
): Int? {
    // filteredDays must not be empty, because last() throws NoSuchElementException on an empty
    // list. The chosen day is capped at the month's length, and a position past the end takes the
    // last day.
    val safeDay = min(
        filteredDays.value.getOrElse(selectedDay) { filteredDays.value.last() }.value,
        DateTimeHelper.calculateDayOfMonths(dateTrigger.value.month, dateTrigger.value.year).size
    )
    // Example: with a range from 2023-02-02 and the trigger in February 2023, the filtered days
    // are 2..28, so position 0 gives day 2.
    val jumpDate = LocalDate(dateTrigger.value.year, dateTrigger.value.month, safeDay)
    if (jumpDate in startDate..endDate) {
        dateTrigger.value = jumpDate
        // The filtered days are refreshed after the stored date changes, so the lookup below sees
        // the new month's list.
        updateFilteredDays(dateTrigger, startDate, endDate, filteredDays)
        filteredDays.value
            .firstOrNull { it.value == dateTrigger.value.dayOfMonth }
            ?.index
            ?.also { onSnapped(SnappedDate.DayOfMonth(dateTrigger.value, it)) }
    }
    // Returns the stored day's DateTimeValue.index, which is its day minus one and is kept through
    // the filter. A rejected jump returns the index of the unchanged day.
    return filteredDays.value.firstOrNull { it.value == dateTrigger.value.dayOfMonth }?.index
}

private fun monthIndexForMonth(
    startDate: LocalDate,
    endDate: LocalDate,
    dateTrigger: MutableState<LocalDate>,
    filteredMonths: MutableState<List<DateTimeValue>>,
    filteredDays: MutableState<List<DateTimeValue>>,
    onSnapped: (SnappedDate) -> Int?,
    selectedMonth: Int
): Int? {
    // In the end date's year the month cannot go past the end date's month.
    val safeMonth = min(
        filteredMonths.value.getOrElse(selectedMonth) { filteredMonths.value.last() }.value,
        (if (dateTrigger.value.year == endDate.year) endDate.month else Month.DECEMBER).value
    )
    // The new month's length in the trigger's year caps the day. For example, 31 March 2024 moved
    // to April becomes 30 April.
    val maxDay = DateTimeHelper.calculateDayOfMonths(
        kotlinx.datetime.Month(safeMonth),
        dateTrigger.value.year
    ).size
    val safeDay = min(dateTrigger.value.dayOfMonth, maxDay)
    val jumpDate = LocalDate(dateTrigger.value.year, safeMonth, safeDay)
    if (jumpDate in startDate..endDate) {
        // The date is stored before the days are refreshed, because updateFilteredDays reads the
        // month and year from dateTrigger.
        dateTrigger.value = jumpDate
        updateFilteredDays(dateTrigger, startDate, endDate, filteredDays)
        filteredMonths.value
            .firstOrNull { it.value == dateTrigger.value.month.value }
            ?.index
            ?.also { onSnapped(SnappedDate.Month(dateTrigger.value, it)) }
    }
    // Returns the stored month's index (month minus one), unchanged when the jump was rejected.
    return filteredMonths.value.firstOrNull { it.value == dateTrigger.value.month.value }?.index
}

private fun yearIndexForYear(
    items: List<DateTimeValue>,
    startDate: LocalDate,
    endDate: LocalDate,
    state: MutableState<LocalDate>,
    filteredDays: MutableState<List<DateTimeValue>>,
    datePickerMonths: Array<String>,
    filteredMonths: MutableState<List<DateTimeValue>>,
    onSnapped: (SnappedDate) -> Int?,
    selectedYear: Int,
): Int? {
    // The year at the wheel position, or the last listed year when the position is past the end.
    val naturalYear = items.getOrElse(selectedYear) { items.last() }.value
    // End-date cap applies when navigating toward or within the end year.
    val endYearMonthCap = if (naturalYear == endDate.year) endDate.month else Month.DECEMBER
    val endYearDayCap = if (naturalYear == endDate.year) endDate.dayOfMonth else Int.MAX_VALUE
    val currentMonth = state.value.month
    val currentDay = state.value.dayOfMonth
    val safeMonth: Month
    val safeDay: Int
    // Moving to an earlier year keeps the month and clamps only the day. For example, 29 February
    // 2024 moved to 2023 becomes 28 February.
    if (naturalYear < state.value.year) {
        safeMonth = state.value.month
        safeDay = min(currentDay, DateTimeHelper.calculateDayOfMonths(safeMonth, naturalYear).size)
    } else {
        // Moving to the same or a later year also applies the end-date caps. For example, with an
        // end date of 2026-03-03, 2025-07-15 moved to 2026 becomes 2026-03-03. Month is an enum,
        // so minOf compares by calendar order.
        safeMonth = minOf(currentMonth, endYearMonthCap)
        safeDay = min(
            min(currentDay, DateTimeHelper.calculateDayOfMonths(safeMonth, naturalYear).size),
            endYearDayCap
        )
    }
    var jumpDate = LocalDate(naturalYear, safeMonth, safeDay)
    // Never go before the start date.
    if (jumpDate < startDate) {
        jumpDate = startDate
    }

    // After the start-date clamp, only the end bound can reject the jump.
    if (jumpDate in startDate..endDate) {
        state.value = jumpDate
        // Days are refreshed from the new state, and months are refreshed for naturalYear, in that
        // order.
        updateFilteredDays(state, startDate, endDate, filteredDays)
        updateFilteredMonths(startDate, endDate, datePickerMonths, filteredMonths, naturalYear)
        items.firstOrNull { it.value == state.value.year }
            ?.index
            ?.also { onSnapped(SnappedDate.Year(state.value, it)) }
    }
    // Returns the stored year's index in items, unchanged when the jump was rejected.
    return items.firstOrNull { it.value == state.value.year }?.index
}

private fun updateFilteredDays(
    state: MutableState<LocalDate>,
    startDate: LocalDate,
    endDate: LocalDate,
    filteredDays: MutableState<List<DateTimeValue>>
) {
    // Keeps only days of the stored month that lie within startDate..endDate. For February 2023
    // with a start of 2023-02-02, that is days 2..28, with indexes 1..27.
    filteredDays.value =
        DateTimeHelper.calculateDayOfMonths(
            state.value.month,
            state.value.year
        ).filter { LocalDate(state.value.year, state.value.month, it.value) in startDate..endDate }
}

private fun updateFilteredMonths(
    startDate: LocalDate,
    endDate: LocalDate,
    datePickerMonths: Array<String>,
    filteredMonths: MutableState<List<DateTimeValue>>,
    selectedYear: Int
) {
    // A thin wrapper that writes getFilteredMonths' result into the given state.
    filteredMonths.value =
        getFilteredMonths(
            startDate,
            endDate,
            datePickerMonths,
            selectedYear
        )
}

private fun getFilteredMonths(
    startDate: LocalDate,
    endDate: LocalDate,
    datePickerMonths: Array<String>,
    selectedYear: Int
): List<DateTimeValue> {
    // datePickerMonths needs at least twelve names, read as month minus one. A year that lies
    // wholly outside the range yields an empty list.
    return IntRange(1, 12)
        .filter { month ->
            val firstDay = LocalDate(selectedYear, month, 1)
            val lastDay = LocalDate(
                selectedYear,
                month,
                DateTimeHelper.calculateDayOfMonths(kotlinx.datetime.Month(month), selectedYear).size
            )
            // A month is kept when any of its days falls within the range.
            firstDay <= endDate && lastDay >= startDate
        }
        .map { DateTimeValue(datePickerMonths[it - 1], it, it - 1) }
}

/**
 * Each default below can read the parameters declared before it. The Save button captures
 * dateTimeValue, dateTimeFormat, pickerVisible, valueState and onChanged, and the sheet content
 * captures dateTimeFieldModel and wasScrolling. Overriding stickyBottomBarViewModel or bottomSheet
 * drops that wiring. The default model is as wide as the screen.
 */
@Composable
fun DateTimeFieldView(
    modifier: Modifier = Modifier,
    pickerType: DateTimeFieldView.PickerType,
    dateTimeFormat: DateTimeFormat = when (pickerType) {
        // TIME pickers default to a time-only format; every other type shows date and time with
        // the year.
        DateTimeFieldView.PickerType.TIME -> DateTimeFormat.TIME
        else -> DateTimeFormat.DATE_TIME_MONTH
    },
    hint: String? = null,
    sheetIcon: IconView.Model? = null,
    pickerVisible: MutableState<Boolean> = remember { mutableStateOf(false) },
    valueState: MutableState<TextFieldValue> = remember { mutableStateOf(TextFieldValue("")) },
    dateTimeValue: MutableState<LocalDateTime> = remember {
        // Starts from the current local time, so Save without any scrolling stores the moment the
        // field was first composed.
        mutableStateOf(
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        )
    },
    wasScrolling: MutableState<Boolean> = mutableStateOf(false),
    endIcon: IconView.Model? = null,
    helperText: String? = null,
    separator: String = "/",
    inputState: MutableState<String>? = null,
    expanded: MutableState<Boolean> = remember { mutableStateOf(false) },
    onChanged: ((LocalDateTime, String) -> Unit)? = null,
    dateTimeFieldModel: DateTimeFieldView.DateTimeFieldModel = DateTimeFieldView.DateTimeFieldModel.Default().copy(
        size = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp),
        selectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(
            RoundedCornerShape(8.dp),
            containerLowColor(DesignTokens)
        )
    ),
    stickyBottomBarViewModel: StickyBottomBarView.Model = StickyBottomBarView.Model.Default(
        modifier = Modifier.testTag("date_bottom_sheet"),
        primaryButton = ButtonView.ButtonModel(
            "Save",
            style = ButtonView.Styles.PRIMARY,
            onClick = {
                if (!wasScrolling.value) {
                    // Save does nothing while wasScrolling is true. Otherwise it hides the sheet,
                    // stores the formatted text and then reports the value and text to onChanged.
                    // Cancel below only hides the sheet, and dateTimeValue keeps whatever the
                    // wheels last set.
                    val text = dateTimeValue.value.toDateTimeFormatter().format(dateTimeFormat)
                    pickerVisible.value = false
                    valueState.value = TextFieldValue(text)
                    onChanged?.invoke(dateTimeValue.value, text)
                }
            }
        )
    ).copy(
        secondaryButton = ButtonView.ButtonModel(
            "Cancel",
            style = ButtonView.Styles.SECONDARY,
            onClick = { pickerVisible.value = false }
        )
    ),
    bottomSheet: BottomSheetView.Model = BottomSheetView.Model(
        title = hint,
        icon = sheetIcon,
        onDismissRequest = {
            pickerVisible.value = false
        },
        content = {
            DateFieldViewContent(pickerType, dateTimeFieldModel, dateTimeValue, wasScrolling)
            StickyBottomBarView(
                stickyBottomBarViewModel
            )
        }
    ),
    showPicker: Boolean = true,
    label: String? = null
) {

    when (pickerType) {
        // Only the initial text, icon, label, helper text, separator and expanded (as the error
        // state) reach the input field. onChanged and the picker states are not passed to it.
        DateTimeFieldView.PickerType.DATE_INPUT -> {
            DateInputFieldView(
                modifier,
                valueState.value.text,
                endIcon,
                label,
                inputState ?: helperText?.let { mutableStateOf(it) },
                separator,
                expanded
            )
        }
        else -> {

            // Wraps the pickerVisible state itself in a remembered state without a key, so the
            // first instance passed stays in use. Reads and writes go through .value.value.
            val dateTimePicker = remember {
                mutableStateOf(pickerVisible)
            }
            // The same source is given to the text field, so its press interactions can be
            // collected here.
            val source = remember { MutableInteractionSource() }

            // Keyed on the remembered source, so one collector runs for the field's lifetime. A
            // Release, which is the end of a tap, opens the sheet.
            LaunchedEffect(source) {
                // open the picker when the field is tapped
                source.interactions.collect { interaction ->
                    if (interaction is PressInteraction.Release) {
                        dateTimePicker.value.value = true
                    }
                }
            }
            // The sheet is composed only while the flag is true. With showPicker false, the flag
            // can still be set, but no sheet appears.
            if (dateTimePicker.value.value && showPicker)
                BottomSheetView(
                    bottomSheet
                )
            val currentLocale = LocalAALocale.current
            // Re-runs when the locale or the format changes. A blank field stays blank because
            // only existing text is rewritten.
            LaunchedEffect(currentLocale, dateTimeFormat) {
                if (valueState.value.text.isNotBlank()) { //handle lang changes
                    valueState.value =
                        TextFieldValue((dateTimeValue.value.toDateTimeFormatter()).format(dateTimeFormat))
                }
            }


            // readOnly keeps typing out of the field, and any value change just opens the picker.
            // The error look follows expanded.
            TextFieldView(
                trailingIcon = endIcon?.icon,
                interactionSource = source,
                trailingIconFilter = endIcon?.tint,
                state = valueState,
                readOnly = true,
                helperText = helperText?.let { mutableStateOf(it) },
                isError = expanded.value,
                onValueChange = {
                    dateTimePicker.value.value = true
                },
                modifier = modifier,
                labelText = label
            )
        }
    }
}

/**
 * When isFullyCleared is true nothing happens. Otherwise applyAndDismiss formats dateTimeState's
 * value, calls onValueChange, writes the text into timeState and hides the picker through
 * dateState.
 */
private fun applyDateTimeOnDismiss(
    isFullyCleared: MutableState<Boolean>,
    format: DateTimeFormat,
    dateState: MutableState<Boolean>,
    timeState: MutableState<TextFieldValue>,
    onValueChange: ((LocalDateTime, String) -> Unit)?,
    dateTimeState: MutableState<LocalDateTime>,
) {
    if (!isFullyCleared.value) {
        DateTimeFieldView.DateTimeHelper.applyAndDismiss(
            format,
            dateState,
            timeState,
            onValueChange,
            dateTimeState.value,
        )
    }
}

/**
 * Only hides the picker; the field text and the selected value stay as they are.
 */
private fun clearDateTimeAndDismiss(
    dateTimePickerVisibleState: MutableState<Boolean>
) {
    DateTimeFieldView.DateTimeHelper.clearAndDismiss(
        dateTimePickerVisibleState
    )
}

/**
 * Has the same effect as clearDateTimeAndDismiss: only the visibility flag is cleared.
 */
private fun clearDateTimeAndDismissSecond(
    dateTimePickerVisibleState: MutableState<Boolean>
) {
    DateTimeFieldView.DateTimeHelper.clearAndDismiss(
        dateTimePickerVisibleState
    )
}

// Re-invokes DateTimeFieldView with the same arguments when its scope recomposes.
@Composable
private fun updateDateTimeFieldView(
    modifier: Modifier,
    pickerType: DateTimeFieldView.PickerType,
    format: DateTimeFormat,
    label: String,
    leadingIconModel: IconView.Model,
    isCleared: MutableState<Boolean>,
    dateState: MutableState<TextFieldValue>,
    timeState: MutableState<LocalDateTime>,
    dateTimeState: MutableState<Boolean>,
    trailingIconModel: IconView.Model,
    placeholder: String,
    supportingText: String,
    pickerVisibleState: MutableState<String>?,
    visibleStateHolder: MutableState<Boolean>,
    onValueChange: ((LocalDateTime, String) -> Unit)?,
    fieldModel: DateTimeFieldView.DateTimeFieldModel,
    bottomBarModel: StickyBottomBarView.Model,
    sheetModel: BottomSheetView.Model,
    enabled: Boolean,
    testTagSuffix: String,
) {
    DateTimeFieldView(
        modifier,
        pickerType,
        format,
        label,
        leadingIconModel,
        isCleared,
        dateState,
        timeState,
        dateTimeState,
        trailingIconModel,
        placeholder,
        supportingText,
        pickerVisibleState,
        visibleStateHolder,
        onValueChange,
        fieldModel,
        bottomBarModel,
        sheetModel,
        enabled,
        testTagSuffix,
    )
}

/**
 * Returns the picker visibility state held by the given state.
 */
internal fun unwrapPickerVisibleState(
    state: MutableState<MutableState<Boolean>>
): MutableState<Boolean> = state.value

/**
 * Sets the picker visibility state held by the given state.
 */
private fun setPickerVisible(
    state: MutableState<MutableState<Boolean>>,
    isVisible: Boolean
) {
    // Writes through the inner state, so any holder of that inner MutableState, such as
    // DateTimeFieldView's dateTimePicker, sees the change.
    unwrapPickerVisibleState(state).value = isVisible
}

// Re-invokes DateTimeFieldView with the same arguments when its scope recomposes.
@Composable
private fun updateDateTimeFieldViewScope(
    modifier: Modifier,
    pickerType: DateTimeFieldView.PickerType,
    format: DateTimeFormat,
    label: String,
    leadingIconModel: IconView.Model,
    isCleared: MutableState<Boolean>,
    dateState: MutableState<TextFieldValue>,
    timeState: MutableState<LocalDateTime>,
    dateTimeState: MutableState<Boolean>,
    trailingIconModel: IconView.Model,
    placeholder: String,
    supportingText: String,
    pickerVisibleState: MutableState<String>?,
    visibleStateHolder: MutableState<Boolean>,
    onValueChange: ((LocalDateTime, String) -> Unit)?,
    fieldModel: DateTimeFieldView.DateTimeFieldModel,
    bottomBarModel: StickyBottomBarView.Model,
    sheetModel: BottomSheetView.Model,
    enabled: Boolean,
    testTagSuffix: String,
) {
    DateTimeFieldView(
        modifier,
        pickerType,
        format,
        label,
        leadingIconModel,
        isCleared,
        dateState,
        timeState,
        dateTimeState,
        trailingIconModel,
        placeholder,
        supportingText,
        pickerVisibleState,
        visibleStateHolder,
        onValueChange,
        fieldModel,
        bottomBarModel,
        sheetModel,
        enabled,
        testTagSuffix,
    )
}

/**
 * A sample screen with one field of each picker type. The deep-link query parameters helperText
 * and labelText override the helper text and labels when present.
 */
@Composable
fun DateTimeFieldViewPreview() {
    val deepLinkUri = deeplink(LocalContext.current)
    val modifier = Modifier

    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val text = remember { mutableStateOf(TextFieldValue("")) }
        val helperText =
            remember {
                // A missing helperText parameter gives an empty string, which is still passed to
                // every field as helper text.
                mutableStateOf(deepLinkUri.getQueryParameter("helperText") ?: "")
            }
        val isInputValid = remember { mutableStateOf(false) }
        // Chosen from the dropdown and passed only to the date-time field, whose LaunchedEffect
        // reformats existing text when it changes.
        var dateTimeFormat by
            remember {
                mutableStateOf(DateTimeFormat.DATE_TIME_MONTH)
            }
        var expanded by remember { mutableStateOf(false) }

        Box(
            modifier = modifier,
            contentAlignment = Alignment.TopStart,
        ) {
            // Toggles the dropdown; picking an entry below also closes it.
            ButtonView(
                text = "Format",
                style = ButtonView.Styles.SECONDARY_SMALL,
                onClick = { expanded = !expanded },
            )
            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                content = {
                    // One entry per format; picking one applies it and closes the menu
                    DateTimeFormat.values().forEach { entry ->
                        DropdownMenuItem(
                            text = { Text(entry.name) },
                            onClick = {
                                dateTimeFormat = entry
                                expanded = false
                            },
                        )
                    }
                },
            )
        }
        VerticalSpacer(8.dp)

        // Limits the date picker to 2023-02-02..2026-03-03. yearsRange is left to its default, so
        // it becomes 2023..2026 and the year wheel lists those four years.
        val properties =
            DateTimeFieldModel.Default().copy(
                dateModel =
                DateTimeFieldView.DateModel(
                    startDate =
                    TimeZone.toLocalDate(Clock.System.now()),

                    minDate = LocalDate(2023, 2, 2),

                    maxDate = LocalDate(2026, 3, 3),
                ),

                size = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp),
                visibleSlots = 3,
                selectorProperties =
                DateTimeFieldView.DateTimeHelper.selectorProperties(
                    shape = RoundedCornerShape(8.dp),
                    color = DesignTokens.containerLow(),
                ),
            )

        // DATE_DROP_DOWN has ordinal 0, so this field opens the day/month/year DatePicker and
        // formats the result as a date only.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = PickerType.DATE_DROP_DOWN,
            dateTimeFormat = DateTimeFormat.DATE,
            hint = "Select your preferred date",
            valueState = text,
            endIcon = IconView.Model(icon = DesignTokens.icon.main.navigation.arrow_drop_down),
            label = deepLinkUri.getQueryParameter("labelText") ?: "Select Date",
            helperText = helperText.value,
            onChanged = { _, value ->
                text.value = TextFieldValue(value)
                isInputValid.value = true
            },
            dateTimeFieldModel = properties,
        )

        Spacer(Modifier.height(10.dp))

        val isTimeValid = remember { mutableStateOf(false) }
        val timeText = remember { mutableStateOf(TextFieldValue("")) }

        // The start time is remembered so it does not move to "now" on each recomposition; the
        // format stays at the HOUR_24 default.
        val defaultProperties =
            DateTimeFieldModel.Default().copy(
                timeModel =
                DateTimeFieldView.TimeModel(
                    remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).time },
                ),
                size = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp),
                visibleSlots = 3,
                selectorProperties =
                DateTimeFieldView.DateTimeHelper.selectorProperties(
                    shape = RoundedCornerShape(8.dp),
                    color = DesignTokens.containerLow(),
                ),
            )

        // No dateTimeFormat is given, so the TIME default applies and Save stores a time-only
        // string.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = PickerType.TIME,
            hint = "Select your preferred time",
            valueState = timeText,
            endIcon = IconView.Model(icon = DesignTokens.icon.main.image.timer),
            label = "Select Time",
            helperText = helperText.value,
            onChanged = { _, value ->
                timeText.value = TextFieldValue(value)
                isTimeValid.value = true
            },
            dateTimeFieldModel = defaultProperties,
        )

        Spacer(Modifier.height(10.dp))

        val isDateTimeValid = remember { mutableStateOf(false) }
        val dateTimeText = remember { mutableStateOf(TextFieldValue("")) }

        // Shows filledFieldIcon while the field has text that onChanged has not yet marked valid.
        val dateTimeIcon =
            IconView.Model(
                icon =
                if (!isDateTimeValid.value && dateTimeText.value.text.isNotEmpty()) {
                    filledFieldIcon()
                } else {
                    DesignTokens.icon.main.actions.date_range
                },
            )

        // The date-time model's start value is remembered so the wheels keep their start across
        // recompositions.
        val dtPickerModel =
            DateTimeFieldModel.Default().copy(
                dateTimeModel =
                DateTimeFieldView.DateTimeModel(
                    remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) },
                ),
                size = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp),
                visibleSlots = 3,
                selectorProperties =
                DateTimeFieldView.DateTimeHelper.selectorProperties(
                    shape = RoundedCornerShape(8.dp),
                    color = DesignTokens.containerLow(),
                ),
            )

        // Formats with the dropdown's current choice, so switching formats rewrites existing text
        // through the locale/format effect.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = PickerType.DATE_TIME,
            dateTimeFormat = dateTimeFormat,
            hint = "Select your preferred date and time",
            valueState = dateTimeText,
            endIcon = dateTimeIcon,
            label = deepLinkUri.getQueryParameter("labelText") ?: "Select Date Time",
            helperText = helperText.value,
            onChanged = { _, value ->
                dateTimeText.value = TextFieldValue(value)
                isDateTimeValid.value = true
            },
            dateTimeFieldModel = dtPickerModel,
        )

        Spacer(Modifier.height(10.dp))

        // Both date input fields below share this text and validity state
        val isBirthDateValid = remember { mutableStateOf(false) }
        val birthDateText = remember { mutableStateOf(TextFieldValue("")) }

        // Uses the default "/" separator, so typed digits display as dd/mm/yyyy.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = PickerType.DATE_INPUT,
            valueState = birthDateText,
            endIcon =
            IconView.Model(
                icon =
                if (!isBirthDateValid.value && birthDateText.value.text.isNotEmpty()) {
                    filledFieldIcon()
                } else {
                    DesignTokens.icon.main.actions.date_range
                },
            ),
            label = deepLinkUri.getQueryParameter("labelText") ?: "Date of birth (DD/MM/YYYY)",
            helperText = helperText.value,
            onChanged = { _, value ->
                birthDateText.value = TextFieldValue(value)
                isBirthDateValid.value = true
            },
        )

        Spacer(Modifier.height(10.dp))

        // Passes separator explicitly with the same value as the default, and shares birthDateText
        // with the field above.
        DateTimeFieldView(
            modifier = Modifier.fillMaxWidth(),
            pickerType = PickerType.DATE_INPUT,
            valueState = birthDateText,
            endIcon =
            IconView.Model(
                icon =
                if (!isBirthDateValid.value && birthDateText.value.text.isNotEmpty()) {
                    filledFieldIcon()
                } else {
                    DesignTokens.icon.main.actions.date_range
                },
            ),
            label = deepLinkUri.getQueryParameter("labelText") ?: "Date of birth (DD-MM-YYYY)",
            separator = "/",
            helperText = helperText.value,
            onChanged = { _, value ->
                birthDateText.value = TextFieldValue(value)
                isBirthDateValid.value = true
            },
        )
    }
}

/**
 * Places a DatePicker (day and month with weekday labels, no year wheel) next to a TimePicker, and
 * merges their snaps into one LocalDateTime. yearRange is used only to build the list that Year
 * indexes are looked up in. The default indexResolver returns -1 and its result is ignored, so it
 * acts only as a listener.
 */
@Composable
fun DateTimePicker(
    modifier: Modifier = Modifier,
    model: DateTimeFieldView.DateTimeModel = DateTimeFieldView.DateTimeModel(),
    yearRange: IntRange? = 1922..2122,
    monthNames: Array<String>? = LocalAALocale.current.monthsShortList().toTypedArray(),
    width: DpSize = DpSize(LocalConfiguration.current.screenWidthDp.dp, 128.dp),
    dateTimeFieldModel: DateTimeFieldView.DateTimeFieldModel,
    selectorProperties: DateTimeFieldView.SelectorProperties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
    expanded: MutableState<Boolean> = mutableStateOf(false),
    indexResolver: ((DateTimeFieldView.SnappedDateTime) -> Int)? = remember {
        { _: DateTimeFieldView.SnappedDateTime -> -1 }
    }
) {
    // The merged date-time. It is separate from the working values each child picker keeps, and
    // every snap rebuilds it from its current value plus the changed field.
    val selectedTime = remember { mutableStateOf(model.startDateTime) }

    // A null yearRange gives an empty list, so Year lookups then return -1.
    val yearsRange = yearRange?.map { it.toString() } ?: emptyList()
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The highlight strip spans the full width behind both child pickers.
        Surface(
            modifier = Modifier
                .size(width.width, 36.dp),
            shape = selectorProperties.shape().value,
            color = selectorProperties.color().value
        ) {
        }
        Row {
            // Clearing yearsRange hides the year wheel, so this DatePicker only ever sends
            // DayOfMonth and Month snaps.
            val dateModel = dateTimeFieldModel.dateModel.copy(yearsRange = null)
            // Takes two fifths of the width, for example 144 dp of 360 dp. Its min and max dates
            // come from dateTimeFieldModel.dateModel, not from the date-time model's bounds.
            DatePicker(
                months = monthNames ?: LocalAALocale.current.monthsShortList().toTypedArray(),
                model = dateTimeFieldModel.copy(dateModel = dateModel),
                date = model.startDateTime.date,
                size = DpSize(width.width * 2 / 5, width.height),
                properties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
                showErrorCloseButton = expanded,
                onDateSelected = { snappedDate ->
                    // the resolver maps the snapped date to an index in the year list
                    onDateSnapped(model, { indexResolver?.invoke(it) }, yearsRange, selectedTime, snappedDate)
                }
            )
            // Remembered so the time wheels keep the original start time as their starting point
            // across recompositions.
            val startTime = remember { model.startDateTime.time }
            // Takes a third of the width. Its per-day limits are the time parts of minDateTime and
            // maxDateTime, while onTimeSnapped also checks the full date-time.
            TimePicker(
                timeModel = DateTimeFieldView.TimeModel(
                    startTime,
                    model.minDateTime.time,
                    model.maxDateTime.time,
                    model.timeFormat
                ),
                fieldModel = dateTimeFieldModel,
                pickerSize = DpSize(width.width * 2 / 6, width.height),
                properties = DateTimeFieldView.DateTimeHelper.selectorProperties(),
                state = expanded,
                onSnap = { snappedTime, timeFormat ->
                    onTimeSnapped(model, { indexResolver?.invoke(it) }, selectedTime, snappedTime, timeFormat)
                }
            )
        }
    }
}


// Applies a snapped hour or minute when it stays within the model's range and
// returns the index the time column should show.
private fun onTimeSnapped(
    model: DateTimeModel,
    onDateTimeSnapped: (SnappedDateTime) -> Unit,
    scrolledDateTime: MutableState<LocalDateTime>,
    snappedTime: SnappedTime,
    timeFormat: DateTimeFieldView.TimeFormat
): Int {
    // Replaces only the hour or the minute of the merged value and drops seconds. For example,
    // 2024-05-10 09:30 with an Hour snap of 14 becomes 2024-05-10 14:30.
    val newDateTime = when (snappedTime) {
        is SnappedTime.Hour -> LocalDateTime(
            currentDateTime(scrolledDateTime).year,
            currentDateTime(scrolledDateTime).monthNumber,
            currentDateTime(scrolledDateTime).dayOfMonth,
            snappedTime.snappedLocalTime.hour,
            currentDateTime(scrolledDateTime).minute
        )

        is SnappedTime.Minute -> LocalDateTime(
            currentDateTime(scrolledDateTime).year,
            currentDateTime(scrolledDateTime).monthNumber,
            currentDateTime(scrolledDateTime).dayOfMonth,
            currentDateTime(scrolledDateTime).hour,
            snappedTime.snappedLocalTime.minute
        )
    }

    val minDateTime = model.minDateTime
    // Both bounds are inclusive. A rejected value leaves the merged state unchanged, and the
    // listener and return value below report the unchanged state.
    if (newDateTime <= model.maxDateTime && newDateTime >= minDateTime) {
        setDateTime(scrolledDateTime, newDateTime)
    }

    return when (snappedTime) {
        is SnappedTime.Hour -> {
            // The listener receives the 24-hour hour as the index. The returned index matches the
            // hour wheel's list: the hour itself in 24-hour mode, or the displayed hour minus one
            // in 12-hour mode, so 14:30 gives 1.
            onDateTimeSnapped(DateTimeFieldView.SnappedDateTime.Hour(currentDateTime(scrolledDateTime), currentDateTime(scrolledDateTime).hour))
            if (timeFormat == DateTimeFieldView.TimeFormat.HOUR_24) {
                currentDateTime(scrolledDateTime).hour
            } else {
                val displayHour12 = DateTimeFieldView.DateTimeHelper.localTimeToAmPmHour(currentDateTime(scrolledDateTime).time)

                displayHour12 - 1
            }
        }

        is SnappedTime.Minute -> {
            // Minutes have index equal to value, so the minute is both the reported and the
            // returned index.
            onDateTimeSnapped(DateTimeFieldView.SnappedDateTime.Minute(currentDateTime(scrolledDateTime), currentDateTime(scrolledDateTime).minute))
            currentDateTime(scrolledDateTime).minute
        }
    }
}

// Applies a snapped day, month or year when it stays within the model's range and
// returns the index the date column should show.
private fun onDateSnapped(
    model: DateTimeModel,
    onDateTimeSnapped: (SnappedDateTime) -> Unit,
    headerItems: List<String>,
    scrolledDateTime: MutableState<LocalDateTime>,
    snappedDate: SnappedDate
): Int {
    // Replaces only the snapped field and keeps the time.
    val newDateTime = when (snappedDate) {
        is SnappedDate.DayOfMonth -> {
            LocalDateTime(
                currentDateTime(scrolledDateTime).year,
                currentDateTime(scrolledDateTime).monthNumber,
                snappedDate.snappedLocalDate.dayOfMonth,
                currentDateTime(scrolledDateTime).hour,
                currentDateTime(scrolledDateTime).minute
            )
        }

        is SnappedDate.Month -> {
            // The day is clamped to the new month's length in the merged year. For example, 31
            // March moved to April becomes 30 April.
            val newMonth = snappedDate.snappedLocalDate.month
            val monthNumber = newMonth.number
            val daysInNewMonth = with(DateTimeFieldView.DateTimeHelper) { monthNumber.lengthOfMonth(currentDateTime(scrolledDateTime).year) }

            LocalDateTime(
                currentDateTime(scrolledDateTime).year,
                snappedDate.snappedLocalDate.monthNumber,
                minOf(currentDateTime(scrolledDateTime).dayOfMonth, daysInNewMonth),
                currentDateTime(scrolledDateTime).hour,
                currentDateTime(scrolledDateTime).minute
            )
        }

        is SnappedDate.Year -> {
            LocalDateTime(
                snappedDate.snappedLocalDate.year,
                currentDateTime(scrolledDateTime).monthNumber,
                currentDateTime(scrolledDateTime).dayOfMonth,
                currentDateTime(scrolledDateTime).hour,
                currentDateTime(scrolledDateTime).minute
            )
        }
    }

    val minDateTime = model.minDateTime
    // Inclusive bounds from the date-time model; a rejected value keeps the previous merged
    // date-time.
    if (newDateTime <= model.maxDateTime && newDateTime >= minDateTime) {
        setDateTime(scrolledDateTime, newDateTime)
    }

    return when (snappedDate) {
        is SnappedDate.DayOfMonth -> {
            // Days are 1-based, so the zero-based index is the day minus one; for example, the
            // 10th gives 9.
            onDateTimeSnapped(DateTimeFieldView.SnappedDateTime.DayOfMonth(currentDateTime(scrolledDateTime), currentDateTime(scrolledDateTime).dayOfMonth - 1))
            (currentDateTime(scrolledDateTime).dayOfMonth - 1)
        }
        is SnappedDate.Month -> {
            onDateTimeSnapped(DateTimeFieldView.SnappedDateTime.Month(currentDateTime(scrolledDateTime), currentDateTime(scrolledDateTime).month.value - 1)) // month index is zero-based (0-11)
            currentDateTime(scrolledDateTime).month.value - 1
        }
        is SnappedDate.Year -> {
            // The index is the year's position in headerItems; indexOf gives -1 when the year is
            // not listed.
            onDateTimeSnapped(DateTimeFieldView.SnappedDateTime.Year(currentDateTime(scrolledDateTime), headerItems.indexOf(currentDateTime(scrolledDateTime).year.toString())))
            headerItems.indexOf(currentDateTime(scrolledDateTime).year.toString())
        }
    }
}

@Composable
private fun dateTimePickerRestart(
    modifier: Modifier,
    model: DateTimeModel,
    monthRange: IntRange,
    startDayOfWeek: Array<String>,
    weekColor: DpSize,
    fieldModel: DateTimeFieldModel,
    properties: SelectorProperties,
    scrolledDateTime: MutableState<Boolean>,
    onDateTimeSnapped: ((SnappedDateTime) -> Int)?
) {
    // Forwards its arguments positionally to DateTimePicker, so monthRange fills yearRange,
    // startDayOfWeek fills monthNames and weekColor fills width.
    DateTimePicker(
        modifier,
        model,
        monthRange,
        startDayOfWeek,
        weekColor,
        fieldModel,
        properties,
        scrolledDateTime,
        onDateTimeSnapped
    )
}

/**
 * The snap handlers read through this on every access, so reads after setDateTime see the new
 * value.
 */
private fun currentDateTime(scrolledDateTime: MutableState<LocalDateTime>) = scrolledDateTime.value

/**
 * The only writer used by onTimeSnapped and onDateSnapped; the write is a plain assignment to the
 * state.
 */
private fun setDateTime(scrolledDateTime: MutableState<LocalDateTime>, value: LocalDateTime) {
    scrolledDateTime.value = value
}

/**
 * Forwards its arguments in order to applyDateTimeOnDismiss, so nothing is applied when
 * scrolledIndex is true.
 */
fun handleDateTimeSelectionLambda(
    scrolledIndex: MutableState<Boolean>,
    format: DateTimeFormat,
    hours: MutableState<Boolean>,
    minutes: MutableState<TextFieldValue>,
    onDateTimeSnapped: ((LocalDateTime, String) -> Unit)?,
    scrolledDateTime: MutableState<LocalDateTime>
) = applyDateTimeOnDismiss(
    scrolledIndex,
    format,
    hours,
    minutes,
    onDateTimeSnapped,
    scrolledDateTime
)

/**
 * Forwards its arguments in order to timePickerAmPmSnap, which always returns its index argument,
 * so this returns cell.
 */
fun resolveTimePickerIndex(
    headerItems: List<DateTimeFieldView.AmPm>,
    hours: List<DateTimeValue>,
    minutes: List<DateTimeValue>,
    firstVisibleItemIndex: MutableState<DateTimeFieldView.AmPm>,
    firstVisibleItemScrollOffset: MutableState<LocalTime>,
    timeModel: DateTimeFieldView.TimeModel,
    onTimeSnapped: (SnappedTime, TimeFormat) -> Int?,
    cell: Int
) = timePickerAmPmSnap(
    headerItems,
    hours,
    minutes,
    firstVisibleItemIndex,
    firstVisibleItemScrollOffset,
    timeModel,
    onTimeSnapped,
    cell
)

/*
 * Time picker with wheels for hours and minutes, plus an AM/PM wheel
 * when the time format is AM/PM.
 */
@Composable
fun TimePicker(
    modifier: Modifier = Modifier,
    timeModel: TimeModel,
    fieldModel: DateTimeFieldModel = DateTimeFieldModel.Default(),
    pickerSize: DpSize = DpSize(128.dp, 128.dp),
    properties: SelectorProperties = DateTimeHelper.selectorProperties(),
    state: MutableState<Boolean> = mutableStateOf(false),
    onSnap: (SnappedTime, TimeFormat) -> Int = remember { { _, _ -> 0 } }
){
    // The picker's working time, remembered from startTime and written only by the three snap
    // handlers below.
    val selectedTime = remember { mutableStateOf(timeModel.startTime) }
    // 24-hour entries use index equal to hour. The 12-hour entries put 1 at index 0 and 12 at
    // index 11. Minutes, like 24-hour hours, use index equal to value.
    val hours24 = (0..23).map { DateTimeValue(it.toString().padStart(2, '0'), it, it) }
    val hours12 = (1..12).map { DateTimeValue(it.toString(), it, it - 1) }
    val minutes = (0..59).map { DateTimeValue(it.toString().padStart(2, '0'), it, it) }
    // AM sits at index 0 and PM at index 1; the AM/PM snap handler maps index 2 to PM as well.
    val amPmValues = listOf(AmPm("AM", AmPmValue.AM, 0), AmPm("PM", AmPmValue.PM, 1))
    // The initial half follows the start time: hours 12 to 23 select PM.
    val selectedAmPm = remember {
        mutableStateOf(amPmValues.firstOrNull { it.value == DateTimeHelper.amPmValueFromTime(timeModel.startTime) } ?: amPmValues[0])
    }
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Selection highlight behind the wheels
        Surface(modifier = Modifier.size(pickerSize.width, 36.dp), shape = properties.shape().value, color = properties.color().value) {}
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // Example: a start time of 15:20 gives 24-hour index 15, or 12-hour value 3 at index
            // 2.
            val hourIndex = if (timeModel.timeFormat == TimeFormat.HOUR_24)
                hours24.firstOrNull { it.value == timeModel.startTime.hour }?.index ?: 0
            else
                hours12.firstOrNull { it.value == DateTimeHelper.localTimeToAmPmHour(timeModel.startTime) }?.index ?: 0
            // Each wheel takes half the picker width in 24-hour mode and a third in AM/PM mode,
            // leaving room for the AM/PM wheel.
            WheelPicker(
                items = if (timeModel.timeFormat == TimeFormat.HOUR_24) hours24.map { value -> value.text } else hours12.map { value -> value.text },
                initialIndex = hourIndex,
                visibleCount = fieldModel.visibleSlots,
                itemSize = DpSize(pickerSize.width / if (timeModel.timeFormat == TimeFormat.HOUR_24) 2 else 3, pickerSize.height),
                selectedTextStyle = fieldModel.selectedTextStyle,
                textStyle = fieldModel.textStyle,
                color = fieldModel.textColor,
                state = state,
                onSelect = remember(timeModel, hours24, hours12, onSnap) {
                    { index: Int ->
                        timePickerHourSnap(timeModel, hours24, hours12, selectedTime, selectedAmPm, onSnap, index)
                    }
                }
            )
            val minuteIndex = minutes.firstOrNull { it.value == timeModel.startTime.minute }?.index ?: 0
            WheelPicker(
                items = minutes.map { value -> value.text },
                initialIndex = minuteIndex,
                visibleCount = fieldModel.visibleSlots,
                itemSize = DpSize(pickerSize.width / if (timeModel.timeFormat == TimeFormat.HOUR_24) 2 else 3, pickerSize.height),
                selectedTextStyle = fieldModel.selectedTextStyle,
                textStyle = fieldModel.textStyle,
                color = fieldModel.textColor,
                state = state,
                onSelect = remember(minutes, timeModel, hours24, hours12, onSnap) {
                    { index: Int ->
                        timePickerMinuteSnap(minutes, timeModel, hours24, hours12, selectedTime, selectedAmPm, onSnap, index)
                    }
                }
            )
            // Shown only in AM/PM mode. It sets no visibleCount or text styles, so WheelPicker's
            // own defaults apply to it.
            if (timeModel.timeFormat == TimeFormat.AM_PM) {
                val amPmIndex = amPmValues.firstOrNull { it.value == DateTimeHelper.amPmValueFromTime(timeModel.startTime) }?.index ?: 0
                WheelPicker(
                    items = amPmValues.map { value -> value.text },
                    initialIndex = amPmIndex,
                    itemSize = DpSize(pickerSize.width / 3, pickerSize.height),
                    state = state,
                    onSelect = remember(amPmValues, minutes, hours12, timeModel, onSnap) {
                        { index: Int ->
                            timePickerAmPmSnap(amPmValues, minutes, hours12, selectedAmPm, selectedTime, timeModel, onSnap, index)
                        }
                    }
                )
            }
        }
    }
}
