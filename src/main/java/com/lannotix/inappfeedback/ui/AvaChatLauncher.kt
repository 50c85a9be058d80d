package com.lannotix.inappfeedback.ui

import com.lannotix.chat.viewmodel.AVAEncryptedDataViewModel
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.inappfeedback.R
import com.lannotix.inappfeedback.remote.FeedbackThankYou

// Opens the AVA chat directly when a URL is known, otherwise fetches it through the view model first.
class AvaChatLauncher(
    val fragment: InAppFeedbackConfirmationFragment,
    val feedback: FeedbackThankYou?
) : (String) -> Unit {
    private var observingAvaResponse = false

    override fun invoke(source: String) {
        // Does nothing once the fragment has no context.
        fragment.context?.let {
            // `== true` treats a null feedback, a null avaUrl or an empty avaUrl alike, and all of
            // them fall through to the fetch.
            if (feedback?.avaUrl?.isNotEmpty() == true) {
                CoreWebViewFragment.webViewModulesBridge?.open(
                    it,
                    feedback?.avaUrl ?: "", fragment.getString(R.string.chat_with_us_bo)
                )
            } else {
                // The observer is added before the fetch so its result is not missed. It uses the
                // fragment's lifecycle, and only the first invoke adds it.
                fragment.avaViewModel?.takeIf { !observingAvaResponse }?.let { vm ->
                    observingAvaResponse = true
                    vm.getAvaResponse().observe(fragment) { response ->
                        val cipheredText = response.data?.ciphertext
                        val activity = fragment.activity
                        if (cipheredText != null && activity != null) {
                            InAppFeedbackConfirmationFragment.bridge?.openAvaChatActivity(activity, cipheredText)
                        }
                    }
                }
                fragment.avaViewModel?.fetchAVAEncryptedString()
            }
        }
    }
}
