/*
 * Feeds a RecyclerView with a mixed list of header and answer rows. Callers replace the whole list
 * through addAll. Each row's enum ordinal becomes its view type. onCreateViewHolder turns that
 * number back into a header or answer holder with its own layout, and onBindViewHolder hands the
 * row to the holder's bind.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.questionnaire.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tallenix.mobileid.sdk.enrolment.R

class ResumeAdapter(private val context: Context) :
    RecyclerView.Adapter<ResumeViewHolder>() {
    /**
     * The adapter owns this list; only addAll and detaching change it.
     */
    private val items: MutableList<ResumeRowItem> = ArrayList()

    /**
     * Replaces the current rows instead of appending; an empty list clears the screen.
     */
    fun addAll(rowItems: List<ResumeRowItem>) {
        items.clear()
        items.addAll(rowItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // HEADER yields 0 and ANSWER yields 1, matching the check in onCreateViewHolder.
        return items[position].getType().ordinal
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // After detaching, the adapter reports zero rows until addAll is called again.
        items.clear()
    }

    override fun onBindViewHolder(holder: ResumeViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResumeViewHolder {
        val holder: ResumeViewHolder
        // Zero is HEADER's ordinal; every other view type gets the answer layout and holder.
        holder = if (viewType == 0) {
            val view: View
            view = LayoutInflater.from(context).inflate(
                R.layout.view_holder_form_data_header_sdk_enrolment,
                parent, false
            )
            HeaderViewHolder(view)
        } else {
            val view: View
            view = LayoutInflater.from(context).inflate(
                R.layout.view_holder_form_data_simple_sdk_enrolment,
                parent, false
            )
            AnswersViewHolder(view)
        }
        return holder
    }
}
