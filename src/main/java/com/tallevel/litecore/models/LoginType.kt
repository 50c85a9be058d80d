package com.tallevel.litecore.models

/** How a user enters the wallet after the external status check. */
enum class LoginType { LOGIN, SIGNUP, LINK_ACCOUNT, NON_SDK, AUTOLOGIN }
