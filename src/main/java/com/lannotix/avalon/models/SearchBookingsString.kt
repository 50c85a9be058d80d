/*
 * Holds the display texts for a booking search form: a title, field labels, a button caption,
 * error messages and information text.
 */
package com.lannotix.avalon.models

data class SearchBookingsString(
    val title: String,
    val bookingNumberFieldLabel: String,
    val nameFieldLabel : String,
    val departCityFieldLabel: String,
    val emailFieldLabel: String,
    val btnText: String,
    val incorrectInfoErrorMessage: String,
    val infoHeading: String,
    val infoText1: String,
    val infoText2: String,
    val textFieldEmptyMessage: String
)
