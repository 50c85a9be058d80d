package com.tallevel.litecore.models

/**
 * How a user enters the wallet after the external status check. BriraZoRouterFragment branches on the order: the first
 * (signed in already) opens the dashboard, the second (a known number) the code entry.
 */
enum class LoginType { AUTOLOGIN, LOGIN, SIGNUP, LINK_ACCOUNT, NON_SDK }
