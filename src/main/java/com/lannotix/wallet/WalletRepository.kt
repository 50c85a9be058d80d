/*
 * Gathers the wallet data sources: the live API, a static per-locale fallback, and a local DAO
 * cache that is replaced as a whole on each save.
 */
package com.lannotix.wallet

import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.homepage.DataNotModifiedException
import com.lannotix.homepage.model.HomePageParams
import com.lannotix.wallet.data.WalletResponse
import java.io.IOException
import org.koin.core.component.KoinComponent
import retrofit2.HttpException

internal class WalletRepository constructor(
    private val walletApiService: WalletAPIService,
    private val walletStaticApiService: WalletStaticAPIService,
    private val dao: WalletPageDao,
) : KoinComponent {

    suspend fun fetchWalletData(homePageRequest: HomePageParams): WalletResponse? {
        return try {
            walletApiService.getWalletData(homePageRequest)
        } catch (e: HttpException) {
            // HTTP 304 becomes DataNotModifiedException, any other HTTP status is rethrown as is,
            // and non-HTTP errors pass through uncaught.
            if (e.code() == 304) {
                throw DataNotModifiedException()
            } else {
                throw e
            }
        }
    }

    suspend fun fetchWalletFallbackData(locale: String): WalletResponse? {
        return try {
            walletStaticApiService.fetchWalletFallbackData(locale)
        } catch (e: Throwable) {
            CrashlyticsHolder.logException("Failed to fetch wallet fallback data with error $e")
            null
        }
    }

    @Throws(IOException::class)
    fun getCacheData(): WalletResponse = dao.getWalletPageData()

    fun isDataCached() = dao.getEntriesCount() > 0

    /**
     * Delegates to the DAO's clearThenInsert, so only the latest response stays cached.
     */
    suspend fun saveWalletData(walletResponse: WalletResponse) =
        dao.clearThenInsert(walletResponse)

    suspend fun clearWalletData() = dao.clearWalletPage()
}
