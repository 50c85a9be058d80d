/*
 * Extension functions that turn DomesticVrpConsent values, one at a time or in arrays, into JSON
 * text and back. Every function goes through the shared balanceJsonSerializer, except
 * toJsonPretty, which uses balanceJsonPrettySerializer instead.
 */
package com.lannotix.payment.models

import kotlinx.serialization.builtins.ListSerializer

fun DomesticVrpConsent.toJson(): String = this.let {
          return balanceJsonSerializer.encodeToString(DomesticVrpConsent.serializer(), this)
}

/**
 * Arrays are encoded as a JSON list by converting them to a List first.
 */
fun DomesticVrpConsent.Companion.toJson(array: Array<DomesticVrpConsent>) = array.let {
          balanceJsonSerializer
                    .encodeToString(
                        ListSerializer(DomesticVrpConsent.serializer()),
                        array.toList()
                    )
}


/**
 * A null input is decoded as "{}", which gives a consent whose three sections are all null.
 */
fun DomesticVrpConsent.Companion.fromJson(json: String?): DomesticVrpConsent = json.let {
          balanceJsonSerializer
                    .decodeFromString(DomesticVrpConsent.serializer(), json ?: "{}")
}


/**
 * A null input is decoded as "[]", which gives an empty array.
 */
fun DomesticVrpConsent.Companion.fromJsonArray(json: String?): Array<DomesticVrpConsent> = json.let {
          balanceJsonSerializer
                    .decodeFromString(
                        ListSerializer(DomesticVrpConsent.serializer()),json ?: "[]").toTypedArray()
}

fun DomesticVrpConsent.toJsonPretty(): String = this.let {
          return balanceJsonPrettySerializer.encodeToString(DomesticVrpConsent.serializer(), this)
}
