package com.lannotix.postbooking.checkin.model

/**
 * Represents a single item in the display list within the 'Add-ons' page.
 */
sealed interface AddOnListItem {
}
