/*
 * Renders order cards with Jetpack Compose. OrderCardView branches on the data's viewType: the
 * VIEW_ALL_ORDERS type draws a compact view-all card, and every other type draws a bordered card
 * whose column stacks optional sections in a fixed order, each drawn only when its data is
 * non-null. Those sections are standard details, booking details, flight journey and action
 * buttons, and each is its own composable fed by a nested OrderCardView model. Taps travel outward
 * through nullable callbacks that receive the card data and, for buttons, the tapped action, so
 * the composables keep no state of their own. The preview functions build sample OrderCardData
 * whose fields read overrides from a preview deeplink's query parameters and fall back to
 * literals, and they wire up Toast callbacks.
 */
package com.lannotix.phoenix.widgets

import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.toShape
import com.lannotix.phoenix.ui.models.ViewType
import com.lannotix.phoenix.components.ButtonView
import com.lannotix.phoenix.components.IconView
import com.lannotix.phoenix.components.ImageView
import com.lannotix.phoenix.components.LabelView
import com.lannotix.phoenix.components.ProductTileView
import com.lannotix.phoenix.components.SpinnerLoaderView
import com.lannotix.phoenix.components.TextView
import com.lannotix.phoenix.extensions.isSet
import com.lannotix.phoenix.models.Action
import com.lannotix.phoenix.models.Link
import com.lannotix.phoenix.models.OrderCardData
import com.lannotix.phoenix.models.ThemeRegistry
import com.lannotix.phoenix.models.color
import filters.tintWithSecondary
import theming.accentTextColor
import theming.bodyTextStyle
import theming.defaultSpacing
import theming.titleTextStyle
import tokens.captionTextMediumStyle
import tokens.spacing20Px
import unnamed.primaryTextColor
import unnamed.secondaryTextColor
import unnamed.valueTextStyle

/**
 * Places the given actions in a horizontally scrolling lazy row, 8dp apart, with 8dp above and
 * 12dp below. Start and end padding are zero, so the row lines up with the left edge of the
 * content around it and scrolls instead of wrapping when the items are wider than the space.
 */
@Composable
fun Actions(actionData: List<OrderCardView.Action>) {
    LazyRow(
        modifier = Modifier
            .wrapContentSize()
            .padding(start = 0.dp, top = 8.dp, end = 0.dp, bottom = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(actionData) { }
    }
}


/**
 * Shows up to three label/value columns side by side in one row, then a full-width tertiary
 * label/value pair below them. Each pair is drawn only when both its label and its value pass
 * isSet(), so a pair with just one half filled is hidden entirely. Labels use the secondary colour
 * with the caption style, values use the value style, and every text is clipped to one line with
 * an ellipsis.
 */
@Composable
fun BookingDetails(details: OrderCardView.BookingDetails) {
    // The outer column puts 8dp between the row of columns and the tertiary block, and its 4dp top
    // padding separates the block from the section drawn above it in the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
            // Columns 1 and 2 are each fixed at 75dp wide with 8dp of end padding, so a long value
            // such as a booking number ellipsizes inside 75dp instead of pushing column 3 along.
            // Column 3 has no fixed width and is measured in whatever width the row has left.
            Row(
                modifier = Modifier.wrapContentHeight(),
                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
                verticalAlignment = Alignment.Top
            ) {
                // Both label and value must be set. If either is missing, the whole column is
                // dropped and the next shown column moves to the row's start.
                if (details.col1Text.isSet() && details.col1Value.isSet()) {
                    Column(
                        modifier = Modifier
                                .wrapContentSize()
                                .padding(end = 8.dp)
                                .width(75.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The label colour and style come from the theme, so every column label
                        // looks the same.
                        TextView(
                                text = details.col1Text,
                                color = ThemeRegistry.secondaryTextColor(),
                                style = ThemeRegistry.captionTextMediumStyle(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                        )
                        // The value colour comes from the model rather than the theme, so a caller
                        // can tint each value separately, for example a status shown in a
                        // sentiment colour.
                        TextView(
                                text = details.col1Value,
                                color = details.col1ValueTextColor,
                                style = ThemeRegistry.valueTextStyle(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                // Same rule as column 1. The columns are checked independently, so column 2 can
                // appear while column 1 is hidden, and the reverse.
                if (details.col2Text.isSet() && details.col2Value.isSet()) {
                    Column(
                        modifier = Modifier
                                .wrapContentSize()
                                .padding(end = 8.dp)
                                .width(75.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                        horizontalAlignment = Alignment.Start
                    ) {
                        TextView(
                                text = details.col2Text,
                                color = ThemeRegistry.secondaryTextColor(),
                                style = ThemeRegistry.captionTextMediumStyle(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                        )
                        TextView(
                                text = details.col2Value,
                                color = details.col2ValueTextColor,
                                style = ThemeRegistry.valueTextStyle(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                        )
                    }
                }
            // Column 3 has no fixed width and no end padding. Its value shares an inner row with
            // an optional status indicator placed after it.
            if (details.col3Text.isSet() && details.col3Value.isSet()) {
                Column(
                    modifier = Modifier.wrapContentSize(),
                    verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The column 3 label uses the same secondary caption styling as the other two
                    // labels.
                    TextView(
                            text = details.col3Text,
                            color = ThemeRegistry.secondaryTextColor(),
                            style = ThemeRegistry.captionTextMediumStyle(),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                    )
                    // Value and indicator sit side by side and are centred vertically, so the 16dp
                    // indicator lines up with the middle of the single-line value.
                    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                        // fillMaxWidth(0.6f) gives the value 60% of the width offered to this
                        // inner row, so 100dp available gives the value 60dp. The indicator,
                        // measured afterwards because it is weighted, then takes the remaining
                        // 40dp.
                        TextView(
                                text = details.col3Value,
                                color = details.col3ValueTextColor,
                                modifier = Modifier.fillMaxWidth(0.6f),
                                style = ThemeRegistry.valueTextStyle(),
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis
                        )
                        // The icon is drawn only when statusState is SUCCESS and an icon model is
                        // present. A LOADING state shows a spinner instead. Any other state, or
                        // SUCCESS with a null icon, shows nothing after the value.
                        if (details.statusState == OrderCardView.StatusState.SUCCESS && details.statusIcon != null) {
                            // The caller's icon model is copied with a new modifier and colour
                            // filter. The modifier gives a 16dp size, a click that calls
                            // onStatusIconClicked only when one is set, and weight 1 so the icon
                            // takes the space left after the value. The colour filter is the
                            // theme's secondary tint.
                            IconView(
                                    model = details.statusIcon.copy(
                                            modifier = Modifier
                                                    .size(16.dp)
                                                    .clickable { details.onStatusIconClicked?.invoke() }
                                                    .weight(1f),
                                            colorFilter = ThemeRegistry.tintWithSecondary(ColorFilter)
                                    )
                            )
                        } else if (details.statusState == OrderCardView.StatusState.LOADING) {
                            // The spinner uses the same 16dp size and weight 1 as the icon, so
                            // switching between LOADING and SUCCESS leaves the value's 60% share
                            // unchanged.
                            SpinnerLoaderView(
                                    modifier = Modifier
                                            .size(16.dp)
                                            .weight(1f),
                                    size = SpinnerLoaderView.Size.LARGE
                            )
                        }
                    }
                }
            }
            }
        // The tertiary pair sits below the row of columns at full width, inside the outer column's
        // 8dp spacing. It is drawn only when both its label and its value are set.
        if (details.tertiaryText.isSet() && details.tertiaryTextValue.isSet()) {
            Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
                horizontalAlignment = Alignment.Start
            ) {
                // The tertiary label uses the same secondary caption styling as the column labels
                // above it.
                TextView(
                        text = details.tertiaryText,
                        color = ThemeRegistry.secondaryTextColor(),
                        style = ThemeRegistry.captionTextMediumStyle(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                )
                TextView(
                        text = details.tertiaryTextValue,
                        color = details.col1ValueTextColor,
                        style = ThemeRegistry.valueTextStyle(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Lays out a flight as three rows: departure and arrival names with a turned airplane icon between
 * them, then their sub texts, then their times. Departure items align to the start and arrival
 * items to the end. It emits bare Rows with no wrapping Column, so the caller's layout stacks them
 * and spaces them. Each row has a 268dp minimum width and SpaceBetween arrangement.
 */
@Composable
fun FligtJourneyDetails(data: OrderCardView.FlightDetails) {
        // Origin + Destination Name
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 4.dp)
                        .defaultMinSize(minWidth = 268.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
        ) {
            // The name row is filled only when both departText and arriveText are non-null. If
            // either is null, the row is still emitted with its 268dp minimum width but stays
            // empty, while the sub text and time rows below are drawn as usual.
            data.departText?.let { departText ->
                data.arriveText?.let { arriveText ->
                    TextView(
                            text = departText,
                            color = ThemeRegistry.primaryTextColor(),
                            style = ThemeRegistry.titleTextStyle(),
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier.weight(5f)
                    )
                    // rotate(90f) turns the glyph a quarter turn clockwise. The weights 5:1:5
                    // split the row into 11 parts, so on a 268dp row each name gets about 121.8dp
                    // (268 / 11 × 5) and the icon slot about 24.4dp, just above its 24dp size.
                    IconView(
                            icon = ThemeRegistry.icon.main.device.airplanemode_active,
                            size = 24.dp,
                            modifier = Modifier
                                    .rotate(90f)
                                    .weight(1f)
                                    .size(24.dp),
                            contentDescription = "Airplane",
                            colorFilter = ThemeRegistry.tintWithSecondary(ColorFilter)
                    )
                    // The arrival name is end-aligned and weighted 5 like the departure name, so
                    // both names ellipsize at the same width whichever one is longer.
                    TextView(
                            text = arriveText,
                            color = ThemeRegistry.primaryTextColor(),
                            style = ThemeRegistry.titleTextStyle(),
                            textAlign = TextAlign.End,
                            maxLines = 1,
                            modifier = Modifier
                                    .wrapContentHeight()
                                    .weight(5f),
                            overflow = TextOverflow.Ellipsis
                    )
                }
            }

        }
        // Origin + Destination sub text
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .defaultMinSize(minWidth = 268.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
        ) {
            // Each sub text appears on its own terms. If departSubText is null, only that cell is
            // skipped, and the arrival sub text, the only weighted child left, fills everything
            // after the 50dp spacer.
            data.departSubText?.let {
                TextView(
                        text = it,
                        color = ThemeRegistry.secondaryTextColor(),
                        style = ThemeRegistry.bodyTextStyle(),
                        maxLines = 1,
                        modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f),
                        overflow = TextOverflow.Ellipsis
                )
            }
            // A fixed 50dp gap separates the sub texts. With both present on a 268dp row, each
            // weighted text gets (268 − 50) / 2 = 109dp.
            Spacer(Modifier.width(50.dp))
            // The arrival sub text is end-aligned, so it shares the right edge with the arrival
            // name above it.
            data.arriveSubText?.let {
                TextView(
                        text = it,
                        color = ThemeRegistry.secondaryTextColor(),
                        style = ThemeRegistry.bodyTextStyle(),
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f),
                        overflow = TextOverflow.Ellipsis
                )
            }
        }
        // Origin + Destination Time
        Row(
                modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .defaultMinSize(minWidth = 268.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
        ){
            // The time row has no spacer. With both times present, each gets half the row, 134dp
            // of 268dp. A null time drops its cell, and the other time, as the only weighted
            // child, takes the whole row.
            data.departTime?.let {
                TextView(
                        text = it,
                        color = ThemeRegistry.secondaryTextColor(),
                        style = ThemeRegistry.bodyTextStyle(),
                        maxLines = 1,
                        modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f),
                        overflow = TextOverflow.Ellipsis
                )
            }
            // The arrival time is end-aligned to match the arrival name and sub text above it.
            data.arriveTime?.let {
                TextView(
                        text = it,
                        color = ThemeRegistry.secondaryTextColor(),
                        style = ThemeRegistry.bodyTextStyle(),
                        textAlign = TextAlign.End,
                        maxLines = 1,
                        modifier = Modifier
                                .wrapContentHeight()
                                .weight(1f),
                        overflow = TextOverflow.Ellipsis
                )
            }
        }

}

/**
 * Previews the view-all variant. Only viewType and viewAllOrders are set, so OrderCardView takes
 * its VIEW_ALL_ORDERS branch and shows the given title in place of the fallback text.
 */
@Preview(device = Devices.NEXUS_5)
@Composable
fun OrderCardAllViewPreview() {
    // The context is captured so the remembered callback below can show a Toast.
    val context = LocalContext.current

    // viewAllOrders carries the title that OrderCardView passes on to ViewAllPurchasesCard. No
    // section data or actions are needed for this branch.
    val data = OrderCardData(
            viewType = ViewType.VIEW_ALL_ORDERS,
            viewAllOrders =  OrdersV2View.ViewAllOrders("View all purchases")
    )

    // remember keyed on context keeps one lambda across recompositions and rebuilds it only when
    // the context changes. The lambda shows a short Toast.
    val onCardClicked: () -> Unit = remember(context) {
        {
            Toast.makeText(context, "Card clicked", Toast.LENGTH_SHORT).show()
        }
    }
    // Only onViewAllCardClick is passed. The other callbacks stay null, which OrderCardView treats
    // as no-ops.
    OrderCardView(
            data = data,
            onViewAllCardClick = onCardClicked
    )
}

/**
 * Flight preview with long booking, flight and status values drawn in a Nexus 5 device frame,
 * where the 75dp columns and the 60% status value have to ellipsize. The Pixel and Pixel 2
 * previews below build the same data for their own frames.
 */
@Preview(device = Devices.NEXUS_5)
@Composable
fun OrderCardFlightViewLegthyTextPreviewNexus5() {
    val context = LocalContext.current

    // Each field asks the deeplink Uri for a query parameter and uses the literal after ?: only
    // when getQueryParameter returns null, that is, when the parameter is absent. A parameter that
    // is present but empty gives an empty string, which replaces the literal.
    val deeplink : Uri = com.lannotix.phoenix.preview.deeplink(LocalContext.current)
    // flightData is given as an OrderFlightCardView.Flight, while OrderCardView reads
    // standardCardData, bookingDetailsData, flightJourneyDetails and actions from OrderCardData.
    // Whatever the card shows for this flight therefore comes through those properties.
    val data = OrderCardData(
            viewType = ViewType.FLIGHTS,
            type = "test",
            orderDate = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022",
            flightData = OrderFlightCardView.Flight(
                    originName = deeplink.getQueryParameter("departureStationName") ?: "Bali",
                    destinationName =  deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok",
                    departTime = deeplink.getQueryParameter("departTime") ?: "17:35",
                    arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00",
                    departText = deeplink.getQueryParameter("departText") ?: "T2, Denpasar International airport",
                    arriveText = deeplink.getQueryParameter("arriveText") ?: "T1, Don Mueang International airport",
                    col1Label = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no.",
                    col1Value= deeplink.getQueryParameter("col1Text") ?: "A8K080SH7207DBW8SN",
                    col2Label = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no.",
                    col2Value= deeplink.getQueryParameter("col2Text") ?: "QZ123SF7396DB8SGJ",
                    col3Label = deeplink.getQueryParameter("col3TextLabel") ?: "Status",
                    col3Value= deeplink.getQueryParameter("col3Text") ?: "Confirmed very very very large text",
                    col3ValueTextColor = ThemeRegistry.sys.colour.sentiment_success.color(),

                    ),
            actions = listOf(
                    Action(
                            link = Link("dsrrg"),
                            text = deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    ),
                    Action(
                            link = Link("dsrrg"),
                            text = deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
                            channel = "bh"
                    )
            ),
            secondaryAction = listOf(
                    Action(
                            link =  Link("dsrrg"),
                            text = "Cancel",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    )
            )
    )

    // The action callback takes the card data and the tapped action but only shows a Toast. Like
    // the card callback, it is remembered with context as the key.
    val onActionClicked: (orderCardData: OrderCardData, action: Action) -> Unit = remember(context) {
        {orderCardData: OrderCardData, action: Action ->
            Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show()
        }
    }
    // The card tap callback receives the card data that OrderCardView passes from its clickable
    // modifier, and it only shows a Toast.
    val onCardClicked: (orderCardData: OrderCardData) -> Unit = remember (context) {
        {orderCardData: OrderCardData ->
            Toast.makeText(context, "Card clicked", Toast.LENGTH_SHORT).show()
        }
    }
    // onMoreClicked and onViewAllCardClick are left null, so those paths do nothing in this
    // preview.
    OrderCardView(
            data = data,
            onActionClicked = onActionClicked,
            onCardClicked = onCardClicked
    )
}

/**
 * Same data and callbacks as the Nexus 5 preview, drawn in a Pixel device frame.
 */
@Preview(device = Devices.PIXEL)
@Composable
fun OrderCardFlightViewLegthyTextPreviewPixel() {
    val context = LocalContext.current

    // The query parameter names match the Nexus 5 preview, so one deeplink drives all three device
    // previews in the same way.
    val deeplink : Uri = com.lannotix.phoenix.preview.deeplink(LocalContext.current)
    val data = OrderCardData(
            viewType = ViewType.FLIGHTS,
            type = "test",
            orderDate = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022",
            flightData = OrderFlightCardView.Flight(
                    originName = deeplink.getQueryParameter("departureStationName") ?: "Bali",
                    destinationName =  deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok",
                    departTime = deeplink.getQueryParameter("departTime") ?: "17:35",
                    arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00",
                    departText = deeplink.getQueryParameter("departText") ?: "T2, Denpasar International airport",
                    arriveText = deeplink.getQueryParameter("arriveText") ?: "T1, Don Mueang International airport",
                    col1Label = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no.",
                    col1Value= deeplink.getQueryParameter("col1Text") ?: "A8K080SH7207DBW8SN",
                    col2Label = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no.",
                    col2Value= deeplink.getQueryParameter("col2Text") ?: "QZ123SF7396DB8SGJ",
                    col3Label = deeplink.getQueryParameter("col3TextLabel") ?: "Status",
                    col3Value= deeplink.getQueryParameter("col3Text") ?: "Confirmed very very very large text",
                    col3ValueTextColor = ThemeRegistry.sys.colour.sentiment_success.color(),

                    ),
            actions = listOf(
                    Action(
                            link = Link("dsrrg"),
                            text = deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    ),
                    Action(
                            link = Link("dsrrg"),
                            text = deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
                            channel = "bh"
                    )
            ),
            secondaryAction = listOf(
                    Action(
                            link =  Link("dsrrg"),
                            text = "Cancel",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    )
            )
    )
    // A Toast-only action handler, remembered with context as the key, as in the other previews.
    val onActionClicked: (orderCardData: OrderCardData, action: Action) -> Unit = remember(context) {
        {orderCardData: OrderCardData, action: Action ->
            Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show()
        }

    }
    // A Toast-only card tap handler, remembered with context as the key.
    val onCardClicked: (orderCardData: OrderCardData) -> Unit = remember(context) {
        {orderCardData ->
            Toast.makeText(context, "Card clicked", Toast.LENGTH_SHORT).show()
        }
    }

    OrderCardView(
            data = data,
            onActionClicked = onActionClicked,
            onCardClicked = onCardClicked
    )
}

/**
 * Same data and callbacks again, this time in a Pixel 2 device frame.
 */
@Preview(device = Devices.PIXEL_2)
@Composable
fun OrderCardFlightViewLegthyTextPreviewPixel2() {
    val context = LocalContext.current
    // The deeplink is resolved from the current context on each call, like the other previews.
    val deeplink : Uri = com.lannotix.phoenix.preview.deeplink(LocalContext.current)
    val data = OrderCardData(
            viewType = ViewType.FLIGHTS,
            type = "test",
            orderDate = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022",
            flightData = OrderFlightCardView.Flight(
                    originName = deeplink.getQueryParameter("departureStationName") ?: "Bali",
                    destinationName =  deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok",
                    departTime = deeplink.getQueryParameter("departTime") ?: "17:35",
                    arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00",
                    departText = deeplink.getQueryParameter("departText") ?: "T2, Denpasar International airport",
                    arriveText = deeplink.getQueryParameter("arriveText") ?: "T1, Don Mueang International airport",
                    col1Label = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no.",
                    col1Value= deeplink.getQueryParameter("col1Text") ?: "A8K080SH7207DBW8SN",
                    col2Label = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no.",
                    col2Value= deeplink.getQueryParameter("col2Text") ?: "QZ123SF7396DB8SGJ",
                    col3Label = deeplink.getQueryParameter("col3TextLabel") ?: "Status",
                    col3Value= deeplink.getQueryParameter("col3Text") ?: "Confirmed very very very large text",
                    col3ValueTextColor = ThemeRegistry.sys.colour.sentiment_success.color(),

                    ),
            actions = listOf(
                    Action(
                            link = Link("dsrrg"),
                            text = deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    ),
                    Action(
                            link = Link("dsrrg"),
                            text = deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
                            channel = "bh"
                    )
            ),
            secondaryAction = listOf(
                    Action(
                            link =  Link("dsrrg"),
                            text = "Cancel",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    )
            )
    )
    // Toast-only handlers, matching the other device previews.
    val onActionClicked: (orderCardData: OrderCardData, action: Action) -> Unit = remember(context) {
        {orderCardData: OrderCardData, action: Action ->
            Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show()
        }
    }
    val onCardClicked: (orderCardData: OrderCardData) -> Unit = remember(context) {
        {orderCardData ->
            Toast.makeText(context, "Card clicked", Toast.LENGTH_SHORT).show()
        }
    }
    OrderCardView(
            data = data,
            onActionClicked = onActionClicked,
            onCardClicked = onCardClicked
    )
}

/**
 * Flight preview with short values, a refresh status icon, statusState SUCCESS and an
 * onStatusIconClicked Toast. SUCCESS with a non-null icon is the combination BookingDetails needs
 * to draw a tappable icon after the status value.
 */
@Preview
@Composable
fun OrderCardFlightViewPreview() {
    val context = LocalContext.current

    // The same query parameter names as the device previews, but with shorter fallback literals,
    // so the values fit without ellipsis.
    val deeplink : Uri = com.lannotix.phoenix.preview.deeplink(LocalContext.current)
    // secondaryAction lists four entries here. OrderCardView draws buttons only from actions.
    val data = OrderCardData(
        viewType = ViewType.FLIGHTS,
        type = "test",
        orderDate = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022",
        flightData = OrderFlightCardView.Flight(
            originName = deeplink.getQueryParameter("departureStationName") ?: "Bali",
            destinationName =  deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok",
            departTime = deeplink.getQueryParameter("departTime") ?: "17:35",
            arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00",
            departText = deeplink.getQueryParameter("departText") ?: "T2, Denpasar International airport",
            arriveText = deeplink.getQueryParameter("arriveText") ?: "T1, Don Mueang International airport",
            col1Label = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no.",
            col1Value= deeplink.getQueryParameter("col1Text") ?: "A8K080",
            col2Label = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no.",
            col2Value= deeplink.getQueryParameter("col2Text") ?: "QZ123",
            col3Label = deeplink.getQueryParameter("col3TextLabel") ?: "Status",
            col3Value= deeplink.getQueryParameter("col3Text") ?: "Confirmed",
            col3ValueTextColor = ThemeRegistry.sys.colour.sentiment_success.color(),
            statusIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.refresh),
            statusState = OrderCardView.StatusState.SUCCESS,
            onStatusIconClicked = { Toast.makeText(context, "Icon Clicked", Toast.LENGTH_SHORT).show() } ,

            ),
        actions = listOf(
            Action(
                link =  Link("dsrrg"),
                text = deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            ),
            Action(
                link =  Link("dsrrg"),
                text = deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
                channel = "bh"
            )
        ),
        secondaryAction = listOf(
            Action(
                link=  Link("dsrrg"),
                text = "Cancel",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            ),
            Action(
                link =  Link("dsrrg"),
                text = "Cancel2",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            ),
            Action(
                link =  Link("dsrrg"),
                text = "Cancel3",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            ),
            Action(
                link =  Link("dsrrg"),
                text = "Cancel4",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            )
        )
    )
    // Toast-only action handler, remembered with context as the key.
    val onActionClicked: (orderCardData: OrderCardData, action: Action) -> Unit = remember(context) {
        {orderCardData: OrderCardData, action: Action ->
            Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show()
        }
    }
    // Toast-only card tap handler.
    val onCardClicked: (orderCardData: OrderCardData) -> Unit = remember(context) {
        {orderCardData ->
            Toast.makeText(context, "Card clicked", Toast.LENGTH_SHORT).show()
        }
    }
    // onViewAllCardClick is not needed because this data is not of the view-all type.
    OrderCardView(
        data = data,
        onActionClicked = onActionClicked,
        onCardClicked = onCardClicked
    )
}

/**
 * Extends the flight preview with a tertiary label and value, which BookingDetails shows as the
 * full-width pair under the columns when both are set, and with the insurance fields. It is the
 * only preview in this file that passes onMoreClicked.
 */
@Preview
@Composable
fun OrderCardFlightViewWithInsurancePreview() {
    val context = LocalContext.current

    // The tertiary label and value can also be overridden through the tertiaryText and
    // tertiaryTextValue query parameters.
    val deeplink : Uri = com.lannotix.phoenix.preview.deeplink(LocalContext.current)
    val data = OrderCardData(
        viewType = ViewType.FLIGHTS,
        type = "test",
        orderDate = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022",
        flightData = OrderFlightCardView.Flight(
            originName = deeplink.getQueryParameter("departureStationName") ?: "Bali",
            destinationName =  deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok",
            departTime = deeplink.getQueryParameter("departTime") ?: "17:35",
            arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00",
            departText = deeplink.getQueryParameter("departText") ?: "T2, Denpasar International airport",
            arriveText = deeplink.getQueryParameter("arriveText") ?: "T1, Don Mueang International airport",
            col1Label = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no.",
            col1Value= deeplink.getQueryParameter("col1Text") ?: "A8K080",
            col2Label = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no.",
            col2Value= deeplink.getQueryParameter("col2Text") ?: "QZ123",
            col3Label = deeplink.getQueryParameter("col3TextLabel") ?: "Status",
            col3Value= deeplink.getQueryParameter("col3Text") ?: "Confirmed",
            col3ValueTextColor = ThemeRegistry.sys.colour.sentiment_success.color(),
            statusIcon = IconView.Model(icon = ThemeRegistry.icon.main.navigation.refresh),
            statusState = OrderCardView.StatusState.SUCCESS,
            onStatusIconClicked = { Toast.makeText(context, "Icon Clicked", Toast.LENGTH_SHORT).show() },
            tertiaryText = deeplink.getQueryParameter("tertiaryText") ?: "Guest(s)",
            tertiaryTextValue = deeplink.getQueryParameter("tertiaryTextValue") ?: "Aiden, Bryn, Corin, Dara",
            hasInsurance = true,
            insuranceLabel = "Cover your trip with insurance"
            ),
        actions = listOf(
            Action(
                link =  Link("dsrrg"),
                text = deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    ),
            Action(
                link =  Link("dsrrg"),
                text = deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
                channel = "bh"
                    )
            ),
        secondaryAction = listOf(
            Action(
                link =  Link("dsrrg"),
                text = "Cancel",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            ),
            Action(
                link =  Link("dsrrg"),
                text = "Cancel2",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            ),
            Action(
                link =  Link("dsrrg"),
                text = "Cancel3",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            ),
            Action(
                link =  Link("dsrrg"),
                text = "Cancel4",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            )
        )

    )
    // Toast-only action handler.
    val onActionClicked: (orderCardData: OrderCardData, action: Action) -> Unit = remember(context) {
        {orderCardData: OrderCardData, action: Action ->
            Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show()
        }
    }
    // A Toast-only handler for onMoreClicked, remembered with context as the key like the other
    // callbacks.
    val onMoreClicked: (data: OrderCardData) -> Unit = remember(context) {
        {data ->
            Toast.makeText(context, "More clicked", Toast.LENGTH_SHORT).show()
        }
    }
    // Toast-only card tap handler.
    val onCardClicked: (orderCardData: OrderCardData) -> Unit = remember(context) {
        {orderCardData ->
            Toast.makeText(context, "Card clicked", Toast.LENGTH_SHORT).show()
        }
    }

    // All three order card callbacks are passed. onViewAllCardClick is omitted because this is not
    // the view-all branch.
    OrderCardView(
        data = data,
        onActionClicked = onActionClicked,
        onMoreClicked = onMoreClicked,
        onCardClicked = onCardClicked
    )
}

/**
 * Non-flight preview of the ECOMMERCE type with primary and secondary text, an image URL, a label
 * text and an order type. This is the kind of content StandardCardDetails draws as a product tile
 * beside a label and two lines of text.
 */
@Preview
@Composable
fun OrderCardStanderedViewPreview() {
    val context = LocalContext.current
    // The primary and secondary texts and the image URL can be overridden through the text, text2
    // and avatarUrl query parameters.
    val deeplink : Uri = com.lannotix.phoenix.preview.deeplink(LocalContext.current)
    val data = OrderCardData(
        viewType = ViewType.ECOMMERCE,
        type = "test",
        orderDate = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022",
        primaryText = deeplink.getQueryParameter("text") ?: "Harbor Noodle House",
        secondaryText = deeplink.getQueryParameter("text2") ?: "Order no. OP123",
        imageUrl = deeplink.getQueryParameter("avatarUrl") ?: "https://static.cdn.example/mobile/phoenix/icons/temp/gift.svg",
        labelText = deeplink.getQueryParameter("orderDate") ?: "Confirmed",
        orderType = OrdersV2View.Companion.OrderType.food,
        actions = listOf(
            Action(
                link =  Link("dsrrg"),
                text = deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            ),
            Action(
                link =  Link("dsrrg"),
                text = deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
                channel = "bh"
            )
        ),
        secondaryAction= listOf(
                   Action(
                link=  Link("dsrrg"),
                text = "Cancel",
                channel = "AI"
            ),
            Action(
                link =  Link("dsrrg"),
                text = "Cancel2",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            ),
            Action(
                link =  Link("dsrrg"),
                text = "Cancel3",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            ),
            Action(
                link =  Link("dsrrg"),
                text = "Cancel4",
                channel = "AI",
                buttonStyle = ButtonView.Styles.PRIMARY_SMALL
            )
        )
    )
    // Only onActionClicked is passed. onCardClicked stays null, so tapping the card body does
    // nothing in this preview.
    val onActionClicked: (orderCardData: OrderCardData, action: Action) -> Unit = remember(context) {
        {orderCardData: OrderCardData, action: Action ->
            Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show()
        }
    }
    OrderCardView(
            data = data,
            onActionClicked = onActionClicked
    )
}

/**
 * Flight preview with statusState LOADING, which BookingDetails draws as a 16dp spinner after the
 * status value. It also has a long origin name, a high-sentiment status colour, no depart or
 * arrive texts, and a single primary action marked isOrderBtn.
 */
@Preview
@Composable
fun OrderCardUpcomingViewPreview() {
    val context = LocalContext.current
    // The query parameters read here work the same way as in the other flight previews. Absent
    // ones fall back to the literals.
    val deeplink : Uri = com.lannotix.phoenix.preview.deeplink(LocalContext.current)
    val data = OrderCardData(
            viewType = ViewType.FLIGHTS,
            type = "test",
            orderDate = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022",
            flightData = OrderFlightCardView.Flight(
                    originName = deeplink.getQueryParameter("departureStationName") ?: "Bali - This is a very long airport name",
                    destinationName =  deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok",
                    departTime = deeplink.getQueryParameter("departTime") ?: "17:35",
                    arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00",
                    col1Label = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no.",
                    col1Value= deeplink.getQueryParameter("col1Text") ?: "A8K080",
                    col2Label = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no.",
                    col2Value= deeplink.getQueryParameter("col2Text") ?: "QZ123",
                    col3Label = deeplink.getQueryParameter("col3TextLabel") ?: "Status",
                    col3Value= deeplink.getQueryParameter("col3Text") ?: "Pending Payment too long text",
                    col3ValueTextColor = ThemeRegistry.sys.colour.sentiment_high.color(),
                    statusState = OrderCardView.StatusState.LOADING
            ),
            actions = listOf(
                    Action(
                            link = Link(uri = "dsrrg"),
                            text = deeplink.getQueryParameter("primaryActionsText") ?: "Pay now",
                            channel = "bp",
                            isOrderBtn = true,
                            buttonStyle = ButtonView.Styles.PRIMARY
                    )
            ),
            secondaryAction = listOf(
                    Action(
                            link =  Link("dsrrg"),
                            text = "View itinerary",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    ),
                    Action(
                            link =  Link("dsrrg"),
                            text = "Check flight status",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    ),
                    Action(
                            link =  Link("dsrrg"),
                            text = "Add ride",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    ),
                    Action(
                            link =  Link("dsrrg"),
                            text = "Request refund",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    ),
                    Action(
                            link =  Link("dsrrg"),
                            text = "Edit contact",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    ),
                    Action(
                            link =  Link("dsrrg"),
                            text = "View booking",
                            channel = "AI",
                            buttonStyle = ButtonView.Styles.PRIMARY_SMALL
                    )
            )
    )
    // Toast-only action handler, remembered with context as the key.
    val onActionClicked: (orderCardData: OrderCardData, action: Action) -> Unit = remember(context) {
        {orderCardData: OrderCardData, action: Action ->
            Toast.makeText(context, "Action clicked", Toast.LENGTH_SHORT).show()
        }
    }
    // Toast-only card tap handler.
    val onCardClicked: (orderCardData: OrderCardData) -> Unit = remember(context) {
        {orderCardData ->
            Toast.makeText(context, "Card clicked", Toast.LENGTH_SHORT).show()
        }
    }
    // Card and action taps both show Toasts. onMoreClicked is not passed.
    OrderCardView(
            data = data,
            onActionClicked = onActionClicked,
            onCardClicked = onCardClicked
    )
}

/**
 * Order card widget. A card of the view-all type shows only the "view all purchases" card, any other type shows the order details card.
 * @param data: the data rendered in the card
 * @param onActionClicked: called when an action button is clicked
 * @param onMoreClicked: called with the card data when the more option is clicked
 * @param onViewAllCardClick: called when the view all card is clicked
 * @param onCardClicked: called with the card data when the order card is clicked
 */
@Composable
fun OrderCardView(
        modifier: Modifier = Modifier,
        data: OrderCardData,
        onActionClicked: ((orderCardData: OrderCardData, action: Action) -> Unit)? = null,
        onMoreClicked: ((orderCardData: OrderCardData) -> Unit)? = null,
        onViewAllCardClick: (() -> Unit)? = null,
        onCardClicked: ((orderCardData: OrderCardData) -> Unit)? = null,
) {

    // viewType alone picks the branch. Once a non-view-all card is chosen, its content depends
    // only on which section properties of the data are non-null, not on the type itself.
    when(data.viewType){
        ViewType.VIEW_ALL_ORDERS -> {
            // viewAllOrders may be null. Its title is then passed on as null, and
            // ViewAllPurchasesCard shows its own fallback text.
            val viewAllOrders = data.viewAllOrders
            // onViewAllCardClick is wrapped in a non-null lambda because ViewAllPurchasesCard
            // requires one. When the callback is null, the tap runs the wrapper and does nothing.
            ViewAllPurchasesCard(
                    modifier = modifier,
                    text = viewAllOrders?.title,
                    onCardClicked = { onViewAllCardClick?.let { it() } }
            )
        }
        else -> {
            // wrapContentHeight followed by defaultMinSize keeps the card at least 170dp tall, so
            // content measuring 120dp still gives a 170dp card, while taller content grows it. The
            // whole card is clickable, and the testTag "orders" lets UI tests find it. The card is
            // flat: zero elevation, a 1dp low-outline border, and the theme's large corner shape.
            Card(
                    modifier = modifier
                            .wrapContentHeight()
                            .fillMaxWidth()
                            .defaultMinSize(minWidth = 300.dp, minHeight = 170.dp)
                            .clickable {
                                // The callback gets the same data object the card was drawn from,
                                // so a handler can tell which order was tapped without any extra
                                // state. Nothing happens when onCardClicked is null.
                                onCardClicked?.let { it(data) }
                            }
                            .width(300.dp)
                            .testTag("orders"),
                    shape = ThemeRegistry.sys.shape.corner.large.toShape(),
                    border = BorderStroke(1.dp, ThemeRegistry.sys.colour.outline_low.color()),
                    backgroundColor = ThemeRegistry.sys.colour.container_highlight.color(),
                    elevation = 0.dp
            ) {
                // The inner padding and the gap between sections both come from defaultSpacing. A
                // defaultSpacing of 16 would give 16dp insets on every side and 16dp between
                // sections.
                Column(
                        modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(ThemeRegistry.defaultSpacing.dp),
                        verticalArrangement = Arrangement.spacedBy(ThemeRegistry.defaultSpacing.dp),
                        horizontalAlignment = Alignment.Start
                ) {
                    // Sections are drawn in a fixed order: standard details, booking details,
                    // flight journey, then the action buttons. A null section is skipped with no
                    // placeholder, and the spacing only goes between the sections that are
                    // actually drawn.
                    data.standardCardData?.let { card ->
                        StandardCardDetails(card)
                    }
                    // Booking details take their own 4dp top padding on top of the column's
                    // section gap.
                    data.bookingDetailsData?.let {bookingDetails ->
                        BookingDetails(details = bookingDetails)
                    }
                    // FligtJourneyDetails emits its three Rows straight into this Column, so the
                    // defaultSpacing gap applies between those rows as well as between sections.
                    data.flightJourneyDetails?.let {flightDetails ->
                        FligtJourneyDetails(flightDetails)
                    }
                    // Each action becomes a large, borderless, primary-styled button, and the
                    // buttons stack vertically in list order. A null or empty actions list draws
                    // no buttons.
                    data.actions?.forEach { action ->
                        ButtonView(model = ButtonView.ButtonModel(
                            label = action.text,
                            size = ButtonView.Size.LARGE,
                            styles = ButtonView.Styles.PRIMARY_BORDERLESS,
                            onClick = {
                                onActionClicked?.let {
                                    // Passes both the card data and the tapped action, so a single
                                    // handler can serve every button on every card. Nothing
                                    // happens when onActionClicked is null.
                                    it(data, action)
                                }
                            })
                        )
                    }
                }                    }
        }
    }
}

/**
 * Stacks five previews in a vertically scrolling column with 16dp padding and defaultSpacing
 * between them. Each inner preview builds its own deeplink lookups and remembered callbacks, so
 * the cards do not share any state.
 */
@Preview
@Composable
fun OrderCardViewPreview() {
    // verticalScroll lets the combined previews grow taller than the preview frame. Without it,
    // the lower cards would be cut off.
    Column(
            modifier = Modifier
                    .padding(16.dp)
                    .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(ThemeRegistry.defaultSpacing.dp),
            horizontalAlignment = Alignment.Start
    ) {
        // The call order is the display order from top to bottom. The three device-specific
        // previews are not included in this stack.
        OrderCardUpcomingViewPreview()
        OrderCardAllViewPreview()
        OrderCardFlightViewWithInsurancePreview()
        OrderCardStanderedViewPreview()
        OrderCardFlightViewPreview()
    }
}

/**
 * Draws a product tile on the left and, beside it, a column with an optional label, primary text
 * of up to two lines, and secondary text of one line, with 8dp between the tile and the column.
 * Each text item is skipped when its value is null.
 */
@Composable
fun StandardCardDetails(standardCardData: OrderCardView.StandardCard) {
    Row(
            modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(top = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top
    ) {
        // Both imageUrl and imageDrawable from the card data go into one ImageView model, and the
        // tile is drawn with a shadow.
        ProductTileView(
                model = ImageView.Model(url = standardCardData.imageUrl, drawable = standardCardData.imageDrawable),
                hasShadow = true,
                onClick = {  }
        )
        // The text column wraps its content. Its items sit directly under one another with no
        // extra spacing, so the label and the text lines stay tight.
        Column(
                modifier = Modifier
                        .wrapContentSize()
                ,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
        ) {
            // The label requires labelText to pass isSet(). The custom container and text colours
            // are used only when both are non-null. If just one is set, the model is built without
            // either and keeps LabelModel's default colours.
            if (standardCardData.labelText.isSet()) {
                val labelModel = if (standardCardData.labelContainerColor != null && standardCardData.labelTextColor != null) {
                    // ?.let turns labelText into the non-null value LabelModel takes, so
                    // labelModel ends up null only when labelText itself is null.
                    standardCardData.labelText?.let {
                        LabelView.LabelModel(
                            type = standardCardData.labelStyle,
                            containerColor = standardCardData.labelContainerColor,
                            labelText = it,
                            textColorMap = standardCardData.labelTextColor,
                            onClick = {})
                    }
                } else {
                    // The fallback branch passes only the style type and the text, and no custom
                    // colours.
                    standardCardData.labelText?.let {
                        LabelView.LabelModel(
                            type = standardCardData.labelStyle,
                            labelText = it,
                            onClick = {})
                    }
                }

                // The label is drawn only when a model was built. Otherwise the primary text moves
                // up to the top of the column.
                labelModel?.let {
                    LabelView(
                        it
                    )
                }
            }
            // Primary text may use up to two lines before the ellipsis. It uses the primary colour
            // with the title style.
            standardCardData.primaryText?.let {
                TextView(
                        text = it,
                        color = ThemeRegistry.primaryTextColor(),
                        style = ThemeRegistry.titleTextStyle(),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis
                )
            }

            // Secondary text is limited to one line and uses the secondary colour with the body
            // style.
            standardCardData.secondaryText?.let {
                TextView(
                        text = it,
                        color = ThemeRegistry.secondaryTextColor(),
                        style = ThemeRegistry.bodyTextStyle(),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * A compact card with a circular 48dp icon above centred text. The whole card is clickable and at
 * least 170dp tall. It uses medium corners, an inline white border and an inline container
 * background, unlike the order card's large corners and highlight container.
 */
@Composable
fun ViewAllPurchasesCard(modifier: Modifier = Modifier, text: String?, onCardClicked: () -> Unit){


    // Any modifier passed in by the caller comes first, and the card's own fill, click and minimum
    // size modifiers are added after it.
    Card(
            modifier = modifier
                    .fillMaxWidth()
                    .clickable { onCardClicked() }
                    .defaultMinSize(minWidth = 300.dp, minHeight = 170.dp),
            shape = ThemeRegistry.sys.shape.corner.medium.toShape(),
            border = BorderStroke(1.dp, ThemeRegistry.sys.colour.inline_white.color()),
            backgroundColor = ThemeRegistry.sys.colour.inline_container.color()
    ) {
        // The icon and the text are spaced spacing20Px apart, centred as a group vertically, and
        // each centred horizontally.
        Column(
                verticalArrangement = Arrangement.spacedBy(ThemeRegistry.spacing20Px.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A Surface with CircleShape gives the 48dp image a circular shape, and the image is
            // tinted with the theme's secondary colour filter.
            Surface(
                    shape = CircleShape
            ) {
                Image(
                        painter = painterResource(id = com.lannotix.phoenix.R.drawable.view_on),
                        contentDescription = "view on",
                        modifier = Modifier
                                .width(48.dp)
                                .height(48.dp),
                        colorFilter = ThemeRegistry.tintWithSecondary(ColorFilter)
                )
            }

            // A null text falls back to the literal "View all Purchases". The text is
            // centre-aligned in the accent colour with the value style.
            TextView(
                    text = text ?: "View all Purchases",
                    color = ThemeRegistry.accentTextColor(),
                    style = ThemeRegistry.valueTextStyle(),
                    textAlign = TextAlign.Center
            )
        }
    }
}
