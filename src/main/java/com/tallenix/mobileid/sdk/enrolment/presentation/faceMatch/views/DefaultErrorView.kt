/*
 * Default face-match error overlay: it shows error text and exposes its cancel and retry controls
 * to the caller.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.faceMatch.views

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

    /**
     * Sets the overlay drawable once, at construction.
     */
    init {
        setData(R.drawable.ic_verification_loading)
    }

    /**
     * Looked up with findViewById on every access instead of being cached, so it reflects the
     * current view tree each time.
     */
    val cancelButton: ImageView
        get() = findViewById<ImageView>(R.id.btn_secondary_feedback)

    val retryButton: Button
        get() = findViewById<MaterialButton>(R.id.btn_primary_feedback)

    /**
     * Passes the single message to addErrors as a one-element list.
     */
    fun onError(error: String) {
        addErrors(listOf(error))
    }
}
