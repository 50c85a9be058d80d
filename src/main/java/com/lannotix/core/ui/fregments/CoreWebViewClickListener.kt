/*
 * Routes a click to one of four web view actions chosen by the mode given at construction: 0
 * reloads the fragment's url, 1 navigates back, 2 opens currency selection, and any other value
 * dispatches a 'back' DOM event for the page to handle.
 */
package com.lannotix.core.ui.fregments

import android.view.View

class CoreWebViewClickListener(private val webViewFragment: CoreWebViewFragment, private val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (mode) {
            0 -> webViewFragment.loadUrl(webViewFragment.url)
            1 -> {
                // On the points home page, or with no history left, the fragment is told it is
                // closing before the activity handles back; a null URL becomes the text "null" and
                // never matches.
                if (webViewFragment.webView?.url.toString()
                        .matches(Regex("^https://points\\.(stg|dev)?rewardshub\\.example/home(\\?.*)?\$"))
                ) {
                    webViewFragment.notifyWebViewClosing()
                    webViewFragment.activity?.onBackPressed()
                } else if (webViewFragment.canGoBack()) {
                    webViewFragment.goBack()
                } else {
                    webViewFragment.notifyWebViewClosing()
                    webViewFragment.activity?.onBackPressed()
                }
            }
            2 -> {
                webViewFragment.openSelectCurrencyToPWA()
            }
            else -> {
                webViewFragment.webView?.evaluateJavascript("window.dispatchEvent(new Event('back'))", null)
            }
        }
    }
}
