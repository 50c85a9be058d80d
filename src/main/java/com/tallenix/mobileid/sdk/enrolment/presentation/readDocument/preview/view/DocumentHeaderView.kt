/*
 * Fills the document header with the portrait, surname, given names, and an RFID status icon and
 * text. The caller supplies the icon resource ready-made, while this view picks the text from
 * rfidStatus and isEDocument. showRFIDStatus shows or hides the icon and text together. Calling
 * setup again refreshes every field except a portrait that is now null.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.preview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.documentReader.documentData.RFIDStatus
import com.tallenix.mobileid.sdk.enrolment.presentation.common.utils.ImageUtils
import kotlinx.android.synthetic.main.view_document_data_header_sdk_enrolment.view.*

class DocumentHeaderView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.view_document_data_header_sdk_enrolment, this, true)
    }

    fun setup(
        model: DocumentHeaderViewModel,
        showRFIDStatus: Boolean,
        documentIconRes: Int,
        rfidStatus: RFIDStatus,
        isEDocument: Boolean
    ) {
        // A null portrait leaves the image view showing whatever it already had.
        model.portrait?.let { image ->
            ImageUtils.displayRoundCornersBitmap(
                image,
                img_document_data_header_portrait
            )
        }

        txt_document_data_header_surname.text = model.surname
        txt_document_data_header_given_names.text = model.givenName

        // The icon and the text share one visibility, and both are still filled with content when
        // hidden.
        val showStatus = if (showRFIDStatus) VISIBLE else GONE
        img_document_data_validation.visibility = showStatus
        txt_document_data_validation.visibility = showStatus
        // When called from DocumentDataView this is RFIDReadIcon, so UNDEFINED on an e-document
        // pairs the non-e-document icon with the not-verified text.
        img_document_data_validation.setImageResource(documentIconRes)
        // The text follows rfidStatus, not the icon passed in. A missing chip reads "not
        // available" for a non-electronic document but "not verified" for an e-document. Any
        // status other than SUCCESS or UNDEFINED reads "not verified".
        when (rfidStatus) {
            RFIDStatus.UNDEFINED -> {
                if (!isEDocument) txt_document_data_validation.text =
                    context.getString(R.string.rfid_read_chip_not_available_sdk_enrolment)
                else txt_document_data_validation.text =
                    context.getString(R.string.rfid_read_chip_not_verified_sdk_enrolment)
            }

            RFIDStatus.SUCCESS -> {
                txt_document_data_validation.text =
                    context.getString(R.string.rfid_read_chip_verified_sdk_enrolment)
            }

            else -> {
                txt_document_data_validation.text =
                    context.getString(R.string.rfid_read_chip_not_verified_sdk_enrolment)
            }
        }
    }
}
