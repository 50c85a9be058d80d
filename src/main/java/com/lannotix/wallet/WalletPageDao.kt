/*
 * Abstracts storage of the cached wallet page, where clearThenInsert clears before inserting so
 * the new response replaces the old one.
 */
package com.lannotix.wallet

import com.lannotix.wallet.data.WalletResponse
import java.io.IOException

interface WalletPageDao {

    suspend fun clearThenInsert(walletResponse: WalletResponse) {
        clearWalletPage()
        insertWalletPage(walletResponse)
    }

    suspend fun insertWalletPage(walletResponse: WalletResponse)

    @Throws(IOException::class)
    fun getWalletPageData(): WalletResponse

    fun getEntriesCount(): Int

    suspend fun clearWalletPage()

}
