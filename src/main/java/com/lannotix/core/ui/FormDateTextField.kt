/*
 * A form text field that holds a Date as text in the pattern from the date_format attribute,
 * parsed and formatted by SimpleDateFormat with the English locale. The init reads the date and
 * text-field attributes, makes the outer view focusable and the inner edit text non-focusable,
 * then refreshes the view. allowFutureDates and allowPastDates are read from attributes, and this
 * class only stores them.
 */
package com.lannotix.core.ui

import android.content.Context
import android.util.AttributeSet
import com.lannotix.core.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A date field with a text input.
 */

class FormDateTextField @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = defaultStyle
) : FormTextField(context, attrs, defStyleAttr) {

    /**
     * Empty text reads as null; other text is parsed with dateFormat, and text that does not match
     * the pattern makes SimpleDateFormat.parse throw ParseException.
     */
    var date: Date?
        get() {
            return if (binding.editText.text.toString().isEmpty()) {
                null
            } else {
                SimpleDateFormat(dateFormat, Locale.ENGLISH).parse(binding.editText.text.toString())
            }
        }
        set(value) {
            // A null date clears the text, which the getter then reads back as null.
            if (value != null) {
                binding.editText.setText(SimpleDateFormat(dateFormat, Locale.ENGLISH).format(value))
            } else {
                binding.editText.setText("")
            }
        }
    /**
     * Replaced in init by the date_format attribute.
     */
    var dateFormat: String? = ""

    var allowFutureDates = true
    var allowPastDates = true

    companion object {
        const val defaultStyle = 0
    }

    /**
     * The edit text follows the enabled state but is made non-focusable again, so it never takes
     * focus or keyboard input.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.editText.isEnabled = isEnabled
        binding.editText.isFocusable = false
    }

    init {
        // Two typed arrays are read here, and the finally block recycles both.
        val a =
            context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_DateFieldView, defStyleAttr, 0)

        val a2 =
            context.theme.obtainStyledAttributes(attrs, R.styleable.phoenix_TextField, defStyleAttr, 0)

        try {
            // getNonResourceString gives null when the attribute is absent or is a resource
            // reference, which leads to the exception.
            dateFormat = a.getNonResourceString(R.styleable.phoenix_DateFieldView_date_format)
                ?: throw IllegalStateException("Date format must be provided")

            this.allowFutureDates = a.getBoolean(
                R.styleable.phoenix_DateFieldView_allow_future_dates,
                allowFutureDates
            )
            this.allowPastDates =
                a.getBoolean(R.styleable.phoenix_DateFieldView_allow_past_dates, allowPastDates)
            val enabled = a2.getBoolean(R.styleable.phoenix_TextField_fieldEnabled, true)
            this.isEnabled = enabled
            // The outer view takes focus in place of the edit text.
            this.isFocusable = true
            this.isFocusableInTouchMode = true
            val editText = binding.editText

            editText.isEnabled = isEnabled
            editText.isFocusable = false
            // Setting a listener makes the edit text clickable even though it cannot be focused.
            editText.setOnClickListener { }
        } catch (e: Throwable) {
        } finally {
            a.recycle()
            a2.recycle()
        }
        refreshView()
    }
}
