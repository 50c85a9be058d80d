/*
 * Returns a value picked by the integer kind each time it is invoked, so one class can serve as
 * many zero-argument factories. Some kinds read remote config through CoreManager, others build
 * serializers, a Moshi adapter, a contacts adapter or a settings manager. Most kinds, including
 * unknown ones, return Unit, and kind 5 throws.
 */
package app.di.providers

import com.lannotix.avalon.ui.AvalonNavigation
import com.lannotix.chat.ui.fragment.adapter.ContactsAdapter
import com.lannotix.core.CoreManager
import com.lannotix.payment.models.AccountTier
import com.lannotix.payment.models.Balances
import com.lannotix.sso.client.cache.SettingsManager
import com.lannotix.sso.client.getSettings
import com.lannotix.sso.otp.data.verifyOtp.model.SignUpModelRequest
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Provider lambda whose result is selected by [kind].
 */
class ModuleProviderLambda(val kind: Int): () -> Any? {
    override fun invoke(): Any? {
        return when(kind){
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            // Invoking kind 5 always throws, so it fails loudly for any caller that reads this
            // value before a real one is provided.
            5 -> throw NullPointerException("LocalAvalonStrings has not been initialized. Ensure that a value is provided before accessing it.")
            6 -> Unit
            7 -> AvalonNavigation.default()
            // The config value is in seconds and is turned into whole minutes with Long division:
            // the default 60 gives 1, and 150 gives 2.
            8 -> CoreManager.getLong("chat_maximum_video_length_attachment", 60L) / 60L
            9 -> Unit
            10 -> Unit
            11 -> Unit
            12 -> CoreManager.getLong("chat_maximum_video_length_attachment", 60L) / 60L
            13 -> Unit
            14 -> 5
            15 -> CoreManager.getString("biggie_wonderland_game_id")
            16 -> ContactsAdapter()
            17 -> CoreManager.getString("biggie_wonderland_game_id")
            18 -> 5
            19 -> Unit
            20 -> Unit
            21 -> Unit
            22 -> AccountTier.createSerializer()
            23 -> Balances.WalletType.createSerializer()
            // getInstance returns the library's shared PhoneNumberUtil rather than a new one.
            24 -> PhoneNumberUtil.getInstance()
            25 -> SettingsManager(getSettings())
            // A new Moshi instance and adapter are built on every call, so callers should keep the
            // result rather than invoke repeatedly.
            26 -> Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(SignUpModelRequest::class.java)
            27 -> Unit
            28 -> Unit
            else -> Unit
        }
    }
}
