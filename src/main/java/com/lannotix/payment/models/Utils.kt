package com.lannotix.payment.models

import app.helpers.AppHelpers
import kotlinx.serialization.json.Json

val BalanceJsonSerializer = Json {
  AppHelpers.configureJson(this, "\$this\$Json", false, true, true)
}

/**
 * Same configureJson arguments as BalanceJsonSerializer except the first boolean.
 */
val BalanceJsonPrettySerializer = Json {
  AppHelpers.configureJson(this, "\$this\$Json", true, true, true)
}
