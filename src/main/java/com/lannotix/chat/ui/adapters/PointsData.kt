/*
 * Holds a points value as text with a disabled flag. Data class equality compares both fields.
 */
package com.lannotix.chat.ui.adapters

data class PointsData (val constantPoints: String, val isDisabled: Boolean)
