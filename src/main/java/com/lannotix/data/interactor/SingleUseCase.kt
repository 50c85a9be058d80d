package com.lannotix.data.interactor

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Abstract class for a UseCase that returns an instance of a [Single].
 */
abstract class SingleUseCase<T, in P> constructor(private val executionScheduler: Scheduler= Schedulers.io(), private val postExecutionScheduler: Scheduler) {

    /**
     * Disposing this cancels every Single started through execute.
     */
    val disposables = CompositeDisposable()

    /**
     * Builds a [Single] which will be used when the current [SingleUseCase] is executed.
     */
    protected abstract fun buildSingle(params: P?): Single<T>

    /**
     * Executes the current use case.
     */
    fun <O : SingleObserver<T>> execute(params: P?, observer: O) where O : Disposable {
        // The observer must also be Disposable so the subscribeWith result can join disposables;
        // params, possibly null, reach buildSingle unchanged.
        disposables.add(buildSingle(params)
            .subscribeOn(executionScheduler)
            .observeOn(postExecutionScheduler)
            .subscribeWith(observer))
    }
}
