/*
 * Supplies the default RFID search screen for the ICustomDocumentReader.RfidSearchView contract.
 * The constructor inflates its layout and sets the background colour. The skip button is looked up
 * on each access so the reader flow can attach a handler, and hideSearch does nothing.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.rfidRead.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.customViews.ICustomDocumentReader

@Keep
class DefaultRfidSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ICustomDocumentReader.RfidSearchView {

    init {
        inflate(context, R.layout.view_rfid_read_sdk_enrolment, this)
        setBackgroundColor(context.getColor(R.color.colorDocumentReadRFIDBgSdkEnrolment))
    }

    override fun hideSearch() {}
    override val skipButton: View? get() = findViewById<MaterialButton>(R.id.bt_skip)
}
