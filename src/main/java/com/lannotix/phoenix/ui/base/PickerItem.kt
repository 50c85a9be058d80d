package com.lannotix.phoenix.ui.base

/** A wheel picker item's key: its index in the picker's list. */
fun pickerItem(index: Int): Int = index
