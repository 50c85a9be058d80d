/*
 * Provides a date input field whose text box opens a platform date picker instead of taking typed
 * input. The text is the only source of truth: setting date formats it into the text with
 * dateFormat, and reading date parses the text back with the same pattern. Construction reads XML
 * attributes for date limits, enabled state and format, then wires the tap handler. The picker
 * result goes back through the date setter, so the display follows dateFormat.
 */
package com.lannotix.phoenix.components

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.lannotix.phoenix.Phoenix
import com.lannotix.phoenix.R
import com.lannotix.phoenix.base.FieldBase
import com.lannotix.phoenix.databinding.PhoenixViewFieldBinding
import com.lannotix.phoenix.extensions.refreshView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FieldBase(context, attrs, defStyleAttr) {

    var allowFutureDates = true
    var allowPastDates = true
    var dateFormat: String? = ""

    /**
     * The getter ignores the backing field and re-parses the current text, so changing dateFormat
     * after text is set changes how that text is read. A parse that does not match the pattern
     * throws ParseException.
     */
    var date: Date? = null
        get() {
            return if (binding.inputEditText.text.toString().isEmpty()) null
            else SimpleDateFormat(dateFormat, Locale.ENGLISH)
                .parse(binding.inputEditText.text.toString())
        }
        set(value) {
            field = value
            if (value != null) {
                binding.inputEditText.setText(
                    SimpleDateFormat(dateFormat, Locale.ENGLISH).format(value)
                )
            } else
                binding.inputEditText.setText("")
        }

    init {
        // The binding must be attached before initialiseFieldView and the listeners below use it.
        val binding = PhoenixViewFieldBinding.inflate(LayoutInflater.from(context), this, true)
        setBinding(binding)

        initialiseFieldView(attrs, defStyleAttr)

        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_DateFieldView, defStyleAttr, 0)
        val fieldTypedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_TextField, defStyleAttr, 0)

        try {
            allowFutureDates =
                typedArray.getBoolean(R.styleable.phoenix_DateFieldView_allow_future_dates, true)
            allowPastDates =
                typedArray.getBoolean(R.styleable.phoenix_DateFieldView_allow_past_dates, true)
            isEnabled =
                fieldTypedArray.getBoolean(R.styleable.phoenix_TextField_fieldEnabled, true)
            // A missing format attribute falls back to dd/MM/yyyy.
            dateFormat =
                typedArray.getString(R.styleable.phoenix_DateFieldView_date_format)
                    ?: "dd/MM/yyyy"

            isFocusable = true
            isFocusableInTouchMode = true
            binding.inputEditText.apply {
                isEnabled = this@DateFieldView.isEnabled
                // The text box is kept unfocusable so a tap opens the picker instead of the
                // keyboard, while the outer view takes focus.
                isFocusable = false
                setOnClickListener {
                    this@DateFieldView.requestFocus()
                    val shouldAllowEditInvoke = shouldAllowEdit?.invoke()
                    // The picker opens when no shouldAllowEdit check is set or when it returns
                    // true. Without a current date it starts at today.
                    if (shouldAllowEditInvoke == null || shouldAllowEditInvoke != false) {
                        showDateDialog(date ?: Date())
                    }
                }
            }

        } catch (e: Throwable) {
            // Any failure while reading attributes is passed to the listener instead of crashing
            // construction. The typed arrays are still recycled.
            Phoenix.instance.exceptionListener?.invoke(e)
        } finally {
            typedArray.recycle()
            fieldTypedArray.recycle()
        }

        refreshView()
    }

    private fun showDateDialog(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }

        val dialog = DatePickerDialog(
            context,
            { _, year, month, day ->
                this.date = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
                    .parse(String.format(Locale.ENGLISH, "%d/%d/%d", day, month + 1, year))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )

        // Each limit is the current instant. If both flags are false, the picker is held to today.
        if (!allowFutureDates) {
            dialog.datePicker.maxDate = Date().time
        }

        if (!allowPastDates) {
            dialog.datePicker.minDate = Date().time
        }

        dialog.show()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.inputEditText.apply {
            isEnabled = this@DateFieldView.isEnabled
            // Re-applied because enabling the view must not make the text box focusable again.
            isFocusable = false
        }
    }

    override fun updateSuggestions(array: Array<String>) {
        // Date fields do not offer suggestions.
    }

    data class Model(
        val hint: String,
        val error: String,
        val showEndIcon: Boolean,
        val format: String
    )

    companion object {
        @Composable
        fun Compose(
            modifier: Modifier = Modifier,
            model: Model = Model(
                hint = "",
                "",
                false,
                format = "yyyy-MM-dd"
            ),
        ) {
            AndroidView(
                factory = { context ->
                    DateFieldView(context).apply {
                        this.setHint(model.hint)
                        this.setError(model.error)
                        // The format is set after construction, so it applies only to text set or
                        // read later.
                        this.dateFormat = model.format
                        this.enableError(model.showEndIcon)
                    }
                },
                modifier = modifier
            )
        }

        @JvmStatic
        fun setDateFormat(dateField: DateFieldView, dateFormat: String) {
            dateField.dateFormat = dateFormat
        }

    }
}
