/*
 * Builds the Android Settings on top of EncryptedSharedPreferences, so keys and values written
 * through the multiplatform Settings API are encrypted at rest with a keystore-backed master key.
 */
package com.tallevel.litecore.storage

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.tallevel.litecore.common.AndroidUtil
import com.russhwolf.settings.Settings
import com.russhwolf.settings.SharedPreferencesSettings
import io.quateza.kmp.core.models.ClientException

fun getPlatformSettings(): Settings {
    // Fails with ClientException when AndroidUtil has no application context yet.
    val context = AndroidUtil.applicationContext
        ?: throw ClientException(_message = "Invalid Context")

   val encryptedSharedPreferences =   EncryptedSharedPreferences.create(
        context,
        "secure_bigpaylite_pref",
        MasterKey.Builder(context)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build(),
        EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
        EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
    )

    // Passing false makes writes use asynchronous apply() instead of commit().
    return SharedPreferencesSettings(encryptedSharedPreferences, false)

}
