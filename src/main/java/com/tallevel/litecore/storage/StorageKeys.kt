package com.tallevel.litecore.storage

/** The keys under which KeyValueStoreImpl keeps its values: each key is its own name. */
enum class StorageKeys {
    TOKEN, TOKEN_EXPIRY, REFRESH_TOKEN, UID, WALLET_TYPE, PASSCODE, PHONE_NUMBER, OTP_TOKEN, IV,
    BE_PUBLIC_KEY, DEVICE_PUBLIC_KEY, DEVICE_PRIVATE_KEY, BP_REGION;

    val key: String get() = name
}
