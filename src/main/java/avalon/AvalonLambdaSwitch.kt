/*
 * Dispatches on mode to one of many small lambdas that share a single (Any?) -> Any? class:
 * integer identity and negation, kotlinx-datetime format steps, nav option setup, view-model
 * creation and JSON configuration. Each branch casts its argument to the type it needs, so a wrong
 * argument throws ClassCastException. Some branches build nested formats by creating another
 * instance with a different mode and casting it to a receiver-function type. The cast succeeds
 * because on the JVM such types are plain one-argument functions. Unknown modes return Unit.
 */
package avalon

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavOptionsBuilder
import com.lannotix.avalon.ui.AvalonViewModel
import com.lannotix.phoenix.Event
import com.lannotix.sso.client.models.configureFlightBookingSearchJson
import com.lannotix.sso.client.models.configureFlightBookingSearchJsonPretty
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.byUnicodePattern
import kotlinx.datetime.format.char
import kotlinx.serialization.json.JsonBuilder

class AvalonLambdaSwitch(
    private val mode: Int
) : (Any?) -> Any? {

    override fun invoke(param1: Any?): Any? {
        return when (mode) {
            0 -> {
                param1 as Int
                param1
            }
            1 -> {
                // Modes 1 and 2 both negate, so 5 gives -5, and Int.MIN_VALUE stays unchanged
                // because its negation overflows.
                param1 as Int
                -param1
            }
            2 -> {
                param1 as Int
                -param1
            }
            3 -> {
                param1 as DateTimeFormatBuilder.WithDateTime
                // Modes 3 and 4 give the same output, since modes 7 and 5 append identical steps.
                param1.dateTime(LocalDateTime.Format(AvalonLambdaSwitch(7) as DateTimeFormatBuilder.WithDateTime.() -> Unit))
            }
            4 -> {
                param1 as DateTimeFormatBuilder.WithDateTime
                param1.dateTime(LocalDateTime.Format(AvalonLambdaSwitch(5) as DateTimeFormatBuilder.WithDateTime.() -> Unit))
            }
            5 -> {
                // Appends the day, the abbreviated English month and the year, then a bullet, then
                // the 12-hour hour and minute, with a lowercase am/pm suffix and no space before
                // it.
                param1 as DateTimeFormatBuilder.WithDateTime
                param1.dayOfMonth()
                param1.char(' ')
                param1.monthName(MonthNames.ENGLISH_ABBREVIATED)
                param1.chars(" ")
                param1.year()
                param1.char(' ')
                param1.char('•')
                param1.char(' ')
                param1.amPmHour()
                param1.char(':')
                param1.minute()
                param1.amPmMarker("am", "pm")
            }
            6 -> {
                // This is a date-only layout: the abbreviated weekday, a comma and a space, then
                // the same day, month and year layout as mode 5.
                param1 as DateTimeFormatBuilder.WithDate
                param1.dayOfWeek(DayOfWeekNames.ENGLISH_ABBREVIATED)
                param1.char(',')
                param1.char(' ')
                param1.dayOfMonth()
                param1.char(' ')
                param1.monthName(MonthNames.ENGLISH_ABBREVIATED)
                param1.chars(" ")
                param1.year()
            }
            7 -> {
                param1 as DateTimeFormatBuilder.WithDateTime
                param1.dayOfMonth()
                param1.char(' ')
                param1.monthName(MonthNames.ENGLISH_ABBREVIATED)
                param1.chars(" ")
                param1.year()
                param1.char(' ')
                param1.char('•')
                param1.char(' ')
                param1.amPmHour()
                param1.char(':')
                param1.minute()
                param1.amPmMarker("am", "pm")
            }
            8 -> {
                // Modes 8 and 19 ignore the creation extras and return a new AvalonViewModel on
                // every call.
                param1 as CreationExtras
                AvalonViewModel()
            }
            9 -> {
                param1 as DateTimeFormatBuilder.WithDateTime
                // Modes 9, 11 and 13 share this pattern: a literal T separates the date from the
                // 24-hour time with seconds, and no fraction follows.
                param1.byUnicodePattern("yyyy-MM-dd'T'HH:mm:ss")
            }
            10 -> {
                param1 as DateTimeFormatBuilder.WithDateTime
                // Only the date part is formatted, through mode 6's layout, and no time fields are
                // appended.
                param1.date(LocalDate.Format(AvalonLambdaSwitch(6) as DateTimeFormatBuilder.WithDate.() -> Unit))
            }
            11 -> {
                param1 as DateTimeFormatBuilder.WithDateTime
                param1.byUnicodePattern("yyyy-MM-dd'T'HH:mm:ss")
            }
            12 -> {
                param1 as DateTimeFormatBuilder.WithDateTime
                // Modes 12 and 14 keep only the 24-hour hour and minute.
                param1.byUnicodePattern("HH:mm")
            }
            13 -> {
                param1 as DateTimeFormatBuilder.WithDateTime
                param1.byUnicodePattern("yyyy-MM-dd'T'HH:mm:ss")
            }
            14 -> {
                param1 as DateTimeFormatBuilder.WithDateTime
                param1.byUnicodePattern("HH:mm")
            }
            15 -> {
                param1 as NavOptionsBuilder
                // Modes 15 to 18 are identical. Single-top stops a second copy of the destination
                // from being pushed when it is already on top of the back stack.
                param1.launchSingleTop = true
                Unit
            }
            16 -> {
                param1 as NavOptionsBuilder
                param1.launchSingleTop = true
                Unit
            }
            17 -> {
                param1 as NavOptionsBuilder
                param1.launchSingleTop = true
                Unit
            }
            18 -> {
                param1 as NavOptionsBuilder
                param1.launchSingleTop = true
                Unit
            }
            19 -> {
                param1 as CreationExtras
                AvalonViewModel()
            }
            20 -> {
                // Mode 20 accepts an Event and does nothing with it.
                param1 as Event
                Unit
            }
            21 -> {
                param1 as JsonBuilder
                // Modes 21 and 22 pass the builder to configureFlightBookingSearchJson or to its
                // Pretty variant and return that call's result.
                configureFlightBookingSearchJson(param1)
            }
            22 -> {
                param1 as JsonBuilder
                configureFlightBookingSearchJsonPretty(param1)
            }
            else -> Unit
        }
    }
}
