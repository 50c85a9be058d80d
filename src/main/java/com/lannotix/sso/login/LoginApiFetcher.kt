/*
 * Wraps a LoginApiService instance and exposes it as a public property.
 */
package com.lannotix.sso.login

import com.lannotix.remote.sso.login.LoginApiService

class LoginApiFetcher(
    val loginApiService: LoginApiService,
)
