/*
 * Builds a single instance lazily on the first read of instance, using a volatile field and a lock
 * so that concurrent first reads run the creator only once.
 */
package com.tallenix.mobileid.sdk.enrolment.configurations

abstract class SingletonHolder<out T : Any>(creator: () -> T) {
    private var creator: (() -> T)? = creator
    @Volatile private var value: Any? = null

    val instance: T
        get() {
            val inValue = value
            if (inValue != null) {
                return inValue as T
            }

            return synchronized(this) {
                // This is checked again under the lock because another thread may have finished
                // creating the instance while this one waited.
                val inValue2 = value
                if (inValue2 != null) {
                    inValue2 as T
                } else {
                    val onCreation = creator!!()
                    value = onCreation
                    creator = null
                    onCreation
                }
            }
        }
}
