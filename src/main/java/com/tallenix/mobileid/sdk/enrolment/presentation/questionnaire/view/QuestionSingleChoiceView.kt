/*
 * Single-choice question view. setup writes the label, then adds one RadioButton per
 * QuestionSingleChoice choice to the layout's RadioGroup. Each button gets its own
 * ChoiceCheckChangeListener, which carries the model and onSelect.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionChoice
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionSingleChoice

import l2.ChoiceCheckChangeListener

internal class QuestionSingleChoiceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_question_single_choice_sdk_enrolment, this, true)
    }

    fun setup(model: QuestionSingleChoice, onSelect: (QuestionChoice) -> Unit) {
        findViewById<TextView>(R.id.tv_label).text = model.label

        model.choices.forEachIndexed { index, choice ->
            val radioButton = RadioButton(context, null, R.attr.radioButtonStyle)
            radioButton.text = choice.label
            // Using the list index as the id makes the RadioGroup's checked id equal the choice's
            // position; for example, the third choice gets id 2.
            radioButton.id = index
            // A separate listener is created for every button, and all of them receive the same
            // model and callback.
            radioButton.setOnCheckedChangeListener(ChoiceCheckChangeListener(4, model, onSelect))
            // Buttons are appended, never cleared, so a second setup call would add a second set
            // of buttons to the same group.
            findViewById<RadioGroup>(R.id.rg_choices).addView(radioButton)
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }

}
