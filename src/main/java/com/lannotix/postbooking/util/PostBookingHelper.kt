package com.lannotix.postbooking.util

import android.content.Context
import com.lannotix.avalon.models.Order
import com.lannotix.core.utils.getRemoteString
import com.lannotix.postbooking.R
import com.lannotix.postbooking.myorders.model.OrderType
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * Date, filter and request helpers shared by the orders, check-in and manage-booking screens.
 */
object PostBookingHelper {

    /** Why orders could not be fetched. */
    enum class ErrorType { NO_INTERNET_CONNECTION, CLIENT_EXCEPTION, UNKNOWN }

    /** Departure times as the check-in and booking services send them, local to the station. */
    private val departureFormats = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm")

    /** [seconds] since the epoch in [format] and [timeZone]; null when there is no time. */
    fun convertUnixTimestampToDateTime(seconds: Long?, format: String, timeZone: TimeZone = TimeZone.getDefault()): String? =
        seconds?.let { SimpleDateFormat(format, Locale.ENGLISH).apply { this.timeZone = timeZone }.format(Date(it * 1000)) }

    /**
     * The [date] text, read with the first of [inputFormats] that fits, in [dateFormat]; null when it is missing or
     * fits none.
     */
    fun getDateFromDateTime(inputFormats: List<String> = departureFormats, dateFormat: String, date: String?): String? {
        if (date.isNullOrBlank()) return null
        val parsed = inputFormats.firstNotNullOfOrNull { format ->
            try {
                SimpleDateFormat(format, Locale.ENGLISH).apply { isLenient = false }.parse(date)
            } catch (e: ParseException) {
                null
            }
        } ?: return null
        return SimpleDateFormat(dateFormat, Locale.ENGLISH).format(parsed)
    }

    /** The time of day of a departure or arrival time, such as "08:05". */
    fun getTimeFromDateTime(date: String?): String? = getDateFromDateTime(dateFormat = "HH:mm", date = date)

    /**
     * True when the departure is less than [hours] hours from now (past departures included);
     * false when the time is missing or unreadable.
     */
    fun isLessThanHours(departureTime: String?, hours: Long): Boolean {
        if (departureTime.isNullOrBlank()) return false
        val departure = departureFormats.firstNotNullOfOrNull { format ->
            try {
                SimpleDateFormat(format, Locale.ENGLISH).apply { isLenient = false }.parse(departureTime)
            } catch (e: ParseException) {
                null
            }
        } ?: return false
        return departure.time - System.currentTimeMillis() < TimeUnit.HOURS.toMillis(hours)
    }

    /**
     * The orders cache's fulfilment time of a tab.
     */
    fun toOrderFulfillmentTime(type: OrderType): Order.FulfillmentTime = when (type) {
        OrderType.ACTIVE -> Order.FulfillmentTime.active
        OrderType.PAST -> Order.FulfillmentTime.past
        OrderType.UPCOMING -> Order.FulfillmentTime.upcoming
    }

    /** The headers of the add-ons page link request: the booking type ("type_flight" ...) and the language. */
    fun getDeepLinkHeader(bookingType: String, language: String): HashMap<String, String> =
        hashMapOf("bookingType" to bookingType, "language" to language)

    /** The filter chip text of a lob id ("flights", "hotel" ...); null for a lob with no text. */
    fun getLobFilterText(lob: String?, context: Context): String? = when (lob) {
        "all" -> R.string.postbooking_filter_page_text_product_selection_all
        "flights" -> R.string.postbooking_filter_page_button_lob_flights
        "hotel" -> R.string.postbooking_filter_page_button_lob_hotels
        "snap" -> R.string.postbooking_filter_page_button_lob_flight_hotel
        "ride" -> R.string.postbooking_filter_page_text_product_selection_ride
        "gift" -> R.string.postbooking_filter_page_text_product_selection_gift
        "shop" -> R.string.postbooking_filter_page_button_lob_duty_free
        "movetix" -> R.string.postbooking_filter_page_button_lob_movetix
        else -> null
    }?.let { context.getRemoteString(it) }

    /**
     * The radio text of a date filter id "type_count_unit": "within_3_month" gives "Within 3 months",
     * "upto_1_year" "Last 1 year", "all" the all-dates text; null for an unknown type.
     */
    fun getDateFilterText(dateId: String?, context: Context): String? {
        val parts = dateId?.split("_")
        val count = parts?.getOrNull(1)?.toIntOrNull()
        val plural = (count ?: 0) > 1
        val unit = when (parts?.getOrNull(2)) {
            "day" -> if (plural) R.string.postbooking_filter_page_text_date_selection_day_plural else R.string.postbooking_filter_page_text_date_selection_day
            "week" -> if (plural) R.string.postbooking_filter_page_text_date_selection_week_plural else R.string.postbooking_filter_page_text_date_selection_week
            "month" -> if (plural) R.string.postbooking_filter_page_text_date_selection_month_plural else R.string.postbooking_filter_page_text_date_selection_month
            "year" -> if (plural) R.string.postbooking_filter_page_text_date_selection_year_plural else R.string.postbooking_filter_page_text_date_selection_year
            else -> null
        }?.let { context.getRemoteString(it) }
        val type = when (parts?.getOrNull(0)) {
            "all" -> return context.getRemoteString(R.string.postbooking_filter_page_text_date_selection_all)
            "recent" -> R.string.postbooking_filter_page_text_date_selection_recent
            "upto" -> R.string.postbooking_filter_page_text_date_last
            "within" -> R.string.postbooking_filter_page_text_date_selection_within
            "morethan" -> R.string.postbooking_filter_page_text_date_selection_morethan
            else -> return null
        }
        return listOfNotNull(context.getRemoteString(type), count?.toString(), unit).joinToString(" ")
    }
}
