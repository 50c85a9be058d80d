/*
 * String constants: a table name and the widget identifier strings, with no checks linking them.
 */
package com.lannotix.data.api.model

const val HOME_WIDGETS_ORDER_TABLE_NAME = "homeWidgetsOrder"
const val WIDGET_CUSTOMET_HAPPINESS = "customerHappinessBanner"
const val WIDGET_UPCOMING_FLIGHTS = "upcomingFlight"
const val WIDGET_PROMOTIONS = "promotionalWidget"
const val WIDGET_MARKETING_MESSAGE = "marketingMessage"
const val WIDGET_TILES = "tiles"
const val WIDGET_FACES = "facesBanner"
const val WIDGET_DESTINATIONS = "destinations"
const val WIDGET_ACTIVITIES = "activities"
const val WIDGET_HOTELS = "hotels"
