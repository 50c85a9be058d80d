/*
 * Holds the remote store typed from PersistentLoginAPIRequest to PersistentLoginAPIResponse, which
 * the login use case fetches through.
 */
package com.lannotix.data.persistentLogin.source

import com.lannotix.data.RemoteDataStore
import com.lannotix.data.persistentLogin.model.PersistentLoginAPIRequest
import com.lannotix.data.persistentLogin.model.PersistentLoginAPIResponse

class PersistentLoginDataStoreFactory(val remoteDataStore: RemoteDataStore<PersistentLoginAPIResponse, PersistentLoginAPIRequest>)
