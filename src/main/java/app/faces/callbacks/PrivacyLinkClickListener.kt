/*
 * Handles a click on a privacy span in a text view. It reads the privacy URL from the faces bridge
 * on FacesMainActivity and hands it, with the text view's context and the span tag, to the
 * web-view bridge. Mode 0 first records an enrolment-start tap event. Nothing opens while either
 * bridge is null.
 */
package app.faces.callbacks

import android.widget.TextView
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.faces.ui.main.FacesMainActivity
import com.lannotix.faces.utils.Utils

class PrivacyLinkClickListener(
    val textView: TextView,
    val spanTag: String,
    private val mode: Int
) : Function1<String, Unit> {
    override fun invoke(clickedText: String) {
        when (mode) {
            0 -> {
                Utils.trackFacesTapEvent("EnrolmentStart", "Privacy Policy")
                FacesMainActivity.facesBridge?.let {
                    val redPocket = it
                    CoreWebViewFragment.webViewModulesBridge?.setOnSpanClick(
                        textView.context,
                        redPocket.privacyUrl, spanTag
                    )
                }
            }
            else -> {
                FacesMainActivity.facesBridge?.let {
                    val redPocket = it
                    CoreWebViewFragment.webViewModulesBridge?.setOnSpanClick(
                        textView.context,
                        redPocket.privacyUrl, spanTag
                    )
                }
            }
        }
    }
}
