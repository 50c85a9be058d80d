/*
 * Runs one startup or cleanup job chosen by kind. Kind 0 returns the SDK cache directory and kind
 * 1 restores the Facebook session and starts event logging. Kinds 2, 3 and any other value clear
 * stored data through Koin-resolved stores and return true. The suppression lets this file call
 * internal members of the Facebook SDK.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.startup2

import com.lannotix.postbooking.boardingPass.BoardingPassRepository
import com.lannotix.postbooking.upcomingOrders.OrdersDao
import com.lannotix.wallet.walletContacts.WalletContactsCacheImpl
import com.lannotix.wallet.walletContacts.WalletRecentContactsCacheImpl
import com.facebook.AccessToken
import com.facebook.AccessTokenManager
import com.facebook.FacebookSdk
import com.facebook.Profile
import com.facebook.ProfileManager
import com.facebook.UserSettingsManager
import com.facebook.appevents.AppEventsLogger

import java.util.concurrent.Callable

import org.koin.java.KoinJavaComponent

class LaunchTask(val kind: Int): Callable<Any?> {
    override fun call(): Any? = when (kind) {
        0 -> {
            FacebookSdk.getApplicationContext().cacheDir
        }
        1 -> { kotlin.run {
            AccessTokenManager.getInstance().loadCurrentAccessToken()
            ProfileManager.getInstance().loadCurrentProfile()
            // A profile is fetched only when an active token exists and no profile was loaded from
            // the cache.
            if (AccessToken.isCurrentAccessTokenActive() &&
                    Profile.getCurrentProfile() == null) {
                Profile.fetchProfileForCurrentAccessToken()
            }
            AppEventsLogger.initializeLib(FacebookSdk.getApplicationContext(), FacebookSdk.getApplicationId())
            UserSettingsManager.logIfAutoAppLinkEnabled()

            // The flush runs after initializeLib, so any queued events are sent. This branch
            // returns null.
            AppEventsLogger.newLogger(FacebookSdk.getApplicationContext().applicationContext).flush()
            null
        }}
        2 -> {
            KoinJavaComponent.get<OrdersDao>(OrdersDao::class.java).clearOrderBookingsTableData()
            true
        }
        3 -> {
            // blockingAwait blocks the calling thread until each clear finishes, so the second
            // cache is cleared only after the first.
            KoinJavaComponent.get<WalletRecentContactsCacheImpl>(WalletRecentContactsCacheImpl::class.java).clear().blockingAwait()
            KoinJavaComponent.get<WalletContactsCacheImpl>(WalletContactsCacheImpl::class.java).clear().blockingAwait()
            true
        }
        else -> {
            // Covers every kind not matched above, including negative values.
            KoinJavaComponent.get<BoardingPassRepository>(BoardingPassRepository::class.java).clearData()
            true
        }
    }
}
