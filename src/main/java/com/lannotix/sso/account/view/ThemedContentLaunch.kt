package com.lannotix.sso.account.view

import androidx.compose.runtime.State
import androidx.lifecycle.lifecycleScope
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.UserScreenInfo
import kotlinx.coroutines.launch

/**
 * Launches the verification state check when themed content is ready
 */
private class ThemedContentLaunch(
    private val fragment: ProfileInfoFragment,
    private val pairState: State<Pair<com.lannotix.sso.account.models.State?, Boolean?>?>,
    private val accountState: State<Account?>,
    private val infoState: State<UserScreenInfo>
) {
    fun run() {
        // viewLifecycleOwner throws if the view is not created; the job is cancelled when the view
        // is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // States are read inside the coroutine, so values are taken when it runs, not when
            // run() is called.
            val pair = pairState.value
            val account = accountState.value
            val info = infoState.value
            
            // Check verification state after themed content is ready
            fragment.checkVerificationRequiredState(pair, account, info)
        }
    }
}
