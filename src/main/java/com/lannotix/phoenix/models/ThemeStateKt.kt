@file:JvmName("PdKt")

package com.lannotix.phoenix.models

/**
 * Theme state kept at the top level.
 */
var currentDarkMode = false

/**
 * Starts null. Like currentDarkMode, it is process-wide mutable state with no locking.
 */
var customThemeApplied: String? = null

val ref: Reference = Reference()
