/*
 * Shows a web page screen. Callers build an Intent through newIntent, either directly or through
 * open or openForResult. The Intent stores the URL, the title and a set of flags and strings as
 * extras. onCreate checks the URL and the title, then gives the whole extras bundle to a
 * WebViewFragment placed in R.id.container. Key presses go to that fragment before the activity's
 * default handling runs.
 */
package com.lannotix.ui.webview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.mobile.CustomActivity
import com.lannotix.mobile.R

class WebViewActivity : CustomActivity() {


    companion object {

        /**
         * newIntent writes and onCreate reads these two keys. The other extras use literal keys
         * and are not read here; they reach the fragment through the forwarded extras.
         */
        private const val EXTRA_URL = "extra_url"

        private const val EXTRA_TITLE = "extra_title"

        fun newIntent(
            context: Context,
            url: String,
            title: String,
            isSocialLogin: Boolean,
            isPWABooking: Boolean? = null,
            isContainAirAsiaRedirection: Boolean? = null,
            cnDisclaimerTitle: String? = null,
            cnDisclaimerDesc: String? = null,
            extraString: String? = null,
            allowCurrencyChange: Boolean = false,
            isSaveLastVisitedUrl: Boolean = false,
            formData: String? = null,
            sourceScreen: String? = null,
            isForChatBot : Boolean = false,
        ): Intent {
            // Nullable Booleans such as isPWABooking are stored as Serializable values, not as
            // primitive booleans. A null argument still writes its key, with a null value.
            return Intent(context, WebViewActivity::class.java).apply {
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_TITLE, title)
                putExtra("form_data", formData)
                putExtra("extra_is_social_login", isSocialLogin)
                putExtra("extra_is_pwa_booking", isPWABooking)
                putExtra("extra_is_contain_air_asia_redirection", isContainAirAsiaRedirection)
                putExtra("extra_cn_disclaimer_title", cnDisclaimerTitle)
                putExtra("extra_cn_disclaimer_desc", cnDisclaimerDesc)
                putExtra("extra_string", extraString)
                putExtra("allowCurrencyChange", allowCurrencyChange)
                putExtra("isSaveLastVisitedUrl", isSaveLastVisitedUrl)
                putExtra("sourceScreen", sourceScreen)
                putExtra("isForChatBot", isForChatBot)
            }
        }

        /**
         * Starts the screen from any Context with isSocialLogin fixed to true. The disclaimer
         * texts, extraString and allowCurrencyChange keep newIntent's defaults.
         */
        fun open(
            context: Context, url: String, title: String,
            isPWABooking: Boolean? = null,
            isSaveLastVisitedUrl: Boolean = false,
            formData: String? = null,
            sourceScreen: String? = null,
            isForChatBot : Boolean = false,

            ) {
            context.startActivity(
                newIntent(
                    context,
                    url,
                    title,
                    true,
                    isPWABooking,
                    isSaveLastVisitedUrl = isSaveLastVisitedUrl,
                    formData = formData,
                    sourceScreen = sourceScreen,
                    isForChatBot = isForChatBot
                )
            )
        }

        /**
         * Works like open, but runs through a launcher the caller registered, so the result comes
         * back to the launcher's callback. Only the URL, the title, isPWABooking and isSocialLogin
         * = true are set.
         */
        fun openForResult(
            fragment: Fragment,
            launcher: ActivityResultLauncher<Intent>,
            url: String,
            title: String,
            isPWABooking: Boolean?,
        ) {
            launcher.launch(newIntent(fragment.requireContext(), url, title, true, isPWABooking))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.core_activity_webview)

        val url = intent.getStringExtra(EXTRA_URL)
        val title = intent.getStringExtra(EXTRA_TITLE)
        // A missing title is only logged, and the screen still opens.
        if (title == null) {
            CrashlyticsHolder.logException(Throwable("missing data url title : "))
        }
        if (url == null) {
            CrashlyticsHolder.logException(Throwable("missing data url : $url"))
            // Without a URL the activity closes. The return stops the fragment transaction from
            // running after finish.
            finish()
            return
        }

        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                WebViewFragment.newInstance(
                    context = this,
                    bundle = intent.extras ?: Bundle()
                )
            )
            .commit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val activeFragment = supportFragmentManager.findFragmentById(R.id.container)
        // The fragment gets the first chance at the key. If it returns true, the key is consumed;
        // otherwise the activity's default key handling runs.
        if (activeFragment is WebViewFragment && activeFragment.onKeyDown(keyCode, event)) {
            return true
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
}
