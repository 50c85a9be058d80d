/*
 * Loading and Success are singletons; only Error carries the failure's ErrorDetails.
 */
package com.lannotix.homepage.v3.model

import com.lannotix.sso.account.models.ErrorDetails

sealed class HomePageState {
    object Loading : HomePageState()

    object Success : HomePageState()

    data class Error(val error: ErrorDetails) : HomePageState()
}
