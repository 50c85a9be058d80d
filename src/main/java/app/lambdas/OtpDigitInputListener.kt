/*
 * Accepts typed input for one OTP field, stores a single digit at its index, advances focus to the
 * next field and reports the joined digits after each accepted entry.
 */
package app.lambdas

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.focus.FocusRequester
import java.util.ArrayList

class OtpDigitInputListener(
    val index: Int,
    val focusedIndex: MutableState<Int>,
    val digits: SnapshotStateList<String>,
    val length: Int,
    val focusRequesters: ArrayList<FocusRequester>,
    val onComplete: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(newValue: String) {
        // Ignores input for any field other than the focused one, and anything but exactly one
        // digit, such as pasted "12" or an empty deletion.
        if (index == focusedIndex.value && newValue.length == 1 && newValue[0].isDigit()) {
            digits[index] = newValue

            // The last field keeps focus, since there is no next index.
            if (index < length - 1) {
                focusedIndex.value = index + 1
                focusRequesters[index + 1].requestFocus()
            }

            // Fires after every accepted digit, even before all fields are filled.
            onComplete(digits.joinToString(""))
        }
    }
}
