package com.moengage.core.internal.notifier.action

import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.BaseData

/**
 * Data class that is passed to Observers on action.
 */
internal class ActionData(
    val action: Action,
    shouldHandleAsync: Boolean,
    data: Data
) : BaseData(shouldHandleAsync, data) {
    /**
     * Logged by notifyObservers for every dispatch, so keep it free of heavy formatting.
     */
    override fun toString(): String {
        return "ActionData(action=$action, shouldHandleSync=$shouldHandleAsync, data=$data)"
    }
}
