/*
 * No-op Single observer: subclasses override onSuccess or onError, and it stays disposable.
 */
package com.lannotix.data.interactor

import io.reactivex.observers.DisposableSingleObserver

open class BaseSingleObserver<T> : DisposableSingleObserver<T>() {

    override fun onSuccess(t: T & Any) {
    }

    override fun onError(e: Throwable) {
    }
}
