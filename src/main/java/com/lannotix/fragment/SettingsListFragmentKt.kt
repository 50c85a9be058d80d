/*
 * Holds the settings page count: SettingsListFragment writes it and SettingsListAdapter reads it.
 */
@file:JvmName("SettingsListFragmentKt")

package com.lannotix.fragment

var NUM_ITEMS = 2
