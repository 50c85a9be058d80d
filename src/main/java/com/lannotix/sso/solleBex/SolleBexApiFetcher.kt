package com.lannotix.sso.solleBex

import com.lannotix.remote.sso.solleBex.SolleBexApiService

/**
 * Keeps a private SolleBexApiService and declares no methods.
 */
class SolleBexApiFetcher constructor(private val apiService: SolleBexApiService)
