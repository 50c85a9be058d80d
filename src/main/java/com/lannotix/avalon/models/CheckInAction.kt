/*
 * Holds fifteen error message strings together as one immutable value, with no logic of its own.
 */
package com.lannotix.avalon.models

/**
 * Every property is a required non-null val, so all fifteen messages must be given at
 * construction; as a data class it gets value equality and copy() for replacing individual
 * messages.
 */
data class CheckInAction(
    val errorMessageNoBarCode: String,
    val errorMessageConfirmationDeeplink: String,
    val errorMessageDeeplink: String,
    val errorMessageSomethingWentWrong: String,
    val errorMessageFlightDeparted: String,
    val errorMessageFlightCancelled: String,
    val errorMessageCustomerSupport: String,
    val errorMessageConnectionDefault: String,
    val errorMessageNetworkConnection: String,
    val errorMessageBookingNotConfirmed: String,
    val errorMessageUnpaidBalance: String,
    val errorMessageStandbyBooking: String,
    val errorMessageFerryBooking: String,
    val errorMessageSystem: String,
    val errorMessageServer: String
)
