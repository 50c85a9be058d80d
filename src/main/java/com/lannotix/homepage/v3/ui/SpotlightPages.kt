package com.lannotix.homepage.v3.ui

/** The pages of the home spotlight pager. */
enum class SpotlightPages {
    TRIP_PLANNER,
    UPCOMING,
    WALLET_SUMMARY,
    VIEW_ALL
}
