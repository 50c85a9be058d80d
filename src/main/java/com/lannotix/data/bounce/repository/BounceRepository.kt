/*
 * Holds one BounceDataStoreFactory as its only state, public to callers.
 */
package com.lannotix.data.bounce.repository

import com.lannotix.data.bounce.source.BounceDataStoreFactory

class BounceRepository(val factory: BounceDataStoreFactory)
