/*
 * Holds the data types that describe an order card: a three-column booking row with an optional
 * status icon, a depart and arrive flight leg, the main card's image, label and texts, and a
 * button action. The outer class keeps no state. The nested types only carry values and callbacks.
 */
package com.lannotix.phoenix.widgets

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.models.ThemeRegistry

/**
 * Data models for the order card widget: booking columns, flight legs, the standard card and its action.
 */
class OrderCardView {

    enum class StatusState {
        LOADING, SUCCESS,
    }

    /**
     * Every text field is optional. Each column's value color defaults to the theme registry's
     * body text color, which is read again each time an instance is built. The status state
     * defaults to SUCCESS but may be set to null.
     */
    data class BookingDetails(
        val col1Text: String? = null,
        val col1Value: String? = null,
        val col1ValueTextColor: Color = ThemeRegistry.instance.styleTextBody,
        val col2Text: String? = null,
        val col2Value: String? = null,
        val col2ValueTextColor: Color = ThemeRegistry.instance.styleTextBody,
        val col3Text: String? = null,
        val col3Value: String? = null,
        val col3ValueTextColor: Color = ThemeRegistry.instance.styleTextBody,
        val statusState: StatusState? = StatusState.SUCCESS,
        val statusIcon: IconView.Model? = null,
        val tertiaryText: String? = null,
        val tertiaryTextValue: String? = null,
        val onStatusIconClicked: (() -> Unit)? = null,
    )

    data class FlightDetails(
        val departText: String? = null,
        val departSubText: String? = null,
        val departTime: String? = null,
        val arriveText: String? = null,
        val arriveSubText: String? = null,
        val arriveTime: String? = null,
    )

    /**
     * The image URL and the drawable resource are both optional, and nothing here chooses between
     * them.
     */
    data class StandardCard(
        val imageUrl: String? = null,
        @DrawableRes val imageDrawable: Int? = null,
        val labelText: String? = null,
        val labelStyle: LabelView.Style = LabelView.Style.TONED_SUCCESS,
        val primaryText: String? = null,
        val secondaryText: String? = null,
        val labelContainerColor: Color? = null,
        val labelTextColor: Color? = null,
        val orderType: OrdersV2View.Companion.OrderType? = null,
    )

    /**
     * The click handler has no default, so every action must supply one. The style defaults to
     * PRIMARY.
     */
    data class Action(
        val style: ButtonView.Styles = ButtonView.Styles.PRIMARY,
        val text: String? = null,
        val isCustomised: Boolean = false,
        val onClick: () -> Unit,
    )
}
