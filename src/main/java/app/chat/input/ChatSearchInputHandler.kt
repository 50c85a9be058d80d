/*
 * Turns one input event into a state update and a callback call, with processingType, fixed at
 * construction, choosing the behaviour: query handling that switches the chat room view, storing
 * text or a flag, or filtering characters before the field is updated. Each branch casts the input
 * to the type it expects, so a wrong type fails with an exception.
 */
package app.chat.input

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.chat.ui.compose.updateChatRoomViewType
import com.lannotix.chat.ui.fragment.ChatFragmentV6

class ChatSearchInputHandler(
    val state: MutableState<Any?>,
    val callback: (Any?) -> Unit,
    val processingType: Int
) : (Any?) -> Unit {

    /**
     * Takes the same fields with the callback first; it only reorders the arguments.
     */
    constructor(
        callback: (Any?) -> Unit,
        state: MutableState<Any?>,
        processingType: Int
    ) : this(state, callback, processingType)

    override fun invoke(input: Any?) {
        when (processingType) {
            0 -> {
                val query = input as String
                // Counts characters: "abc" (3) switches the view to SEARCH, "ab" (2) does not; the
                // query is forwarded either way.
                if (query.toCharArray().size > 2) {
                    updateChatRoomViewType(state, ChatFragmentV6.ViewType.SEARCH)
                }
                callback(query)
            }
            1 -> {
                val query = input as String
                callback(query)
                // The callback runs before this check, so it sees the empty query before the view
                // returns to MESSAGES.
                if (query.toCharArray().isEmpty()) {
                    updateChatRoomViewType(state, ChatFragmentV6.ViewType.MESSAGES)
                }
            }
            2 -> {
                val query = input as String
                // The callback gets the text already held in the state, not the incoming string.
                callback((state.value as TextFieldValue).text)
            }
            3 -> {
                state.value = input as TextFieldValue
                callback((state.value as TextFieldValue).text)
            }
            4 -> {
                val isSelected = input as Boolean
                state.value = isSelected
                callback(isSelected)
            }
            5 -> {
                val value = input as TextFieldValue
                // The field shows the upper-cased text; the callback gets the filtered text as typed.
                val filtered = value.text.filter { it.isLetterOrDigit() }
                // For "a-b 1" the field gets "AB1" and the callback gets "ab1".
                state.value = TextFieldValue(filtered.uppercase())
                callback(filtered)
            }
            6 -> {
                val value = input as TextFieldValue
                // Keeps letters and whitespace with no case change, so "Jo3 hn!" becomes "Jo hn".
                val filtered = value.text.filter { it.isLetter() || it.isWhitespace() }
                state.value = TextFieldValue(filtered)
                callback(filtered)
            }
            7 -> {
                val value = input as TextFieldValue
                val filtered = value.text.filter { it.isLetterOrDigit() }
                state.value = TextFieldValue(filtered.uppercase())
                callback(filtered)
            }
            8 -> {
                val isExpanded = input as Boolean
                state.value = isExpanded
                callback(isExpanded)
            }
            else -> {
                // Any type other than 0 to 8 stores and forwards a Boolean, as types 4 and 8 do.
                val isVisible = input as Boolean
                state.value = isVisible
                callback(isVisible)
            }
        }
    }
}
