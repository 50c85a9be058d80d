package com.lannotix.avalon.models

data class AvalonStrings (
    val landingPage: LandingPageStrings,
    val filterPage: FilterPageStrings,
    val searchBookingPage: SearchBookingsString,
    val checkInAction: CheckInAction
) {
    // Incomplete strings show up as empty values ("=,") in the generated toString()
    fun loaded(): Boolean {
        // Scans the whole toString text, so nested properties' rendered values count too.
        return !toString().contains("=,")
    }
}
