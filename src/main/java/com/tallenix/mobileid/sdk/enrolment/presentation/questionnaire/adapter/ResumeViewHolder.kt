/*
 * Base holder that draws one ResumeRowItem in its item view.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class ResumeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: ResumeRowItem)
}
