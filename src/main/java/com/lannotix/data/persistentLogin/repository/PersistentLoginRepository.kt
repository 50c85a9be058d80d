/*
 * Just exposes the store factory the login use case reads.
 */
package com.lannotix.data.persistentLogin.repository

import com.lannotix.data.persistentLogin.source.PersistentLoginDataStoreFactory

class PersistentLoginRepository(val dataStoreFactory: PersistentLoginDataStoreFactory)
