/*
 * Collects Destination fields one setter at a time and passes them, in constructor order, to a new
 * Destination in build(). Each setter returns the same builder through apply, so calls chain in
 * any order; unset fields stay null, and a repeated setter keeps its last value.
 */
package com.lannotix.avalon.models

class DestinationBuilder {
    private var _name: String? = null
    private var _address: String? = null
    private var _packageInfo: PackageInfo? = null
    private var _recipientInfo: RecipientInfo? = null
    private var _arrived: Boolean? = null

    fun name(name: String?): DestinationBuilder = apply {
        _name = name
    }

    fun address(address: String?): DestinationBuilder = apply {
        _address = address
    }

    fun packageInfo(packageInfo: PackageInfo?): DestinationBuilder = apply {
        _packageInfo = packageInfo
    }

    fun recipientInfo(recipientInfo: RecipientInfo?): DestinationBuilder = apply {
        _recipientInfo = recipientInfo
    }

    fun arrived(arrived: Boolean?): DestinationBuilder = apply {
        _arrived = arrived
    }

    /**
     * Each call makes a fresh Destination from the current values, so one builder can produce
     * several separate instances.
     */
    fun build(): Destination {
        return Destination(
            _name,
            _address,
            _packageInfo,
            _recipientInfo,
            _arrived
        )
    }

    companion object {
        @JvmStatic
        fun builder(): DestinationBuilder = DestinationBuilder()
    }
}
