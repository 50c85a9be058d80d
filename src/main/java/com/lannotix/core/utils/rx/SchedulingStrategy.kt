package com.lannotix.core.utils.rx

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.SingleTransformer

/**
 * This will allow our client code to configure/reconfigure subscribing/observing schedulers
 * for all of our [Observable], [Single].
 *
 * - Subscribing scheduler is where the source observable will push it's emission. It is a hint
 * for the upstream program the thread where the above source can start emit data.
 * - Observing scheduler is where the subscriber will receive the data/emission.
 */

class SchedulingStrategy<T> internal constructor(
		private val subscribeScheduler: Scheduler,
		private val observeScheduler: Scheduler) : ObservableTransformer<T, T>, SingleTransformer<T, T> {

	/**
	 * subscribeOn sets where the upstream subscription runs, wherever it sits in the chain.
	 * observeOn moves only the emissions below it to observeScheduler.
	 */
	override fun apply(upstream: Observable<T>): ObservableSource<T> {
		return upstream
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler)
	}

	override fun apply(upstream: Single<T>): SingleSource<T> {
		return upstream
				.subscribeOn(subscribeScheduler)
				.observeOn(observeScheduler)
	}

	/**
	 * Holds only the scheduler pair. The internal constructor limits subclasses to this module.
	 */
	open class Factory internal constructor(
			@JvmField val subscribeScheduler: Scheduler,
			@JvmField val observeScheduler: Scheduler)
}
