package com.lannotix.payment.models

// ---------------------------------------------------------------------------
// AccountTier
// ---------------------------------------------------------------------------

/**
 * Serialises this [AccountTier] to its JSON string representation.
 *
 * kotlinx.serialization encodes Kotlin enum constants by name, so the result
 * is the constant name, e.g. `"FULL"`.
 *
 * @receiver The enum constant to encode.
 * @return   JSON string of the constant name.
 */
public fun AccountTier.toJson(): String =
    balanceJsonSerializer.encodeToString(AccountTier.serializer(), this)

/**
 * Serialises an [Array] of [AccountTier] instances to a JSON **array** string
 * using [balanceJsonSerializer].
 *
 * @param array  Tier values to serialise.
 * @return       JSON array string (e.g. `["FULL","LITE"]`).
 */
public fun AccountTier.Companion.toJson(array: Array<AccountTier>): String =
    balanceJsonSerializer.encodeToString(
        kotlinx.serialization.builtins.ListSerializer(AccountTier.serializer()),
        array.toList(),
    )

/**
 * Deserialises a single [AccountTier] from its JSON string form (e.g. `"FULL"`).
 *
 * A null input is decoded as `{}`.
 *
 * @param json  JSON string.
 * @return      Matching [AccountTier].
 */
public fun AccountTier.Companion.fromJson(json: String?): AccountTier =
    balanceJsonSerializer.decodeFromString(AccountTier.serializer(), json ?: "{}")

/**
 * Deserialises an [Array] of [AccountTier] from a JSON array string.
 *
 * Returns an empty array on null input.
 *
 * @param json  JSON array string (e.g. `["FULL","LITE"]`).
 * @return      Array of [AccountTier]; empty on null input.
 */
public fun AccountTier.Companion.fromJsonArray(json: String?): Array<AccountTier> =
    balanceJsonSerializer
        .decodeFromString(
            kotlinx.serialization.builtins.ListSerializer(AccountTier.serializer()),
            json ?: "[]",
        )
        .toTypedArray()

/**
 * Serialises this [AccountTier] to an indented JSON string using
 * [balanceJsonPrettySerializer].
 *
 * @receiver The enum constant to encode.
 * @return   Indented JSON string.
 */
public fun AccountTier.toJsonPretty(): String =
    balanceJsonPrettySerializer.encodeToString(AccountTier.serializer(), this)
