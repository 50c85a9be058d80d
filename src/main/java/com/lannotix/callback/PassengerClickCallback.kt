/*
 * Callback for a passenger click, carrying that passenger's id.
 */
package com.lannotix.callback

interface PassengerClickCallback {
    fun onPassengerClick(passengerId: String)
}
