/*
 * Shows one web page in a full-screen WebView, with its URL and toolbar title read from the Intent
 * extras that createIntent writes. onCreate sets up the WebView, adds a client that refuses pages
 * with certificate errors and a chrome client that drives the progress bar, then loads the URL.
 * The hardware back key steps through the page history before leaving, while the toolbar button
 * leaves at once.
 */
package com.lannotix.core.ui

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.lannotix.core.R

import kotlinx.android.synthetic.main.core_activity_webview.*

class WebViewActivity : AppCompatActivity() {

    private lateinit var pageUrl: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.core_activity_webview)

        // The activity must be started through createIntent, or with the same "pageUrl" key.
        // Without that extra it crashes here rather than showing a blank page.
        pageUrl = intent.getStringExtra("pageUrl")
            ?: throw IllegalStateException("field pageUrl missing in Intent")

        webView.settings.run {
            javaScriptEnabled = true  // flag to enable JavaScript
            loadWithOverviewMode = true  // property to load page zoom out
            useWideViewPort = true  // honour the page's viewport meta tag
            domStorageEnabled = true  // enabling local storage for webpage
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Cancelling stops the load on any certificate problem, so such pages never appear
                // and the user gets no prompt to continue.
                handler?.cancel()
            }
        }

        // Show the progress bar when the webpage is loading.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                progressBar.progress = newProgress
                // The bar is hidden at 100, so this shows it again when a new load starts. For
                // example, tapping a link on a finished page reports 10, and the bar comes back.
                if (newProgress < 100 && progressBar.visibility == View.GONE)
                    progressBar.visibility = View.VISIBLE
                if (newProgress == 100)
                    progressBar.visibility = View.GONE
            }
        }

        webView.loadUrl(pageUrl)

        toolbar_title.text = intent.getStringExtra("title")

        // Handle back button
        btn_back.setOnClickListener { onBackPressed() }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back returns to the previous page while there is one. Only on the first page does the
        // key fall through and close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        fun createIntent(context: Context, pageUrl: String, title: String): Intent {
            return Intent(context, WebViewActivity::class.java).run {
                putExtra("pageUrl", pageUrl)
                putExtra("title", title)
                this
            }
        }
    }
}
