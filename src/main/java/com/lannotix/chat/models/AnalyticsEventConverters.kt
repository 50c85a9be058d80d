/*
 * Provides JSON conversion for AnalyticsEvent, both single and array, with the same null fallbacks
 * as the accrual converters.
 */
package com.lannotix.chat.models

import kotlinx.serialization.builtins.ListSerializer

/**
 * Reuses the accrual response serializer instances, so changing their configuration also changes
 * how analytics events are written and read.
 */
fun AnalyticsEvent.toJson() =
	accrualTransactionResponseJsonSerializer.encodeToString(AnalyticsEvent.serializer(), this)

fun AnalyticsEvent.Companion.toJson(array: Array<AnalyticsEvent>) =
	accrualTransactionResponseJsonSerializer.encodeToString(ListSerializer(AnalyticsEvent.serializer()), array.toList())

fun AnalyticsEvent.Companion.fromJson(json: String?) =
	accrualTransactionResponseJsonSerializer.decodeFromString(AnalyticsEvent.serializer(), json ?: "{}")

fun AnalyticsEvent.Companion.fromJsonArray(json: String?) =
	accrualTransactionResponseJsonSerializer.decodeFromString(ListSerializer(AnalyticsEvent.serializer()), json ?: "[]").toTypedArray()

fun AnalyticsEvent.toJsonPretty() =
	accrualTransactionResponseJsonPrettySerializer.encodeToString(AnalyticsEvent.serializer(), this)
