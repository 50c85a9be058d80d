/*
 * Routes a single callback, chosen by the index i, to one of many form-field handlers that cast
 * the incoming argument and write derived values into two shared mutable states. The argument may
 * be text-field edits, layout coordinates, focus changes, country or list selections, or raw
 * strings. Most branches store the edited value in one state and an error flag in the other, and
 * the flag's polarity differs by branch. Some branches return a string or boolean, and the rest
 * return Unit. Callers must pair each index with the argument type it casts, and with states
 * already holding the types that branches 16, 19, 27 and 28 read back.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.text.input.TextFieldValue

import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.components.isValidEmail
import com.lannotix.sso.SsoAnalytics
import com.lannotix.sso.client.isValidPhoneNumber
import com.lannotix.sso.models.CountryInfo
import com.lannotix.sso.models.CountryState

// Shared form field callback; [i] selects which field's handler runs.
@Suppress("UNCHECKED_CAST")
class FormFieldCallback(state1: MutableState<*>,
                        state2: MutableState<*>, val i: Int) :
  ((Any?) -> Any?) {
  // The callers' states hold typed values (text, flags, positions); each branch sets the type its own states hold.
  val state1 = state1 as MutableState<Any?>
  val state2 = state2 as MutableState<Any?>
  /**
   * Hard casts throw ClassCastException when the argument type does not match the branch, while
   * the safe casts in 6, 8, 14 and the fallback turn a mismatch into an empty-string result.
   */
  override fun invoke(argument: Any?): Any? {
    when (i) {
      0 -> {
        val newValue = argument as TextFieldValue
        // This calls isValidEmail from the phoenix.components package, not the imported one;
        // state1 becomes true when the text is not a valid email, and state2 gets the plain text.
        state1.value = !com.lannotix.phoenix.components.isValidEmail(newValue.text)
        state2.value = newValue.text
      }
      1 -> {
        val coord = argument as LayoutCoordinates
        // Branches 1 and 2 do the same thing, storing the offset within the parent and the
        // measured size.
        state1.value = coord.positionInParent()
        state2.value = coord.size
      }
      2 -> {
        val coord = argument as LayoutCoordinates
        state1.value = coord.positionInParent()
        state2.value = coord.size
      }
      3 -> {
        val newValue = argument as TextFieldValue
        state1.value = newValue
        val newText = newValue.text
        // For example, "Ann Lee" gives false (no error), "" gives true, and "Ann2" gives true
        // because the digit fails the letter-or-whitespace test.
        val newBoolean =
          newText.isEmpty() || !newText.all { it.isLetter() || it.isWhitespace() }
        state2.value = newBoolean
      }
      4 -> {
        val newValue = argument as TextFieldValue
        state1.value = newValue
        val newText = newValue.text
        // The error is true when the text is empty or over 10 characters, so 10 characters give
        // false and 11 give true.
        state2.value = newText.isEmpty() || (newText.isNotEmpty() && newText.length > 10)
      }
      5 -> {
        val newValue = argument as TextFieldValue
        state1.value = newValue
        val newText = newValue.text
        // Same rule with a 255-character limit: 255 characters give false and 256 give true.
        state2.value = newText.isEmpty() || (newText.isNotEmpty() && newText.length > 255)
      }
      6 -> {
        // A null argument, a non-CountryState argument or a null Name yields empty text and an
        // empty return value.
        state1.value = false
        val selectCountryState = (argument as? CountryState)
        state2.value = TextFieldValue(
          selectCountryState?.Name ?: ""
        )
        return selectCountryState?.Name ?: ""
      }
      7 -> {
        val newValue = argument as TextFieldValue
        state1.value = newValue
        val newText = newValue.text
        state2.value =
          newText.isEmpty() || !newText.all { it.isLetter() || it.isWhitespace() }
      }
      8 -> {
        val selectCountryInfo = (argument as? CountryInfo)
        val dialingCode = selectCountryInfo?.dialingCode
        // Both states change only when a dialing code exists; otherwise they keep their old values
        // and "" is returned.
        return if (dialingCode != null) {
          state1.value = false
          state2.value = TextFieldValue("+$dialingCode")
          "+$dialingCode"
        } else {
          ""
        }
      }
      9 -> {
        val newValue = argument as TextFieldValue
        state1.value = newValue
        val newText = newValue.text
        state2.value = newText.isEmpty() || (newText.isNotEmpty() && newText.length > 255)
      }
      10 -> {
        val newValue = argument as TextFieldValue
        state1.value = !isValidEmail(newValue.text)
        state2.value = newValue.text
      }
      11 -> {
        val newValue = argument as TextFieldValue
        state1.value = !isValidEmail(newValue.text)
        state2.value = newValue.text
      }
      12 -> {
        val newValue = (argument as TextFieldValue)
        state1.value = newValue
        val newText = newValue.text
        state2.value =
          newText.isEmpty() || !newText.all { it.isLetter() || it.isWhitespace() }
      }
      13 -> {
        val newValue = (argument as TextFieldValue)
        state1.value = newValue
        val newText = newValue.text
        state2.value = newText.isEmpty() || !newText.all { it.isLetter() || it.isWhitespace() }
      }
      14 -> {
        state1.value = false
        state2.value = TextFieldValue(
          (argument as? CountryInfo)?.name ?: "")
        return (argument as? CountryInfo)?.name.orEmpty()
      }
      15 -> {
        val newValue = argument as TextFieldValue
        // The error state is reset to null before the new value is stored.
        state1.value = null
        state2.value = newValue
      }
      16 -> {
        val focusState = argument as FocusState
        // On focus loss with non-empty text, state2 receives the validity itself (true means
        // valid), the opposite polarity of branches 0, 10 and 11; empty text only sends an
        // analytics event.
        if (!focusState.isFocused) {
          if ((state1.value as TextFieldValue).text.length > 0) {
            state2.value = isValidEmail((state1.value as TextFieldValue).text)
          }

          if ((state1.value as TextFieldValue).text.length == 0) {
            SsoAnalytics.trackLoginEmailEmptyField()
          }
        }

        if (focusState.isFocused) {
          SsoAnalytics.trackLoginEmailFieldClick()
        }
      }
      17 -> {
        val newValue = argument as TextFieldValue
        state2.value = null
        state1.value = newValue
      }
      18 -> {
        // state2 is true when the string is non-empty.
        state2.value = (argument as String).isNotEmpty()
        state1.value = TextFieldValue(argument)
      }
      19 -> {
        val newText = (argument as String)
        // Returns true when the number is valid for the selected dialing code
        return if (newText.isNotEmpty()) {
          // state1 must hold "+code" text, so "+44" becomes 44; any exception, such as a
          // non-numeric code or a number too long for Long, counts as an error.
          state2.value = try {
            !isValidPhoneNumber(
              (state1.value as TextFieldValue).text.removePrefix("+").toInt(),
              newText.toLong()
            )
          } catch (e: Throwable) {
            true
          }
          // Returns true only when the validity check left the error flag false.
          state2.value == false
        } else {
          // Empty input is marked as an error and reported as invalid.
          state2.value = true
          false
        }
      }
      20 -> {
        // Unlike branches 10 and 11, state2 stores the whole TextFieldValue rather than its text.
        state1.value =
          !isValidEmail(((argument as TextFieldValue).text))
        state2.value = argument
      }
      21 -> {
        state1.value = argument as TextFieldValue
        state2.value =
          argument.text.isEmpty() || !argument.text.all { it.isLetter() || it.isWhitespace() }
      }
      22 -> {
        state1.value = (argument as TextFieldValue)
        state2.value =
          argument.text.isEmpty() || !argument.text.all { it.isLetter() || it.isWhitespace() }
      }
      23 -> {
        state1.value =
          !isValidEmail(((argument as TextFieldValue).text))
        state2.value = argument
      }
      24 -> {
        state1.value = argument as TextFieldValue
        state2.value =
          argument.text.isEmpty() || !argument.text.all { it.isLetter() || it.isWhitespace() }
      }
      25 -> {
        state1.value = argument as TextFieldValue
        state2.value =
          argument.text.isEmpty() || !argument.text.all { it.isLetter() || it.isWhitespace() }
      }
      26 -> {
        // Nothing changes when primaryText is null; state1 receives a plain String and state2 a
        // TextFieldValue.
        with (argument as ListView.Model) {
          if (primaryText != null) {
            state1.value = primaryText.orEmpty()
            state2.value = TextFieldValue(primaryText.orEmpty())
          }
        }
      }
      27 -> {
        val newValue = argument as TextFieldValue
        state1.value = newValue
        // The text is read back from state1 just after it was written, so it equals the argument's
        // text.
        val newText = (state1.value as TextFieldValue).text
        state2.value =
          newText.isEmpty() || !newText.all { it.isLetter() || it.isWhitespace() }
      }
      28 -> {
        val newValue = argument as TextFieldValue
        state1.value = newValue
        val newText = (state1.value as TextFieldValue).text
        state2.value =
          newText.isEmpty() || !newText.all { it.isLetter() || it.isWhitespace() }
      }
      else -> {
        // This runs for any index outside 0 to 28, including negatives, and the event is sent even
        // when the argument is not a CountryInfo. state2 stores the code without "+" and the
        // return adds it, so "44" stores "44" and returns "+44".
        SsoAnalytics.trackOtpMobileCodeClick()
        val selectCountryInfo = (argument as? CountryInfo)
        val dialingCode = selectCountryInfo?.dialingCode
        return if (dialingCode != null) {
          state1.value = false
          state2.value = dialingCode.orEmpty()
          "+${state2.value}"
        } else {
          ""
        }
      }
    }
    // Branches without their own return statement end here.
    return Unit
  }
}
