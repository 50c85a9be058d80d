/*
 * Builds an OrderItem from up to thirty-four optional fields, each null until its chained setter
 * runs. Setters only store values and return the builder. All the work happens in build, which
 * passes the values positionally to the OrderItem constructor. build copies the four list fields
 * into fresh mutable lists first. A builder can be reused, and every build reads its current
 * state.
 */
package com.lannotix.avalon.models

class OrderItemBuilder {

  companion object {
      /**
       * Static entry point for Java callers; it has the same effect as calling the constructor.
       */
      @JvmStatic
      fun builder() = OrderItemBuilder()
  }



    private var _name: String? = null
    private var _status: String? = null
    private var _statusInfo: StatusInfo? = null
    private var _bookingReference: String? = null
    private var _totalAmount: Double? = null
    private var _groupInfo: GroupInfo? = null
    private var _from: From? = null
    /**
     * dropoff, destinations, items and actions are the only fields copied in build; every other
     * field is passed on as given.
     */
    private var _dropoff: List<DropOff>? = null
    private var _bookingDetails: BookingDetails? = null
    private var _driver: Driver? = null
    private var _pickupInfo: PickupInfo? = null
    private var _destinations: List<Destination>? = null
    private var _currency: String? = null
    private var _deliveredAt: String? = null
    private var _deliveryFee: Double? = null
    private var _estimatedDelivery: EstimateDelivery? = null
    private var _supplier: Supplier? = null
    private var _items: List<Item>? = null
    private var _address: Address? = null
    private var _actions: List<Action>? = null
    private var _hotelCheckinTime: String? = null
    private var _hotelCheckoutTime: String? = null
    private var _hotelTimezone: String? = null
    private var _numberOfRooms: String? = null
    private var _numberOfGuest: NumberOfGuest? = null
    private var _checkInDate: String? = null
    /**
     * The Unix variants are stored as strings like their plain counterparts, and the builder
     * neither converts them nor checks that each pair agrees.
     */
    private var _checkInDateUnix: String? = null
    private var _checkOutDate: String? = null
    private var _checkOutDateUnix: String? = null
    private var _vehicleInfo: VehicleInfo? = null
    /**
     * detail1 and detail2 share one type and sit side by side in build, so swapping them would
     * still compile.
     */
    private var _detail1: Detail? = null
    private var _detail2: Detail? = null
    /**
     * Here fulfilmentTime is a plain String, whereas OrderBuilder takes an Order.FulfillmentTime.
     */
    private var _fulfilmentTime: String? = null
    private var _sortingTimestamp: String? = null


    /**
     * Every setter stores its argument and returns this builder via apply; null clears a value set
     * earlier.
     */
    fun name(name: String?) = apply { this._name = name }
    fun status(status: String?) = apply { this._status = status }
    fun statusInfo(statusInfo: StatusInfo?) = apply { this._statusInfo = statusInfo }
    fun bookingReference(bookingReference: String?) = apply { this._bookingReference = bookingReference }
    fun totalAmount(totalAmount: Double?) = apply { this._totalAmount = totalAmount }
    fun groupInfo(groupInfo: GroupInfo?) = apply { this._groupInfo = groupInfo }
    fun from(from: From?) = apply { this._from = from }
    /**
     * Only the caller's list reference is kept here, so changes made to that list before build
     * still appear in the item.
     */
    fun dropoff(dropoff: List<DropOff>?) = apply { this._dropoff = dropoff }
    fun bookingDetails(bookingDetails: BookingDetails?) = apply { this._bookingDetails = bookingDetails }
    fun driver(driver: Driver?) = apply { this._driver = driver }
    fun pickupInfo(pickupInfo: PickupInfo?) = apply { this._pickupInfo = pickupInfo }
    fun destinations(destinations: List<Destination>?) = apply { this._destinations = destinations }
    fun currency(currency: String?) = apply { this._currency = currency }
    fun deliveredAt(deliveredAt: String?) = apply { this._deliveredAt = deliveredAt }
    fun deliveryFee(deliveryFee: Double?) = apply { this._deliveryFee = deliveryFee }
    fun estimatedDelivery(estimatedDelivery: EstimateDelivery?) = apply { this._estimatedDelivery = estimatedDelivery }
    fun supplier(supplier: Supplier?) = apply { this._supplier = supplier }
    fun items(items: List<Item>?) = apply { this._items = items }
    fun address(address: Address?) = apply { this._address = address }
    fun actions(actions: List<Action>?) = apply { this._actions = actions }
    fun hotelCheckinTime(hotelCheckinTime: String?) = apply { this._hotelCheckinTime = hotelCheckinTime }
    fun hotelCheckoutTime(hotelCheckoutTime: String?) = apply { this._hotelCheckoutTime = hotelCheckoutTime }
    fun hotelTimezone(hotelTimezone: String?) = apply { this._hotelTimezone = hotelTimezone }
    fun numberOfRooms(numberOfRooms: String?) = apply { this._numberOfRooms = numberOfRooms }
    fun numberOfGuest(numberOfGuest: NumberOfGuest?) = apply { this._numberOfGuest = numberOfGuest }
    fun checkInDate(checkInDate: String?) = apply { this._checkInDate = checkInDate }
    fun checkInDateUnix(checkInDateUnix: String?) = apply { this._checkInDateUnix = checkInDateUnix }
    fun checkOutDate(checkOutDate: String?) = apply { this._checkOutDate = checkOutDate }
    fun checkOutDateUnix(checkOutDateUnix: String?) = apply { this._checkOutDateUnix = checkOutDateUnix }
    fun vehicleInfo(vehicleInfo: VehicleInfo?) = apply { this._vehicleInfo = vehicleInfo }
    fun detail1(detail1: Detail?) = apply { this._detail1 = detail1 }
    fun detail2(detail2: Detail?) = apply { this._detail2 = detail2 }
    fun fulfilmentTime(fulfilmentTime: String?) = apply { this._fulfilmentTime = fulfilmentTime }
    fun sortingTimestamp(sortingTimestamp: String?) = apply { this._sortingTimestamp = sortingTimestamp }




    /**
     * toMutableList gives each built item its own lists, so later edits to the caller's list and
     * to the item's list stay apart, though the elements are shared. A null list stays null, and
     * two build calls yield two separate sets of lists.
     */
    fun build() = OrderItem(_name, _status, _statusInfo, _bookingReference, _totalAmount, _groupInfo, _from, _dropoff?.toMutableList(), _bookingDetails, _driver, _pickupInfo, _destinations?.toMutableList(), _currency, _deliveredAt, _deliveryFee, _estimatedDelivery, _supplier, _items?.toMutableList(), _address, _actions?.toMutableList(), _hotelCheckinTime, _hotelCheckoutTime, _hotelTimezone, _numberOfRooms, _numberOfGuest, _checkInDate, _checkInDateUnix, _checkOutDate, _checkOutDateUnix, _vehicleInfo, _detail1, _detail2, _fulfilmentTime, _sortingTimestamp)
}
