/*
 * Base class for enrolment presenters. Each presenter is a CoroutineScope whose work runs on the
 * injected dispatcher under one Job, so stopWork cancels everything it launched.
 * registerTransaction registers the feature's transaction when the feature requires it, shows
 * loading while it waits, and delivers the result on the main thread.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation

import com.tallenix.mobileid.sdk.services.mobile.api.common.models.Feature
import com.tallenix.mobileid.sdk.services.mobile.api.transaction.ITransactionService

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

abstract class BasePresenter(
    private val transactionService: ITransactionService,
    dispatcher: CoroutineDispatcher
) : CoroutineScope {

    private val job = Job()

    override val coroutineContext: CoroutineContext = job + dispatcher

    abstract val feature: Feature

    open fun cancelServices() = transactionService.cancelTransactionRequest()

    abstract fun showTransactionLoading()
    abstract fun hideTransactionLoading()


    fun registerTransaction(callback: ITransactionRegistration) {

        // Features that need no registration report success at once on the caller's thread, with
        // no loading shown and no service call.
        if (!feature.registerTransaction) {
            callback.onTransactionRegistered()
            return
        }

        showTransactionLoading()

        transactionService.registerTransactionAsync(feature) {
            this.runOnMainThread {
                if (it.isSuccess) {
                    callback.onTransactionRegistered()
                } else {
                    callback.onTransactionRegistrationFailed(it.error)
                }
                // Loading is hidden after the callback runs, on both success and failure.
                hideTransactionLoading()
            }
        }
    }

    @Synchronized
    fun runOnMainThread(callbackOnMainThread: () -> Unit) {
        // The launch uses this presenter's scope, so after stopWork the block never runs and
        // neither the callback nor hideTransactionLoading is reached.
        launch(Dispatchers.Main) {
            callbackOnMainThread()
        }
    }

    fun stopWork() {
        job.cancel()
    }
}
