/*
 * A row view that inflates its layout into itself, fills the parent's width and adds 8 dp of
 * padding above and below.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.adapter

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.presentation.common.dp

internal class RowFailedTestView(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayoutCompat(context, attrs) {

    init {
        inflate(context, R.layout.row_failed_test_view_sdk_enrolment, this)

        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        val margin = 8.dp()

        setPadding(0, margin, 0, margin)
    }

    fun setFailedTest(failedTest: Int) {
        // The Int is used as a string resource id, and if the layout has no tv_failed_test view
        // the call does nothing.
        findViewById<AppCompatTextView>(R.id.tv_failed_test)?.setText(failedTest)
    }
}
