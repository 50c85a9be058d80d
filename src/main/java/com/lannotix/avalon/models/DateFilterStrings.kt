package com.lannotix.avalon.models

/**
 * Data Class DateFilterStrings
 */
data class DateFilterStrings(
    val dateFilterTextWithin: String,
    val dateFilterTextMoreThan: String,
    val dateFilterTextLast: String,
    val dateFilterTextAll: String,
    val dateFilterTextDay: String,
    val dateFilterTextDayPlural: String,
    val dateFilterTextWeek: String,
    val dateFilterTextWeekPlural: String,
    val dateFilterTextMonth: String,
    val dateFilterTextMonthPlural: String,
    val dateFilterTextYear: String,
    val dateFilterTextYearPlural: String,
    val dateFilterTextRecent: String,
    val dateFilterTextPastPurchases: String,
    val dateFilterTextActivePurchases: String
)
