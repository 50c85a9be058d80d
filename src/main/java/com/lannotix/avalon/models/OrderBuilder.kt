/*
 * Collects the fields of an Order and turns them into one with build. The booking id and type are
 * fixed when the builder is made. Every other field starts as null and is set through chained
 * calls in any order, and a later call overwrites an earlier one.
 */
package com.lannotix.avalon.models

class OrderBuilder(private val _bookingId: String, private val _type: Order.TYPE) {

  companion object {
      /**
       * Lets Java callers write OrderBuilder.builder(id, type) without going through Companion,
       * with the same result as the constructor.
       */
      @JvmStatic
      fun builder(bookingId: String, type: Order.TYPE) = OrderBuilder(bookingId, type)
  }


    /**
     * An optional field that is never set and one set to null both reach Order as null.
     */
    private var _refId: String? = null
    private var _status: String? = null
    private var _statusInfo: StatusInfo? = null
    private var _metadata: Metadata? = null
    private var _customer: Customer? = null
    private var _fulfilmentDate: String? = null
    private var _fulfilmentTime: Order.FulfillmentTime? = null
    private var _isUpcoming: Boolean? = null
    private var _data: OrderData? = null
    private var _totalAmount: Double? = null
    private var _currency: String? = null
    private var _sortingTimestamp: String? = null
    private var _paymentStatus: String? = null
    private var _message: String? = null
    private var _isLoading: Boolean? = null


    /**
     * Each setter stores its argument and returns this builder through apply, which makes chaining
     * work; passing null clears an earlier value.
     */
    fun refId(refId: String?) = apply { this._refId = refId }
    fun status(status: String?) = apply { this._status = status }
    fun statusInfo(statusInfo: StatusInfo?) = apply { this._statusInfo = statusInfo }
    fun metadata(metadata: Metadata?) = apply { this._metadata = metadata }
    fun customer(customer: Customer?) = apply { this._customer = customer }
    fun fulfilmentDate(fulfilmentDate: String?) = apply { this._fulfilmentDate = fulfilmentDate }
    fun fulfilmentTime(fulfilmentTime: Order.FulfillmentTime?) = apply { this._fulfilmentTime = fulfilmentTime }
    fun isUpcoming(isUpcoming: Boolean?) = apply { this._isUpcoming = isUpcoming }
    fun data(data: OrderData?) = apply { this._data = data }
    fun totalAmount(totalAmount: Double?) = apply { this._totalAmount = totalAmount }
    fun currency(currency: String?) = apply { this._currency = currency }
    fun sortingTimestamp(sortingTimestamp: String?) = apply { this._sortingTimestamp = sortingTimestamp }
    fun paymentStatus(paymentStatus: String?) = apply { this._paymentStatus = paymentStatus }
    fun message(message: String?) = apply { this._message = message }
    fun isLoading(isLoading: Boolean?) = apply { this._isLoading = isLoading }




    /**
     * Arguments are positional, so their sequence must match the Order constructor, and
     * neighbouring String slots would still compile if swapped. Each call makes a new Order from
     * the current state without resetting the builder.
     */
    fun build() = Order(_bookingId, _type, _refId, _status, _statusInfo, _metadata, _customer, _fulfilmentDate, _fulfilmentTime, _isUpcoming, _data, _totalAmount, _currency, _sortingTimestamp, _paymentStatus, _message, _isLoading)
}
