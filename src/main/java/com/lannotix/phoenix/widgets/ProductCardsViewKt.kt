/*
 * Holds the type string that ProductCardsView compares against to recognise ride items.
 */
@file:JvmName("ProductCardsViewKt")

package com.lannotix.phoenix.widgets

const val RIDE = "ride"
