/*
 * Verifies a one-time code tied to a Google or Facebook sign-in. The caller passes the platform
 * and the request together as a Pair, which reaches the remote data store unchanged.
 */
package com.lannotix.data.otp.verifyOtp.interactor

import com.lannotix.data.interactor.SingleUseCase
import com.lannotix.data.otp.verifyOtp.VerifyOtpResponseTransformer
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpResponseStatus
import com.lannotix.data.otp.verifyOtp.model.SocialPlatform
import com.lannotix.data.otp.verifyOtp.model.VerifyOtpRequest
import com.lannotix.data.otp.verifyOtp.repository.VerifyOtpRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class VerifyOtpUseCase(
        private val repository: VerifyOtpRepository,
        private val responseTransformer: VerifyOtpResponseTransformer
) : SingleUseCase<VerifyOtpResponseStatus, Any>(postExecutionScheduler = AndroidSchedulers.mainThread()) {

    override fun buildSingle(parameter: Any?): Single<VerifyOtpResponseStatus> =
            (parameter as Pair<SocialPlatform, VerifyOtpRequest>).run {
                repository.dataStoreFactory.remoteDataStore.fetch(this)
            }.map { VerifyOtpResponseStatus(it) }
                    .compose(responseTransformer)
}
