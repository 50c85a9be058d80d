/*
 * Collects an Item's currency, name and total amount through setters that each store a value and
 * return the same builder, so calls chain in any order.
 */
package com.lannotix.avalon.models

class ItemBuilder {
    companion object {
        @JvmStatic
        fun builder() : ItemBuilder  {
          return ItemBuilder()
        }
    }

    private var _currency:(String?) = null
    private var _name:(String?) = null
    private var _totalAmount:(Double?) = null


    /**
     * Fields never set stay null, and each call returns a new Item.
     */
    fun build() : Item  {
        return Item(_currency,_name,_totalAmount)
    }

    fun currency(currency: String?) : ItemBuilder  {
        this._currency = currency
        return this
    }


    fun name(name: String?) : ItemBuilder  {
        this._name = name
        return this
    }


    fun totalAmount(totalAmount: Double?) : ItemBuilder  {
        this._totalAmount = totalAmount
        return this
    }

}
