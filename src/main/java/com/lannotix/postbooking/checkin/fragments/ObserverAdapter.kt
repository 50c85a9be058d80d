package com.lannotix.postbooking.checkin.fragments

import androidx.lifecycle.Observer

/** Forwards every LiveData change to the wrapped function. */
class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Null values are passed on unchanged, so the function must accept them.
        function.invoke(value)
    }
}
