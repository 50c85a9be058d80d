/*
 * Builds the navigation directions from the forgot-password screen to the web view screen. The
 * companion factory requires a URL and a title, takes two optional flags, and wraps all four in a
 * private NavDirections data class. Its getter writes snake_case keys, except for isLogin, and
 * these keys must match what the web view destination reads.
 */
package com.lannotix.ui.sso

import android.os.Bundle
import androidx.navigation.NavDirections
import com.lannotix.mobile.R

/**
 * The class is abstract and its constructor is private, so only the companion factory is used.
 */
abstract class ForgetPasswordFragmentDirections private constructor() {
    private data class ActionForgetPasswordFragmentToWebViewFragment(
        val extraUrl: String,
        val extraTitle: String,
        val extraIsPwaBooking: Boolean = false,
        val isLogin: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_forgetPasswordFragment_to_webViewFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // extraUrl and extraTitle are non-null and have no defaults, so both keys are
                // always written with real strings.
                result.putString("extra_url", this.extraUrl)
                result.putString("extra_title", this.extraTitle)
                result.putBoolean("extra_is_pwa_booking", this.extraIsPwaBooking)
                result.putBoolean("isLogin", this.isLogin)
                return result
            }
    }

    companion object {
        public fun actionForgetPasswordFragmentToWebViewFragment(
            extraUrl: String,
            extraTitle: String,
            extraIsPwaBooking: Boolean = false,
            isLogin: Boolean = false
        ): NavDirections =
                ActionForgetPasswordFragmentToWebViewFragment(extraUrl, extraTitle,
                        extraIsPwaBooking, isLogin)
    }
}
