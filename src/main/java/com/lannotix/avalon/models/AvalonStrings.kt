/*
 * Groups the app's user-facing text into four page sections and supplies a complete English set
 * built from literals. Callers hold one AvalonStrings value and reach wording through nested
 * sections, for example filterPage.dateFilterStrings.dateFilterTextWeekPlural. loaded() lets a
 * caller check whether a supplied set has any blank entries before relying on it. Because this is
 * a data class, two sets with identical text compare equal, and loaded() depends on the text that
 * the generated toString() produces.
 */
package com.lannotix.avalon.models

/**
 * Each property holds a whole section object, so changing one page's wording is a copy(filterPage
 * = ...) call that keeps the other three sections as they are.
 */
data class AvalonStrings (
    val landingPage: LandingPageStrings,
    val filterPage: FilterPageStrings,
    val searchBookingPage: SearchBookingsString,
    val checkInAction: CheckInAction
) {
    // Incomplete strings show up as empty values ("=,") in the generated toString()
    fun loaded(): Boolean {
        // The check is purely textual: a data class prints each property as name=value, separated
        // by ", ", and the section objects must print the same way for this to work. A blank value
        // followed by another property therefore shows up as "title=, tabActive=Active". For
        // example, a LandingPageStrings whose title is an empty string makes the full string
        // contain "=,", so loaded() returns false.
        return !toString().contains("=,")
    }

    /**
     * None of the English values below is blank or contains the characters "=,", so en.loaded()
     * returns true. en is created once, the first time the companion is accessed, and the same
     * instance is reused after that.
     */
    companion object {
        /** English text, the default of LocalAvalonStrings until the host provides its own. */
        val en = AvalonStrings(
            landingPage = LandingPageStrings(
                title = "My purchases",
                tabActive = "Active",
                tabPast = "Past",
                ordersPage = OrdersPageStrings(
                    activeEmptyStatePrimaryText = "No active purchases",
                    activeEmptyStateSecondaryText = "Your upcoming bookings and orders show here.",
                    activeEmptyStateSecondaryLinkText = "Find a booking",
                    pastEmptyStatePrimaryText = "No past purchases",
                    pastEmptyStateSecondaryText = "Your completed bookings and orders show here.",
                    pastEmptyStateSecondaryLinkText = "Find a booking",
                    activeNotificationText = "Can't find a booking?",
                    activeNotificationCta = "Search",
                    pastNotificationText = "Can't find a booking?",
                    pastNotificationCta = "Search",
                    order = OrderStrings(
                        flightStatus = "Flight status",
                        status = "Status",
                        flightOrderDatePre = "Departs",
                        flightInsuranceLabel = "Flight insurance"
                    )
                ),
                actionErrorMessage = "Something went wrong. Please try again."
            ),
            filterPage = FilterPageStrings(
                activeFilterPageTitle = "Filter active purchases",
                pastFilterPageTitle = "Filter past purchases",
                filterResetCTA = "Reset",
                lobFilterTitle = "Product",
                dateFilterTitle = "Date",
                apply = "Apply",
                lobFilterStrings = LobFilterStrings(
                    lobFilterTextAll = "All",
                    lobFilterTextFlights = "Flights",
                    lobFilterTextHotels = "Hotels",
                    lobFilterTextSnap = "Snap",
                    lobFilterTextRide = "Ride",
                    lobFilterTextGift = "Gift cards",
                    lobFilterTextShop = "Shop",
                    lobFilterTextMovetix = "Tickets"
                ),
                dateFilterStrings = DateFilterStrings(
                    dateFilterTextWithin = "Within",
                    dateFilterTextMoreThan = "More than",
                    dateFilterTextLast = "Last",
                    dateFilterTextAll = "All dates",
                    dateFilterTextDay = "day",
                    dateFilterTextDayPlural = "days",
                    dateFilterTextWeek = "week",
                    dateFilterTextWeekPlural = "weeks",
                    dateFilterTextMonth = "month",
                    dateFilterTextMonthPlural = "months",
                    dateFilterTextYear = "year",
                    dateFilterTextYearPlural = "years",
                    dateFilterTextRecent = "Recent",
                    dateFilterTextPastPurchases = "Past purchases",
                    dateFilterTextActivePurchases = "Active purchases"
                )
            ),
            searchBookingPage = SearchBookingsString(
                title = "Find a booking",
                bookingNumberFieldLabel = "Booking number",
                nameFieldLabel = "Family name",
                departCityFieldLabel = "Departure city",
                emailFieldLabel = "Email",
                btnText = "Search",
                incorrectInfoErrorMessage = "We could not find a booking with these details.",
                infoHeading = "Where do I find my booking number?",
                infoText1 = "Your booking number is in your confirmation email.",
                infoText2 = "Use the family name given at booking.",
                textFieldEmptyMessage = "This field is required"
            ),
            checkInAction = CheckInAction(
                errorMessageNoBarCode = "Your boarding pass has no barcode yet.",
                errorMessageConfirmationDeeplink = "We could not open your booking confirmation.",
                errorMessageDeeplink = "We could not open this page.",
                errorMessageSomethingWentWrong = "Something went wrong. Please try again.",
                errorMessageFlightDeparted = "This flight has departed.",
                errorMessageFlightCancelled = "This flight is cancelled.",
                errorMessageCustomerSupport = "Please contact customer support.",
                errorMessageConnectionDefault = "Please check your connection and try again.",
                errorMessageNetworkConnection = "No network connection.",
                errorMessageBookingNotConfirmed = "This booking is not confirmed yet.",
                errorMessageUnpaidBalance = "This booking has an unpaid balance.",
                errorMessageStandbyBooking = "Check-in is not open for standby bookings.",
                errorMessageFerryBooking = "Check-in is not available for ferry bookings.",
                errorMessageSystem = "A system error occurred. Please try again later.",
                errorMessageServer = "The server is not responding. Please try again later."
            )
        )
    }
}
