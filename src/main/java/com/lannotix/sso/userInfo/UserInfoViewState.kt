/*
 * Models the user-info screen's states as subclasses that dispatch themselves to a Visitor: Idle
 * carries the fetched response, and Error carries a cause and a Type. Loading calls no visitor
 * method, so visitors only ever receive Idle and Error.
 */
package com.lannotix.sso.userInfo

import com.lannotix.remote.sso.userInfo.model.UserInfoResponse
import com.lannotix.sso.R

abstract class UserInfoViewState {
    abstract fun accept(visitor: Visitor)

    data class Loading(private val message: String) : UserInfoViewState() {
        override fun accept(visitor: Visitor) {
            // Do nothing for a loading state.
        }
    }

    data class Idle(val userInfoResponse: UserInfoResponse) : UserInfoViewState() {
        override fun accept(visitor: Visitor) {
            visitor.visitIdle(this)
        }
    }

    data class Error(private val errorCause: String, val type: Type) : UserInfoViewState() {


        /**
         * Each type holds a string resource id; UNKNOWN and the three server-code types all share
         * the generic unknown-error message.
         */
        enum class Type(private val errorCode: Int) {
            NO_INTERNET_CONNECTION(R.string.error_no_internet_Connection),
            PARSING_FAILED(R.string.error_parsing_failed),
            UNKNOWN(R.string.error_unknown),
            INVALID_API_KEY(R.string.error_unknown),
            INVALID_CLIENT(R.string.error_unknown),
            UNAUTHORIZED(R.string.error_unknown)

        }

        override fun accept(visitor: Visitor) {
            visitor.visitError(this)
        }
    }

    interface Visitor {
        fun visitIdle(idle: Idle)
        fun visitError(error: Error)
    }

}
