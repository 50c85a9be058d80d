package com.lannotix.avalon

import com.lannotix.avalon.models.Action
import com.lannotix.avalon.models.CheckInAction
import com.lannotix.avalon.models.DateFilterStrings
import com.lannotix.avalon.models.Filter
import com.lannotix.avalon.models.FilterSettings
import com.lannotix.avalon.models.LobFilterStrings
import com.lannotix.avalon.models.Order
import com.lannotix.avalon.models.OrderData
import com.lannotix.avalon.models.OrderItem
import com.lannotix.phoenix.ui.components.ButtonView
import com.lannotix.phoenix.ui.extensions.isSet
import com.lannotix.phoenix.ui.widgets.OrderCardView
import io.quateza.kmp.core.models.ClientException
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char

internal object AvalonHelper {

    /**
     * Returns the singular or plural unit text (day, week, month, year) for a date filter.
     */
    fun getDateUnitText(unit: String?, count: Int?, dateFilterStrings: DateFilterStrings): String? {
        // Counts of 0 and 1 both use the singular text. Only counts above 1 use the plural.
        if (count == null || unit == null) return null
        return when (unit) {
            "day" -> if (count > 1) dateFilterStrings.dateFilterTextDayPlural else dateFilterStrings.dateFilterTextDay
            "week" -> if (count > 1) dateFilterStrings.dateFilterTextWeekPlural else dateFilterStrings.dateFilterTextWeek
            "month" -> if (count > 1) dateFilterStrings.dateFilterTextMonthPlural else dateFilterStrings.dateFilterTextMonth
            "year" -> if (count > 1) dateFilterStrings.dateFilterTextYearPlural else dateFilterStrings.dateFilterTextYear
            else -> null
        }
    }



    /**
     * Converts a date string like "2023-10-10" to a specified format.
     */
    fun getDateTimeVariantFromDate(formattedDate: String?, serverFormat: DateTimeFormat<LocalDate>, format: DateTimeFormat<LocalDate> = LocalDate.Formats.ISO): String? {
        return formattedDate?.run {
            // Unparseable input yields null instead of throwing.
            runCatching {LocalDate.parse(this, serverFormat)}.getOrNull()?.format(format)
        }
    }

    /**
     * Converts a dateTime string into a specific format.
     */
    fun getDateTimeVariantFromDateTime(formattedDate: String?, serverFormats: List<DateTimeFormat<LocalDateTime>>, format: DateTimeFormat<LocalDateTime>): String? {
       return formattedDate?.run {
           // The first server format that parses wins, so the order of formats matters. If none
           // parse, the result is null rather than an exception.
           (serverFormats + LocalDateTime.Formats.ISO).firstNotNullOfOrNull { runCatching {LocalDateTime.parse(this,  it)}.getOrNull() }?.format(format)
       }

    }

    /**
     * Converts a Unix timestamp (in seconds) to a specific format.
     */
    fun getDateTimeVariantFromUnixTimestamp(unixTimestamp: Long?, format: DateTimeFormat<LocalDateTime>, timeZone: TimeZone? = null): String? =
        unixTimestamp?.run {
            // With no zone given, the device's current default zone is used, so the same timestamp
            // can display differently across devices.
            Instant.fromEpochSeconds(this).toLocalDateTime(timeZone ?: TimeZone.currentSystemDefault()).format(format)
        }



    /**
     * Formats a detail value based on its type.
     */
    fun formatDetailValue(value: String?, type: String?): String? {
        // Both types carry epoch milliseconds, which are divided by 1000 to get seconds. For
        // example, "1700000000000" becomes 1700000000. A non-numeric value makes toLong() throw.
        return when (type) {
            "unixTimeStamp" -> getDateTimeVariantFromUnixTimestamp(value?.toLong()?.div(1000), LocalDateTime.Formats.ISO)
            "date" -> getDateTimeVariantFromUnixTimestamp(value?.toLong()?.div(1000), LocalDateTime.Formats.ISO)
            else -> value
        }
    }




    /**
     * Checks if filter settings have been modified.
     */
    fun areFilterSettingsModified(defaultSettings: FilterSettings?, currentSettings: FilterSettings?): Boolean {
        if (defaultSettings == null || currentSettings == null) {
            return false
        }
        // Compares the two lists by position only. zip stops at the shorter list, so added or
        // removed entries are not detected. A null settings object on either side counts as
        // unmodified.
        return (defaultSettings.lobFilters.orEmpty().zip(currentSettings.lobFilters.orEmpty())).any { (default, current) ->
            default.isSelected != current.isSelected
        } || ((defaultSettings.dateFilters.orEmpty()).zip(currentSettings.dateFilters.orEmpty())).any { (default, current) ->
            default.isSelected != current.isSelected
        }
    }

    /**
     * Returns a filter text for a given booking type string.
     */
    fun getFilterTextFromLob(lob: String?, lobFilterStrings: LobFilterStrings): String? {
        // "food" returns a fixed literal rather than a text from lobFilterStrings.
        return when (lob) {
            "gift"->  lobFilterStrings.lobFilterTextGift
            "ride" -> lobFilterStrings.lobFilterTextRide
            "snap" -> lobFilterStrings.lobFilterTextSnap
            "movetix" -> lobFilterStrings.lobFilterTextMovetix
            "shop" -> lobFilterStrings.lobFilterTextShop
            "flights" -> lobFilterStrings.lobFilterTextFlights
            "hotel" -> lobFilterStrings.lobFilterTextHotels
            "all" -> lobFilterStrings.lobFilterTextAll
            "food" -> "food"
            else -> null
        }

    }

    /**
     * Maps booking type string to avalon type.
     */
    fun getBookingTypeFromString(bookingTypeString: String?): String {
        // Unknown or null types map to an empty string, not null.
        return when (bookingTypeString) {
            "flights" ->  "type_flight"
            "hotel" -> "type_hotel"
            "ride" -> "type_ride"
            "snap" -> "type_snap"
            "movetix" -> "type_movetix"
            "shop" -> "type_shop"
            "gift" -> "type_gift"
            "food" -> "type_food"
            else -> ""
        }
    }

    /**
     * Generates a detailed description string for an e-commerce order item.
     */
    fun getEcommerceOrderDescription(orderItem: OrderItem?, type: Order.TYPE): String? {
        return orderItem?.run {
            val detail1Value = formatDetailValue(detail1?.value, detail1?.type)
            val detail2Value = formatDetailValue(detail2?.value, detail2?.type)
            when (type) {
                Order.TYPE.ride -> "${detail1?.label} $detail1Value • ${detail2?.label} $detail2Value"
                Order.TYPE.hotel -> "$detail1Value ${detail1?.label} • $detail2Value ${detail2?.label}"
                Order.TYPE.shop, Order.TYPE.food -> "${detail1?.label} $detail1Value • $detail2Value ${detail2?.label}"
                Order.TYPE.gift -> detail1?.label +" "+ detail1Value
                else -> null
            }
        }
    }

    /**
     * Gets the title for an e-commerce order.
     */
    fun getEcommerceOrderTitle(orderItem: OrderItem?, type: Order.TYPE): String? {
        return when (type) {
            Order.TYPE.movetix, Order.TYPE.hotel -> orderItem?.name
            Order.TYPE.food, Order.TYPE.shop -> orderItem?.supplier?.name
            // first() throws if dropoff is an empty list. Only a null list gives null.
            Order.TYPE.ride -> orderItem?.dropoff?.first()?.name
            Order.TYPE.gift ->orderItem?.bookingDetails?.title
            else -> null
        }
    }


    /**
     * Gets the formatted order date for an e-commerce order.
     */
    fun getEcommerceOrderDate(order: Order, orderItem: OrderItem?, type: Order.TYPE, format: DateTimeFormat<LocalDateTime> = LocalDateTime.Formats.ISO): String? {
        return when (type) {
            // movetix times may arrive either as ISO or in compact form such as "20231010T143000".
            // Each format is tried in list order.
            Order.TYPE.movetix -> getDateTimeVariantFromDateTime(order.data?.displayConfig?.activeTime,listOf(LocalDateTime.Formats.ISO, LocalDateTime.Format { year(); monthNumber(); dayOfMonth(); char('T'); hour(); minute(); second() }), format)
            Order.TYPE.hotel -> getDateTimeVariantFromDate(orderItem?.checkInDate, LocalDate.Formats.ISO)
            Order.TYPE.ride ->{
                val bookingAt = orderItem?.bookingDetails?.bookingAt
                if(bookingAt.isSet()){
                    // A set bookingAt takes precedence over the order date. Its converted value
                    // goes in as seconds, with no division.
                    getDateTimeVariantFromUnixTimestamp(bookingAt?.run {OrderData.serverTimeToUnix(this)?.toLong()}, format)
                }else{
                    getDateTimeVariantFromUnixTimestamp(order.data?.orderDateUnix?.toLong(), format)
                }

            }
            Order.TYPE.gift ->{
                getDateTimeVariantFromUnixTimestamp(order.data?.orderDateUnix?.toLong(), format)
            }
            // estimatedDelivery.maxBy is in milliseconds and is divided down to seconds.
            Order.TYPE.food -> getDateTimeVariantFromUnixTimestamp(orderItem?.estimatedDelivery?.maxBy?.toLong()?.div(1000), format)
            Order.TYPE.shop -> getDateTimeVariantFromUnixTimestamp(orderItem?.estimatedDelivery?.maxBy?.toLong()?.div(1000), format)
            else -> null
        }
    }

    /**
     * Gets an Avalon error message string based on an error code.
     */
    fun getBookingValidationErrorMsg(errorCode: String?, checkInStrings: CheckInAction): String {
        // Codes not listed here fall back to the generic server message.
        return when (errorCode) {
            "connection_failed" -> checkInStrings.errorMessageConnectionDefault
            "error_network_connection" ->  checkInStrings.errorMessageNetworkConnection
            "print_boarding_no_barcode_message","MPVAL010" -> checkInStrings.errorMessageNoBarCode
            "10008", "10003", "10005" -> checkInStrings.errorMessageBookingNotConfirmed
            "10021" -> checkInStrings.errorMessageStandbyBooking
            "10012" -> checkInStrings.errorMessageUnpaidBalance
            "MPVAL003" -> checkInStrings.errorMessageCustomerSupport
            "something_went_wrong" -> checkInStrings.errorMessageSomethingWentWrong
            "10028" -> checkInStrings.errorMessageFerryBooking
            "10020" -> checkInStrings.errorMessageSystem
            "MPDPL003"-> checkInStrings.errorMessageDeeplink
            "MPDPL004"-> checkInStrings.errorMessageConfirmationDeeplink
            "MPVAL002"-> checkInStrings.errorMessageFlightCancelled
            "MPVAL001"-> checkInStrings.errorMessageFlightDeparted
            else -> checkInStrings.errorMessageServer
        }
    }
    /**
     * The first action is styled primary and all others secondary. A null input gives an empty
     * list, never null.
     */
    fun mapActionsToUIActions(actions: List<Action>?): List<OrderCardView.Action>?{
      return  actions.orEmpty().mapIndexed { index, action ->
            OrderCardView.Action(
                link = com.lannotix.phoenix.ui.models.Link(action.link?.mobile ,action.link?.web),
                text = action.text,
                type = action.type,
                iconURL = action.iconLink,
                btnStyle = if(index == 0) ButtonView.Style.PRIMARY_SMALL else ButtonView.Style.SECONDARY_SMALL
            )
        }
    }

    /**
     * Gets the appropriate date filter text.
     */
    fun getDateFilterText(dateId: String?, dateFilterStrings: DateFilterStrings, fulfillmentTime: Order.FulfillmentTime?): String? {
        // dateId is read as "type_count_unit". For example, "upto_3_month" becomes the last-text,
        // then "3", then the plural month text. A second segment that is not a number makes
        // toInt() throw. A missing unit gives a null unit text.
        val valuePart = dateId?.split("_")
        val type = valuePart?.getOrNull(0)
        val count = valuePart?.getOrNull(1)?.toInt()
        val unit = valuePart?.getOrNull(2)
        return when (type) {
            "recent" -> {
                when (fulfillmentTime) {
                    Order.FulfillmentTime.past -> "${dateFilterStrings.dateFilterTextRecent} $count ${dateFilterStrings.dateFilterTextPastPurchases}"
                    Order.FulfillmentTime.active -> "${dateFilterStrings.dateFilterTextRecent} $count ${dateFilterStrings.dateFilterTextActivePurchases}"
                    else -> null
                }
            }

            "upto" -> "${dateFilterStrings.dateFilterTextLast} $count ${getDateUnitText(unit, count, dateFilterStrings)}"
            "within" -> "${dateFilterStrings.dateFilterTextWithin} $count ${getDateUnitText(unit, count, dateFilterStrings)}"
            "morethan" -> "${dateFilterStrings.dateFilterTextMoreThan} $count ${getDateUnitText(unit, count, dateFilterStrings)}"
            "all" -> dateFilterStrings.dateFilterTextAll
            else -> null
        }
    }

    /**
     * Gets the correct avatar image URL.
     */
    fun getOrderAvatarUrl(type: OrderCardView.OrderType?): String? {
        val imageName = mapOf(
            OrderCardView.OrderType.ride to "ride.png",
            OrderCardView.OrderType.food to "dine-in.png",
            OrderCardView.OrderType.movetix to "movetix.png",
            OrderCardView.OrderType.shop to "shop.png",
            OrderCardView.OrderType.hotel to "hotels.png",
            OrderCardView.OrderType.gift to "gifts.png",
            OrderCardView.OrderType.flights to "flights.png",
            OrderCardView.OrderType.snap to "snap.png",
            OrderCardView.OrderType.xpress to "xpress.png"
        )
       // Types without an entry in the map, and a null type, give no URL.
       return type?.let { imageName[it] }?.let {
           "https://static.assets.example/design/icons/product-tile/app/v6/"+it
        }

    }

    /**
     * Gets the primary action for an order card.
     */
    fun getPrimaryActions(actions: List<OrderCardView.Action>?, orderType: Order.FulfillmentTime?): List<OrderCardView.Action>? {
        // Works on a copy, so the caller's list is not modified. Only the first action is
        // restyled. Upcoming orders show that single action as a full-size button; other
        // orders keep up to two actions.
        return if (!actions.isNullOrEmpty()) {
            actions.toMutableList().run {
                set(0, this[0].run {
                    if (orderType == Order.FulfillmentTime.upcoming) {
                        copy(btnStyle = ButtonView.Style.PRIMARY)
                    } else {
                        copy(btnStyle = ButtonView.Style.PRIMARY_SMALL)
                    }
                })
                if (orderType == Order.FulfillmentTime.upcoming) take(1) else take(2)
            }
        } else {
            null
        }
    }



    /**
     * Splits the plain form of Double.toString() (no exponent) on the dot and inserts a comma every
     * three digits counted from the right of the whole part. For example, 1234567.5 gives
     * "1,234,567.5". The fraction keeps the digits Double prints, so 1234.0 gives "1,234.0"; it is
     * not padded to two places. A value Double prints with an exponent and no fraction left, such
     * as 1.0E7, has no dot and gets "00", so it gives "10,000,000.00".
     */
    fun formatWithCommas(value : Double) : String{
        val split = value.toBigDecimal().toPlainString().split('.')
        val value = split[0].reversed().chunked(3).joinToString(",").reversed()
        val float = if(split.size > 1)split[1].trim() else "00"
        return "$value.$float"
    }

    fun getTotalAmount(currency: String? , totalAmount : Double?) : String?{
       // Any failure while formatting is reported to ClientException.listener and turned into
       // null. A null amount also returns null.
       return totalAmount?.runCatching {
           currency +" "+ formatWithCommas(this)
       }?.onFailure { ClientException.listener.invoke(it) }?.getOrNull()
    }

    /**
     * A six-digit value, with or without '#', is treated as RRGGBB and forced fully opaque. For
     * example, "ff0000" becomes 0xFFFF0000. Other lengths yield null without a report. Non-hex
     * text throws, is passed to ClientException.listener, and yields null.
     */
    fun parseColor(colorString: String?) : Int? = colorString?.runCatching {

        val colorValue = if (colorString.startsWith("#")) colorString else "#"+colorString
        // Parsed as a long so that an 8-digit value with a high alpha byte does not overflow
        colorValue.removePrefix("#").toLong(radix = 16).toInt().let {
            when (colorValue.length) {
                7 -> it or 0x00000000ff000000.toInt() // RRGGBB made fully opaque
                9 -> it                               // AARRGGBB with alpha
                else -> null                        // Invalid length
            }
        }
    }?.onFailure { ClientException.listener.invoke(it) }?.getOrNull()
    /**
     * Holds the actions left over from getPrimaryActions. For upcoming orders, everything after
     * the first goes here; otherwise, everything after the first two. Returns null when nothing is
     * left, including an upcoming list of size one.
     */
    fun generateMoreMenuActions(list: List<OrderCardView.Action>?, orderType: Order.FulfillmentTime?): List<OrderCardView.Action>? = if (orderType == Order.FulfillmentTime.upcoming && list != null && list.size > 1) list.drop(1) else if (list != null && list.size > 2) list.drop(2) else null

    /** A new settings object in which [filter] is the only selected date filter. */
    fun selectDateFilter(settings: FilterSettings?, filter: Filter, fulfillmentTime: Order.FulfillmentTime?): FilterSettings? =
        settings?.copy(dateFilters = settings.dateFilters?.map { it.copy(isSelected = it.dateId == filter.dateId) })

    /** A new settings object with every line of business selected. */
    fun selectAllLobFilters(settings: FilterSettings?, fulfillmentTime: Order.FulfillmentTime?): FilterSettings? =
        settings?.copy(lobFilters = settings.lobFilters?.map { it.copy(isSelected = true) })

    /** A new settings object in which only [lob]'s selection is flipped. */
    fun toggleLobFilter(settings: FilterSettings?, lob: String, fulfillmentTime: Order.FulfillmentTime?): FilterSettings? =
        settings?.copy(lobFilters = settings.lobFilters?.map { if (it.lob == lob) it.copy(isSelected = !it.isSelected) else it })
}
