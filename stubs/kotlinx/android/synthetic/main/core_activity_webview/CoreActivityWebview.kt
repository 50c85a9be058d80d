// Stand-in for the code that the Kotlin Android Extensions plugin (gone from Kotlin 2) generated for
// layout core_activity_webview: each view of the layout, looked up by its id on the activity that shows it.
package kotlinx.android.synthetic.main.core_activity_webview

import android.app.Activity
import com.lannotix.core.R

val Activity.webView: android.webkit.WebView
    get() = findViewById<android.webkit.WebView>(R.id.webView)!!

val Activity.progressBar: android.widget.ProgressBar
    get() = findViewById<android.widget.ProgressBar>(R.id.progressBar)!!

val Activity.toolbar_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.toolbar_title)!!

val Activity.btn_back: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.btn_back)!!
