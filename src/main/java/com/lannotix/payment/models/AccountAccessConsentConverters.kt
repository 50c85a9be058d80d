package com.lannotix.payment.models

// ---------------------------------------------------------------------------
// AccountAccessConsent
// ---------------------------------------------------------------------------

/**
 * Serialises this [AccountAccessConsent] to a JSON string using
 * [balanceJsonSerializer].
 *
 * @receiver The consent object to encode.
 * @return   Compact JSON string.
 */
public fun AccountAccessConsent.toJson(): String =
    balanceJsonSerializer.encodeToString(AccountAccessConsent.serializer(), this)

/**
 * Serialises an [Array] of [AccountAccessConsent] instances to a JSON **array**
 * string using [balanceJsonSerializer].
 *
 * @param array  Consents to serialise.
 * @return       JSON array string (e.g. `[{…},{…}]`).
 */
public fun AccountAccessConsent.Companion.toJson(array: Array<AccountAccessConsent>): String =
    balanceJsonSerializer.encodeToString(
        kotlinx.serialization.builtins.ListSerializer(AccountAccessConsent.serializer()),
        array.toList(),
    )

/**
 * Deserialises a single [AccountAccessConsent] from a JSON object string.
 *
 * A null input is decoded as `{}`, which yields an instance with all fields null.
 *
 * @param json  JSON object string.
 * @return      Deserialised [AccountAccessConsent].
 */
public fun AccountAccessConsent.Companion.fromJson(json: String?): AccountAccessConsent =
    balanceJsonSerializer.decodeFromString(AccountAccessConsent.serializer(), json ?: "{}")

/**
 * Deserialises an [Array] of [AccountAccessConsent] from a JSON array string.
 *
 * Returns an empty array on null input.
 *
 * @param json  JSON array string.
 * @return      Array of [AccountAccessConsent]; empty on null input.
 */
public fun AccountAccessConsent.Companion.fromJsonArray(json: String?): Array<AccountAccessConsent> =
    balanceJsonSerializer
        .decodeFromString(
            kotlinx.serialization.builtins.ListSerializer(AccountAccessConsent.serializer()),
            json ?: "[]",
        )
        .toTypedArray()

/**
 * Serialises this [AccountAccessConsent] to an indented JSON string using
 * [balanceJsonPrettySerializer].
 *
 * @receiver The consent object to encode.
 * @return   Indented JSON string.
 */
public fun AccountAccessConsent.toJsonPretty(): String =
    balanceJsonPrettySerializer.encodeToString(AccountAccessConsent.serializer(), this)
