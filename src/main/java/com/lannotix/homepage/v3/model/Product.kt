package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

/**
 * One entry of the remote product tiles JSON: the icon to show for a product tile's ID.
 */
@Keep
data class Product(
    val productId: String = "",
    val iconName: String? = null,
)
