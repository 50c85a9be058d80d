/*
 * Marks the row types that OrderSummaryFragment builds for its adapter.
 */
package com.lannotix.postbooking.checkin.fragments

sealed interface OrderSummaryListItem
