/*
 * Links the network currency source with the local cache. fetchCurrency downloads data for the
 * stored language. saveCurrencyData replaces the cached copy, and callers either observe it
 * through getFlowData or check isDataCached first.
 */
package com.lannotix.account.currency

import com.lannotix.core.utils.prefrences.IPreferenceHelper

import java.util.Locale

import kotlinx.coroutines.flow.Flow

import org.koin.core.component.KoinComponent

class CurrencyRepository(
    private val currencyAPIService: CurrencyAPIService, private val iPreferenceHelper:
    IPreferenceHelper, private val dao: CurrencyPageDao
) : KoinComponent {

    suspend fun fetchCurrency(): CurrencyResponseModel? {
        // Lowercased with Locale.ROOT, so the path segment does not depend on the device locale;
        // for example, "EN" becomes "en".
        val locale: String = iPreferenceHelper.languageOrDefault.lowercase(
            Locale.ROOT)
        return currencyAPIService.getCurrency(locale)
    }

    fun getFlowData(): Flow<CurrencyResponseModel?> {
        return dao.getCurrencyPageFlow()
    }

    fun isDataCached(): Boolean {
        val count = dao.getEntriesCount()
        return count>0
    }
    suspend fun clearCurrencyData(){
        dao.clearCurrencyPage()
    }
    suspend fun saveCurrencyData(currencyResponseModel: CurrencyResponseModel){
        dao.clearThenInsert(currencyResponseModel)
    }
}
