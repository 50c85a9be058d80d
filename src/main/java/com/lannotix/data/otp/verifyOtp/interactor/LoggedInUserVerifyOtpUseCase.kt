/*
 * Verifies a one-time code for a user who is already signed in. The dialing code, number and code
 * go to the remote data store, and the reply is wrapped in a LoggedInUserVerifyOtpResponseStatus
 * before its transformer is applied.
 */
package com.lannotix.data.otp.verifyOtp.interactor

import com.lannotix.data.interactor.SingleUseCase
import com.lannotix.data.otp.verifyOtp.LoggedInUserVerifyOtpResponseTransformer
import com.lannotix.data.otp.verifyOtp.model.LoggedInUserOtpRequest
import com.lannotix.data.otp.verifyOtp.model.LoggedInUserVerifyOtpResponseStatus
import com.lannotix.data.otp.verifyOtp.repository.LoggedInUserVerifyOtpRepository

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class LoggedInUserVerifyOtpUseCase(
        private val repository: LoggedInUserVerifyOtpRepository,
        private val responseTransformer: LoggedInUserVerifyOtpResponseTransformer
) : SingleUseCase<LoggedInUserVerifyOtpResponseStatus, Any>(postExecutionScheduler = AndroidSchedulers.mainThread()) {

    /**
     * Passing anything other than a LoggedInUserOtpRequest, including null, makes the cast throw
     * before any request is built.
     */
    override fun buildSingle(parameter: Any?): Single<LoggedInUserVerifyOtpResponseStatus> =
        (parameter as LoggedInUserOtpRequest).run {
            repository.dataStoreFactory.remoteDataStore.fetch(this)
        }.map { LoggedInUserVerifyOtpResponseStatus(it) }
                .compose(responseTransformer)
}
