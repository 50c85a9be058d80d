package com.lannotix.account.ui

import androidx.compose.ui.graphics.Color

class Subscriptions {
    data class SubscriptionsData(
        val header: String?,
        val dataList: List<Model>?
    )

    /**
     * Defaults show the action arrow and hide the background image; strokeColor is a plain Int,
     * unlike the Compose Color fields.
     */
    data class Model(
        val title: String? = null,
        val titleColor: Color? = null,
        val actionTitle: String? = null,
        val actionTitleColor: Color? = null,
        val bgImgURL: String? = null,
        val actionDeeplink: String? = null,
        val actionArrowUrl:String? = null,
        val cornerRadius: Float? = null,
        val strokeWidth: Int? = null,
        val strokeColor: Int? = null,
        val shouldShowActionArrow : Boolean = true,
        val shouldShowBackgroundImage : Boolean = false
    )
}
