/*
 * Error overlay for boarding-pass scanning. It exposes its close and restart buttons by view id,
 * and when given error strings it picks an icon by list size before passing the errors to the
 * parent overlay.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.boardingPass.scan.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.Keep
import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayErrorView

@Keep
class DefaultErrorView: OverlayErrorView {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context) : this(context, null)

    fun getCloseButton(): ImageView = findViewById(R.id.btn_secondary_feedback)

    fun getRestartButton(): Button = findViewById<MaterialButton>(R.id.btn_primary_feedback)

    fun submitErrorList(errorList: List<String>) {
        // Exactly one error gets the large icon. An empty list, or two or more errors, gets the
        // regular one.
        val drawable = if (errorList.size == 1) {
            R.drawable.ic_boardingpass_gray_large_sdk_enrolment
        } else {
            R.drawable.ic_boardingpass_gray_sdk_enrolment
        }
        // The icon is set before the errors are added.
        setData(drawable)
        addErrors(errorList)
    }

}
