/*
 * Holds the default icon width fraction read by CountryView's initializer.
 */
@file:JvmName("CountryViewKt")

package com.lannotix.phoenix.widgets

internal const val DEFAULT_AVATAR_PERCENTAGE = 0.12f
