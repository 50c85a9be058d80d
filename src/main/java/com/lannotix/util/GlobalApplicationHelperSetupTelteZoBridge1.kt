/*
 * Gives the unlimited deals module cached sheet data, deep link routing and a way to start login.
 * Cache reads and writes both go through the KeyValueRepository fetched from Koin, keyed by the
 * caller's string.
 */
package com.lannotix.util

import android.content.Context
import androidx.fragment.app.Fragment
import com.lannotix.cache.keyvalue.KeyValueRepository
import com.lannotix.mobile.LoginActivity
import com.lannotix.teltezo.TelteZoHelperClass
import org.koin.java.KoinJavaComponent.get

/**
 *
 * Setup [TelteZoHelperClass.Companion.TelteZoBridge] for unlimited deals
 */
class GlobalApplicationHelperSetupTelteZoBridge1 :
    TelteZoHelperClass.Companion.TelteZoBridge {
    override suspend fun getGSheetFromCache(key: String): String? {
        // Returns null when there is no entry for the key or when the stored data is not a String.
        return get<KeyValueRepository>(KeyValueRepository::class.java).get(key)?.value?.data as? String
    }

    override suspend fun saveGSheetToCache(key: String, response: String) {
        // Stores the raw response under the key, which is where getGSheetFromCache reads it back.
        get<KeyValueRepository>(KeyValueRepository::class.java).save(key, response)
    }

    override fun openDeeplink(context: Context, urlDeeplink: String, title: String) {
        DeepLinkRouter().route(context, urlDeeplink, title)
    }

    override fun openLoginActivity(fragment: Fragment) {
        // Starts the login screen from the given fragment.
        LoginActivity.startActivity(fragment)
    }

}
