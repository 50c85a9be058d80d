/*
 * Gives access to the current user's travel-document account data, keyed by SsoManager.userId.
 * Reads come from the local account store as LiveData. The two deprecated methods call the remote
 * service directly and do not touch the cache. updateAllCache merges two server responses into the
 * stored account.
 */
package com.lannotix.sso.solleBex

import androidx.lifecycle.LiveData

import com.lannotix.core.utils.SsoManager
import com.lannotix.sso.account.AccountLocalRepository
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.solleBex.model.SolleBexResponse
import com.lannotix.sso.solleBex.model.UpdateSolleBexRequest
import com.lannotix.sso.userInfo.model.UserInfoResponse

class SolleBexApiRepository(private val accountLocalRepository: AccountLocalRepository, private val apiService: SolleBexApiService) {

    /**
     * The id is read once, at call time, so the returned LiveData stays tied to that user even if
     * SsoManager.userId changes later.
     */
    fun getImmutableCachedLiveData(): LiveData<Account?> = accountLocalRepository.liveData(SsoManager.userId)

    @Deprecated("Use immutableCachedLiveData instead")
    suspend fun getSolleBex() = apiService.getUserInfo(SsoManager.userId)

    @Deprecated("No use of partial updates of sollebex and emergency in SDK, it is done through profile")
    suspend fun updateSolleBex(updateSolleBexRequest: UpdateSolleBexRequest) = apiService.updateSolleBex(
        SsoManager.userId,
        updateSolleBexRequest
    )

    /**
     * Replaces solleBex and info wholesale with the given responses; other fields come from the
     * cached account.
     */
    suspend fun updateAllCache(ssoId: String, travelResponse: SolleBexResponse, emergencyResponse: UserInfoResponse){
        var account = accountLocalRepository.get(ssoId)
        // With nothing cached for ssoId, a default account is created, so the save below always
        // has an account to write.
        if(account == null){
            account = Account.createDefaultAccount(ssoId)
        }
        account.solleBex = travelResponse.toModel()
        account.info = emergencyResponse.toModel()
        // This is a single save after both fields are set, so the two fields are written together.
        accountLocalRepository.save(account)
    }
}
