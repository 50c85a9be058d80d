/*
 * A scrollable, vertical list of detail rows that the document card shows or hides. The list and
 * its adapter are built once at inflation. setup feeds rows to that adapter, and the adapter is
 * dropped when the view leaves the window.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter.DocumentDataAdapter
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.adapter.DocumentDataRowItem
import kotlinx.android.synthetic.main.view_document_data_details_sdk_enrolment.view.*

class DocumentDetailsView(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_document_data_details_sdk_enrolment, this, true)
        with(recycler_view_document_data_details) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = DocumentDataAdapter(this.context)
        }
    }

    // Once the adapter has been cleared on detach, the cast yields null and the rows are dropped
    // without error.
    fun setup(documentDataRowItems: List<DocumentDataRowItem>) {
        (recycler_view_document_data_details.adapter as? DocumentDataAdapter)
            ?.addAll(documentDataRowItems)
    }

    // This only flips visibility. No animation runs.
    internal fun onSlideUp() {
        visibility = VISIBLE
    }

    internal fun onSlideDown() {
        visibility = GONE
    }

    override fun onDetachedFromWindow() {
        // The adapter is set to null before super runs and is not rebuilt if the view is attached
        // again.
        recycler_view_document_data_details.adapter = null
        super.onDetachedFromWindow()
    }
}
