/*
 * Thin wrapper over AccountDao that passes reads straight through and checks the id before
 * writing.
 */
package com.lannotix.sso.account

import androidx.lifecycle.LiveData
import com.lannotix.sso.account.models.Account

class AccountLocalRepository(
    val accountDao: AccountDao
) {

    suspend operator fun get(ssoId: String) = accountDao.get(ssoId)

    fun liveData(ssoId: String): LiveData<Account?> = accountDao.liveData(ssoId)

    @Throws(IllegalArgumentException::class)
    suspend fun save(account: Account) {
        // An empty ssoId is refused here, so no row is ever written under an empty key; callers
        // must handle the exception.
        if (account.ssoId.isEmpty()) {
            throw IllegalArgumentException("Invalid Id")
        }
        accountDao.save(account)
    }
}
