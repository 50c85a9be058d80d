/*
 * Builds scheduling factories that observe on the Android main thread, and its companion offers a
 * ready factory that subscribes on the RxJava IO scheduler.
 */
package com.lannotix.core.utils.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AndroidSchedulingStrategyFactory(subscribingScheduler: Scheduler) :
		SchedulingStrategy.Factory(subscribingScheduler, AndroidSchedulers.mainThread()) {

	companion object {

		@JvmStatic
		fun createWithIoScheduler(): AndroidSchedulingStrategyFactory {
			return AndroidSchedulingStrategyFactory(Schedulers.io())
		}
	}
}
