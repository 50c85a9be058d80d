/*
 * Numeric-entry question view. It inflates its own layout into itself. setup then fills the label,
 * placeholder, helper text and counter limit from a QuestionNumber, and forwards each text change
 * to the caller as a String. setup must run after construction, because it looks the inflated
 * children up by id.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionNumber

internal class QuestionNumberView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        // Attaches the inflated layout as this view's children, so the findViewById calls in setup
        // can resolve.
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_question_number_sdk_enrolment, this, true)
    }

    fun setup(model: QuestionNumber, onTextChanged: (String) -> Unit) {
        findViewById<TextView>(R.id.tv_label).text = model.label

        val textInputLayout = findViewById<TextInputLayout>(R.id.input_layout)
        textInputLayout.placeholderText = model.placeholder
        textInputLayout.helperText = model.alert
        textInputLayout.counterMaxLength = model.maxLength
        // The listener is added rather than replaced, so calling setup twice on one view reports
        // each change twice.
        textInputLayout.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // The callback receives the whole current text, not just the edited range; typing "12"
            // then "3" reports "12" and then "123".
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let { onTextChanged.invoke(it.toString()) }
            }
        })

        val textInputEditText = findViewById<TextInputEditText>(R.id.input_text)
        textInputEditText.inputType = InputType.TYPE_CLASS_NUMBER
        // Assigning the array replaces any earlier filters. This length filter is what actually
        // stops input at maxLength, whereas counterMaxLength only sets the counter's limit. With
        // maxLength 4, a fifth digit is refused.
        textInputEditText.filters = arrayOf(InputFilter.LengthFilter(model.maxLength))
    }

}
