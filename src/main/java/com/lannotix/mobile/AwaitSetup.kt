package com.lannotix.mobile

import kotlinx.coroutines.Deferred

/** Helper to await deferred without blocking thread */
private suspend fun awaitSetup(deferred: Deferred<*>) {
    // If the deferred failed, its exception is rethrown here.
    deferred.await()
}
