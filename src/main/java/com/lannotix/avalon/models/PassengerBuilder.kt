/*
 * Fluent builder that keeps the five nullable Passenger fields in private state and copies them
 * into a new Passenger on build.
 */
package com.lannotix.avalon.models

class PassengerBuilder {

    private var _name: String? = null
    private var _type: String? = null
    private var _firstName: String? = null
    private var _middleName: String? = null
    private var _lastName: String? = null

    /**
     * Each setter returns this builder so calls chain; setting a field again overwrites it, and
     * null is accepted.
     */
    fun name(name: String?) = apply { this._name = name }
    fun type(type: String?) = apply { this._type = type }
    fun firstName(firstName: String?) = apply { this._firstName = firstName }
    fun middleName(middleName: String?) = apply { this._middleName = middleName }
    fun lastName(lastName: String?) = apply { this._lastName = lastName }

    /**
     * Every call creates a separate Passenger from the current values, and unset fields stay null.
     */
    fun build(): Passenger {
        return Passenger(
            name = this._name,
            type = this._type,
            firstName = this._firstName,
            middleName = this._middleName,
            lastName = this._lastName
        )
    }

    companion object {
        @JvmStatic
        fun builder() = PassengerBuilder()
    }
}
