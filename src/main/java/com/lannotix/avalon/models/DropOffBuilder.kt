/*
 * Accumulates DropOff fields through chained setters, each storing its value and returning this
 * builder; build then creates a DropOff from the current values.
 */
package com.lannotix.avalon.models

class DropOffBuilder {
    companion object {
        @JvmStatic
        fun builder() = DropOffBuilder()
    }

    /**
     * Fields never set stay null, matching the DropOff defaults.
     */
    private var _name: String? = null
    private var _address: String? = null
    private var _completed: Boolean? = null
    private var _arrived: Boolean? = null
    private var _estimatedDropOffTime: EstimatedTime? = null

    fun name(name: String?): DropOffBuilder {
        this._name = name
        return this
    }

    fun address(address: String?): DropOffBuilder {
        this._address = address
        return this
    }

    fun completed(completed: Boolean?): DropOffBuilder {
        this._completed = completed
        return this
    }

    fun arrived(arrived: Boolean?): DropOffBuilder {
        this._arrived = arrived
        return this
    }

    fun estimatedDropOffTime(estimatedDropOffTime: EstimatedTime?): DropOffBuilder {
        this._estimatedDropOffTime = estimatedDropOffTime
        return this
    }

    /**
     * The arguments are positional, so their order must follow the DropOff constructor; the
     * builder can still be reused after building.
     */
    fun build(): DropOff = DropOff(_name, _address, _completed, _arrived, _estimatedDropOffTime)

}
