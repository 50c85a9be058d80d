/*
 * Pairs a raw animation resource with a flag for endless looping.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.view

import androidx.annotation.RawRes

data class FeedbackAnimation(@RawRes val animationView: Int, val loop: Boolean)
