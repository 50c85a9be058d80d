package com.tallevel.litecore.models

import kotlinx.serialization.Serializable

/** The tier of a user's wallet, as the wallet API names it ("wallet_tier", "handphone_status"). */
@Serializable
enum class WalletType {
    NEW, LITE, FULL, BRIRAZO, UNMIGRATED;

    companion object {
        /** The type of that name, in any case; null for a missing or unknown name. */
        fun mapStringToEnum(value: String?): WalletType? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
