/*
 * Wraps a LogoutApiService instance and exposes it as a public property.
 */
package com.lannotix.sso.logout

import com.lannotix.remote.sso.logout.LogoutApiService

class LogoutApiFetcher(
    val logoutApiService: LogoutApiService,
)
