/*
 * Supplies the default RFID instructions screen. On construction it inflates its layout into
 * itself and sets the background. It then exposes the read-chip and skip buttons through the
 * ICustomDocumentReader.RfidInstructionsView contract, so the reader flow can attach its handlers.
 * hideInstructions does nothing here.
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
class DefaultRfidInstructionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ICustomDocumentReader.RfidInstructionsView {

    init {
        inflate(context, R.layout.view_rfid_instructions_sdk_enrolment, this)
        setupLayout()
    }

    private fun setupLayout() {
        setBackgroundResource(R.color.colorDocumentReadRFIDBgSdkEnrolment)
    }

    override fun hideInstructions() {}
    /**
     * Each access runs a new findViewById, which gives null if the inflated layout has no view
     * with that id.
     */
    override val readChipButton: View? get() = findViewById<MaterialButton>(R.id.bt_read_chip)
    override val skipButton: View? get() = findViewById<MaterialButton>(R.id.bt_skip)
}
