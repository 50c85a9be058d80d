/*
 * Shows a web page in a Compose screen, using the URL, title and floating-button flag from the
 * navigation arguments. Back navigates up, and the screen's second callback calls
 * emailCustomerSupport.
 */
package com.brirazo.libs.ui.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.brirazo.libs.BrirazoLiteManager
import com.brirazo.libs.R
import com.brirazo.libs.ui.screens.WebViewScreen
import com.tallevel.litecore.models.WalletType

class WebViewFragment : Fragment() {

    private val args by navArgs<WebViewFragmentArgs>()

    // Opens a mail app addressed to the Lite wallet support e-mail.
    fun emailCustomerSupport() {
        val email = BrirazoLiteManager.getSupportInfo(WalletType.LITE).email
        // This is null when the fragment is not attached to a context, and the intent then carries
        // a null subject.
        val subject = context?.getString(R.string.brirazo_account_blocked_button)
        // SENDTO with a mailto URI resolves only to apps registered for that scheme.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        try {
            // The exception is swallowed, so the tap has no visible effect when no handler exists.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles mailto links.
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                WebViewScreen(
                    args.webviewUrl,
                    showFloatingButton = args.showFloatingButton,
                    title = args.webTitle,
                    goBack = {
                        findNavController().navigateUp()
                    },
                    {
                        emailCustomerSupport()
                    }
                )
            }
        }
    }
}
