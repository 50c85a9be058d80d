package com.lannotix.avalon.ui.compontents

import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.widgets.OrderCardView
import theme.getContentSecondaryColor

object PastOrderCardView {
    /**
     * Every field has a default, so callers set only what a card needs. The description colour is
     * read from ThemeRegistry whenever a Model is built without one.
     */
    data class Model(
        val avatarURL: String? = null,
        val title: String? = null,
        val subTitle: String? = null,
        val description: String? = null,
        val descriptionTextColor: Color = getContentSecondaryColor(ThemeRegistry),
        val endText: String? = null,
        val orderStatus: String? = null,
        val orderType: OrderCardView.OrderType? = null,
        val actions: List<OrderCardView.Action>? = null,
        val orderObject: Any? = null,
        val isLoading: Boolean = false,
        val item: OrderCardView.Model? = null,
    )
}
