/*
 * Summary row for a section header or a passenger name.
 */
package com.lannotix.postbooking.checkin.fragments

data class SummaryHeader(val passengerName: String, val subtotal: Double, val currency: String) : OrderSummaryListItem
