/*
 * Exposes RxJava's shared IO scheduler and the Android main-thread scheduler, read again on each
 * access.
 */
package com.lannotix.core.utils

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulersProvider {
    val IO: Scheduler
        get() = Schedulers.io()

    val main: Scheduler
        get() = AndroidSchedulers.mainThread()
}
