package com.tallevel.litecore.models.domain

/**
 * Device position readings, sent with a lite login.
 */
data class DeviceLocation(
    val latitude: Double,
    val longitude: Double,
    val accuracy: Double,
    val bearing: Double
)
