package app.screenshot

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.lannotix.core.ui.FormDateTextField
import java.text.SimpleDateFormat
import java.util.Locale

internal class DatePickerListener(
    private val target: Any,
    private val kind: Int,
) : DatePickerDialog.OnDateSetListener {

    /**
     * The month from DatePickerDialog is zero-based, hence month + 1; day 5, month 0, year 2000
     * becomes "5/1/2000". Kind 0 expects a FormDateTextField, and a mismatch throws on the cast.
     */
    override fun onDateSet(picker: DatePicker?, year: Int, month: Int, day: Int) {
        when (kind) {
            0 -> {
                val target = target as FormDateTextField
                val newDate =
                    SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(String.format("%d/%d/%d", day, month + 1, year))
                target.date = newDate
            }
        }
    }
}
