/*
 * Models one trip entry with its state, trip and booking types, name, date, events, background,
 * actions and id.
 */
package com.lannotix.homepage.v3.model

import androidx.annotation.Keep

import com.lannotix.avalon.models.Action
import com.lannotix.avalon.models.Trip

import kotlinx.collections.immutable.ImmutableList

/**
 * Only state has no default and must always be passed; actions may itself contain null entries.
 */
@Keep
data class TripItem(
    val state: State,
    val type: Trip.TripType? = null,
    val bookingType: String? = null,
    val name: String? = null,
    val date: String? = null,
    val events: ImmutableList<TripEventData>? = null,
    val backgroundImage: String? = null,
    val backgroundDrawable: Int? = null,
    val actions: List<Action?>? = null,
    val id: String? = null
)
