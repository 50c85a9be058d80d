/*
 * Builds the two shared Json instances used by the model converters, compact and pretty, each
 * configured through AppHelpers.configureJson.
 */
package com.lannotix.payment.models

import app.helpers.AppHelpers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

val balanceJsonSerializer = Json {
  configureBalanceJsonSerializer()
}

/**
 * Same configureJson arguments as balanceJsonSerializer except the first boolean.
 */
val balanceJsonPrettySerializer = Json {
  configureBalanceJsonPrettySerializer()
}

fun JsonBuilder.configureBalanceJsonSerializer() {
  // Only the first boolean differs from the pretty configuration, which passes true here.
  AppHelpers.configureJson(this, "\$this\$Json", false, true, true)
}

fun JsonBuilder.configureBalanceJsonPrettySerializer() {
  AppHelpers.configureJson(this, "\$this\$Json", true, true, true)
}
