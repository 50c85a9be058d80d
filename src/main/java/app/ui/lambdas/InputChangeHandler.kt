/*
 * Turns drag, picker and text events into a stored UI value plus a callback, with the selector
 * choosing each instance's behaviour. Selector 0 moves a 0..1 fraction, selector 4 stores typed
 * text, and the rest format a picked LocalDateTime into padded day, month and year. Every branch
 * writes the shared MutableState and invokes onDateChanged, but the order of those two steps
 * differs between branches.
 */
package app.ui.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.input.TextFieldValue
import app.request.MiscHelpers
import app.ui.callbacks.concatenateFive
import app.util.CommonHelpers
import com.lannotix.core.utils.CrashlyticsHolder
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

/**
 * Used as a two-argument callback; every branch returns Unit, so callers rely only on its effects
 * on state and onDateChanged.
 */
class InputChangeHandler(
    val state: MutableState<Any?>,
    val onDateChanged: Function1<Any?, Any?>,
    val selector: Int,
) : Function2<Any?, Any?, Any?> {

    /**
     * Takes the same three values with the callback first and forwards them unchanged, so either
     * argument order builds an identical handler.
     */
    constructor(
        onDateChanged: Function1<Any?, Any?>,
        state: MutableState<Any?>,
        selector: Int,
    ) : this(state, onDateChanged, selector)

    /**
     * p1 is cast to the type the selector expects, and a value of another type throws
     * ClassCastException; p2 is read only by selector 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            0 -> {
                val change = p1 as PointerInputChange
                // The drag amount is scaled down by 1000, so a drag of 150 adds 0.15. From 0.4
                // that gives 0.55, which reports 1f, while from 0.2 a drag of 100 stores 0.3.
                // Negative results clamp at 0.
                val delta = (p2 as Float) / 1000
                // Once the clamped value passes the midpoint it jumps straight to 1
                if (((state.value as Number).toFloat() + delta).coerceIn(0f, 1f) > 0.5f) {
                    onDateChanged.invoke(1f)
                    state.value = 1f
                } else {
                    state.value = ((state.value as Number).toFloat() + delta).coerceIn(0f, 1f)
                }
                // Marks the pointer change consumed so other pointer handlers that check
                // consumption can skip it.
                change.consume()
                Unit
            }
            1 -> {
                val dateTime = p1 as LocalDateTime
                // If reading the date throws, the error is logged and a date derived from the
                // current clock instant is used instead, so the field still gets a value.
                val date: LocalDate = try {
                    dateTime.date
                } catch (e: Exception) {
                    CrashlyticsHolder.logException("Failed to return picked Date $e")
                    val instant = Clock.System.now()
                    MiscHelpers.toLocalDate(TimeZone.Companion, instant)
                }
                // Day and month are padded to two digits, so day 5 and month 3 become 05 and 03;
                // the year is used as is.
                val day = date.dayOfMonth.toString().padStart(2, '0')
                val month = date.month.value.toString().padStart(2, '0')
                val year = date.year.toString()
                val formattedDate = CommonHelpers.concat3(day, month, year)
                // Here the callback runs before the text field state is written, whereas selectors
                // 2, 5 and the default write the state first.
                onDateChanged.invoke(formattedDate)
                state.value = TextFieldValue(text = concatenateFive(day, "/", month, "/", year))
                Unit
            }
            2 -> {
                val dateTime = p1 as LocalDateTime
                val date: LocalDate = try {
                    dateTime.date
                } catch (e: Exception) {
                    CrashlyticsHolder.logException("Failed to return picked Date $e")
                    val instant = Clock.System.now()
                    MiscHelpers.toLocalDate(TimeZone.Companion, instant)
                }
                val day = date.dayOfMonth.toString().padStart(2, '0')
                val month = date.month.value.toString().padStart(2, '0')
                val year = date.year.toString()
                state.value = TextFieldValue(text = concatenateFive(day, "/", month, "/", year))
                // Day, month and year are joined with no separator, so 05, 03 and the year give
                // 0503 followed by the year digits.
                val formattedDate = day + month + year
                onDateChanged.invoke(formattedDate)
                Unit
            }
            3 -> {
                val dateTime = p1 as LocalDateTime
                val date: LocalDate = try {
                    dateTime.date
                } catch (e: Exception) {
                    CrashlyticsHolder.logException("Failed to return picked Date $e")
                    val instant = Clock.System.now()
                    MiscHelpers.toLocalDate(TimeZone.Companion, instant)
                }
                val day = date.dayOfMonth.toString().padStart(2, '0')
                val month = date.month.value.toString().padStart(2, '0')
                val year = date.year.toString()
                val formattedDate = CommonHelpers.concat3(day, month, year)
                onDateChanged.invoke(formattedDate)
                state.value = TextFieldValue(text = concatenateFive(day, "/", month, "/", year))
                Unit
            }
            4 -> {
                val value = p1 as String
                state.value = value
                // The code is reported only once all six digits are entered
                if ((state.value as String).length == 6) {
                    onDateChanged.invoke(value)
                }
                Unit
            }
            5 -> {
                val dateTime = p1 as LocalDateTime
                val date: LocalDate = try {
                    dateTime.date
                } catch (e: Exception) {
                    CrashlyticsHolder.logException("Failed to return picked Date $e")
                    val instant = Clock.System.now()
                    MiscHelpers.toLocalDate(TimeZone.Companion, instant)
                }
                val day = date.dayOfMonth.toString().padStart(2, '0')
                val month = date.month.value.toString().padStart(2, '0')
                val year = date.year.toString()
                state.value = TextFieldValue(text = concatenateFive(day, "/", month, "/", year))
                val formattedDate = day + month + year
                onDateChanged.invoke(formattedDate)
                Unit
            }
            else -> {
                val dateTime = p1 as LocalDateTime
                // Unlike the other date branches, a failure reading the date is not caught here
                // and propagates to the caller.
                val date: LocalDate = dateTime.date
                val day = date.dayOfMonth.toString().padStart(2, '0')
                val month = date.month.value.toString().padStart(2, '0')
                val year = date.year.toString()
                state.value = TextFieldValue(text = concatenateFive(day, "/", month, "/", year))
                val formattedDate = day + month + year
                onDateChanged.invoke(formattedDate)
                Unit
            }
        }
    }
}
