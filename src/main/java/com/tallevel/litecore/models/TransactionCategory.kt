package com.tallevel.litecore.models

/** What a transaction was for, as the transaction list shows it. */
enum class TransactionCategory { TOP_UP, REFUND, PAYMENT }
