/*
 * Turns a date chosen in a date picker dialog into a Date and passes it to one of two targets
 * chosen by kind. Kind 0 sets the date on a FormDateTextField. Any other kind fills the
 * date-of-birth field of a SignupDetailFragment and updates its view model.
 */
package app.screenshot

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.lannotix.core.ui.FormDateTextField
import com.lannotix.fragment.SignupDetailFragment
import com.lannotix.mobile.R
import java.text.SimpleDateFormat
import java.util.Locale

internal class DatePickerListener(
    private val target: Any,
    private val kind: Int,
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        when (kind) {
            0 -> {
                val target = target as FormDateTextField
                // The picker's month is zero-based, so month 0 is written as 1 before the text is
                // parsed back with the dd/MM/yyyy pattern.
                val newDate =
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(String.format(Locale.ENGLISH, "%d/%d/%d", day, month + 1, year))
                target.date = newDate
            }
            else -> {
                val target = target as SignupDetailFragment
                val locale = Locale.ENGLISH
                val selectedDate =
                    SimpleDateFormat("dd/MM/yyyy", locale).parse(String.format(Locale.ENGLISH, "%d/%d/%d", day, month + 1, year))
                // The error state is set to 2 and the tick icon is shown before the text is
                // filled, so both change even if parsing yields null.
                target.signUpDetailViewModel.dateOfBirthErrorLiveData.value = 2
                target.signUpDetailViewModel.dobResId.value = R.drawable.ic_tick_dark_green
                if (selectedDate != null) {
                    // The date is formatted back with the same pattern, so the field shows
                    // zero-padded text even though the parsed string was unpadded.
                    target.binding?.editTextDob?.setText(
                        SimpleDateFormat("dd/MM/yyyy", locale).format(selectedDate))
                }
            }
        }
    }
}
