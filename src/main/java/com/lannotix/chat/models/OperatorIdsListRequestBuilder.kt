/*
 * Holds the operator ID list given at construction and wraps it in a new request on each build.
 */
package com.lannotix.chat.models

class OperatorIdsListRequestBuilder(private val _operatorIds: List<String?>) {

    fun build(): OperatorIdsListRequest {
        return OperatorIdsListRequest(_operatorIds)
    }
    companion object {
        /**
         * JvmStatic exposes builder as a static method for Java callers.
         */
        @JvmStatic
        fun builder(operatorIds: List<String?>): OperatorIdsListRequestBuilder = OperatorIdsListRequestBuilder(operatorIds)
    }
}
