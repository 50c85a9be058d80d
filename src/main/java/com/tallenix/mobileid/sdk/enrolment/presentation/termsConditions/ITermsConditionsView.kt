/*
 * Calls the presenter makes on the terms screen: toggle the loading overlay, list the collected
 * data, open the full terms, or finish with a result code or an error.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions

import android.content.Intent
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.data.mobile.api.common.FeatureError

interface ITermsConditionsView {
    fun showLoadingOverlay(show: Boolean)
    fun exitActivity(resultCode: Int, intent: Intent? = null)
    fun finishWithError(error: FeatureError)
    fun showCollectedData()
    fun showTermsConditionsWebView(config: EnrolmentConfig)
}
