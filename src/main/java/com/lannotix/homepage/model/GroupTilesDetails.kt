/*
 * Carries an optional group id, label and product tile list; @Parcelize generates its Parcelable
 * code.
 */
package com.lannotix.homepage.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GroupTilesDetails(

    val groupId: String? = null,

    val label: String? = null,

    val tilesList: List<ProductTileDetail>? = null,

    ) : Parcelable
