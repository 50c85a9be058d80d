package com.lannotix.phoenix.components

import androidx.annotation.Keep

/**
 * this used for [FavouriteView] to present the data binded from [FavouriteView.setData]
 *
 * @param isFav is set to represent the favourite is selected or not.
 */
@Keep
data class FavouriteData(var isFav: Boolean = true)
