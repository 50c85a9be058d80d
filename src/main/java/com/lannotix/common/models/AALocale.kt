package com.lannotix.common.models

import kotlinx.datetime.format.DayOfWeekNames
import kotlinx.datetime.format.MonthNames
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * The languages that dates are shown in. The date formats (app.datetime.LocaleDateFormat,
 * DateTimeParserKt.comma) pick their pattern by ordinal: 1 Thai, 3 Japanese, 4 Korean, 6 Vietnamese,
 * 7 to 9 Chinese, so the order of the entries is fixed. Names come from the JDK's locale data, with
 * a closing '.' left off: the formats add their own.
 */
enum class AALocale(val languageTag: String) {
    EN_GB("en-GB"),
    TH("th-TH"),
    MS_MY("ms-MY"),
    JA_JP("ja-JP"),
    KO_KR("ko-KR"),
    ID_ID("id-ID"),
    VI_VN("vi-VN"),
    ZH_CN("zh-CN"),
    ZH_HK("zh-HK"),
    ZH_TW("zh-TW"),
    RU_RU("ru-RU"),
    KM_KH("km-KH"),
    UZ_UZ("uz-UZ");

    private val symbols: DateFormatSymbols
        get() = DateFormatSymbols.getInstance(Locale.forLanguageTag(languageTag))

    fun monthsFullList(): List<String> = symbols.months.take(12)

    fun monthsShortList(): List<String> = symbols.shortMonths.take(12).map { it.removeSuffix(".") }

    /** Monday first, as kotlinx-datetime's DayOfWeek counts. */
    fun daysShortList(): List<String> =
        symbols.shortWeekdays.let { (2..7).map(it::get) + it[1] }.map { it.removeSuffix(".") }

    fun monthsShort(): MonthNames = MonthNames(monthsShortList())

    fun monthsShortLowercase(): MonthNames =
        MonthNames(monthsShortList().map { it.lowercase(Locale.forLanguageTag(languageTag)) })

    fun daysShort(): DayOfWeekNames = DayOfWeekNames(daysShortList())
}
