package com.lannotix.homepage.v3.model

sealed class HomePageState {
    object Loading : HomePageState()

    object Success : HomePageState()

    /**
     * Only Error carries data; Loading and Success are singletons, compared by identity.
     */
    data class Error(val error: ErrorDetails) : HomePageState()
}
