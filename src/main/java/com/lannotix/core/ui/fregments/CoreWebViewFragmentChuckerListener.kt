/*
 * Handles callbacks from ChuckerWebViewHelper about web requests routed through OkHttp. An invalid
 * host regex and a failed OkHttp request are reported to Crashlytics. The request method and URL
 * are written to the debug log for both handled and failed requests.
 */
package com.lannotix.core.ui.fregments

import android.webkit.WebResourceRequest
import com.lannotix.core.helper.ChuckerWebViewHelper
import com.lannotix.core.utils.CrashlyticsHolder
import timber.log.Timber

class CoreWebViewFragmentChuckerListener: ChuckerWebViewHelper.Listener() {

    override fun onInvalidHostRegex(e: Exception) {
        CrashlyticsHolder.logException(e)
    }

    override fun onFailedOKHttpRequest(request: WebResourceRequest, e: Exception) {
        CrashlyticsHolder.logException(e)
        Timber.d("CoreWebViewFragment: okHttp handling failed  ${request.method} ${request.url}")
    }

    override fun onHandleRequestViaOkHttp(request: WebResourceRequest) {
        Timber.d("CoreWebViewFragment: okHttp handling  ${request.method} ${request.url}")
    }
}
