/*
 * Renders order cards with Jetpack Compose. The OrderCardView class only groups the data classes
 * and enums that describe a card. The top-level OrderCardView composable chooses a layout from
 * Model.viewType: an empty placeholder card for LOADING, ViewAllPurchasesCard for VIEW_ALL_ORDERS,
 * and otherwise a header-and-text card with an overflow menu. The menu's open state is a
 * remembered Boolean inside that composable. Menu rows built from moreMenuActions close the sheet
 * and then call click, unless the caller supplies overflowMenuItemClick, in which case the card
 * never opens its own sheet. FligtJourneyDetails, StandardCardDetails, BookingDetails and Actions
 * each draw one section from their own data class, and the preview functions build sample models
 * whose strings can be overridden by query parameters of a deeplink taken from the local context.
 */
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
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.lannotix.phoenix.ui.color
import com.lannotix.phoenix.ui.textStyle
import com.lannotix.phoenix.ui.toShape
import com.lannotix.phoenix.ui.components.BottomSheetView
import com.lannotix.phoenix.ui.components.ImageView
import com.lannotix.phoenix.ui.components.ListView
import com.lannotix.phoenix.ui.components.ProductTileView
import com.lannotix.phoenix.ui.components.SpinnerLoaderView
import com.lannotix.phoenix.ui.components.TextView
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.ui.preview.deeplink
import com.lannotix.phoenix.ui.preview.getQueryParameter
import tokens.menuItemPadding
import dimens.spacing10Px
import uistyle.captionTextStyle
import uistyle.containerLowColor
import uistyle.spacing20Px
import uitheme.getBodyTextMediumStyle
import uitheme.getContentPrimaryColor
import uitheme.getContentSecondaryColor
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Holds no state and has only the implicit no-argument constructor; it acts as a namespace for the
 * nested model types. Calls written as OrderCardView(data = ...) therefore resolve to the
 * top-level composable function of the same name.
 */
class OrderCardView {

    /**
     * Input for the VIEW_ALL_ORDERS layout. A null title makes ViewAllPurchasesCard fall back to
     * its built-in "View all Purchases" text.
     */
    data class ViewAllOrders(
        val title: String? = null,
    )

    /**
     * State of one card. The composable reads viewType, orderDate, primaryText, secondaryText,
     * moreMenuActions, viewAllOrders and standardCard. The whole instance is handed back unchanged
     * to click, cardClick and overflowMenuItemClick, so callers can identify the order from any
     * field, including orderObject. orderStatusLabelStyle is a var, so reassigning it after
     * construction also changes this data class's equals and hashCode.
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
        val standardCard: StandardCard? = null,
    )

    /**
     * One entry of moreMenuActions or primaryActions. When it becomes a menu row, the row id is
     * type, else text, else an empty string. For example, type "AI" with text "Cancel" gives id
     * "AI", and type null with text "Cancel" gives id "Cancel". Two actions with the same type
     * therefore share an id.
     */
    data class Action(
        val link: Link? = null,
        val text: String? = null,
        val type: String? = null,
        val iconURL: String? = null,
        val btnStyle: ButtonView.Style = ButtonView.Style.SECONDARY_SMALL,
        val isCustomised: Boolean = false,
        val enabled: Boolean = true,
    )

    /**
     * Input to Actions, one per button. onClick has no default, so every instance must supply it.
     * A null text is drawn as an empty string, because Actions passes text.orEmpty().
     */
    data class ActionDetails(
        val style: ButtonView.Style = ButtonView.Style.PRIMARY,
        val text: String? = null,
        val isCustomised: Boolean = false,
        val onClick: () -> Unit,
        val enabled: Boolean = true
    )

    /**
     * Flight data for a FLIGHTS card. Kotlin evaluates default arguments at each construction, so
     * col3TextTextColor reads ThemeRegistry.instance when the Flight is built, not when it is
     * drawn. A Flight kept across a theme change keeps the old colour unless it is rebuilt.
     * statusState defaults to SUCCESS, and insuranceLabelDrawable defaults to the security icon
     * resource.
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
     * Passenger counts whose fields default to 0, so a field is null only when a caller passes
     * null explicitly.
     */
    data class PassengerCount(
        val adult: Int? = 0,
        val kid: Int? = 0,
        val infant: Int? = 0
    )

    /**
     * Input to FligtJourneyDetails. departText and arriveText must both be non-null for the top
     * route row to draw anything. The sub-texts and times are each drawn on their own.
     */
    data class FlightDetails(
        val departText: String? = null,
        val departSubText: String? = null,
        val departTime: String? = null,
        val arriveText: String? = null,
        val arriveSubText: String? = null,
        val arriveTime: String? = null
    )

    /**
     * Content for the ECOMMERCE detail row drawn by StandardCardDetails. labelContainerColor and
     * labelTextColor only take effect when both are non-null; if either is missing, the label uses
     * labelStyle's own colours.
     */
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
     * Input to BookingDetails, which lays it out as up to three label/value columns. A column is
     * drawn only when both its text and its value pass isSet(). The status fields apply to column
     * 3 only.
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

    /**
     * Drives the branch in OrderCardView. FLIGHTS, ECOMMERCE and a null viewType (the Model
     * default) all take the same full-card branch; only ECOMMERCE adds the StandardCardDetails
     * row.
     */
    enum class ViewType {
        FLIGHTS, ECOMMERCE, VIEW_ALL_ORDERS, LOADING
    }

    /**
     * Read by BookingDetails for column 3: LOADING shows a spinner, and SUCCESS shows statusIcon
     * when one is given.
     */
    enum class StatusState {
        LOADING, SUCCESS
    }

    /**
     * Constants are lower case and must be referenced exactly as written. They are carried on
     * Model and StandardCard, and no branch in this file depends on which one is set.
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
    // The sheet state is cleared before click runs, so the menu is already closing even if click
    // navigates away or throws.
    openSheet.value = false
    click(data, action)
}

@Composable
fun OrderCardView(
  modifier: Modifier = Modifier,
  data: OrderCardView.Model,
  click: ((model: OrderCardView.Model, action: OrderCardView.Action) -> Unit)? = null,
  overflowMenuItemClick: ((OrderCardView.Model) -> Unit)? = null,
  viewAllPurchasesCardClicked: (() -> Unit)? = null,
  cardClick: ((model: OrderCardView.Model) -> Unit)? = null,
) {
  // Exhaustive on the three explicit cases. Anything else, including null, goes to the full card.
  when (data.viewType) {
    // An empty card with the same minimum size (300 by 170 dp), corner shape and zero elevation as
    // the full card, so a loading slot takes the same footprint. It has no click handler.
    OrderCardView.ViewType.LOADING -> {
      Card(
        modifier = modifier
          .wrapContentHeight()
          .fillMaxWidth()
          .defaultMinSize(minWidth = 300.dp, minHeight = 170.dp),
        shape = ThemeRegistry.sys.shape.corner.large.toShape(),
        backgroundColor = ThemeRegistry.containerLowColor(),
        elevation = 0.dp
      ) {
      }
    }

    OrderCardView.ViewType.VIEW_ALL_ORDERS -> {
      // The tap always reaches this lambda. With a null viewAllPurchasesCardClicked, the safe call
      // makes the tap do nothing.
      ViewAllPurchasesCard(modifier = modifier, text = data.viewAllOrders?.title) {
        viewAllPurchasesCardClicked?.invoke()
      }
    }

    else -> {
      // remember keeps the open flag across recompositions of this card. Because it is not
      // rememberSaveable, the flag resets to closed when the composition is recreated.
      val openSheet = remember { mutableStateOf(false) }

      // The menu model is rebuilt on every recomposition from the current moreMenuActions. Null or
      // empty actions yield an empty list, and the sheet can still open with no rows.
      val list = mutableListOf<ListView.Model>()
      data.moreMenuActions?.forEach {
        // Inside the forEach, `it` is the Action, and the clickable lambda captures it. Each row
        // therefore reports its own action, even though the click fires long after the loop has
        // finished.
        list.add(
          ListView.Model.Default(
            id = it.type ?: it.text ?: "",
            primaryText = it.text,
          ).copy(
            modifier = Modifier
              .fillMaxWidth()
              .wrapContentHeight()
              .padding(
                horizontal = ThemeRegistry.menuItemPadding.dp,
                vertical = ThemeRegistry.menuItemPadding.dp
              )
              .clickable {
                // This has the same close-then-invoke order as dismissMenuAndInvokeAction. A null
                // click still closes the sheet.
                openSheet.value = false
                click?.invoke(data, it)
              },
          )
        )
      }

      // The sheet is composed only while the flag is true. Setting it false from a row or from the
      // dismiss callback removes the sheet on the next recomposition.
      if (openSheet.value) {
        BottomSheetView(
          actions = list,
        ) {
          // Resetting the flag on dismiss is what lets a later tap on the overflow icon reopen the
          // sheet. Without it the flag would stay true and the icon's assignment would change
          // nothing.
          openSheet.value = false
        }
      }

      // A tap anywhere on the card outside the overflow icon and menu calls cardClick with the
      // model; a null cardClick ignores it. The "orders" test tag lets UI tests find the card
      // node.
      Card(
        modifier = modifier
          .wrapContentHeight()
          .fillMaxWidth()
          .defaultMinSize(minWidth = 300.dp, minHeight = 170.dp)
          .clickable { cardClick?.invoke(data) }
          .width(300.dp)
          .testTag("orders"),
        shape = ThemeRegistry.sys.shape.corner.large.toShape(),
        backgroundColor = ThemeRegistry.sys.colour.container_highlight.color(),
        border = BorderStroke(1.dp, ThemeRegistry.sys.colour.outline_low.color()),
        elevation = 0.dp
      ) {
        // The children of this column are spaced 4 dp apart. Missing optional texts emit nothing,
        // so no gap is left for them.
        Column(
          modifier = Modifier.wrapContentSize(),
          verticalArrangement = Arrangement.spacedBy(4.dp),
          horizontalAlignment = Alignment.Start
        ) {
          // SpaceBetween pins the date to the start and the overflow icon to the end, whatever the
          // length of the date. A long date is cut to one line with an ellipsis.
          Row(
            modifier = Modifier
              .wrapContentHeight()
              .fillMaxWidth()
              .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
          ) {
            TextView(
              text = data.orderDate,
              style = ThemeRegistry.captionTextStyle(),
              color = ThemeRegistry.getContentSecondaryColor(),
              overflow = TextOverflow.Ellipsis,
              maxLines = 1
            )
            // The icon's own clickable handles the tap instead of the card's, so opening the menu
            // does not also fire cardClick. The "order_overflow" test tag lets tests target the
            // icon.
            IconView(
              modifier = Modifier
                .clickable {
                  // Without an overflow handler the card shows its own menu sheet
                  if (overflowMenuItemClick != null) {
                    overflowMenuItemClick.invoke(data)
                  } else {
                    // This is the only place that opens the sheet. When a caller passes
                    // overflowMenuItemClick, the rows built above are never shown.
                    openSheet.value = true
                  }
                }
                .testTag("order_overflow"),
              icon = ThemeRegistry.icon.main.navigation.more_horiz,
              size = 20.dp,
              contentDescription = "More"
            )
          }

          // Drawn only when the field is non-null. Both text lines are limited to one line with an
          // ellipsis, which keeps the card height steady for long names.
          data.primaryText?.let { primaryText ->
            TextView(
              text = primaryText,
              style = ThemeRegistry.getBodyTextMediumStyle(),
              color = ThemeRegistry.getContentPrimaryColor(),
              overflow = TextOverflow.Ellipsis,
              maxLines = 1
            )
          }

          data.secondaryText?.let { secondaryText ->
            TextView(
              text = secondaryText,
              style = ThemeRegistry.captionTextStyle(),
              color = ThemeRegistry.getContentSecondaryColor(),
              overflow = TextOverflow.Ellipsis,
              maxLines = 1
            )
          }

          // The detail row appears only for ECOMMERCE and only when standardCard is set. A FLIGHTS
          // or null viewType never reaches StandardCardDetails.
          if (data.viewType == OrderCardView.ViewType.ECOMMERCE) {
            data.standardCard?.let { StandardCardDetails(it) }
          }
        }
      }
    }
  }
}

/**
 * The tile at the end of an order list. The whole card is the click target and calls onCardClicked
 * directly.
 */
@Composable
fun ViewAllPurchasesCard(
  modifier: Modifier = Modifier,
  text: String?,
  onCardClicked: () -> Unit,
) {
  // This card uses the medium corner and inline colours, while the order cards use the large
  // corner and container colours. Its minimum size is the same 300 by 170 dp, so it lines up with
  // the order cards.
  Card(
    modifier = modifier
      .fillMaxWidth()
      .clickable(onClick = onCardClicked)
      .defaultMinSize(minWidth = 300.dp, minHeight = 170.dp),
    shape = ThemeRegistry.sys.shape.corner.medium.toShape(),
    backgroundColor = ThemeRegistry.sys.colour.inline_container.color(),
    border = BorderStroke(1.dp, ThemeRegistry.sys.colour.inline_white.color()),
  ) {
    // spacedBy with CenterVertically puts spacing20Px between the children and centres the group
    // vertically inside the card's height.
    Column(
      verticalArrangement = Arrangement.spacedBy(
        ThemeRegistry.spacing20Px.dp,
        Alignment.CenterVertically
      ),
      horizontalAlignment = Alignment.CenterHorizontally
    ) {
      Surface(
        shape = CircleShape
      ) {
      }
      // A null title falls back to this literal; an empty title string is shown as given.
      TextView(
        text = text ?: "View all Purchases",
        color = ThemeRegistry.sys.colour.inline_white.color(),
        style = ThemeRegistry.sys.typescale.sub_body_text_medium.textStyle(),
        textAlign = TextAlign.Center
      )
    }
  }
}

/**
 * Emits three Rows directly into the caller's layout scope without a wrapping Column. They stack
 * only when the caller is a Column; in a Box they would overlap. Each row has a minimum width of
 * 268 dp.
 */
@Composable
fun FligtJourneyDetails(
  data: OrderCardView.FlightDetails
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .padding(top = 4.dp)
      .defaultMinSize(minWidth = 268.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
  ) {
    // The nested lets require both end names. If either is null, the row is still laid out with
    // its 4 dp top padding and minimum width, but it is empty.
    data.departText?.let { departText ->
      data.arriveText?.let { arriveText ->
        TextView(
          text = departText,
          modifier = Modifier.weight(5f),
          style = ThemeRegistry.getBodyTextMediumStyle(),
          color = ThemeRegistry.getContentPrimaryColor(),
          overflow = TextOverflow.Ellipsis,
          textAlign = TextAlign.Start,
          maxLines = 1
        )
        // The airplane icon is rotated 90 degrees to sit across the row, and the weights split the
        // row 5:1:5 between departure text, icon and arrival text. For example, a 275 dp row gives
        // each name 125 dp and the icon slot 25 dp.
        IconView(
          modifier = Modifier
            .rotate(90f)
            .weight(1f)
            .size(24.dp),
          icon = ThemeRegistry.icon.main.device.airplanemode_active,
          size = 24.dp,
          contentDescription = "Airplane",
          colorFilter = ColorFilter.tint(ThemeRegistry.sys.colour.content_secondary.color())
        )
        // Aligned to the end so the arrival name sits flush right, opposite the departure name.
        TextView(
          text = arriveText,
          modifier = Modifier
            .wrapContentHeight()
            .weight(5f),
          style = ThemeRegistry.getBodyTextMediumStyle(),
          color = ThemeRegistry.getContentPrimaryColor(),
          overflow = TextOverflow.Ellipsis,
          textAlign = TextAlign.End,
          maxLines = 1
        )
      }
    }
  }
  // Sub-text row: a fixed 50 dp spacer sits between two texts of weight 1 that share the remaining
  // width.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .defaultMinSize(minWidth = 268.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
  ) {
    data.departSubText?.let { departSubText ->
      TextView(
        text = departSubText,
        modifier = Modifier
          .wrapContentHeight()
          .weight(1f),
        style = ThemeRegistry.captionTextStyle(),
        color = ThemeRegistry.getContentSecondaryColor(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
    }
    // The spacer is not weighted, so it always takes its 50 dp first. With a 300 dp row, each
    // sub-text gets 125 dp; if one sub-text is null, the other takes all 250 dp.
    Spacer(modifier = Modifier.width(50.dp))
    data.arriveSubText?.let { arriveSubText ->
      TextView(
        text = arriveSubText,
        modifier = Modifier
          .wrapContentHeight()
          .weight(1f),
        style = ThemeRegistry.captionTextStyle(),
        color = ThemeRegistry.getContentSecondaryColor(),
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
    }
  }
  // Time row: this row has no spacer, so the two times split the full width evenly, and a missing
  // time lets the other fill the row.
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .wrapContentHeight()
      .defaultMinSize(minWidth = 268.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
  ) {
    data.departTime?.let { departTime ->
      TextView(
        text = departTime,
        modifier = Modifier
          .wrapContentHeight()
          .weight(1f),
        style = ThemeRegistry.captionTextStyle(),
        color = ThemeRegistry.getContentSecondaryColor(),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
    }
    // End-aligned to match the arrival name and sub-text above it.
    data.arriveTime?.let { arriveTime ->
      TextView(
        text = arriveTime,
        modifier = Modifier
          .wrapContentHeight()
          .weight(1f),
        style = ThemeRegistry.captionTextStyle(),
        color = ThemeRegistry.getContentSecondaryColor(),
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
      )
    }
  }
}

/**
 * One product row: an image tile on the left, and a column of label, title and subtitle on the
 * right, with 8 dp between them.
 */
@Composable
fun StandardCardDetails(
  standardCardData: OrderCardView.StandardCard
) {
  Row(
    modifier = Modifier.wrapContentHeight().fillMaxWidth().padding(top = 2.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.Top
  ) {
    // Both the URL and the drawable resource are passed, and ImageView.Model decides how they are
    // used.
    ProductTileView(
      imageModel = ImageView.Model(
        url = standardCardData.imageUrl,
        drawableRes = standardCardData.imageDrawableRes
      ),
      isIcon = false,
      onClick = {

      }
    )
    // Each child below is optional, so the column shrinks to whatever fields are present.
    Column(
      modifier = Modifier.wrapContentSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // isSet() gates the label, and the inner let then gives a non-null labelText to pass to
      // LabelView.Model.
      if (standardCardData.labelText.isSet()) {
        standardCardData.labelText?.let { labelText ->
          LabelView(
            if (standardCardData.labelContainerColor == null || standardCardData.labelTextColor == null) {
              // Taken when either colour is missing. For example, a container colour with a null
              // text colour still falls back to labelStyle's colours for both.
              LabelView.Model(
                text = labelText,
                style = standardCardData.labelStyle
              ) {}
            } else {
              // Both colour fields are non-null here, so they override labelStyle's colours.
              LabelView.Model(
                text = labelText,
                style = standardCardData.labelStyle,
                textColor = standardCardData.labelTextColor,
                containerColor = standardCardData.labelContainerColor
              ) {}
            }
          )
        }
      }
      // The product title may wrap to two lines before the ellipsis, while the subtitle below is
      // limited to one.
      standardCardData.primaryText?.let { primaryText ->
        TextView(
          text = primaryText,
          style = ThemeRegistry.getBodyTextMediumStyle(),
          color = ThemeRegistry.getContentPrimaryColor(),
          maxLines = 2,
          overflow = TextOverflow.Ellipsis
        )
      }
      standardCardData.secondaryText?.let { secondaryText ->
        TextView(
          text = secondaryText,
          style = ThemeRegistry.captionTextStyle(),
          color = ThemeRegistry.getContentSecondaryColor(),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1
        )
      }
    }
  }
}

/**
 * Draws up to three label/value columns side by side. A column whose text or value fails isSet()
 * is skipped, and the columns after it shift toward the start.
 */
@Composable
fun BookingDetails(
  details: OrderCardView.BookingDetails,
) {
  // The row does not fill its parent's width; it is only as wide as the visible columns.
  Row(
    modifier = Modifier
      .wrapContentHeight()
      .padding(top = 4.dp),
    horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.Start),
    verticalAlignment = Alignment.Top
  ) {
    // A local alias for ThemeRegistry, used for the colour and typescale lookups below.
    val theme = ThemeRegistry
    // The padding is applied before the width, so the column's footprint is the 75 dp content plus
    // 8 dp of end padding, 83 dp in all. Labels or values longer than 75 dp end in an ellipsis.
    if (details.col1Text.isSet() && details.col1Value.isSet()) {
      Column(
        modifier = Modifier
          .wrapContentSize()
          .padding(end = 8.dp)
          .width(75.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
      ) {
        TextView(
          text = details.col1Text,
          color = theme.getContentSecondaryColor(),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = theme.sys.typescale.caption_text_medium.textStyle()
        )
        TextView(
          text = details.col1Value,
          color = details.col1ValueTextColor,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = theme.sys.typescale.sub_body_text_medium.textStyle()
        )
      }
    }

    // Same 83 dp footprint as column 1. When column 1 is hidden, this column starts at the row's
    // leading edge.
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
          color = theme.getContentSecondaryColor(),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = theme.sys.typescale.caption_text_medium.textStyle()
        )
        TextView(
          text = details.col2Value,
          color = details.col2ValueTextColor,
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = theme.sys.typescale.sub_body_text_medium.textStyle()
        )
      }
    }

    // Column 3 has no fixed width, so its width depends on the space left after the first two
    // columns.
    if (details.col3Text.isSet() && details.col3Value.isSet()) {
      Column(
        modifier = Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start
      ) {
        TextView(
          text = details.col3Text,
          color = theme.getContentSecondaryColor(),
          overflow = TextOverflow.Ellipsis,
          maxLines = 1,
          style = theme.sys.typescale.caption_text_medium.textStyle()
        )
        // This inner row holds the status value and, depending on statusState, an icon or a
        // spinner after it.
        Row(
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // fillMaxWidth(0.6f) gives the value 60% of the width this inner row receives, leaving
          // the rest for the status element.
          TextView(
            text = details.col3Value,
            modifier = Modifier.fillMaxWidth(0.6f),
            color = details.col3ValueTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = theme.sys.typescale.sub_body_text_medium.textStyle()
          )
          // At most one element follows the value. LOADING shows a spinner whether or not an icon
          // is set; SUCCESS with a null icon, or a null state, shows nothing after the value.
          when {
            details.statusState == OrderCardView.StatusState.SUCCESS && details.statusIcon != null -> {
              // copy keeps the caller's icon and replaces the modifier and tint. The 16 dp size,
              // click handler and weight set here override any modifier or colour filter the
              // caller put on statusIcon.
              IconView(
                details.statusIcon.copy(
                  modifier = Modifier
                    .size(16.dp)
                    .clickable {
                      // The icon stays tappable with a null onStatusIconClicked, but the tap then
                      // does nothing.
                      details.onStatusIconClicked?.invoke()
                    }
                    .weight(1f),
                  colorFilter = ColorFilter.tint(theme.sys.colour.content_secondary.color()),
                )
              )

            }

            details.statusState == OrderCardView.StatusState.LOADING -> {
              // Occupies the same 16 dp, weight-1 slot as the status icon, so the value keeps its
              // width when the state switches between LOADING and SUCCESS.
              SpinnerLoaderView(
                modifier = Modifier
                  .size(16.dp)
                  .weight(1f),
                size = SpinnerLoaderView.Size.LARGE,
              )
            }
          }
        }
      }
    }
  }
}

/**
 * Draws one button per ActionDetails, in list order, with each button calling its own onClick.
 */
@Composable
fun Actions(
  actionData: List<OrderCardView.ActionDetails>
) {
  // LazyRow scrolls horizontally when the buttons are wider than the space available, and composes
  // only the visible ones.
  LazyRow(
    modifier = Modifier
      .wrapContentSize()
      .padding(top = 8.dp, bottom = 12.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp)
  ) {
    // Items are given no key, so they are identified by position. Reordering the list rebinds
    // buttons by index.
    items(actionData) { action ->
      ButtonView(
        ButtonView.Model(
          text = action.text.orEmpty(),
          enabled = action.enabled,
          style = action.style,
          modifier = Modifier.wrapContentWidth(),
          onClick = action.onClick
        )
      )
    }
  }
}

@Preview
@Composable
fun OrderCardViewPreview() {
  Column(
    modifier = Modifier
      .padding(16.dp)
      .verticalScroll(rememberScrollState()),
    verticalArrangement = Arrangement.spacedBy(ThemeRegistry.spacing10Px.dp),
    horizontalAlignment = Alignment.Start
  ) {
    // The helpers called here have no @Preview of their own, except that each can still be
    // composed from here in this order.
    OrderCardUpcomingViewPreview()
    OrderCardAllViewPreview()
    OrderCardFlightViewWithInsurancePreview()
    OrderCardStanderedViewPreview()
    OrderCardFlightViewPreview()
    OrderCardLoadingPreview()
  }
}

/**
 * Builds a FLIGHTS card whose Flight has the insurance label enabled and a refresh status icon in
 * the SUCCESS state. The card's click, overflow and card taps do nothing here.
 */
@Composable
fun OrderCardFlightViewWithInsurancePreview() {
  val context = LocalContext.current

  // Every string below comes from getQueryParameter on the context's deeplink(), falling back to
  // the literal when that returns null. This lets one preview be driven with different text.
  val deeplink = LocalContext.current.deeplink()
  val viewType = OrderCardView.ViewType.FLIGHTS
  val headerText = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022"

  val departureStationName = deeplink.getQueryParameter("departureStationName") ?: "Bali"
  val orderDate = deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok"
  val departText = deeplink.getQueryParameter("departText") ?: "T2, Denpasar International airport"
  val arriveText = deeplink.getQueryParameter("arriveText") ?: "T1, Don Mueang International airport"
  val departTime = deeplink.getQueryParameter("departTime") ?: "17:35"
  val arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00"
  val col1Text = deeplink.getQueryParameter("col1Text") ?: "A8K080"
  val col1TextLabel = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no."
  val col2TextLabel = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no."
  val col2Text = deeplink.getQueryParameter("col2Text") ?: "QZ123"
  val col3TextLabel = deeplink.getQueryParameter("col3TextLabel") ?: "Status"
  val col3Text = deeplink.getQueryParameter("col3Text") ?: "Confirmed"

  // The sentiment_success colour is passed as col3TextTextColor, overriding the default content
  // colour for the status value.
  val statusContainerColor = ThemeRegistry.sys.colour.sentiment_success.color()

  val flight = OrderCardView.Flight(
    departureStationName = departureStationName,
    arrivalStationName = orderDate,
    departTime = departTime,
    arriveTime = arriveTime,
    col1Text = col1Text,
    col1TextLabel = col1TextLabel,
    col2Text = col2Text,
    col2TextLabel = col2TextLabel,
    col3Text = col3Text,
    col3TextLabel = col3TextLabel,
    col3TextTextColor = statusContainerColor,
    statusIcon = IconView.Model(
      icon = ThemeRegistry.icon.main.navigation.refresh
    ),
    statusState = OrderCardView.StatusState.SUCCESS,
    onStatusIconClicked = { },
    showInsuranceLabel = true,
    insuranceLabelText = "Cover your trip with insurance",
    arriveSubText = arriveText,
    departSubText = departText
  )

  // Sample primary actions, built positionally as link, text and type. Only the first one sets a
  // small primary button style.
  val primaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),

    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
      "bh"
    )
  )
  val secondaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      "Cancel",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),
  )

  // The trailing empty lambda binds to cardClick, the last parameter of the composable, so a tap
  // on the card is accepted and ignored.
  OrderCardView(
    data = OrderCardView.Model(
      viewType = viewType,
      orderDate = headerText,
      flight = flight,
      primaryActions = primaryActions,
      moreMenuActions = secondaryActions
    ),
    click = { model,action ->

    }
  ) {

  }
}

@Preview
@Composable
fun OrderCardFlightViewLegthyTextPreviewNexus5() {
  val context = LocalContext.current

  val deeplink = LocalContext.current.deeplink()
  val viewType = OrderCardView.ViewType.FLIGHTS
  val headerText = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022"

  val departureStationName = deeplink.getQueryParameter("departureStationName") ?: "Bali"
  val arrivalStationName = deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok"
  val departText = deeplink.getQueryParameter("departText") ?: "T2, Denpasar International airport"
  val arriveText = deeplink.getQueryParameter("arriveText") ?: "T1, Don Mueang International airport"
  val departTime = deeplink.getQueryParameter("departTime") ?: "17:35"
  val arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00"
  val col1Text = deeplink.getQueryParameter("col1Text") ?: "A8K080SH7207DBW8SN"
  val col1TextLabel = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no."
  val col2TextLabel = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no."
  val col2Text = deeplink.getQueryParameter("col2Text") ?: "QZ123SF7396DB8SGJ"
  val col3TextLabel = deeplink.getQueryParameter("col3TextLabel") ?: "Status"
  val col3Text = deeplink.getQueryParameter("col3Text") ?: "Confirmed very very very large text"

  val statusContainerColor = ThemeRegistry.sys.colour.sentiment_success.color()

  val flight = OrderCardView.Flight(
    departureStationName = departureStationName,
    arrivalStationName = arrivalStationName,
    departTime = departTime,
    arriveTime = arriveTime,
    col1Text = col1Text,
    col1TextLabel = col1TextLabel,
    col2Text = col2Text,
    col2TextLabel = col2TextLabel,
    col3Text = col3Text,
    col3TextLabel = col3TextLabel,
    col3TextTextColor = statusContainerColor,
    departSubText = departText,
    arriveSubText = arriveText
  )

  val primaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),

    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
      "bh"
    )
  )

  val secondaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      "Cancel",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),
  )

  OrderCardView(
    data = OrderCardView.Model(
      viewType = viewType,
      orderDate = headerText,
      flight = flight,
      primaryActions = primaryActions,
      moreMenuActions = secondaryActions
    ),
    click = { model,action ->

    }
  ) {

  }
}

@Preview
@Composable
fun OrderCardFlightViewLegthyTextPreviewPixel() {
  val context = LocalContext.current

  val deeplink = LocalContext.current.deeplink()
  val viewType = OrderCardView.ViewType.FLIGHTS
  val headerText = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022"

  val departureStationName = deeplink.getQueryParameter("departureStationName") ?: "Bali"
  val arrivalStationName = deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok"
  val departText = deeplink.getQueryParameter("departText") ?: "T2, Denpasar International airport"
  val arriveText = deeplink.getQueryParameter("arriveText") ?: "T1, Don Mueang International airport"
  val departTime = deeplink.getQueryParameter("departTime") ?: "17:35"
  val arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00"
  val col1Text = deeplink.getQueryParameter("col1Text") ?: "A8K080SH7207DBW8SN"
  val col1TextLabel = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no."
  val col2TextLabel = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no."
  val col2Text = deeplink.getQueryParameter("col2Text") ?: "QZ123SF7396DB8SGJ"
  val col3TextLabel = deeplink.getQueryParameter("col3TextLabel") ?: "Status"
  val col3Text = deeplink.getQueryParameter("col3Text") ?: "Confirmed very very very large text"

  val statusContainerColor = ThemeRegistry.sys.colour.sentiment_success.color()

  val flight = OrderCardView.Flight(
    departureStationName = departureStationName,
    arrivalStationName = arrivalStationName,
    departTime = departTime,
    arriveTime = arriveTime,
    col1Text = col1Text,
    col1TextLabel = col1TextLabel,
    col2Text = col2Text,
    col2TextLabel = col2TextLabel,
    col3Text = col3Text,
    col3TextLabel = col3TextLabel,
    col3TextTextColor = statusContainerColor,
    departSubText = departText,
    arriveSubText = arriveText
  )

  val primaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),

    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
      "bh"
    )
  )

  val secondaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      "Cancel",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),
  )

  OrderCardView(
    data = OrderCardView.Model(
      viewType = viewType,
      orderDate = headerText,
      flight = flight,
      primaryActions = primaryActions,
      moreMenuActions = secondaryActions
    ),
    click = { model,action ->

    }
  ) {

  }
}

@Preview
@Composable
fun OrderCardFlightViewLegthyTextPreviewPixel2() {
  val context = LocalContext.current

  val deeplink = LocalContext.current.deeplink()
  val viewType = OrderCardView.ViewType.FLIGHTS
  val headerText = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022"

  val departureStationName = deeplink.getQueryParameter("departureStationName") ?: "Bali"
  val arrivalStationName = deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok"
  val departText = deeplink.getQueryParameter("departText") ?: "T2, Denpasar International airport"
  val arriveText = deeplink.getQueryParameter("arriveText") ?: "T1, Don Mueang International airport"
  val departTime = deeplink.getQueryParameter("departTime") ?: "17:35"
  val arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00"
  val col1Text = deeplink.getQueryParameter("col1Text") ?: "A8K080SH7207DBW8SN"
  val col1TextLabel = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no."
  val col2TextLabel = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no."
  val col2Text = deeplink.getQueryParameter("col2Text") ?: "QZ123SF7396DB8SGJ"
  val col3TextLabel = deeplink.getQueryParameter("col3TextLabel") ?: "Status"
  val col3Text = deeplink.getQueryParameter("col3Text") ?: "Confirmed very very very large text"

  val statusContainerColor = ThemeRegistry.sys.colour.sentiment_success.color()

  val flight = OrderCardView.Flight(
    departureStationName = departureStationName,
    arrivalStationName = arrivalStationName,
    departTime = departTime,
    arriveTime = arriveTime,
    col1Text = col1Text,
    col1TextLabel = col1TextLabel,
    col2Text = col2Text,
    col2TextLabel = col2TextLabel,
    col3Text = col3Text,
    col3TextLabel = col3TextLabel,
    col3TextTextColor = statusContainerColor,
    departSubText = departText,
    arriveSubText = arriveText
  )

  val primaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),

    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
      "bh"
    )
  )

  val secondaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      "Cancel",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),
  )

  OrderCardView(
    data = OrderCardView.Model(
      viewType = viewType,
      orderDate = headerText,
      flight = flight,
      primaryActions = primaryActions,
      moreMenuActions = secondaryActions
    ),
    click = { model,action ->

    }
  ) {

  }
}

@Composable
fun OrderCardFlightViewPreview() {
  val context = LocalContext.current

  val deeplink = LocalContext.current.deeplink()
  val viewType = OrderCardView.ViewType.FLIGHTS
  val headerText = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022"

  val departureStationName = deeplink.getQueryParameter("departureStationName") ?: "Bali"
  val arrivalStationName = deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok"
  val departText = deeplink.getQueryParameter("departText") ?: "T2, Denpasar International airport"
  val arriveText = deeplink.getQueryParameter("arriveText") ?: "T1, Don Mueang International airport"
  val departTime = deeplink.getQueryParameter("departTime") ?: "17:35"
  val arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00"
  val col1Text = deeplink.getQueryParameter("col1Text") ?: "A8K080"
  val col1TextLabel = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no."
  val col2TextLabel = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no."
  val col2Text = deeplink.getQueryParameter("col2Text") ?: "QZ123"
  val col3TextLabel = deeplink.getQueryParameter("col3TextLabel") ?: "Status"
  val col3Text = deeplink.getQueryParameter("col3Text") ?: "Confirmed"

  val statusContainerColor = ThemeRegistry.sys.colour.sentiment_success.color()

  val flight = OrderCardView.Flight(
    departureStationName = departureStationName,
    arrivalStationName = arrivalStationName,
    departTime = departTime,
    arriveTime = arriveTime,
    col1Text = col1Text,
    col1TextLabel = col1TextLabel,
    col2Text = col2Text,
    col2TextLabel = col2TextLabel,
    col3Text = col3Text,
    col3TextLabel = col3TextLabel,
    col3TextTextColor = statusContainerColor,
    statusIcon = IconView.Model(
      icon = ThemeRegistry.icon.main.navigation.refresh
    ),
    statusState = OrderCardView.StatusState.SUCCESS,
    onStatusIconClicked = { },
    arriveSubText = arriveText,
    departSubText = departText
  )

  val primaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),

    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
      "bh"
    )
  )

  val secondaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      "Cancel",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),
  )

  OrderCardView(
    data = OrderCardView.Model(
      viewType = viewType,
      orderDate = headerText,
      flight = flight,
      primaryActions = primaryActions,
      moreMenuActions = secondaryActions
    ),
    click = { model,action ->

    }
  ) {

  }
}

@Composable
fun OrderCardLoadingPreview() {
  OrderCardView(
    data = OrderCardView.Model(viewType = OrderCardView.ViewType.LOADING)
  )
}

@Composable
fun OrderCardStanderedViewPreview() {
  val context = LocalContext.current

  val deeplink = LocalContext.current.deeplink()
  val viewType = OrderCardView.ViewType.ECOMMERCE
  val headerText = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022"

  val imageUrl =
    deeplink.getQueryParameter("avatarUrl") ?: "https://cdn.example/mobile/phoenix/icons/temp/gift.svg"
  val primaryText = deeplink.getQueryParameter("text") ?: "Kanpai Malaysia"
  val secondaryText = deeplink.getQueryParameter("text2") ?: "Order no. OP123"
  val statusText = deeplink.getQueryParameter("orderDate") ?: "Confirmed"

  val primaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText") ?: "Add infant",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),

    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText1") ?: "Book a hotel",
      "bh"
    )
  )

  // Three menu entries that share type "AI". As menu rows they all get id "AI", because the type
  // takes precedence over the text.
  val secondaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      "Cancel",
      "AI"
    ),
    OrderCardView.Action(
      Link("dsrrg"),
      "Redeem",
      "AI"
    ),
    OrderCardView.Action(
      Link("dsrrg"),
      "Refund",
      "AI"
    ),
  )

  OrderCardView(
    data = OrderCardView.Model(
      viewType = viewType,
      orderDate = headerText,
      primaryText = primaryText,
      secondaryText = secondaryText,
      avatarUrl = imageUrl,
      orderStatus = statusText,
      primaryActions = primaryActions,
      moreMenuActions = secondaryActions,
      orderType = OrderCardView.OrderType.food,
    ),
    click = { model,action ->

    }
  )
}

@Composable
fun OrderCardUpcomingViewPreview() {
  val context = LocalContext.current

  val deeplink = LocalContext.current.deeplink()
  val viewType = OrderCardView.ViewType.FLIGHTS
  val headerText = deeplink.getQueryParameter("orderDate") ?: "Departs Sun, 11 Feb 2022"

  val departureStationName = deeplink.getQueryParameter("departureStationName") ?: "Bali - This is a very long airport name"
  val arrivalStationName = deeplink.getQueryParameter("arrivalStationName") ?: "Bangkok"
  val departTime = deeplink.getQueryParameter("departTime") ?: "17:35"
  val arriveTime = deeplink.getQueryParameter("arriveTime") ?: "21:00"
  val col1Text = deeplink.getQueryParameter("col1Text") ?: "A8K080"
  val col1TextLabel = deeplink.getQueryParameter("col1TextLabel") ?: "Booking no."
  val col2TextLabel = deeplink.getQueryParameter("col2TextLabel") ?: "Flight no."
  val col2Text = deeplink.getQueryParameter("col2Text") ?: "QZ123"
  val col3TextLabel = deeplink.getQueryParameter("col3TextLabel") ?: "Status"
  val col3Text = deeplink.getQueryParameter("col3Text") ?: "Pending Payment too long text"

  val statusContainerColor = ThemeRegistry.sys.colour.sentiment_high.color()

  val flight = OrderCardView.Flight(
    departureStationName = departureStationName,
    arrivalStationName = arrivalStationName,
    departTime = departTime,
    arriveTime = arriveTime,
    col1Text = col1Text,
    col1TextLabel = col1TextLabel,
    col2Text = col2Text,
    col2TextLabel = col2TextLabel,
    col3Text = col3Text,
    col3TextLabel = col3TextLabel,
    col3TextTextColor = statusContainerColor,
    statusState = OrderCardView.StatusState.LOADING
  )

  val primaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      deeplink.getQueryParameter("primaryActionsText") ?: "Pay now",
      "bp",
      btnStyle = ButtonView.Style.PRIMARY,
      enabled = true
    ),
  )

  val secondaryActions = listOf(
    OrderCardView.Action(
      Link("dsrrg"),
      "Cancel",
      "AI",
      btnStyle = ButtonView.Style.PRIMARY_SMALL
    ),
  )

  // Passing overflowMenuItemClick means a tap on the more icon goes to that no-op handler, and the
  // card's own menu sheet never opens.
  OrderCardView(
    data = OrderCardView.Model(
      viewType = viewType,
      orderDate = headerText,
      flight = flight,
      primaryActions = primaryActions,
      moreMenuActions = secondaryActions
    ),
    click = { model,action ->

    },
    overflowMenuItemClick = { model ->

    }
  ) {

  }
}

@Composable
fun OrderCardAllViewPreview() {
  val context = LocalContext.current

  val model = OrderCardView.Model(
    viewType = OrderCardView.ViewType.VIEW_ALL_ORDERS,
    viewAllOrders =  OrderCardView.ViewAllOrders("View all purchases"),
  )

  // The view-all branch calls viewAllPurchasesCardClicked on tap, and this no-op handler ignores
  // it.
  OrderCardView(
    data = model,
    viewAllPurchasesCardClicked = {

    }
  )
}
