/*
 * Keeps enrolment settings in the "sdk_enrolment_preferences" file: a device UUID made on first
 * request, a database id, and a stored last-modified date. The first two are checked in memory
 * fields before storage.
 */
package com.tallenix.mobileid.sdk.enrolment.data.preferences

import android.content.Context
import com.tallenix.mobileid.sdk.enrolment.common.date.DateFormats
import java.util.Date
import java.util.UUID

internal class SdkEnrolmentPreferences(context: Context): Preferences(context,"sdk_enrolment_preferences"),
    ISdkEnrolmentPreferences {

    private var deviceUuid: String? = null

    private var cachedRegulaDatabaseId: String? = null

    override fun deviceUUID(): String {
        // Checks the field, then storage, then creates a random UUID. Only a newly created UUID is
        // cached and saved.
        val uuid = deviceUuid ?: load(KEY_DEVICE_UUID) ?: UUID.randomUUID().toString().apply {
            deviceUuid = this
            save(KEY_DEVICE_UUID, this)
        }
        return uuid
    }

    /**
     * Null when nothing was set in memory or stored.
     */
    override val regulaDatabaseId: String?
        get() = cachedRegulaDatabaseId ?: load(KEY_REGULA_DATABASE_ID)

    override fun setRegulaDatabaseId(databaseId: String) {
        cachedRegulaDatabaseId = databaseId
        save(KEY_REGULA_DATABASE_ID, databaseId)
    }

    override fun loadLocalisationLastModified(): Date? {
        // A missing entry, or text the date format cannot parse, gives null.
        return load(KEY_CONFIGURATIONS_LAST_MODIFIED)?.runCatching {
            DateFormats.getPreferencesDateSimpleDateFormat().parse(this)
        }?.getOrNull()
    }

    companion object {
        private const val KEY_DEVICE_UUID = "device_uuid"
        private const val KEY_REGULA_DATABASE_ID = "regula_database_id"
        private const val KEY_CONFIGURATIONS_LAST_MODIFIED = "configurations_last_modified"
    }
}
