package callbacks

import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.miniapps.ui.naluri.FragmentTermsAndCondition

/**
 * The click on the highlighted words of a text, by [kind]. 14: a mini app's terms, whose words
 * open the mini app's privacy page titled with them.
 */
class ClickableSpanAction(private val kind: Int, private val target: Any, private val value: String) : (String) -> Unit {
    override fun invoke(title: String) {
        when (kind) {
            14 -> {
                val fragment = target as FragmentTermsAndCondition
                fragment.context?.let { context ->
                    CoreWebViewFragment.webViewModulesBridge?.open(context, fragment.viewModel.miniappLiveData.value?.privacyUrl ?: "", title)
                }
            }
        }
    }
}
