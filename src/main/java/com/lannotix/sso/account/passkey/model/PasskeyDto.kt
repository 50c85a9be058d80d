/*
 * Maps a RegisteredPasskey to its display model. Fields are copied unchanged, except that the
 * createdAt and lastUsedAt millisecond timestamps become formatted text.
 */
package com.lannotix.sso.account.passkey.model

import com.lannotix.common.models.DateTimeParser
import com.lannotix.sso.models.RegisteredPasskey

internal fun RegisteredPasskey.toUIModel(): RegisteredPasskeyUIModel {
    return RegisteredPasskeyUIModel(
        id = id,
        name = name,
        icon = icon,
        iconUrl = iconUrl,
        createdAt = createdAt?.toLong()?.let {
            // A null timestamp stays null. createdAt shows only the date with month, while
            // lastUsedAt below includes the time and year.
            DateTimeParser.parseMilliSeconds(it).formatDateWithMonth()
        },
        aaguid = aaguid,
        credentialDeviceType = credentialDeviceType,
        updatedAt = updatedAt,
        authCounter = authCounter,
        lastUsedAt = lastUsedAt?.toLong()?.let {
            DateTimeParser.parseMilliSeconds(it).formatDateTimeWithYear()
        },
        isThisDevice = isThisDevice
    )
}
