/*
 * Runs the follow-up work for SSOFragment callbacks, choosing the path by the lambdaIndex fixed at
 * construction. After a login it records the user's id and a login event, refreshes profile info,
 * starts an SDK, notifies ProfileInfoFragment's bridge and launches loginSuccessRoutine. Otherwise
 * it launches languageChangedRoutine.
 */
package com.lannotix.sso

import com.lannotix.analytics.CleverTapHolderHelper
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.models.User
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Callback shared by SSOFragment: index 0 handles a successful login, any other index a language change.
class SsoFragmentListener(
    val fragment: SSOFragment,
    val lambdaIndex: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (lambdaIndex) {
            0 -> {
                // The cast expects a User. Any other value, including null, throws
                // ClassCastException.
                val user = value as User

                CleverTapHolderHelper.userPushEvent(SsoManager.getUserId())
                fragment.userInfoViewModel.value.fetchLifeProfileInfo()

                fragment.analyticsWrapper.pushEvent("aa_all_login_successful", CleverTapHolderHelper.getLoginSuccessfulMap(user.loyaltyId))
                CoreUtils.initDataVisorSDK(fragment.context, fragment.iPreferenceHelper.getSharedPreference())

                ProfileInfoFragment.ssoBridge?.onLoginSuccess()

                // Missing arguments and a missing fromSplash key both give false.
                val showWalkThrough = fragment.arguments?.getBoolean("fromSplash") ?: false
                // lifecycleScope cancels this routine when the fragment's lifecycle is destroyed.
                fragment.lifecycleScope.launch {
                    fragment.loginSuccessRoutine(user, showWalkThrough)
                }
            }

            1 -> {
                val language = value as String
                val activity = fragment.activity
                // This scope is not tied to the fragment. The routine receives the activity read
                // just before launch, which may be null.
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.languageChangedRoutine(language, activity)
                }
            }

            else -> {
                val language = value as String
                val activity = fragment.activity
                CoroutineScope(Dispatchers.Main).launch {
                    fragment.languageChangedRoutine(language, activity)
                }
            }
        }
    }
}
