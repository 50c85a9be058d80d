/*
 * Supplies the default RFID progress screen for the ICustomDocumentReader.RfidProcessView
 * contract. The constructor inflates the layout, colours the background and adds bottom padding.
 * After that, the reader flow pushes status text and a progress value through updateRFIdStatus.
 * hideProcess does nothing.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.ICustomDocumentReader

@Keep
class DefaultRfidProcessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ICustomDocumentReader.RfidProcessView {

    init {
        inflate(context, R.layout.view_rfid_process_sdk_enrolment, this)
        setBackgroundColor(context.getColor(R.color.colorOverlayFeedbackBgSdkEnrolment))
        // getDimension returns pixels as a float, and toInt truncates it, so 16.5 becomes 16.
        val padding = context.resources.getDimension(R.dimen.medium_margin_sdk_enrolment).toInt()
        setPadding(0, 0, 0, padding)
    }

    override fun hideProcess() {}

    /**
     * Both views are looked up again on every call, and the progress value is passed to the
     * ProgressBar unchanged.
     */
    override fun updateRFIdStatus(text: String, progress: Int) {
        findViewById<TextView>(R.id.txt_feedback_status).text = text
        findViewById<ProgressBar>(R.id.progress_bar).progress = progress
    }
}
