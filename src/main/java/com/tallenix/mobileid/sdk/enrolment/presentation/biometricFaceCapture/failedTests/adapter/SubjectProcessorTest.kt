/*
 * Links one or more test names to the string resource that describes them.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.biometricFaceCapture.failedTests.adapter

import androidx.annotation.StringRes

internal data class SubjectProcessorTest(
    val testNames: List<String>,
    @StringRes val testDescCopy: Int
)
