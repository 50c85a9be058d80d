/*
 * Builds an AccrualTransactionRequest from seven strings: the static builder factory stores them
 * in private fields, and build copies them unchanged into a new request.
 */
package com.lannotix.chat.models

class AccrualTransactionRequestBuilder(
    private val _memberId: String,
    private val _partnerCode: String,
    private val _transactionDate: String,
    private val _points: String,
    private val _description: String,
    private val _referenceNumber: String,
    private val _partnerMID: String
) {

    /**
     * Each call returns a new request holding the same stored values, with nothing validated or
     * converted.
     */
    fun build(): AccrualTransactionRequest {
        return AccrualTransactionRequest(
            memberId = _memberId,
            partnerCode = _partnerCode,
            transactionDate = _transactionDate,
            points = _points,
            description = _description,
            referenceNumber = _referenceNumber,
            partnerMID = _partnerMID,
        )
    }

    companion object {

        @JvmStatic
        fun builder(
            memberId: String,
            partnerCode: String,
            transactionDate: String,
            points: String,
            description: String,
            referenceNumber: String,
            partnerMID: String
        ): AccrualTransactionRequestBuilder {
            return AccrualTransactionRequestBuilder(
                _memberId = memberId,
                _partnerCode = partnerCode,
                _transactionDate = transactionDate,
                _points = points,
                _description = description,
                _referenceNumber = referenceNumber,
                _partnerMID = partnerMID
            )
        }
    }
}
