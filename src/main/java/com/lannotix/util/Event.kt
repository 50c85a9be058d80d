package com.lannotix.util

/**
 * Holds one-time event content along with a flag marking whether it has been handled.
 */
class Event<out T>(@JvmField val content: T) {
    /**
     * Starts false. Nothing in this class sets it, so callers mark it themselves.
     */
    @JvmField
    var handled = false
}
