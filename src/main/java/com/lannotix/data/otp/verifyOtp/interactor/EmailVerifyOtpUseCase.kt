/*
 * Verifies a one-time code for an email-based sign-up. The request goes to the repository's remote
 * data store, the reply is wrapped in a VerifyOtpResponseStatus, and the shared transformer is
 * applied to the resulting Single.
 */
package com.lannotix.data.otp.verifyOtp.interactor

import com.lannotix.data.interactor.SingleUseCase
import com.lannotix.data.otp.verifyOtp.VerifyOtpResponseTransformer
import com.lannotix.data.otp.verifyOtp.model.EmailVerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponseStatus
import com.lannotix.data.otp.verifyOtp.repository.EmailVerifyOtpRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class EmailVerifyOtpUseCase(
        private val repository: EmailVerifyOtpRepository,
        private val responseTransformer: VerifyOtpResponseTransformer
) : SingleUseCase<VerifyOtpResponseStatus, Any>(postExecutionScheduler = AndroidSchedulers.mainThread()) {

    /**
     * The cast throws if the parameter is null or is not an EmailVerifyOtpRequest, so callers must
     * pass exactly that type.
     */
    override fun buildSingle(parameter: Any?): Single<VerifyOtpResponseStatus> =
            (parameter as EmailVerifyOtpRequest).run {
                repository.dataStoreFactory.remoteDataStore.fetch(this)
            }.map { VerifyOtpResponseStatus(it) }
                    .compose(responseTransformer)
}
