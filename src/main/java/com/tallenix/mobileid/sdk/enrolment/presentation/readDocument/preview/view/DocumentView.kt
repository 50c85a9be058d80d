/*
 * A scrollable, vertical list of the document's main data rows. The RecyclerView and its adapter
 * are set up once during inflation. setup adds rows through that adapter, and detaching from the
 * window clears the adapter.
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
import kotlinx.android.synthetic.main.view_document_data_sdk_enrolment.view.*

class DocumentView(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_document_data_sdk_enrolment, this, true)
        with(recycler_view_document_data) {
            // A fixed size tells the RecyclerView that adapter changes never resize it, so it can
            // skip a full relayout when rows change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            adapter = DocumentDataAdapter(this.context)
        }
    }

    // After a detach the adapter is null, so the cast yields null and the rows are dropped
    // silently.
    fun setup(documentDataRowItems: List<DocumentDataRowItem>) {
        (recycler_view_document_data.adapter as? DocumentDataAdapter)
            ?.addAll(documentDataRowItems)
    }

    override fun onDetachedFromWindow() {
        recycler_view_document_data.adapter = null
        super.onDetachedFromWindow()
    }
}
