/*
 * Storage contract for the cached currency page, which can be observed as a Flow, counted, cleared
 * and replaced.
 */
package com.lannotix.account.currency

import kotlinx.coroutines.flow.Flow

interface CurrencyPageDao {

    suspend fun insertCurrencyPage(currencyModel: CurrencyResponseModel)

    fun getCurrencyPageFlow(): Flow<CurrencyResponseModel?>

    fun getEntriesCount():Int

    suspend fun clearCurrencyPage()

    /**
     * Clears first, so the new page replaces the stored one instead of adding to it.
     */
    suspend fun clearThenInsert(currencyModel:CurrencyResponseModel){
        clearCurrencyPage()
        insertCurrencyPage(currencyModel)
    }

}
