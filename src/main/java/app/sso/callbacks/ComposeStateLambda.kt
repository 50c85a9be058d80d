/*
 * Dispatches one two-argument callback over a pair of captured Compose states and picks the body
 * by kind. Kinds 2 through 6 cast the arguments to a LocalDateTime and a string and pass both
 * states to date and time helpers. Kinds 0 and 1 update a form from a string, and every other kind
 * handles a drag. The class keeps no state of its own, so every effect lands in the two
 * MutableState objects the caller supplies.
 */
package app.sso.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.chat.ui.compose.readFloatState
import com.lannotix.chat.ui.compose.readSentMessageFlag
import com.lannotix.chat.ui.compose.writeFloatState
import com.lannotix.phoenix.components.onDateTimeChanged
import com.lannotix.phoenix.components.onDateTimeEntered
import com.lannotix.phoenix.components.onHourChanged
import com.lannotix.phoenix.components.onTimeInputChanged
import com.lannotix.phoenix.components.onTimeTextChanged
import com.lannotix.sso.ui.pages.isDateBefore18Years
import com.lannotix.sso.ui.pages.setSignupFormFlag
import kotlinx.datetime.LocalDateTime

/**
 * Two-argument lambdas that update a pair of captured Compose states:
 * date picker results and a drag gesture. [kind] selects which body runs.
 */
class ComposeStateLambda(
    val primaryState: MutableState<Any?>,
    val secondaryState: MutableState<Any?>,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Arguments are cast per kind, so passing the wrong types throws ClassCastException. The
     * result is Unit for the bodies written here and the helper's return value for the delegating
     * kinds.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = run {
                                        when (kind) {
                        3 -> {
                            val input = p1 as LocalDateTime
                            val hourText = p2 as String
                            onHourChanged(primaryState, secondaryState, input, hourText)
                        }
                        // Only p2 is read. primaryState is cleared first, then secondaryState
                        // becomes true exactly when isDateBefore18Years returns false for the
                        // entered text.
                        0 -> {
                            val birthDateText = p2 as String
                            primaryState.value = false
                            secondaryState.value = !isDateBefore18Years(birthDateText)
                            Unit
                        }

                        // p1 is ignored. The signup flag in secondaryState is set to false, and
                        // the formatted text replaces the field's whole value through a new
                        // TextFieldValue.
                        1 -> {
                            val formattedDate = p2 as String
                            setSignupFormFlag(secondaryState, false)
                            primaryState.value = TextFieldValue(formattedDate)
                            Unit
                        }

                        2 -> {
                            val input = p1 as LocalDateTime
                            val minuteText = p2 as String
                            onTimeInputChanged(primaryState, secondaryState, input, minuteText)
                        }

                        4 -> {
                            val input = p1 as LocalDateTime
                            val dateText = p2 as String
                            onDateTimeChanged(primaryState, secondaryState, input, dateText)
                        }

                        6 -> {
                            val input = p1 as LocalDateTime
                            val dateText = p2 as String
                            onDateTimeEntered(primaryState, secondaryState, input, dateText)
                        }

                        5 -> {
                            val input = p1 as LocalDateTime
                            val timeText = p2 as String
                            onTimeTextChanged(primaryState, secondaryState, input, timeText)
                        }

                        else -> {
                            // Any kind not listed above lands here, so an unknown kind is treated
                            // as a drag. The change is consumed in every case, even when the flag
                            // blocks the update.
                            val change = p1 as PointerInputChange
                            val dragAmount = p2 as Float
                            change.consume()
                            if (!readSentMessageFlag(primaryState)) {
                                // The stored value plus the drag is clamped to 0..100: 95 plus 10
                                // gives 100, and 5 plus -20 gives 0.
                                val sensitivity = (readFloatState(secondaryState) + dragAmount).coerceIn(0f, 100f)
                                writeFloatState(secondaryState, sensitivity)
                            }
                            Unit
                        }
                    }
                }
}
