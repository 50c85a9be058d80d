/*
 * Holds the SessionApiService that SessionRepository uses for its requests.
 */
package com.lannotix.remote.sso.session

class SessionApiFetcher(
		val sessionApiService: SessionApiService
)
