/*
 * Runs as a plain function object over a PaymentViewModel: it marks the balance as loading, then
 * starts two independent jobs. A coroutine handles the URI only when enablePairAPI is set and
 * calls onComplete either way, while a Task, kept in linkTask, posts onboarding state that resumes
 * at phone verification. Nothing orders the two jobs against each other.
 */
package com.lannotix.wallet

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.lannotix.core.mvvm.toLoading
import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.launchSafe
import com.lannotix.wallet.data.OnBoarding
import io.quateza.kmp.core.Task
import io.quateza.kmp.core.TaskConfig

class RequestBriraZoLink(
    private val paymentViewModel: PaymentViewModel,
    private val uri: Uri,
    private val onComplete: () -> Unit
) : () -> Unit {

    override fun invoke() {
        with(paymentViewModel) {
            balanceLiveData.toLoading()
            viewModelScope.launchSafe {
                if (enablePairAPI) {
                    handleTakeandConnect(uri)
                }
                // Reached whether or not pairing is enabled.
                onComplete.invoke()
            }
            // Runs without retries or delays
            linkTask = Task.Builder().withScope().execute(TaskConfig(0, 0, 0)) {
                onBoardingLiveData.toSuccess(
                    OnBoarding(
                        walletPhoneNumberVerified = false,
                        resumeToPhoneVerification = true,
                        resumeToPinVerification = false,
                        isInitialized = true,
                        screenName = "phone_verification",
                        openAddContact = false
                    )
                )
            }

        }
    }
}
