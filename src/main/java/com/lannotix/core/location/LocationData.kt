package com.lannotix.core.location

import androidx.annotation.Keep

/**
 * The longitude of the location.
 * The latitude of the location.
 */
@Keep
data class LocationData(val longitude: Double, val latitude: Double)
