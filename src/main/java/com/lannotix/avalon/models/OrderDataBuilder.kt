/*
 * Collects the fields of an OrderData, all optional and null by default, through chained setters.
 * build then hands them to the OrderData constructor in one fixed positional sequence. Repeated
 * setter calls overwrite, and build may be called more than once.
 */
package com.lannotix.avalon.models

class OrderDataBuilder {

  companion object {
      /**
       * Exposed as a static method so Java code can call OrderDataBuilder.builder().
       */
      @JvmStatic
      fun builder() = OrderDataBuilder()
  }



    private var _totalAmount: Double? = null
    private var _balanceDue: Double? = null
    private var _currency: String? = null
    private var _orderDate: String? = null
    private var _orderDateUnix: String? = null
    private var _orderItems: List<OrderItem>? = null
    private var _journeys: List<Journey>? = null
    private var _flightOrderItem: FlightOrderItem? = null
    private var _type: String? = null
    private var _orderDateLocal: String? = null
    private var _bookingAgent: String? = null
    private var _displayConfig: DisplayConfig? = null


    fun totalAmount(totalAmount: Double?) = apply { this._totalAmount = totalAmount }
    fun balanceDue(balanceDue: Double?) = apply { this._balanceDue = balanceDue }
    fun currency(currency: String?) = apply { this._currency = currency }
    fun orderDate(orderDate: String?) = apply { this._orderDate = orderDate }
    fun orderDateUnix(orderDateUnix: String?) = apply { this._orderDateUnix = orderDateUnix }
    /**
     * Unlike OrderItemBuilder, this builder keeps the caller's list reference and passes it to
     * OrderData as given, with no copy at build time.
     */
    fun orderItems(orderItems: List<OrderItem>?) = apply { this._orderItems = orderItems }
    fun journeys(journeys: List<Journey>?) = apply { this._journeys = journeys }
    fun flightOrderItem(flightOrderItem: FlightOrderItem?) = apply { this._flightOrderItem = flightOrderItem }
    fun type(type: String?) = apply { this._type = type }
    fun orderDateLocal(orderDateLocal: String?) = apply { this._orderDateLocal = orderDateLocal }
    fun bookingAgent(bookingAgent: String?) = apply { this._bookingAgent = bookingAgent }
    fun displayConfig(displayConfig: DisplayConfig?) = apply { this._displayConfig = displayConfig }




    /**
     * Argument positions must line up with the OrderData constructor; orderDate, orderDateUnix,
     * type and orderDateLocal are all String, so a reorder would compile silently.
     */
    fun build() = OrderData(_totalAmount, _balanceDue, _currency, _orderDate, _orderDateUnix, _orderItems, _journeys, _flightOrderItem, _type, _orderDateLocal, _bookingAgent, _displayConfig)
}
