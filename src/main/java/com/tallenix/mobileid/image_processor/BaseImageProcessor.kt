/*
 * Keeps a processor's callback handler behind a weak reference, so the handler can be collected
 * while the processor still exists.
 */
package com.tallenix.mobileid.image_processor

import java.lang.ref.WeakReference

abstract class BaseImageProcessor<HANDLER>: IImageProcessor<HANDLER> {

    /**
     * Assigned only by setCallback; calling getCallback or destroy before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var callbackReference: WeakReference<HANDLER>

    override fun destroy() {
        callbackReference.clear()
    }

    fun getCallback() = callbackReference.get()

    fun setCallback(callback: HANDLER) {
        callbackReference = WeakReference(callback)
    }
}
