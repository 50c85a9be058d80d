package app.callbacks

import androidx.appcompat.widget.AppCompatTextView
import com.lannotix.chat.ui.fragment.GameConsentPageFragment
import com.lannotix.core.ui.fregments.CoreWebViewFragment

/**
 * Handles clicks on links of a text view: type 0 opens the wallet deeplink,
 * any other type opens the privacy page.
 */
class TextLinkClickHandler(
    private val textView: AppCompatTextView,
    private val type: Int
): (String) -> Unit {

    /**
     * The clicked url is ignored. The destination depends only on type.
     */
    override fun invoke(url: String) {
        when(type) {
            0 -> {
                // Without a context the click returns and no deeplink opens.
                CoreWebViewFragment.webViewModulesBridge?.handleDeeplink(
                    textView.context ?: return,
                    "https://wallet-link.example/install",
                    ""
                )
            }
            else -> {
                GameConsentPageFragment.bridge?.openPrivacyPage(textView.context)
            }
        }
    }

}
