package com.lannotix.homepage.v3.model

/** Status of the travel-now-pay-later offer; matched by name, ignoring case. */
enum class TNPLStatus {
    ACTIVATE,
    BOOK,
    REACTIVATE
}
