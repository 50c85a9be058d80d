/*
 * These two navigation actions lead out of the recovery code screen, each a NavDirections that
 * pairs a navigation action id with a Bundle of arguments. Callers get them from the companion
 * factory functions, and the navigation controller then reads actionId and arguments from the
 * returned object. Each read of arguments builds a fresh Bundle from the immutable fields, and the
 * string keys written there are what the destination screens look up.
 */
package com.brirazo.libs.ui.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.brirazo.libs.R
import com.brirazo.libs.utils.StyleRange

/**
 * The private constructor means this class is never instantiated; it only groups the nested action
 * types and their factories.
 */
abstract class RecoveryCodeFragmentDirections private constructor() {
    data class ActionRecoveryCodeFragmentToWebViewFragment(
        val webviewUrl: String,
        val showFloatingButton: Boolean,
        val webTitle: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_recoveryCodeFragment_to_webViewFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("webview_url", this.webviewUrl)
                bundle.putBoolean("show_floating_button", this.showFloatingButton)
                // A null webTitle is stored as a null entry under its key, not left out of the
                // bundle.
                bundle.putString("web_title", this.webTitle)
                return bundle
            }
    }

    data class ActionRecoveryFragmentToAccountLinkFragment(
        val actionType: String?,
        val mobileNumber: String?,
        val recoveryCode: String?,
        val title: String?,
        val subTitle: String?,
        val description: String?,
        val btnOneText: String?,
        val btnTwoText: String?,
        val showBackButton: Boolean,
        val textHelperStyleRanges: Array<StyleRange>?,
        val imageId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_recoveryFragment_to_accountLinkFragment

        override val arguments: Bundle
            get() {
                // Every field is written even when null, so the destination always finds each key
                // present, possibly holding null.
                val bundle = Bundle()
                bundle.putString("action_type", this.actionType)
                bundle.putString("mobile_number", this.mobileNumber)
                bundle.putString("recovery_code", this.recoveryCode)
                bundle.putString("title", this.title)
                bundle.putString("subTitle", this.subTitle)
                bundle.putString("description", this.description)
                bundle.putString("btnOneText", this.btnOneText)
                bundle.putString("btnTwoText", this.btnTwoText)
                bundle.putBoolean("showBackButton", this.showBackButton)
                // Passing the array to putParcelableArray only compiles because StyleRange
                // implements Parcelable; a null array is stored as a null entry.
                bundle.putParcelableArray("textHelperStyleRanges", this.textHelperStyleRanges)
                bundle.putString("image_id", this.imageId)
                return bundle
            }
    }

    companion object {
        /**
         * Every parameter defaults to null or false, so calling this with no arguments yields a
         * bundle of null strings, a null style array and showBackButton false.
         */
        fun actionRecoveryFragmentToAccountLinkFragment(
            actionType: String? = null,
            mobileNumber: String? = null,
            recoveryCode: String? = null,
            title: String? = null,
            subTitle: String? = null,
            description: String? = null,
            btnOneText: String? = null,
            btnTwoText: String? = null,
            showBackButton: Boolean = false,
            textHelperStyleRanges: Array<StyleRange>? = null,
            imageId: String? = null
        ): NavDirections = ActionRecoveryFragmentToAccountLinkFragment(actionType,
                mobileNumber, recoveryCode, title, subTitle, description, btnOneText, btnTwoText,
                showBackButton, textHelperStyleRanges, imageId)

        /**
         * Unlike the account link factory, this one has no defaults: the caller must pass all
         * three values, including webTitle when it is null.
         */
        fun actionRecoveryCodeFragmentToWebViewFragment(
            webviewUrl: String,
            showFloatingButton: Boolean,
            webTitle: String?
        ): NavDirections = ActionRecoveryCodeFragmentToWebViewFragment(webviewUrl,
                showFloatingButton, webTitle)
    }
}
