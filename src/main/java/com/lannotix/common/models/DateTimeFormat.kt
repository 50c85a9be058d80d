package com.lannotix.common.models

/**
 * The ways [DateTimeFormatter.format] shows an instant: a date alone (with or without the year, day
 * of week or month name), the time alone, or date and time.
 */
enum class DateTimeFormat {
    DATE,
    DATE_MONTH,
    DATE_MONTH_ABBR,
    DATE_DAY_ABBR,
    DATE_MONTH_DAY,
    DATE_MONTH_YEAR,
    DATE_DAY,
    TIME,
    DATE_TIME_MONTH,
    DATE_TIME_MONTH_ABBR,
    DATE_TIME_MONTH_DAY,
    DATE_TIME_MONTH_YEAR,
}
