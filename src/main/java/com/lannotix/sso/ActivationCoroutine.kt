/*
 * Sends an activation request for the value held in a shared reference and reports the outcome
 * with a toast on the main thread. On success it also marks the activation LiveData as succeeded.
 */
package com.lannotix.sso

import com.lannotix.core.mvvm.toSuccess
import com.lannotix.core.utils.isSet
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.models.ActivationKeyRequest
import io.quateza.kmp.core.await
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

internal suspend fun SSOViewModel.runActivation(
    ref: Ref.ObjectRef<String?>,
    fallbackValue: String,
) {
    try {
        // An unset reference is filled with the fallback before any request, so both the request
        // and the success toast use that value.
        if (!ref.element.isSet()) ref.element = fallbackValue

        if (!ref.element.isSet()) ref.element = fallbackValue

        // A null bridge or a false flag takes the repository path; only an explicit true uses the
        // client manager.
        if (ProfileInfoFragment.ssoBridge?.isSSOV3FlagEnabled() == true) {
            ssoClientManager.generateActivationEmail(
                ActivationKeyRequest(ref.element),
            ).await()
        } else loginRepository.callActivationService(ref.element)
        withContext(Dispatchers.Main) {
            showActivationSuccessToast(this@runActivation, ref)
        }
        activationLiveData.toSuccess(null)
    } catch (throwable: Throwable) {
        // Any failure in the try block lands here, including one thrown by the success toast. In
        // that case the LiveData is not updated and the failure toast is shown.
        Timber.d("ActivationViewModel callActivationService Throwable: %s", throwable.message)
        withContext(Dispatchers.Main) {
            showActivationFailureToast(this@runActivation)
        }
    }
}
