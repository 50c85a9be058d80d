/*
 * Searchable single-pick list question. setup shows the QuestionScrollPicker's label and lists its
 * choice labels in a ListView. As the user types in the text field, that list is narrowed.
 * onSelect is not called here. Instead it is handed, together with the adapter and the model, to
 * the ChoiceItemClickListener that receives row taps.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.textfield.TextInputEditText
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionChoice
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionScrollPicker

import s4.ChoiceItemClickListener

internal class QuestionScrollPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_question_scroll_picker_sdk_enrolment, this, true)
    }

    fun setup(model: QuestionScrollPicker, onSelect: (QuestionChoice) -> Unit) {
        findViewById<TextView>(R.id.tv_label).text = model.label

        // The adapter holds only the label strings, in the same order as model.choices. Filtering
        // narrows the adapter's visible rows, so after a query a row's position no longer has to
        // equal its index in model.choices.
        val listItems = model.choices.map { it.label }
        val listAdapter = ArrayAdapter(
            context,
            R.layout.list_item_scroll_picker_sdk_enrolment,
            R.id.tv_label,
            listItems
        )

        val listView = findViewById<ListView>(R.id.lv_choices)
        listView.adapter = listAdapter
        // The same adapter instance is shared with the click listener and the filter below, so
        // both see the same current rows.
        listView.onItemClickListener = ChoiceItemClickListener(listAdapter, 1, model, onSelect)

        findViewById<TextInputEditText>(R.id.input_text).addTextChangedListener(object :
            TextWatcher {

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // ArrayAdapter's filter runs off the UI thread and publishes its result later. It
                // matches case-insensitively on the start of a label or of any space-separated
                // word in it, so "jo" keeps "John" and "Mary Jones". A null or empty query
                // restores the full list.
                listAdapter.filter.filter(s)
            }
        })
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }
}
