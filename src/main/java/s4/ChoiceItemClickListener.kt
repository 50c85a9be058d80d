package s4

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionChoice
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.QuestionScrollPicker

/**
 * Row listener of the questionnaire's scroll picker (kind 1). The list may be filtered, so the
 * tapped row's label is looked up in the model's choices rather than its position.
 */
internal class ChoiceItemClickListener(
    private val adapter: ArrayAdapter<String>,
    private val kind: Int,
    private val model: QuestionScrollPicker,
    private val onSelect: (QuestionChoice) -> Unit
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val label = adapter.getItem(position)
        model.choices.firstOrNull { it.label == label }?.let(onSelect)
    }
}
