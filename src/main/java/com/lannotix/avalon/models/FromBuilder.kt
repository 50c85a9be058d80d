/*
 * Fluent builder for From: each setter stores its value and returns the same builder for chaining,
 * and build() copies the current values into a new From.
 */
package com.lannotix.avalon.models

class FromBuilder {
    private var _name: String? = null
    private var _address: String? = null
    private var _arrived: Boolean? = null
    private var _estimatedPickupTime: EstimatedTime? = null
    companion object {
        @JvmStatic
        fun builder() = FromBuilder()
    }
    /**
     * Unset fields pass null, matching From's defaults; fields are not cleared, so later builds
     * reuse earlier settings.
     */
    fun build(): From = From(
        name = _name,
        address = _address,
        arrived = _arrived,
        estimatedPickupTime = _estimatedPickupTime,
    )
    fun name(name: String?): FromBuilder {
        _name = name
        return this }
    fun address(address: String?): FromBuilder {
        _address = address
        return this }
    fun arrived(arrived: Boolean?): FromBuilder {
        _arrived = arrived
        return this }
    fun estimatedPickupTime(estimatedPickupTime: EstimatedTime?): FromBuilder {
        _estimatedPickupTime = estimatedPickupTime
        return this }
}
