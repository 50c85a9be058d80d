package com.lannotix.core.ui.fregments

import android.app.Activity
import android.net.Uri
import android.webkit.WebResourceRequest
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.lannotix.core.CoreManager
import com.lannotix.core.ui.BaseActivity
import com.lannotix.core.utils.asList
import com.lannotix.core.utils.tryRun

/** The core activity that hosts the page on its own (not the app's navigation host), if any. */
internal val Fragment.coreActivity: BaseActivity? get() = activity as? BaseActivity

/** True while the activity is neither finishing nor destroyed. */
internal val Activity.isActive: Boolean get() = !isFinishing && !isDestroyed

/** Leaves the page through the navigation graph that holds it. */
internal fun Fragment.navigateUp() {
    tryRun { findNavController().navigateUp() }
}

/** Opens the mail or SMS app of a page's link while the page's fragment is still attached. */
internal fun CoreWebViewFragment.handleMailConfirmationState(request: WebResourceRequest, open: () -> Unit) {
    if (isAdded) open()
}

/** The addresses of a mailto field ("a@x.com, b@y.com"), as the mail intent's extras take them. */
internal fun parseReceipts(receipts: String?): Array<String> =
    receipts?.split(',')?.map { it.trim() }?.filter { it.isNotEmpty() }?.toTypedArray() ?: emptyArray()

/** An sms: or smsto: link: the number(s) and the message of its body parameter. */
internal class SMSTo(val to: String, val message: String?) {
    companion object {
        fun parse(url: String): SMSTo {
            val scheme = url.substringBefore(':', "")
            require(scheme.equals("sms", true) || scheme.equals("smsto", true)) { "Not an sms link: $url" }
            val rest = url.substringAfter(':')
            val to = Uri.decode(rest.substringBefore('?'))
            val message = if (rest.contains('?')) Uri.parse("sms:/?" + rest.substringAfter('?')).getQueryParameter("body") else null
            return SMSTo(to, message)
        }
    }
}

/**
 * The social login's redirect: an error that the sign-in page sends back (error_description, or
 * error) goes to [onError]; otherwise the page carries on to the redirect.
 */
internal fun CoreWebViewFragment.redirectLogin(uri: Uri, onError: (String) -> Unit) {
    val error = uri.getQueryParameter("error_description") ?: uri.getQueryParameter("error")
    if (!error.isNullOrBlank()) onError(error)
}

/** Shows the social login's error on the page's screen. */
internal fun renderLoginErrorRedirect(errorMessage: String, fragment: CoreWebViewFragment) {
    fragment.showErrorMessageDialog(errorMessage)
}

/**
 * Whether the page's host is one of those that the remote setting
 * ignore_media_playback_requires_user_gesture lists (pages that may use the camera and play media
 * without a tap).
 */
internal val String?.ignoreMediaPlaybackRequiresUserGesture: Boolean
    get() {
        val host = this?.let { Uri.parse(it).host } ?: return false
        return CoreManager.getJsonArray("ignore_media_playback_requires_user_gesture")
            ?.asList<String>()?.any { host == it || host.endsWith(".$it") } == true
    }
