package com.lannotix.data.interactor

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber

/**
 * Abstract class for a UseCase that returns an instance of a [Flowable].
 */
abstract class FlowableUseCase<T, in Params> constructor(private val executionScheduler: Scheduler= Schedulers.io(), private val postExecutionScheduler: Scheduler) {

    /**
     * Every subscription made by execute is added here, so disposing this cancels all running
     * work.
     */
    val disposables = CompositeDisposable()

    /**
     * Builds a [Flowable] which will be used when the current [FlowableUseCase] is executed.
     */
    protected abstract fun buildFlowable(): Flowable<T>

    /**
     * Executes the current use case.
     */
    fun execute(subscriber: DisposableSubscriber<T>) {
        // Work runs on executionScheduler, io by default, and results arrive on
        // postExecutionScheduler.
        disposables.add(buildFlowable()
            .subscribeOn(executionScheduler)
            .observeOn(postExecutionScheduler)
            .subscribeWith(subscriber))
    }


}
