/*
 * Holds the display data for one flight card of an order inside a single nested data class,
 * covering stations, times, dates, three labelled text columns, a status icon and an insurance
 * label. Every property has a default, so a caller can build a card by naming only the fields it
 * needs.
 */
package com.lannotix.phoenix.ui.models

import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.models.Font
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.components.LabelView
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_placeholder_circle
import org.jetbrains.compose.resources.DrawableResource
import app.phoenix.trace.ComposeHelpers

/**
 * Has no state or behaviour of its own and only scopes the nested Flight type.
 */
class OrderFlightCardView {

    /**
     * The only mutable property is selectedPassenger. The first two column colours are strings,
     * while col3TextTextColor is a Compose Color. col2TextTextColorV6 reads the theme primary
     * colour each time an instance is built without one. statusState starts as SUCCESS. The two
     * insurance delays default to 2000 and 4000.
     */
    data class Flight(
        val departureStationName: String? = null,
        val arrivalStationName: String? = null,
        val departureCode: String? = null,
        val arrivalCode: String? = null,
        val departTime: String? = null,
        val arriveTime: String? = null,
        val departTimeTextColor: String? = null,
        val arriveTimeTextColor: String? = null,
        val returnDate: String? = null,
        val arriveDate: String? = null,
        val originCountry: String? = null,
        val destinationCountry: String? = null,
        val passengersCount: PassengerCount? = null,
        val carrierCode: String? = null,
        val lastName: String? = null,
        val journeyType: String? = null,
        var selectedPassenger: List<String>? = null,
        val departDate: String? = null,
        val bookingLessThanDate: Boolean? = false,
        val arriveText: String? = null,
        val departText: String? = null,
        val col1Text: String? = null,
        val col1TextLabel: String? = null,
        val col1TextTextColor: String? = null,
        val col2Text: String? = null,
        val col2TextLabel: String? = null,
        val col2TextTextColor: String? = null,
        val col3Text: String? = null,
        val col3TextLabel: String? = null,
        val col3TextTextColor: androidx.compose.ui.graphics.Color? = null,
        val segment: Any? = null,
        val departTimeTextFont: Font? = null,
        val arriveTimeTextFont: Font? = null,
        val col2TextTextColorV6: Color = ComposeHelpers.getContentPrimaryColor(ThemeRegistry),
        val statusState: com.lannotix.phoenix.ui.widgets.OrderCardView.StatusState? =
            com.lannotix.phoenix.ui.widgets.OrderCardView.StatusState.SUCCESS,
        val statusIcon: com.lannotix.phoenix.ui.components.IconView.Model? = null,
        val onStatusIconClicked: (() -> Unit)? = null,
        val showInsuranceLabel: Boolean = false,
        val insuranceLabelText: String? = null,
        val insuranceLabelStyle: LabelView.Style = LabelView.Style.TONED_LOW,
        val insuranceLabelDrawableRes: DrawableResource? = Res.drawable.phoenix_placeholder_circle,
        val flightDateToInsuranceAnimationDelay: Long? = 2000,
        val insuranceToFlightDateAnimationDelay: Long? = 4000
    )
}
