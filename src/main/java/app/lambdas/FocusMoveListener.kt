/*
 * Handles focus changes for one field in an indexed row of fields, sending focus back to the field
 * at focusedIndex whenever a different field gains it.
 */
package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import java.util.ArrayList
import kotlin.ranges.coerceIn

class FocusMoveListener(
    val index: Int,
    val focusedIndex: MutableState<Int>,
    val focusRequesters: ArrayList<FocusRequester>,
    val length: Int
) : (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        if (focusState.isFocused && index != focusedIndex.value) {
            // Clamps to valid indexes: length 6 and focusedIndex 9 gives 5; length 0 makes the
            // range empty and coerceIn throws.
            val updateIndex = focusedIndex.value.coerceIn(0, length - 1)
            focusRequesters[updateIndex].requestFocus()
        }
    }
}
