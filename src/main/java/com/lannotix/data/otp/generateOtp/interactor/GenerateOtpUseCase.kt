/*
 * Builds a Single that sends a GenerateOtpRequest to the remote data store, wraps the reply in a
 * GenerateOtpResponseStatus and applies the response transformer. The main-thread scheduler goes
 * to the base class as its post-execution scheduler.
 */
package com.lannotix.data.otp.generateOtp.interactor

import com.lannotix.data.interactor.SingleUseCase
import com.lannotix.data.otp.generateOtp.GenerateOtpResponseTransformer
import com.lannotix.data.otp.generateOtp.model.GenerateOtpRequest
import com.lannotix.data.otp.generateOtp.model.GenerateOtpResponseStatus
import com.lannotix.data.otp.generateOtp.repository.GenerateOtpRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

class GenerateOtpUseCase(
    private val generateOtpRepository: GenerateOtpRepository,
    private val generateOtpResponseTransformer: GenerateOtpResponseTransformer
) : SingleUseCase<GenerateOtpResponseStatus, Any>(postExecutionScheduler = AndroidSchedulers.mainThread()) {

    override fun buildSingle(parameters: Any?): Single<GenerateOtpResponseStatus> {
        // A null value leads to the error below; a non-null value of another type throws
        // ClassCastException here, while the Single is being built.
        val request = parameters as GenerateOtpRequest?
        if (request != null) {
            // compose applies the transformer to the whole Single, not to each item.
            return generateOtpRepository.dataSourceFactory.remoteDataStore.fetch(request)
                .map { GenerateOtpResponseStatus(it) }
                .compose(generateOtpResponseTransformer)
        }

        // Null input reaches the subscriber as an error signal instead of being thrown.
        return Single.error<GenerateOtpResponseStatus>(IllegalArgumentException("parameters cannot be null"))
    }
}
