/*
 * Yes/no question view, built the same way as the single-choice view. It inflates the same layout.
 * setup adds a RadioButton for each QuestionYesOrNo choice to the RadioGroup, with a
 * ChoiceCheckChangeListener holding the model and onSelect.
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
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionYesOrNo

import l2.ChoiceCheckChangeListener

internal class QuestionYesOrNoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Reuses the single-choice layout, so the ids tv_label and rg_choices found in setup come
        // from that file.
        inflater.inflate(R.layout.view_question_single_choice_sdk_enrolment, this, true)
    }

    fun setup(model: QuestionYesOrNo, onSelect: (QuestionChoice) -> Unit) {
        findViewById<TextView>(R.id.tv_label).text = model.label

        model.choices.forEachIndexed { index, choice ->
            val radioButton = RadioButton(context, null, R.attr.radioButtonStyle)
            radioButton.text = choice.label
            // With index ids, a two-entry choices list yields buttons with ids 0 and 1, in list
            // order.
            radioButton.id = index
            radioButton.setOnCheckedChangeListener(ChoiceCheckChangeListener(5, model, onSelect))
            // Buttons are only appended, so repeated setup calls stack extra buttons in the group.
            findViewById<RadioGroup>(R.id.rg_choices).addView(radioButton)
        }
    }

    private companion object {
        const val DEFAULT_INDEX = 0
    }

}
