/*
 * Holds an enum of e-commerce categories inside an otherwise empty class.
 */
package com.lannotix.phoenix.ui.models

class OrderEcommerceView {
    enum class EcommerceType {
        hotel,
        ride,
        food,
        shop,
        grocer,
        xpress,
        travelMall
    }
}
