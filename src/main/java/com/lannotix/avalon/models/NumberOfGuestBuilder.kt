/*
 * Collects optional adult and child counts through chained setters that return the same builder,
 * then build passes the current values to a new NumberOfGuest.
 */
package com.lannotix.avalon.models

class NumberOfGuestBuilder {

    private var _adult: Int? = null
    private var _child: Int? = null

    /**
     * Counts never set stay null, and build can be called more than once.
     */
    fun build(): NumberOfGuest {
        return NumberOfGuest(
            child = _child,
            adult = _adult
        )
    }

    fun adult(adult: Int?): NumberOfGuestBuilder {
        this._adult = adult
        return this
    }

    fun child(child: Int?): NumberOfGuestBuilder {
        this._child = child
        return this
    }

    companion object {
        @JvmStatic
        fun builder(): NumberOfGuestBuilder {
            return NumberOfGuestBuilder()
        }
    }
}
