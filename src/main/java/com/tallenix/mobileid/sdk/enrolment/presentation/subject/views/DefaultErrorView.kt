/*
 * Error overlay for subject flows, built on the shared overlay error view with a subject image. It
 * shows one error string at a time and exposes its cancel and retry controls for the caller to
 * wire up.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.subject.views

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
) : OverlayErrorView(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr
) {

    init {
        setData(
            image = R.drawable.ic_subject_loading
        )
    }

    /**
     * Wraps the single message in a one-element list for the base class's list-based API.
     */
    fun onError(error: String) {
        addErrors(listOf(error))
    }

    /**
     * Both ids must exist in this view's hierarchy. If one is missing, the non-null return type
     * throws when the lookup returns null.
     */
    fun getCancelButton(): ImageView = findViewById<ImageView>(R.id.btn_secondary_feedback)
    fun getRetryButton(): Button = findViewById<MaterialButton>(R.id.btn_primary_feedback)

}
