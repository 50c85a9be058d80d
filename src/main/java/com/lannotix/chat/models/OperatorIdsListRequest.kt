/*
 * Serializable request body holding a list of operator IDs whose entries may be null.
 */
package com.lannotix.chat.models

import kotlinx.serialization.Serializable

@Serializable
data class OperatorIdsListRequest(val operatorIds: List<String?>) {
    override fun toString(): String = "OperatorIdsListRequest(" +
            "operatorIds=${operatorIds}" +
            ")"
}
