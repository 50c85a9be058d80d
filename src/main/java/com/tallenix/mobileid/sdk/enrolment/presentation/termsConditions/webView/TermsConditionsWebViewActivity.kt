/*
 * Configures the shared web-view screen for terms and conditions. JavaScript stays off, the title
 * comes from a string resource, and getUrl joins the configured API base URL, a fixed terms path
 * and the device's first locale tag.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.termsConditions.webView

import androidx.core.os.ConfigurationCompat
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.data.EnrolmentConfig
import com.tallenix.mobileid.sdk.enrolment.presentation.common.webView.WebViewActivity

internal class TermsConditionsWebViewActivity : WebViewActivity() {

    @Suppress("DEPRECATION")
    private val config = lazy {
        intent.getParcelableExtra<EnrolmentConfig?>(
            "com.tallenix.mobileid.sdk.enrolment.ENROLMENT_CONFIG_EXTRA_EXTRA"
        )
    }

    private val termsPath: String = "v4.0/rgpd/terms_and_conditions?locale="
    private val defaultLanguage: String = "en-GB"

    override val jsEnabled: Boolean
        get() = false

    override fun getToolbarTitle(): String {
        return getString(R.string.terms_conditions_webview_toolbar_title_sdk_enrolment)
    }

    override fun getUrl(): String {
        // A device set to French (France) gives fr-FR, so the URL ends in locale=fr-FR. With no
        // locales, it falls back to en-GB.
        val language: String =
            if (ConfigurationCompat.getLocales(resources.configuration).isEmpty) {
                defaultLanguage
            } else {
                ConfigurationCompat.getLocales(resources.configuration)[0]?.toLanguageTag()
                    ?: defaultLanguage
            }

        val baseUrl = config.value?.apiConfig?.baseUrl
        return "${baseUrl}${termsPath}${language}"
    }
}
