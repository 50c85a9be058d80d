/*
 * Shows the face capture error overlay on top of OverlayErrorView with a failed-capture image set
 * at construction. Callers pass it one error string at a time and get its cancel and retry
 * controls to attach their own listeners.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView

import androidx.annotation.Keep

import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayErrorView

@Keep
internal class DefaultErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverlayErrorView(context, attrs, defStyleAttr) {

    init {
        setData(R.drawable.ic_face_capture_failed_sdk_enrolment)
    }
    fun onError(error: String) {
        addErrors(listOf(error))
    }
    fun getCancelButton(): ImageView = findViewById<ImageView>(R.id.btn_secondary_feedback)

    /**
     * The control is looked up as a MaterialButton and returned as a plain Button, which works
     * because MaterialButton extends Button.
     */
    fun getRetryButton(): Button = findViewById<MaterialButton>(R.id.btn_primary_feedback)
}
