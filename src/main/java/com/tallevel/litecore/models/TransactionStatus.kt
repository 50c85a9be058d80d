package com.tallevel.litecore.models

import kotlinx.serialization.Serializable

/** The state of a wallet transaction. */
@Serializable
enum class TransactionStatus { PENDING, SUCCESS, FAILED }
