/*
 * Holds a single non-null order total, visible only inside this module.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

@Keep
internal data class OrdersData (
    val total: Int,
)
