package l2

import android.widget.CompoundButton
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionChoice
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionSingleChoice
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionYesOrNo

/**
 * Radio button listener of the questionnaire's choice questions (kind 4: single choice, 5: yes or
 * no). A checked button reports its choice, whose index in the model is the button's id; an
 * unchecked one reports nothing.
 */
internal class ChoiceCheckChangeListener(
    private val kind: Int,
    private val model: Any,
    private val onSelect: (QuestionChoice) -> Unit
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (!isChecked) return
        val choices = when (kind) {
            4 -> (model as QuestionSingleChoice).choices
            else -> (model as QuestionYesOrNo).choices
        }
        onSelect(choices[buttonView.id])
    }
}
