package com.lannotix.account.ui

/** The kind of a static row of the account menu (StaticItem.itemType): what a tap on it does. */
enum class ItemType {
    DarkMode,
    LogOut,
    AppVersion,
    DeveloperOptions,
}
