/*
 * Decides whether a login type may use account deletion and declares an empty Koin module.
 */
package com.lannotix.sso.account.delete

import com.lannotix.core.CoreManager
import com.lannotix.core.utils.asList
import java.util.Locale
import org.koin.dsl.module

fun isAllowedLoginTypeForAccountDeletion(type: String?): Boolean {
    // Null, blank or "email" in any case return true without reading the config list.
    val isForbidden = type.isNullOrBlank() || type.equals("email", ignoreCase = true)

    if (isForbidden) {
        return true // all are allowed
    }

    val deletionFeatureAllowedOnLoginTypes = CoreManager.getJsonArray("android_allowed_logintypes_for_account_deletion").asList<String>() ?: arrayListOf()

    // The type is lowercased before lookup, so "Google" matches an entry "google". A missing array
    // gives an empty list and false.
    return deletionFeatureAllowedOnLoginTypes.contains(type.lowercase(Locale.getDefault()))
}

val koinModule = module(override = true) {
}
