package com.tallevel.litecore.models

/** Where a user stands before entering the passcode. */
enum class PreLoginState {
    AVAILABLE, SET_NEW_PASSCODE, MAX_ATTEMPT_REACHED, ACCOUNT_RESTRICTED, EXISTING_ACCOUNT, SWIPE_REMAINING
}
