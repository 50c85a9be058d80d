package com.tallevel.litecore.network.core

import io.ktor.util.AttributeKey

/**
 * Marks a call whose response has already been validated by `defaultResponseValidation`.
 */
internal val validationMarkKey = AttributeKey<Unit>("ValidateMark")
