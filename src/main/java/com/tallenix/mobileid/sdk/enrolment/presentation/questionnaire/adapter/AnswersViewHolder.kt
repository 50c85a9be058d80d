/*
 * Fills the simple two-text row layout from an AnswerRowItem, putting the answer's questionId in
 * the header text and its label in the value text.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter

import android.view.View
import android.widget.TextView

import com.tallenix.mobileid.sdk.enrolment.R

internal class AnswersViewHolder(itemView: View) : ResumeViewHolder(itemView) {
    override fun bind(item: ResumeRowItem) {
        // Any other row item is ignored, so the holder's views keep whatever they showed before.
        if (item is AnswerRowItem) {
            val answerModel = item.model
            itemView.findViewById<TextView>(R.id.txt_form_data_simple_row_header)
                .setText(answerModel.questionId)
            itemView.findViewById<TextView>(R.id.txt_form_data_simple_row_value)
                .setText(answerModel.label)
        }
    }
}
