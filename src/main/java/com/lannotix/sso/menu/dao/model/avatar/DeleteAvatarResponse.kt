/*
 * Carries a single optional status string, null when not supplied.
 */
package com.lannotix.sso.menu.dao.model.avatar

import androidx.annotation.Keep

@Keep
data class DeleteAvatarResponse(
    val status: String? = null,
)
