package com.lannotix.sso.ui.pages

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.lannotix.sso.models.User
import kotlinx.coroutines.CoroutineScope

// ---------------------------------------------------------------------------
// Helper: synchronises dateField.value from userState
// ---------------------------------------------------------------------------
class DateOfBirthSync(
    private val dateField: MutableState<TextFieldValue>,
    private val isUnder18: MutableState<Boolean>,
    private val userState: State<User?>
) {
    /**
     * Reads the current [userState] value and writes the formatted date of birth
     * into [dateField] (empty when there is no user or no date), then immediately
     * recalculates [isUnder18].
     */
    suspend fun run(scope: CoroutineScope) {
        // The user is read once, so the date text and the age flag come from the same snapshot.
        val user = userState.value
        dateField.value = TextFieldValue(user?.dateOfBirth?.let { formatUserDate(it) } ?: "")
        // This must stay after the assignment above because it reads the text just written, which
        // may be empty.
        isUnder18.value = !isDateBefore18Years(dateField.value.text)
    }
}
