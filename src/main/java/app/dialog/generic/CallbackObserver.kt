package app.dialog.generic

import androidx.lifecycle.Observer
import com.lannotix.core.mvvm.Event

/**
 * Forwards every value unfiltered, unlike EventObserver, so a re-delivered value runs the handler
 * again.
 */
class CallbackObserver<T>(private val handler: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) {
        handler(value)
    }
}

/** Passes an event's content to the handler only if it has not been handled yet. */
class EventObserver<T>(private val handler: (T) -> Unit) : Observer<Event<T>?> {
    override fun onChanged(value: Event<T>?) {
        // A null event is ignored.
        if (value != null) {
            val content = value.getContentIfNotHandled()
            if (content != null) {
                handler(content)
            }
        }
    }
}
