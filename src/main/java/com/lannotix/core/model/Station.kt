/*
 * holds one station's name and code, both optional and null by default.
 */
package com.lannotix.core.model

import androidx.annotation.Keep

@Keep
data class Station(val stationName: String? = null, val stationCode: String? = null)
