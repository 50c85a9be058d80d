/*
 * No-op subscriber: subclasses override just the events they need, and disposal comes from
 * DisposableSubscriber.
 */
package com.lannotix.data.interactor

import io.reactivex.subscribers.DisposableSubscriber

open class BaseFlowableObserver<T> : DisposableSubscriber<T>() {
    override fun onNext(t: T) {

    }

    override fun onComplete() {
    }

    override fun onError(t: Throwable?) {
    }
}
