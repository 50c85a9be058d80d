package webview

import android.content.Context
import com.lannotix.ui.webview.WebViewActivity

/** Opens a web page that a React Native screen asks for in WebViewActivity (posted to the main thread). */
class WebViewOpenRunnable(
    private val context: Context,
    private val url: String,
    private val title: String,
    private val isPWABooking: Boolean?,
    private val isContainAirAsiaRedirection: Boolean?,
    private val cnDisclaimerTitle: String?,
    private val cnDisclaimerDesc: String?,
    private val extraString: String?,
    private val allowCurrencyChange: Boolean
) : Runnable {
    override fun run() {
        context.startActivity(
            WebViewActivity.newIntent(
                context, url, title, false, isPWABooking, isContainAirAsiaRedirection,
                cnDisclaimerTitle, cnDisclaimerDesc, extraString, allowCurrencyChange
            )
        )
    }
}
