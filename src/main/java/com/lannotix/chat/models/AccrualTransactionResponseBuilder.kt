/*
 * Collects the twelve optional fields of an AccrualTransactionResponse one call at a time and
 * assembles the response in build(). Each setter stores its argument and returns the same builder
 * through apply, so calls can be chained in any order. A later call for the same field overwrites
 * the earlier value.
 */
package com.lannotix.chat.models

class AccrualTransactionResponseBuilder {

	/**
	 * Every field starts as null, and build() passes unset fields to the constructor as explicit
	 * nulls.
	 */
	private var _amount: Int? = null
	private var _code: Int? = null
	private var _description: String? = null
	private var _memberId: String? = null
	private var _message: String? = null
	private var _partnerCode: String? = null
	private var _processingDate: String? = null
	private var _referenceNumber: String? = null
	private var _transactionDate: String? = null
	private var _transactionId: String? = null
	private var _type: String? = null
	private var _voidId: String? = null

	fun amount(amount: Int?) = apply {
		_amount = amount
	}

	/**
	 * Arguments are positional and follow the constructor's order, not the alphabetical setter
	 * order. Most are String, so swapping two of them would still compile.
	 */
	fun build() =
		AccrualTransactionResponse(
			_code,
			_message,
			_transactionId,
			_memberId,
			_partnerCode,
			_type,
			_processingDate,
			_transactionDate,
			_referenceNumber,
			_description,
			_voidId,
			_amount
		)

	fun code(code: Int?) = apply {
		_code = code
	}

	fun description(description: String?) = apply {
		_description = description
	}

	fun memberId(memberId: String?) = apply {
		_memberId = memberId
	}

	fun message(message: String?) = apply {
		_message = message
	}

	fun partnerCode(partnerCode: String?) = apply {
		_partnerCode = partnerCode
	}

	fun processingDate(processingDate: String?) = apply {
		_processingDate = processingDate
	}

	fun referenceNumber(referenceNumber: String?) = apply {
		_referenceNumber = referenceNumber
	}

	fun transactionDate(transactionDate: String?) = apply {
		_transactionDate = transactionDate
	}

	fun transactionId(transactionId: String?) = apply {
		_transactionId = transactionId
	}

	fun type(type: String?) = apply {
		_type = type
	}

	fun voidId(voidId: String?) = apply {
		_voidId = voidId
	}

	companion object {
		@JvmStatic
		fun builder() = AccrualTransactionResponseBuilder()
	}
}
