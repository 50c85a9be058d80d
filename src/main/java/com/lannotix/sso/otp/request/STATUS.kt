package com.lannotix.sso.otp.request

/**
 * Where a one-time-code or update request stands, as the OTP, sign-up and profile screens observe it.
 */
enum class STATUS {
    NO_ACTION,
    NONE,
    LOADING,
    SUCCESS,
    ERROR,
    FAILURE;

    /** The server's error code or message that came with this status; empty when none did. */
    var msg: String = ""
}
