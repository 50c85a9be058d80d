package com.tallevel.litecore.models.domain

/**
 * Device position readings; internal, so visible only within this module.
 */
internal data class DeviceLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    val bearing: Double
)
