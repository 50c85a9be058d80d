/*
 * Data class, so equality, hashCode and copy cover id, text, isSelected and model.
 */
package com.lannotix.util

data class Item(val id: String, val text: String, val isSelected: Boolean, val model: Any?)
