package com.brirazo.libs.ui.viewmodel

/**
 * The login flow's results, each with its step: the step of LoginResultHandler for the errors and
 * the pre-login and recovery-code results, the kind of LoginStateUpdater for the other successes.
 */
enum class LoginApiType(val step: Int) {
    PRE_LOGIN_SUCCESS_EVENT(0),
    PRE_LOGIN_ERROR_EVENT(1),
    RESET_PASS_ERROR(2),
    SUBMIT_RECOVERY_CODE_SUCCESS(3),
    SUBMIT_RECOVERY_CODE_ERROR(4),
    LITE_LOGIN_ERROR_EVENT(5),
    FORCE_UPGRADE_USER_DEVICE_ERROR_EVENT(6),
    RESET_PASS_SUCCESS(0),
    LITE_LOGIN_SUCCESS_EVENT(1),
    FORCE_UPGRADE_USER_DEVICE_SUCCESS(2)
}
