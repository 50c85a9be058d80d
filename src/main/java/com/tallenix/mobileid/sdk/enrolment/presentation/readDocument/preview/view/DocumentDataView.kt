/*
 * Shows one read document as a header, a main list of rows and an optional details list that a
 * button opens and closes. setup hands the header fields and RFID state to the header view and the
 * row lists to the two lists. The button label tracks whether details are open.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.RFIDStatus
import kotlinx.android.synthetic.main.view_document_data_content_sdk_enrolment.view.*

class DocumentDataView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_document_data_content_sdk_enrolment, this, true)
    }

    fun setup(model: DocumentDataViewModel, rfidStatus: RFIDStatus, isEDocument: Boolean) {
        view_document_data_header.setup(
            model.header,
            model.showRFIDStatus,
            model.RFIDReadIcon,
            rfidStatus,
            isEDocument
        )
        view_document_data.setup(model.dataRowItems)
        // With no detail rows, the list and the button are hidden and no listener is set, so
        // hideDetails then does nothing.
        if (model.detailDataRowItems != null) {
            view_document_data_details.setup(model.detailDataRowItems)
            btn_show_details.setOnClickListener { toggleDetails() }
        } else {
            view_document_data_details.visibility = GONE
            btn_show_details.visibility = GONE
        }
    }

    private fun toggleDetails() {
        // isShown also needs every ancestor to be visible, so a tap while this card is hidden
        // opens the details instead of closing them.
        if (view_document_data_details.isShown) hideDetails()
        else showDetails()
    }

    private fun showDetails() {
        view_document_data_details.onSlideUp()
        btn_show_details.text = context.getString(R.string.bt_hide_details_sdk_enrolment)
    }

    fun hideDetails() {
        if (view_document_data_details.isShown) {
            btn_show_details.text = context.getString(R.string.bt_see_details_sdk_enrolment)
            view_document_data_details.onSlideDown()
        }
    }
}
