package com.lannotix.util

/**
 * Holds one-time event content along with a flag marking whether it has been handled.
 */
class Event<out T>(@JvmField val content: T) {
    /**
     * Starts false; getContentIfNotHandled sets it, and callers may mark it themselves.
     */
    @JvmField
    var handled = false

    /** The content the first time only; null once it has been handled. */
    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }

    /** The content, handled or not. */
    fun peekContent(): T = content
}
