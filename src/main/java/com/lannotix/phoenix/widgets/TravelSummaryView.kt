/*
 * Declares two kinds of travel summary: destination-based and time-based.
 */
package com.lannotix.phoenix.widgets

class TravelSummaryView {

	enum class Type { DESTINATION_BASED, TIME_BASED }
}
