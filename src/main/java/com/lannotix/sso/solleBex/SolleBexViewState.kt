/*
 * Models the SolleBex screen as Idle with a response, Error with a message and type, or Loading
 * with a message. Each state dispatches to a Visitor through accept.
 */
package com.lannotix.sso.solleBex

import com.lannotix.remote.sso.solleBex.model.SolleBexResponse
import com.lannotix.sso.R

sealed class SolleBexViewState {
    data class Idle(val solleBexResponse: SolleBexResponse) : SolleBexViewState() {
        override fun accept(visitor: Visitor) {
            visitor.visitIdle(this)
        }
    }

    data class Error(private val errorCause: String, private val type: Type) : SolleBexViewState() {
        override fun accept(visitor: Visitor) {
            // The visitor is told only that an error happened. The cause and type are private and
            // are not passed on.
            visitor.visitError()
        }

        /**
         * Each type holds a string resource id. Four types share the generic unknown-error string.
         */
        enum class Type(private val errorCause: Int) {
            NO_INTERNET_CONNECTION(R.string.error_no_internet_Connection),
            PARSING_FAILED(R.string.error_parsing_failed),
            UNKNOWN(R.string.error_unknown),
            INVALID_API_KEY(R.string.error_unknown),
            INVALID_CLIENT(R.string.error_unknown),
            UNAUTHORIZED(R.string.error_unknown),
            TRAVEL_DOCS_DOES_NOT_EXIST(R.string.travel_does_not_exist)

        }
    }

    data class Loading(private val message: String) : SolleBexViewState() {
        /**
         * Loading calls no visitor method, so visitors never see it.
         */
        override fun accept(visitor: Visitor) {
            //Ignore
        }
    }

    abstract fun accept(visitor: Visitor)

    interface Visitor {
        fun visitIdle(idle: Idle)
        fun visitError()
    }
}
