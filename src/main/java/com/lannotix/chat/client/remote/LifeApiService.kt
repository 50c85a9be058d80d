package com.lannotix.chat.client.remote

import com.lannotix.chat.models.AccrualTransactionRequest
import com.lannotix.chat.models.UserIDsRequest
import io.ktor.client.statement.HttpResponse
import io.quateza.kmp.core.Environment

/**
 * Every call returns the raw HttpResponse, so status codes and body decoding are left to the
 * caller.
 */
interface LifeApiService {

    /**
     *
     * Search for user(s) by nickname
     *
     * @param nicknameStartWith Text the nickname of the returned user(s) starts with
     * @param limit Number of records to return.
     * @param next The pagination index pointer to the next page of the result
     * @return the raw [HttpResponse]
     */
    suspend fun searchUsers(nicknameStartWith: kotlin.String, limit: kotlin.Int, next: kotlin.String): HttpResponse

    /**
     *
     * Get user payload by list of user id used for look up
     *
     * @param userIDsRequest List of user id used for look up
     * @return the raw [HttpResponse]
     */
    suspend fun getUserDetailsByUserIds(userIDsRequest: UserIDsRequest): HttpResponse

    /**
     *
     * Post action done by user for rewards accrual summary
     *
     * @param accrualTransactionRequest the accrual transaction to post
     * @return the raw [HttpResponse]
     */
    suspend fun postAccrualTransaction(accrualTransactionRequest: AccrualTransactionRequest): HttpResponse

    companion object {
        const val SERVER_STAGING = "api-staging.example"
        const val SERVER_PROD = "api.example"

        /**
         * These paths are joined to whichever host is resolved for the request.
         */
        fun PATH_SEARCH_USERS() = "/users/nicknames"
        fun PATH_USER_DETAILS() = "/profiles/nickname"
        fun PATH_REWARDS_ACCRUAL() = "/api/biglife/v1/accrual/activity"

        /**
         * Only an explicit STAGING selects the staging host. A null environment, or any other
         * value, resolves to production.
         */
        fun getHost(environment: Environment?): String {
            return if (environment == Environment.STAGING)
                SERVER_STAGING
            else SERVER_PROD
        }
    }
}
