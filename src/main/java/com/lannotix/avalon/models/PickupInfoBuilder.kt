/*
 * Collects nullable pickup fields through chained setters that each return this same builder, and
 * build copies the current values into a new PickupInfo.
 */
package com.lannotix.avalon.models

class PickupInfoBuilder {
  private var _name: String? = null
  private var _address: String? = null
  private var _senderInfo: SenderInfo? = null
  private var _arrived: Boolean? = null

  companion object {
    @JvmStatic
    fun builder(): PickupInfoBuilder = PickupInfoBuilder()
  }
  fun name(name: String?): PickupInfoBuilder = also { it._name = name }
  fun address(address: String?): PickupInfoBuilder = also { it._address = address }
  fun senderInfo(senderInfo: SenderInfo?): PickupInfoBuilder = also { it._senderInfo = senderInfo }
  fun arrived(arrived: Boolean?): PickupInfoBuilder = also { it._arrived = arrived }
  /**
   * Unset fields stay null, and the builder can be reused, with each call producing a separate
   * object.
   */
  fun build(): PickupInfo = PickupInfo(
    name = _name,
    address = _address,
    senderInfo = _senderInfo,
    arrived = _arrived,
  )
}
