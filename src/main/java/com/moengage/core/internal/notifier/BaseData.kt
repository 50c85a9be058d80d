package com.moengage.core.internal.notifier

import com.moengage.core.internal.collection.Data

/**
 * base model for notifier data to be sent to listener
 *
 * @property shouldHandleAsync whether the data should be handled asynchronously.
 * @property data data to be passed to the listener.
 */
internal abstract class BaseData(
    val shouldHandleAsync: Boolean,
    val data: Data,
)
