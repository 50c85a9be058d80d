/*
 * Collects optional driver fields through setters that return the same builder for chaining;
 * fields left unset stay null.
 */
package com.lannotix.avalon.models

class DriverBuilder {
    private var _fullName: String? = null
    
    fun fullName(fullName: String?): DriverBuilder {
        this._fullName = fullName
        
        return this
    }
    
    private var _vehicleInfo: String? = null
    
    fun vehicleInfo(vehicleInfo: String?): DriverBuilder {
        this._vehicleInfo = vehicleInfo
        
        return this
    }
    
    /**
     * Each call makes a new Driver from the current fields, so one builder can produce several
     * drivers.
     */
    fun build(): Driver = Driver(
        fullName = this._fullName,
        vehicleInfo = this._vehicleInfo
    )
    
    companion object {
        @JvmStatic
        fun builder(): DriverBuilder {
            return DriverBuilder()
        }
    }
}
