package com.lannotix.sso.account.viewmodel

import java.text.SimpleDateFormat
import java.util.Locale

/** Dates of the personal-info form: the form shows dd/MM/yyyy, the SSO API takes ddMMyyyy. */
object ProfileInfoTabHelper {

    /** "01/02/2005" gives "01022005"; a date that doesn't parse throws. */
    fun convertToApiDatePattern(date: String?): String {
        val formDate = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).parse(requireNotNull(date))
        return SimpleDateFormat("ddMMyyyy", Locale.ENGLISH).format(requireNotNull(formDate))
    }
}
