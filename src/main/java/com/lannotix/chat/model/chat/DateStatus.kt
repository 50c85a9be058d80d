/*
 * Immutable pairing of a show flag with a date string.
 */
package com.lannotix.chat.model.chat

data class DateStatus(val shouldShow: Boolean, val readableDate: String)
