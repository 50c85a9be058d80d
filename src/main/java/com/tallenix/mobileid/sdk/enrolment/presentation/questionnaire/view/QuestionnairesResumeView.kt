/*
 * Summary list of given answers. setup configures a vertical RecyclerView with a fresh
 * ResumeAdapter. It then flattens the answers into rows: each questionnaireId gets a
 * HeaderRowItem, followed by AnswerRowItems for its answers.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.questionnaire.models.AnswerViewModel
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter.ResumeRowItem
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter.AnswerRowItem
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter.HeaderRowItem
import com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter.ResumeAdapter

internal class QuestionnairesResumeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_questionnaires_resume_view_sdk_enrolment, this, true)
    }

    fun setup(answers: List<AnswerViewModel>) {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_answers)
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        // Each setup call creates a new adapter, so rows from an earlier call are not kept.
        recyclerView.adapter = ResumeAdapter(recyclerView.context)

        (findViewById<RecyclerView>(R.id.rv_answers).adapter as? ResumeAdapter)?.let { adapter ->
            val content = mutableListOf<ResumeRowItem>()

            // groupBy keeps keys in the order they first appear, and keeps answer order within
            // each key. Answers [A(q1), B(q2), C(q1)] become header q1, A, C, then header q2, B.
            // An empty list yields no rows.
            answers.groupBy { it.questionnaireId }
                .forEach { groupedAnswers ->
                    content.add(HeaderRowItem(model = groupedAnswers.key))
                    content.addAll(
                        groupedAnswers.value.map { answer ->
                            AnswerRowItem(model = answer)
                        }
                    )
                }

            // The adapter receives all rows in one call, after the list is fully built.
            adapter.addAll(content)
        }
    }

}
