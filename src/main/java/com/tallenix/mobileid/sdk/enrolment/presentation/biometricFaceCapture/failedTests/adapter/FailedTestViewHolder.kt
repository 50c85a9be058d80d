/*
 * Holds one failed-test row and binds a string resource id to it by casting itemView to
 * RowFailedTestView.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.adapter

import androidx.recyclerview.widget.RecyclerView

internal class FailedTestViewHolder(view: RowFailedTestView) : RecyclerView.ViewHolder(view) {
    fun bind(failedTest: Int) {
        (itemView as RowFailedTestView).setFailedTest(failedTest)
    }
}
