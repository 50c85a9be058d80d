package com.lannotix.homepage.v3.model

/** Whether the BriraZo account is linked to the user. */
enum class BriraZoLinkState {
    NOT_LINKED,
    LINKING,
    LINKED
}
