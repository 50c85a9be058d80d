/*
 * Filter is a serializable value holding a line-of-business, a date id, a selection flag and an
 * optional list of countries. Its dateRange property turns the date id, shaped like
 * constraint_amount_unit, into ISO start and end date strings that are counted from the current
 * date in the system default time zone. The nested enums turn those tokens into cases and return
 * null for unknown ones. The companion object supplies the date helpers and the preset filters
 * that callers start from.
 */
package com.lannotix.avalon.models

import kotlinx.datetime.Clock
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.serialization.Serializable
import java.util.Locale

@Serializable
data class Filter @JvmOverloads constructor(
    val lob: String? = null,
    val dateId: String? = null,
    var isSelected: Boolean = false,
    val countries: List<String>? = null
) {

    /* ---------------- Computed ---------------- */

    val countryFiltersArray: Array<String>?
        get() = countries?.toTypedArray()

    /**
     * Either bound of the pair may be null, meaning that side is open; the pair itself is null
     * only for RECENT.
     */
    val dateRange: Pair<String?, String?>?
        get() {
            val parts = dateId?.split("_")
            val dateConstraint = parts?.getOrNull(0)
            // A non-numeric second token makes toInt throw NumberFormatException rather than yield
            // null.
            val dateAmountValue = parts?.getOrNull(1)?.toInt()
            val dateAmount = parts?.getOrNull(2)

            // A missing or unrecognised constraint, such as "all", falls to the else branch and
            // gives an open range on both sides.
            return when (DateConstraint.from(dateConstraint)) {

                // Runs forward from today, so "within_2_week" gives today through today plus 14
                // days.
                DateConstraint.WITHIN -> {
                    val start = today().toString()
                    val end = if (dateAmountValue != null && dateAmount != null)
                        getDateAfter(dateAmountValue, dateAmount)?.toString()
                    else null
                    Pair(start, end)
                }

                // Sets only a lower bound in the future, so "morethan_1_year" keeps dates from one
                // year ahead onwards.
                DateConstraint.MORE_THAN -> {
                    val from = if (dateAmountValue != null && dateAmount != null)
                        getDateAfter(dateAmountValue, dateAmount)?.toString()
                    else null
                    Pair(from, null)
                }

                // Looks backwards, so "upto_3_month" gives three months before today through
                // today.
                DateConstraint.UP_TO -> {
                    val from = if (dateAmountValue != null && dateAmount != null)
                        getDateBeforeToday(dateAmountValue, dateAmount)?.toString()
                    else null
                    Pair(from, today().toString())
                }

                // RECENT returns null instead of a pair of nulls, so callers can tell it apart
                // from an unbounded range.
                DateConstraint.RECENT -> null
                else -> Pair(null, null)
            }
        }

    /* ---------------- Private Helpers ---------------- */

    private fun getDateAfter(amount: Int, dateType: String): LocalDate? =
        getDatePeriod(amount, dateType)?.let { today().plus(it) }

    private fun getDateBeforeToday(amount: Int, dateType: String): LocalDate? =
        getDatePeriod(amount, dateType)?.let { today().minus(it) }

    /**
     * Weeks become a count of days, while months and years stay calendar units. An unknown unit
     * gives null, and the caller then leaves that bound null.
     */
    private fun getDatePeriod(amount: Int, dateType: String): DatePeriod? =
        when (DateAmount.from(dateType)) {
            DateAmount.DAY   -> DatePeriod(days = amount)
            DateAmount.WEEK  -> DatePeriod(days = amount * 7)
            DateAmount.MONTH -> DatePeriod(months = amount)
            DateAmount.YEAR  -> DatePeriod(years = amount)
            else             -> null
        }

    /* ---------------- Enums ---------------- */

    enum class DateConstraint {
        WITHIN,
        MORE_THAN,
        UP_TO,
        RECENT;

        companion object {
            /**
             * "morethan" and "upto" are matched exactly because they have no underscore to match
             * the enum names. Any other value is upper-cased with Locale.ROOT and looked up, and a
             * failed lookup becomes null.
             */
            fun from(value: String?): DateConstraint? =
                when {
                    value == "morethan" -> MORE_THAN
                    value == "upto"     -> UP_TO
                    value != null ->
                        runCatching { valueOf(value.uppercase(Locale.ROOT)) }.getOrNull()
                    else -> null
                }
        }
    }

    enum class DateAmount {
        DAY,
        WEEK,
        MONTH,
        YEAR;

        companion object {
            /**
             * Lookup ignores case, so "Week" maps to WEEK, while null or unknown units return
             * null.
             */
            fun from(value: String?): DateAmount? =
                value?.let {
                    runCatching { valueOf(it.uppercase(Locale.ROOT)) }.getOrNull()
                }
        }
    }

    /**
     * Each helper reads the clock and system time zone again on every call, so results change
     * across midnight or zone changes.
     */
    companion object {

        /* ---------------- Date Helpers ---------------- */

        fun today(): LocalDate =
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date

        fun todayString(): String = today().toString()

        fun yesterday(): LocalDate =
            Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                .minus(DatePeriod(days = 1))

        fun yesterdayString(): String = yesterday().toString()

        /* ---------------- Factory Defaults ---------------- */

        fun defaultActive(): Filter =
            Filter(
                lob = Filter.LOB_TYPE_ALL,
                dateId = Filter.LOB_TYPE_ALL,
                isSelected = true
            )

        /**
         * Unlike the active default, this one leaves the date id null and the filter unselected.
         */
        fun defaultPast(): Filter =
            Filter(
                lob = Filter.LOB_TYPE_ALL,
                dateId = null,
                isSelected = false
            )

        /**
         * Only the given field is set, and the other fields keep their null defaults.
         */
        fun getLobFilter(type: String, isSelected: Boolean = false): Filter =
            Filter(lob = type, isSelected = isSelected)

        fun getDateFilter(dateId: String? = null, isSelected: Boolean = false): Filter =
            Filter(dateId = dateId, isSelected = isSelected)

        /* ---------------- Constants ---------------- */

        const val LOB_TYPE_ALL: String = "all"
    }
}
