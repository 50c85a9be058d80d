/*
 * Models the outcome of a login request as one of three states: Loading with a message, Idle with
 * the LoginResponse, or Error with a cause, a type and optional extras. Consumers react through
 * Visitor by calling accept, which runs the visit method matching the state's class. Loading's
 * accept does nothing, so a visitor only ever sees Idle and Error.
 */
package com.lannotix.sso.login

import com.lannotix.remote.sso.login.model.LoginResponse
import com.lannotix.sso.R

sealed class LoginResultViewState {

    abstract fun accept(visitor: Visitor)

    data class Loading(val message:String) : LoginResultViewState (){
        // Visitor has no method for Loading, so visitors are not notified of it.
        override fun accept(visitor: Visitor) = Unit
    }

    data class Idle(val loginResponse: LoginResponse) : LoginResultViewState() {
        override fun accept(visitor: Visitor) = visitor.visitIdle(this)
    }

    data class Error(
        val errorCause: String,
        val type: Type,
        val failedAttemptsReached: Int? = null,
        val myAccountEmail: String? = null,
    ): LoginResultViewState(){

        /** When a USER_SCHEDULED_FOR_DELETION account is deleted (the service's epoch time). */
        var deleteScheduledAt: Long? = null

        /**
         * Each entry carries the string resource id of its user-facing message.
         */
        enum class Type(val errorCause: Int) {
            NO_INTERNET_CONNECTION(R.string.error_no_internet_Connection),
            PARSING_FAILED(R.string.error_parsing_failed),
            UNKNOWN(R.string.error_unknown),
            INVALID_USERNAME(R.string.invalid_username),
            USER_NEW(R.string.user_new),
            USER_LOCKED(R.string.user_locked),
            USER_TERMINATED(R.string.user_terminated),
            USER_NOT_ACTIVATED(R.string.user_not_activated),
            USER_INACTIVE(R.string.user_inactive),
            INVALID_CREDENTIALS(R.string.invalid_username_password),
            FACEBOOK_ACCOUNT_WITH_NO_EMAIL(R.string.user_facebook_no_email),
            USER_SCHEDULED_FOR_DELETION(R.string.user_scheduled_for_deletion),
            TOO_MANY_REQUESTS(R.string.error_too_many_requests),
            OTP_COOLDOWN_LIMIT_REACHED(R.string.error_otp_cooldown_limit_reached),
            METHOD_IS_NOT_ALLOWED(R.string.error_method_not_allowed),
            MOBILE_NUMBER_LINKED_TO_ANOTHER_ACCOUNT(R.string.error_mobile_number_linked_to_another_account),
        }

        override fun accept(visitor: Visitor) = visitor.visitError(this)
    }

    /**
     * Implemented by consumers; accept picks the method from the state's runtime class.
     */
    interface Visitor {
        fun visitIdle(idle: Idle)
        fun visitError(error: Error)
    }
}
