/*
 * Represents a loading, success or error outcome; Loading and Success are singletons, while two
 * Error instances are equal when their ErrorDetails are equal.
 */
package com.lannotix.sso.account.models

sealed class State {
    object Loading : State()
    class Error(val error: ErrorDetails) : State() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (error != other.error) return false

            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "Error(error=$error)"
        }
    }

    object Success : State()
}
