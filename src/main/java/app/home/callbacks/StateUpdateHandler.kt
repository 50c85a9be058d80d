/*
 * Serves as one lambda class for many Compose callbacks, each tied to a single MutableState and
 * chosen by kind at construction. Most kinds cast the argument to the type they expect and write
 * it into state, or write a Boolean derived from whether a TextFieldValue is empty. Kinds 2 and 4
 * only clear the flag on a DOWN scroll. Kinds 7, 14 and 15 return a value instead of Unit, and
 * kinds 10 and 17 read state instead of writing it. Kind 14 is the only one that tolerates a wrong
 * argument type; every other kind throws ClassCastException.
 */
package app.home.callbacks

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.input.TextFieldValue

import com.lannotix.chat.model.chat.cls.Message
import com.lannotix.chat.ui.fragment.ChatFragmentV6
import com.lannotix.core.ui.VerticalScrollDirection

/**
 * Reads or updates a single Compose [MutableState] for several screens, selected by [kind].
 */
class StateUpdateHandler(val state: MutableState<Any?>, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(arg:
                        Any?
    ): Any? {
        when (kind) {
            0 -> state.value = (arg as Boolean)
            1 -> state.value = (arg as Boolean)
            // Only a DOWN scroll changes state, setting it to false. Any other direction leaves it
            // as it was.
            2 -> { if ((arg as VerticalScrollDirection) == VerticalScrollDirection.DOWN) state.value = false }
            3 -> state.value = (arg as Boolean)
            4 -> { if ((arg as VerticalScrollDirection) == VerticalScrollDirection.DOWN) state.value = false }
            5 -> state.value = (arg as Boolean)
            6 -> state.value = (arg as TextFieldValue).text.isEmpty()
            // The String is only checked by the cast. The result comes from the TextFieldValue
            // held in state and is true when that text has at least one character.
            7 -> { arg as String; return (state.value as TextFieldValue).text.length > 0 }
            8 -> state.value = (arg as String)
            9 -> state.value = (arg as String)
            // Gaining focus logs a password-field click. Losing focus logs an empty-field event
            // only when the held TextFieldValue has no text.
            10 -> if ((arg as FocusState).isFocused)
                com.lannotix.sso.SsoAnalytics.trackLoginPasswordClick()
            else if ((state.value as TextFieldValue).text.isEmpty())
                com.lannotix.sso.SsoAnalytics.trackLoginPasswordEmptyField()
            11 -> {
                val hasText = (arg as androidx.compose.ui.text.input.TextFieldValue).text.length > 0
                state.value = hasText
            }
            12 -> {
                state.value = (arg as Boolean)
            }
            13 -> state.value = (arg as androidx.compose.ui.text.input.TextFieldValue).text.length > 0
            14 -> {
                // A wrong type or a null dialing code returns an empty string and leaves state
                // untouched. A dialing code of 91 returns "+91" and sets state to false.
                val country = arg as? com.lannotix.sso.models.CountryInfo
                return if (country?.dialingCode != null) {
                    state.value = false
                    "+${country.dialingCode}"
                } else ""
            }
            15 -> { arg as String; return (state.value as TextFieldValue).text.length > 0 }
            16 -> {
                val hasText = (arg as androidx.compose.ui.text.input.TextFieldValue).text.length > 0
                state.value = hasText
            }
            // Writes the current state into the semantics description, so a state of 2 gives
            // "gender-group-selected-2".
            17 -> { val r = arg as SemanticsPropertyReceiver; r.contentDescription = "gender-group-selected-${state.value}" }
            18 -> state.value = (arg as Int)
            19 -> {
                val hasText = (arg as androidx.compose.ui.text.input.TextFieldValue).text.length > 0
                state.value = hasText
            }
            20 -> {
                val tfv = arg as androidx.compose.ui.text.input.TextFieldValue
                state.value = tfv.text.isEmpty()
            }
            21 -> {
                val tfv = arg as androidx.compose.ui.text.input.TextFieldValue
                state.value = tfv.text.isEmpty()
            }
            22 -> state.value = (arg as String)
            23 -> state.value = (arg as Float)
            24 -> state.value = (arg as Boolean)
            25 -> state.value = (arg as Boolean)
            26 -> state.value = (arg as Boolean)
            27 -> state.value = (arg as String)
            28 -> {
                val input = arg as String
                // Counts characters, so a three-character query such as "abc" switches the view
                // type to SEARCH. Shorter input leaves the view type as it was.
                if (input.toCharArray().size > 2) {
                    state.value = ChatFragmentV6.ViewType.SEARCH
                }
            }
            else -> state.value = arg as Message?
        }
        return Unit
    }
}
