package com.tallevel.litecore.models

import kotlinx.serialization.Serializable

/** The "operation" of a wallet transaction: money in or out. */
@Serializable
enum class TransactionType { CREDIT, DEBIT }
