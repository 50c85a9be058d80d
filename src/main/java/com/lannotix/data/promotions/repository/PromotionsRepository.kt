/*
 * Gives access to the promotions data store factory it is built with.
 */
package com.lannotix.data.promotions.repository

import com.lannotix.data.promotions.source.PromotionsDataStoreFactory

class PromotionsRepository(val promotionsDataStoreFactory: PromotionsDataStoreFactory)
