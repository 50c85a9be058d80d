/*
 * Declares access to enrolment settings: a device UUID, a database id that can be read and set,
 * and a last-modified date.
 */
package com.tallenix.mobileid.sdk.enrolment.data.preferences

import java.util.Date

interface ISdkEnrolmentPreferences {
    fun deviceUUID(): String
    val regulaDatabaseId: String?
    fun setRegulaDatabaseId(databaseId: String)
    fun loadLocalisationLastModified(): Date?
}
