/*
 * Base screen that shows one web page under a toolbar; subclasses supply the toolbar title, the
 * URL and whether JavaScript is enabled. onCreate injects the router first because the enter
 * animation, and later the exit animation in onDestroy, depend on it, then inflates the layout,
 * sets the title and a back navigation that finishes the activity, and loads the page.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.webView

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.appbar.MaterialToolbar
import com.tallenix.mobileid.sdk.enrolment.R
import com.tallenix.mobileid.sdk.enrolment.di.ISDKComponent
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.IRouter
import com.tallenix.mobileid.sdk.enrolment.presentation.common.router.Transition

import javax.inject.Inject

@SuppressLint("SetJavaScriptEnabled")
abstract class WebViewActivity : AppCompatActivity() {

    @Inject
    lateinit var router: IRouter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ISDKComponent.instance.inject(this)
        router.animateTransition(this, Transition.ACTIVITY_ENTER)

        setContentView(R.layout.activity_webview_sdk_enrolment)

        findViewById<MaterialToolbar>(R.id.tlb_webView).title = getToolbarTitle()
        findViewById<MaterialToolbar>(R.id.tlb_webView).setNavigationOnClickListener { finish() }

        // The JavaScript setting is applied before loadUrl so that it already holds for the first
        // page load.
        findViewById<WebView>(R.id.wv_content).settings.javaScriptEnabled = jsEnabled
        findViewById<WebView>(R.id.wv_content).loadUrl(getUrl())
    }

    override fun onDestroy() {
        router.animateTransition(this, Transition.ACTIVITY_EXIT)
        super.onDestroy()
    }

    abstract fun getToolbarTitle(): String

    abstract fun getUrl(): String

    abstract val jsEnabled: Boolean

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
