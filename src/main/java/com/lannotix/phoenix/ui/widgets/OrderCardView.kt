package com.lannotix.phoenix.ui.widgets

import androidx.compose.ui.graphics.Color
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.components.IconView
import com.lannotix.phoenix.ui.components.LabelView
import com.lannotix.phoenix.ui.models.Link
import com.lannotix.phoenix.ui.resources.Res
import com.lannotix.phoenix.ui.resources.phoenix_ic_security
import org.jetbrains.compose.resources.DrawableResource
import theme.getContentPrimaryColor

class OrderCardView {

    data class ViewAllOrders(
        val title: String? = null,
    )

    /**
     * orderStatusLabelStyle is a var, and data class equals and hashCode include it. Changing it
     * after the model is put in a set or used as a map key breaks the lookup.
     * Flight.selectedPassenger behaves the same way.
     */
    data class Model(
        val viewType: ViewType? = null,
        val orderDate: String? = null,
        val primaryText: String? = null,
        val secondaryText: String? = null,
        val avatarUrl: String? = null,
        val orderStatus: String? = null,
        var orderStatusLabelStyle: LabelView.Style = LabelView.Style.TONED_GREEN,
        val orderStatusLabelBackgroundColor: String? = null,
        val orderStatusLabelTextColor: String? = null,
        val flight: Flight? = null,
        val primaryActions: List<Action>? = null,
        val moreMenuActions: List<Action>? = null,
        val orderObject: Any? = null,
        val orderType: OrderType? = null,
        val isCarouselMode: Boolean? = null,
        val viewAllOrders: ViewAllOrders? = null,
    )

    data class Action(
        val link: Link? = null,
        val text: String? = null,
        val type: String? = null,
        val iconURL: String? = null,
        val btnStyle: ButtonView.Style = ButtonView.Style.SECONDARY_SMALL,
        val isCustomised: Boolean = false,
    )

    /**
     * onClick is part of equals, and lambdas compare by reference. Two instances with the same
     * text and style but freshly created lambdas are never equal.
     */
    data class ActionDetails(
        val style: ButtonView.Style = ButtonView.Style.PRIMARY,
        val text: String? = null,
        val isCustomised: Boolean = false,
        val onClick: () -> Unit
    )

    /**
     * col3TextTextColor reads the theme once when the object is built. statusState defaults to
     * SUCCESS unless LOADING is passed.
     */
    data class Flight(
        val departureStationName: String? = null,
        val arrivalStationName: String? = null,
        val departureCode: String? = null,
        val arrivalCode: String? = null,
        val departTime: String? = null,
        val arriveTime: String? = null,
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
        val arriveSubText: String? = null,
        val departSubText: String? = null,
        val col1Text: String? = null,
        val col1TextLabel: String? = null,
        val col2Text: String? = null,
        val col2TextLabel: String? = null,
        val col3Text: String? = null,
        val col3TextLabel: String? = null,
        val col3TextTextColor: Color = getContentPrimaryColor(ThemeRegistry.instance),
        val segment: Any? = null,
        val statusState: StatusState? = StatusState.SUCCESS,
        val statusIcon: IconView.Model? = null,
        val onStatusIconClicked: (() -> Unit)? = null,
        val showInsuranceLabel: Boolean = false,
        val insuranceLabelText: String? = null,
        val insuranceLabelStyle: LabelView.Style = LabelView.Style.TONED_BLUE,
        val insuranceLabelDrawable: DrawableResource? = Res.drawable.phoenix_ic_security,
        val flightDateToInsuranceAnimationDelay: Long? = 2000,
        val insuranceToFlightDateAnimationDelay: Long? = 4000
    )

    /**
     * Counts default to 0 but can still be null, so totals need null handling. For example, adult
     * 2, kid 1 and infant null sum to 3 only with `?: 0`.
     */
    data class PassengerCount(
        val adult: Int? = 0,
        val kid: Int? = 0,
        val infant: Int? = 0
    )

    data class FlightDetails(
        val departText: String? = null,
        val departSubText: String? = null,
        val departTime: String? = null,
        val arriveText: String? = null,
        val arriveSubText: String? = null,
        val arriveTime: String? = null
    )

    data class StandardCard(
        val imageUrl: String? = null,
        val imageDrawableRes: DrawableResource? = null,
        val labelText: String? = null,
        val labelStyle: LabelView.Style = LabelView.Style.TONED_SUCCESS,
        val primaryText: String? = null,
        val secondaryText: String? = null,
        val labelContainerColor: Color? = null,
        val labelTextColor: Color? = null,
        val orderType: OrderType? = null
    )

    /**
     * Each default colour runs getContentPrimaryColor when the object is built. It keeps the theme
     * colour from that moment and does not follow a later theme change.
     */
    data class BookingDetails(
        val col1Text: String? = null,
        val col1Value: String? = null,
        val col1ValueTextColor: Color = getContentPrimaryColor(ThemeRegistry.instance),
        val col2Text: String? = null,
        val col2Value: String? = null,
        val col2ValueTextColor: Color = getContentPrimaryColor(ThemeRegistry.instance),
        val col3Text: String? = null,
        val col3Value: String? = null,
        val col3ValueTextColor: Color = getContentPrimaryColor(ThemeRegistry.instance),
        val statusState: StatusState? = StatusState.SUCCESS,
        val statusIcon: IconView.Model? = null,
        val onStatusIconClicked: (() -> Unit)? = null
    )

    enum class ViewType {
        FLIGHTS, ECOMMERCE, VIEW_ALL_ORDERS, LOADING
    }

    enum class StatusState {
        LOADING, SUCCESS
    }

    /**
     * Lowercase names are the exact strings that name and valueOf use, and valueOf is
     * case-sensitive, so "HOTEL" throws IllegalArgumentException. Renaming a constant changes the
     * string any lookup must match.
     */
    enum class OrderType {
        hotel,
        ride,
        food,
        gift,
        xpress,
        flights,
        snap,
        shop,
        movetix,
        none
    }
}

/**
 * The card's menu row click: closes the menu sheet first, then runs the chosen action on the card.
 */
fun dismissMenuAndInvokeAction(
    openSheet: androidx.compose.runtime.MutableState<Boolean>,
    click: (OrderCardView.Model, OrderCardView.Action) -> Unit,
    data: OrderCardView.Model,
    action: OrderCardView.Action
) {
    openSheet.value = false
    click(data, action)
}
