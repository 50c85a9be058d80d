/*
 * Error overlay for the document scan that sets a gray passport icon at construction and appends
 * messages through the OverlayErrorView base; its cancel and retry buttons are looked up by id on
 * every access instead of being cached.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.readDocument.mrzScan.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView

import androidx.annotation.Keep

import com.google.android.material.button.MaterialButton
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.view.OverlayErrorView

@Keep
class DefaultErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : OverlayErrorView(context, attrs, defStyleAttr) {

    val cancelButton: ImageView
        get() {
            // If no view holds this id, the getter throws, because the non-null return type
            // rejects the null that findViewById would give.
            return findViewById(R.id.btn_secondary_feedback)
        }

    val retryButton: Button
        get() {
            // Looked up as MaterialButton, a Button subclass, so it satisfies the Button type.
            return findViewById<MaterialButton>(R.id.btn_primary_feedback)
        }

    init {
        setData(R.drawable.ic_passport_gray)
    }

    fun onError(error: String) {
        addErrors(listOf(error))
    }
}
