/*
 * Fetches, edits and caches the signed-in user's profile, saved addresses, favourite members,
 * points, credit balance and JWT, and mirrors user fields into key-value preferences. Most remote
 * calls pick a backend per call from ProfileInfoFragment.ssoBridge: a null bridge or a disabled
 * SSO v3 flag sends the call to userInfoApiService, otherwise to ssoClientManager, whose results
 * are mapped to the same response types. Cache writes share one pattern: load the Account by SSO
 * id or create a default one, change one part, and save the whole account. The setup methods map a
 * user into a MemberInfoModel and copy it into preferences looked up from Koin.
 */
package com.lannotix.sso.userInfo

import android.content.Context
import androidx.lifecycle.LiveData
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.countrySearch.CountriesRepository
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.JwtUtils
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.isSet
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.genericcountrylisting.CountryListingModel
import com.lannotix.sso.account.AccountDao
import com.lannotix.sso.account.AccountLocalRepository
import com.lannotix.sso.account.valleLia.BigMemberSearchResponse
import com.lannotix.sso.account.valleLia.ValleLia
import com.lannotix.sso.account.valleLia.ValleLiaResponse
import com.lannotix.sso.account.valleLia.toBigMemberSearchResponse
import com.lannotix.sso.account.valleLia.toValleLia
import com.lannotix.sso.account.valleLia.toValleLiaResponse
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.BriraZo
import com.lannotix.sso.account.models.CreditAccountBalanceResponse
import com.lannotix.sso.bigclick.model.CreditAccountTokenRequest
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.view.ProfileInfoFragment
import com.lannotix.sso.client.SsoClientManager
import com.lannotix.sso.cms.ContentApiService
import com.lannotix.sso.menu.remote.profile.MenuProfileApiService
import com.lannotix.sso.models.User
import com.lannotix.sso.models.VerificationRequiredRequestBody
import com.lannotix.sso.remote.SSOErrorResponse
import com.lannotix.sso.userInfo.model.AddValleLiaResponse
import com.lannotix.sso.userInfo.model.AddShippingAddressResponse
import com.lannotix.sso.userInfo.model.MemberInfoModel
import com.lannotix.sso.userInfo.model.QRModel
import com.lannotix.sso.userInfo.model.ShippingAddress
import com.lannotix.sso.userInfo.model.UpdateValleLiaResponse
import com.lannotix.sso.userInfo.model.UpdateShippingAddressResponse
import com.lannotix.sso.userInfo.model.UpdateUserInfoRequest
import com.lannotix.sso.userInfo.model.UserInfoResponse
import com.lannotix.sso.userInfo.model.toAddValleLiaResponse
import com.lannotix.sso.userInfo.model.toAddShippingAddressResponse
import com.lannotix.sso.userInfo.model.toShippingAddress
import com.lannotix.sso.userInfo.model.toUpdateValleLiaResponse
import com.lannotix.sso.userInfo.model.toUpdateShippingAddressResponse
import com.lannotix.sso.userInfo.model.toUserInfoResponse
import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import io.quateza.kmp.core.await
import io.quateza.kmp.core.awaitOrNull
import java.io.IOException
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.java.KoinJavaComponent

/**
 * Holds no mutable state of its own. All persistent state lives in the account cache, the DAO and
 * the preference helpers, so methods can be called in any order, apart from the ordering noted
 * inside fetchValleLiaList and fetchFavMembers.
 */
class UserInfoApiRepository(
    private val accountLocalRepository: AccountLocalRepository,
    private val userInfoApiService: UserInfoApiService,
    private val iPreferenceHelper: IPreferenceHelper,
    private val menuProfileApiService: MenuProfileApiService,
    private val accountDao: AccountDao,
    val contentApiService: ContentApiService,
    private val ssoClientManager: SsoClientManager,
    private val countriesRepository: CountriesRepository,
    private val moshi: Moshi
) {
    /**
     * Live cached account of the current SSO user.
     * */
    val immutableCachedLiveData: LiveData<Account?>
        get() {
            // The user id is read again on every access. A caller that kept an earlier LiveData
            // keeps observing the account of the user who was signed in when it was obtained.
            val ssoUserId = SsoManager.getUserId()
            return accountLocalRepository.liveData(ssoUserId)
        }

    suspend fun updateUserInfoCache(userInfoResponse: UserInfoResponse) {
        // A response without an id writes nothing and returns without error.
        userInfoResponse.id?.let { ssoId ->
            val account = accountLocalRepository[ssoId] ?: Account.createDefaultAccount(ssoId)
            account.info = userInfoResponse.toModel()
            // The birth date is also copied into lifeProfile, so readers of either part of the
            // account see the same value.
            account.lifeProfile.dateOfBirth =  userInfoResponse.dateOfBirth
            accountLocalRepository.save(account)
        }

    }

    /**
     * Same flow as updateUserInfoCache, but it starts from a User and converts it through
     * toUserInfoResponse before toModel.
     */
    suspend fun updateCache(response: User) {
        response.id?.let { ssoId ->
            val account = accountLocalRepository[ssoId] ?: Account.createDefaultAccount(ssoId)
            account.info = response.toUserInfoResponse().toModel()
            account.lifeProfile.dateOfBirth = response.dateOfBirth
            accountLocalRepository.save(account)
        }
    }

    /**
     * Nothing is cached unless the caller passes cache = true. Preferences are never touched here,
     * unlike getUserInfoPreset.
     */
    suspend fun updateUserInfo(request: UpdateUserInfoRequest,
                               cache: Boolean = false): UserInfoResponse {
        // The update request and its await run on the IO dispatcher. Any exception from the await
        // reaches the caller before anything is cached.
        val user = withContext(DispatchersProvider.IO) {
            ssoClientManager.updateUser(request.toUserUpdateRequestBody()).await()
        }
        val userInfoResponse = user.toUserInfoResponse()
        if (cache) {
            val updateUserInfoBlock: suspend CoroutineScope.() -> Unit = {
                updateUserInfoCache(userInfoResponse) }
            // Suspends until the cache write on IO completes. This means the
            // account cache already holds the new data when the response is returned.
            withContext(DispatchersProvider.IO, updateUserInfoBlock)
        }
        return userInfoResponse
    }

    /**
     * Wraps the outcome in a Resource instead of throwing. On success the profile is stored in
     * preferences and the DAO first. On any Exception it is logged and Resource.error is returned
     * with null data.
     */
    suspend fun fetchLifeUserInfo(): Resource<LifeProfile?> {
        return try {
            // The "bigpoints" argument is the same one updateBigPoints passes to this endpoint.
            val res = menuProfileApiService.getLifeProfileV4(SsoManager.getUserId(), "bigpoints")
            // Points and avatar are written only when present, so a missing field keeps the
            // previously stored value.
            res.bigPoint?.let { iPreferenceHelper.userBigPoints = it }
            res.avatar?.let { iPreferenceHelper.accountAvtar = it }
            accountDao.saveLife(res, SsoManager.getUserId())
            Resource.success(res)
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
            // If the exception has no message, toString on null yields the text "null".
            Resource.error(null, e.message.toString())
        }
    }

    /**
     * Public overload used with a User. Only non-null fields overwrite preferences, apart from
     * walletId and brirazoId.
     */
    fun saveUserInfoToPreferences(userInfoResponse: User) {
        // This overload stores faceProfile.faceId through setDocType. The UserInfoResponse
        // overload stores faceProfile.docType instead.
        userInfoResponse.faceProfile?.faceId?.let { iPreferenceHelper.setDocType(it) }
        userInfoResponse.nationality?.let { iPreferenceHelper.setFaceNationality(it) }
        userInfoResponse.paxType?.let { iPreferenceHelper.userPaxType = it }
        // The same phoneNumber value is written to both phoneNumberWithoutDial and phoneNumber.
        userInfoResponse.phoneNumber?.let { iPreferenceHelper.phoneNumberWithoutDial = it }
        userInfoResponse.dialingCode?.let { iPreferenceHelper.dialingCode = it }
        userInfoResponse.phoneNumber?.let { iPreferenceHelper.phoneNumber = it }
        // walletId and brirazoId are reset to "" when missing. The other fields keep their previous
        // stored value when null.
        iPreferenceHelper.walletId = userInfoResponse.walletId ?: ""
        iPreferenceHelper.brirazoId = userInfoResponse.brirazoId ?: ""
        userInfoResponse.createdBySocial?.let { iPreferenceHelper.createdBySocial = it }
    }

    /**
     * Private overload for UserInfoResponse, called by getUserInfoPreset before the cache update.
     */
    private fun saveUserInfoToPreferences(userInfoResponse: UserInfoResponse) {
        userInfoResponse.faceProfile?.docType?.let { iPreferenceHelper.setDocType(it) }
        userInfoResponse.nationality?.let { iPreferenceHelper.setFaceNationality(it) }
        userInfoResponse.paxType?.let { iPreferenceHelper.userPaxType = it }
        userInfoResponse.phoneNumber?.let { iPreferenceHelper.phoneNumberWithoutDial = it }
        userInfoResponse.dialingCode?.let { iPreferenceHelper.dialingCode = it }
        userInfoResponse.phoneNumber?.let { iPreferenceHelper.phoneNumber = it }
        iPreferenceHelper.walletId = userInfoResponse.walletId ?: ""
        iPreferenceHelper.brirazoId = userInfoResponse.brirazoId ?: ""
        userInfoResponse.createdBySocial?.let { iPreferenceHelper.createdBySocial = it }
    }

    /**
     * Returns null when result is null. Otherwise it delegates to the three-argument overload.
     */
    fun setupMemberInfoModel(result: UserInfoResponse?, sso: String?, password: String?, isLogin: Boolean): MemberInfoModel? {
        return result?.let { setupMemberInfoModel(it, sso, password) }
    }

    /**
     * Builds the model from the response and writes its fields into the IPreferenceHelper resolved
     * from Koin, not the injected iPreferenceHelper. Any change to this mapping should also be
     * made in setupMemberInfo, which repeats it for User.
     */
    fun setupMemberInfoModel(result: UserInfoResponse, sso: String?, password: String?): MemberInfoModel {
        val preferenceHelper = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
        val model = MemberInfoModel()
        // cid and bigID both come from the same customer number field, so they always hold the
        // same value.
        model.cid = result.navitaireCustomerNumber
        model.fName = result.firstName
        model.lName = result.lastName
        model.address1 = result.addressLine1
        model.address2 = result.addressLine2
        model.bigID = result.navitaireCustomerNumber
        model.city = result.city
        // countryCode and nationality are both taken from result.country.
        model.countryCode = result.country
        model.cultureCode = result.cultureCode
        model.dob = result.dateOfBirth
        // Any gender other than a case-insensitive "male" becomes 1. For example, "MALE" gives 0,
        // while "Female", "" and null all give 1.
        model.gender = if ("male".equals(result.gender, ignoreCase = true)) 0 else 1
        model.mobileNo = result.mobilePhone
        model.nationality = result.country
        model.notifPref = result.notificationPreference
        model.pid = result.id
        // personalEmail and userName are both set from username.
        model.personalEmail = result.username
        model.postCode = result.postalCode
        model.state = result.state
        model.title = result.title
        model.userName = result.username
        model.preferInsurance = result.isInsured
        model.memberLoyaltyId = result.loyaltyId
        model.memberLoyaltyTier = result.loyaltyTier
        model.emergencyFirstName = result.emergencyFirstName
        model.emergencyLastName = result.emergencyLastName
        model.emergencyContact = result.emergencyPhoneNumber
        model.emergencyRelationship = result.emergencyRelationship
        model.phoneNumberVerified = result.phoneNumberVerified


        val gson = Gson()
        val faceQRCode = preferenceHelper.faceQrCode
        // setDOB runs only when isSet holds for the date of birth. setUserDob on the next line
        // runs for any non-null value.
        if (model.dob.isSet()) {
            preferenceHelper.setDOB(model.dob)
        }
        model.dob?.let { preferenceHelper.setUserDob(it) }

        // Clear the stored face QR code when it belongs to another customer
        if (faceQRCode.isSet()) {
            // Gson throws on a stored value that is not valid JSON. That exception ends the method
            // before the remaining preference writes.
            val qrModel = gson.fromJson(faceQRCode, QRModel::class.java)
            // The comparison ignores case, so "ab12" and "AB12" count as the same customer. Two
            // null ids also match, so the code is kept.
            if (!qrModel.cId.equals(model.cid, ignoreCase = true)) {
                preferenceHelper.setFaceQrCode("")
            }
        }
        // Gender was always set to 0 or 1 above, so this write always happens.
        model.gender?.let { preferenceHelper.userGender = it.toInt() }


        model.countryCode?.let { preferenceHelper.setUserCountryCode(it) }
        model.fName?.let { preferenceHelper.userFirstName = it }
        model.lName?.let { preferenceHelper.userLastName = it }
        model.userName?.let { preferenceHelper.setUsername(it) }
        // Unlike the guarded fields around it, mobileNumber is assigned even when null,
        // overwriting any earlier number.
        preferenceHelper.mobileNumber = model.mobileNo
        model.bigID?.let { preferenceHelper.setBigId(it) }
        preferenceHelper.setCustomerId(model.cid)
        model.bigID?.let { preferenceHelper.bigMemberId = it }
        model.memberLoyaltyId?.let { preferenceHelper.setUserLoyalty(it) }
        model.memberLoyaltyTier?.let { preferenceHelper.setUserLoyaltyTier(it) }

        // Passing a null sso keeps the previously stored ticket.
        if (sso != null) {
            preferenceHelper.setSsoTicket(sso)
        }
        // A missing verification flag is stored as false.
        preferenceHelper.isUserPhoneNumberVerified = model.phoneNumberVerified ?: false
        model.emergencyRelationship?.let { preferenceHelper.setEmergencyRelationship(it) }
        model.emergencyContact?.let { preferenceHelper.setEmergencyContact(it) }
        model.countryCode?.let { preferenceHelper.setUserCountryCode(it) }
        model.nationality?.let { preferenceHelper.userNationality = it }
        model.personalEmail?.let { preferenceHelper.personalEmail = it }
        model.emergencyLastName?.let { preferenceHelper.setUserEmergencyLastName(it) }
        model.emergencyFirstName?.let { preferenceHelper.setUserEmergencyFirstName(it) }

        return model
    }

    /**
     * Same mapping and preference writes as setupMemberInfoModel, taking a User instead of a
     * UserInfoResponse.
     */
    fun setupMemberInfo(result: User, sso: String?, password: String?): MemberInfoModel {
        val preferenceHelper = KoinJavaComponent.get<IPreferenceHelper>(IPreferenceHelper::class.java)
        val model = MemberInfoModel()
        model.cid = result.navitaireCustomerNumber
        model.fName = result.firstName
        model.lName = result.lastName
        model.address1 = result.addressLine1
        model.address2 = result.addressLine2
        model.bigID = result.navitaireCustomerNumber
        model.city = result.city
        model.countryCode = result.country
        model.cultureCode = result.cultureCode
        model.dob = result.dateOfBirth
        model.gender = if ("male".equals(result.gender, ignoreCase = true)) 0 else 1
        model.mobileNo = result.mobilePhone
        model.nationality = result.country
        model.notifPref = result.notificationPreference
        model.pid = result.id
        model.personalEmail = result.username
        model.postCode = result.postalCode
        model.state = result.state
        model.title = result.title
        model.userName = result.username
        model.preferInsurance = result.isInsured
        model.memberLoyaltyId = result.loyaltyId
        model.memberLoyaltyTier = result.loyaltyTier
        model.emergencyFirstName = result.emergencyFirstName
        model.emergencyLastName = result.emergencyLastName
        model.emergencyContact = result.emergencyPhoneNumber
        model.emergencyRelationship = result.emergencyRelationship
        model.phoneNumberVerified = result.phoneNumberVerified


        val gson = Gson()
        val faceQRCode = preferenceHelper.faceQrCode
        if (model.dob.isSet()) {
            preferenceHelper.setDOB(model.dob)
        }
        model.dob?.let { preferenceHelper.setUserDob(it) }

        // Clear the stored face QR code when it belongs to another customer
        if (faceQRCode.isSet()) {
            val qrModel = gson.fromJson(faceQRCode, QRModel::class.java)
            if (!qrModel.cId.equals(model.cid, ignoreCase = true)) {
                preferenceHelper.setFaceQrCode("")
            }
        }
        model.gender?.let { preferenceHelper.userGender = it.toInt() }


        model.countryCode?.let { preferenceHelper.setUserCountryCode(it) }
        model.fName?.let { preferenceHelper.userFirstName = it }
        model.lName?.let { preferenceHelper.userLastName = it }
        model.userName?.let { preferenceHelper.setUsername(it) }
        preferenceHelper.mobileNumber = model.mobileNo
        model.bigID?.let { preferenceHelper.setBigId(it) }
        preferenceHelper.setCustomerId(model.cid)
        model.bigID?.let { preferenceHelper.bigMemberId = it }
        model.memberLoyaltyId?.let { preferenceHelper.setUserLoyalty(it) }
        model.memberLoyaltyTier?.let { preferenceHelper.setUserLoyaltyTier(it) }

        if (sso != null) {
            preferenceHelper.setSsoTicket(sso)
        }
        preferenceHelper.isUserPhoneNumberVerified = model.phoneNumberVerified ?: false
        model.emergencyRelationship?.let { preferenceHelper.setEmergencyRelationship(it) }
        model.emergencyContact?.let { preferenceHelper.setEmergencyContact(it) }
        model.countryCode?.let { preferenceHelper.setUserCountryCode(it) }
        model.nationality?.let { preferenceHelper.userNationality = it }
        model.personalEmail?.let { preferenceHelper.personalEmail = it }
        model.emergencyLastName?.let { preferenceHelper.setUserEmergencyLastName(it) }
        model.emergencyFirstName?.let { preferenceHelper.setUserEmergencyFirstName(it) }

        return model
    }

    /**
     * Fetches on IO, then writes preferences before the account cache, on the caller's dispatcher.
     * A failure in the fetch leaves both untouched.
     */
    suspend fun getUserInfoPreset(): UserInfoResponse {
        val user = withContext(DispatchersProvider.IO) {
            ssoClientManager.fetchUser().await()
        }
        val userInfoResponse = user.toUserInfoResponse()
        saveUserInfoToPreferences(userInfoResponse)
        updateUserInfoCache(userInfoResponse)
        return userInfoResponse
    }



    /**
     * The SSO client path does not use ssoUserId; only the legacy service receives it. The cache
     * is not updated here.
     */
    suspend fun addAddress(ssoUserId: String,
                           shippingAddress: ShippingAddress): AddShippingAddressResponse {
        val bridge = ProfileInfoFragment.ssoBridge
        return if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.addShippingAddress(ssoUserId,shippingAddress)
        } else {
            ssoClientManager.addShippingAddress(
                shippingAddress.toShippingAddress()
            ).await().toAddShippingAddressResponse()
        }
    }

    /**
     * Same backend choice as addAddress. On the SSO path the member is sent as a favourite member
     * and the reply is mapped back to AddValleLiaResponse.
     */
    suspend fun addValleLia(ssoUserId: String,
                           valleLia: ValleLia): AddValleLiaResponse {
        val bridge = ProfileInfoFragment.ssoBridge
        return if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.addValleLia(ssoUserId, valleLia)
        } else {
            ssoClientManager.addFavouriteMember(
                valleLia.toValleLia()
            ).await().toAddValleLiaResponse()
        }
    }

    /**
     * A null list leaves the cache unchanged, while an empty list replaces the cached members with
     * none. The default account is created but only saved when the list is non-null.
     */
    private suspend fun updateFamilyFriendsCache(userId: String, list: List<ValleLia>?) {
        val familyFriendsList = list?.map { valleLia->
            valleLia.toModel()
        }
        val account = accountLocalRepository[userId] ?: Account.createDefaultAccount(userId)
        //save only if list is not null. empty is also a not null value.
        familyFriendsList?.let {
            account.familyFriends = it
            accountLocalRepository.save(account)
        }
    }

    /**
     * Returns null without touching preferences when no user is logged in. When logged in, a null
     * result from awaitOrNull is stored as false but still returned as null, so callers can tell
     * "unknown" apart from "not required".
     */
    suspend fun checkIfPhoneVerificationIsRequired(verificationRequiredRequestBody: VerificationRequiredRequestBody? = null): Boolean? {
        var verificationRequired: Boolean? = null
        if (SsoManager.isLoggedIn()) {
            verificationRequired = ssoClientManager.checkIfVerificationRequired(verificationRequiredRequestBody)
                .awaitOrNull()
            iPreferenceHelper.isPhoneVerificationRequired = verificationRequired ?: false
        }
        return verificationRequired
    }

    /**
     * Changes only the local cache; no backend is called.
     */
    suspend fun deleteBriraZoCache(ssoUserId: String,
                                  briraZo: BriraZo) {
        val account = accountLocalRepository[ssoUserId] ?: Account.createDefaultAccount(ssoUserId)
        val briraZoList = account.bigPays.toMutableList()
        // Removes only the first element equal to briraZo, which relies on BriraZo equality. If no
        // element matches, an unchanged list is still saved.
        briraZoList.remove(briraZo)
        account.bigPays = briraZoList
        accountLocalRepository.save(account)
    }

    /**
     * Deletes remotely only. Callers must refresh or edit the cached favourite members themselves.
     */
    suspend fun deleteValleLiaWithId(ssoUserId: String,
                                      memberId: String) {
        val bridge = ProfileInfoFragment.ssoBridge
        if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.deleteValleLiaWithId(ssoUserId, memberId)
        } else {
            ssoClientManager.deleteFavouriteMemberWithId(memberId).await()
        }
    }

    /**
     * Same as deleteValleLiaWithId, for addresses. The cached addresses are not changed here.
     */
    suspend fun deleteShippingAddress(ssoUserId: String,
                                        shippingAddressId: String) {
        val bridge = ProfileInfoFragment.ssoBridge
        if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.deleteShippingAddressWithId(ssoUserId, shippingAddressId)
        } else {
            ssoClientManager.deleteShippingAddressWithId(shippingAddressId).await()
        }
    }

    /**
     * Sends the edit to the chosen backend. The cache is not updated here.
     */
    suspend fun editValleLia(ssoUserId: String,
                         memberId: String,
                         valleLia: ValleLia): UpdateValleLiaResponse {
        val bridge = ProfileInfoFragment.ssoBridge
        return if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.editValleLiaWithId(ssoUserId, memberId, valleLia)
        } else {
            ssoClientManager.updateFavouriteMemberWithId(
                memberId,valleLia.toValleLia()
            ).await().toUpdateValleLiaResponse()
        }
    }

    /**
     * Same backend choice as editValleLia, for a shipping address.
     */
    suspend fun editShippingAddress(ssoUserId: String,
                              shippingAddressId: String,
                              shippingAddress: ShippingAddress): UpdateShippingAddressResponse {
        val bridge = ProfileInfoFragment.ssoBridge
        return if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.editShippingAddressWithId(ssoUserId, shippingAddressId,shippingAddress)
        } else {
            ssoClientManager.updateShippingAddressWithId(
                shippingAddressId, shippingAddress.toShippingAddress()
            ).await().toUpdateShippingAddressResponse()
        }
    }

    /**
     * The legacy service's list may contain null entries. The SSO path maps every returned address
     * and yields no nulls.
     */
    suspend fun fetchAddressList(ssoUserId: String): List<ShippingAddress?> {
        val bridge = ProfileInfoFragment.ssoBridge
        return if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.getAddressList(ssoUserId)
        } else {
            ssoClientManager.fetchAddresses().await().list.map { shippingAddress ->
                shippingAddress.toShippingAddress()
            }
        }
    }

    /**
     * After the fetch, each member's issuingCountry code is moved into countryCode and replaced by
     * the display name from countriesRepository. For example, code "XX" becomes countryCode "XX",
     * and issuingCountry becomes that country's name, or null if the lookup finds nothing. The
     * rewritten list is what gets cached and returned.
     */
    suspend fun fetchValleLiaList(ssoUserId: String,
                              context: Context): ValleLiaResponse {

        val bridge = ProfileInfoFragment.ssoBridge
        val valleLiaResponse = if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.getValleLia(ssoUserId)
        } else {
            ssoClientManager.fetchFavouriteMembers().await().toValleLiaResponse()
        }
        valleLiaResponse.favoriteMembers?.let {
            for (member in it) {
                // This must run before the next line. In the other order, countryCode would
                // receive the display name instead of the code.
                member.countryCode = member.issuingCountry
                member.issuingCountry = member.issuingCountry?.let {
                    countriesRepository.getCountryByCode(context, it)?.name
                }
            }
        }


        // Cached members therefore hold country names in issuingCountry. A null favoriteMembers
        // leaves the cache unchanged.
        updateFamilyFriendsCache(ssoUserId, valleLiaResponse.favoriteMembers)
        return valleLiaResponse
    }

    /**
     * Same as fetchValleLiaList, but names come from the caller's countryList through
     * getCountryName, so no Context is needed.
     */
    suspend fun fetchFavMembers(ssoUserId: String,
                                 countryList: List<CountryListingModel>): ValleLiaResponse {
        val bridge = ProfileInfoFragment.ssoBridge
        val valleLiaResponse = if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.getValleLia(ssoUserId)
        } else {
            ssoClientManager.fetchFavouriteMembers().await().toValleLiaResponse()
        }
        valleLiaResponse.favoriteMembers?.let {
            for (member in it) {
                // Same order as fetchValleLiaList: copy the code first, then replace
                // issuingCountry with the name from countryList.
                member.countryCode = member.issuingCountry
                member.issuingCountry = getCountryName(member.issuingCountry, countryList)
            }
        }


        updateFamilyFriendsCache(ssoUserId, valleLiaResponse.favoriteMembers)
        return valleLiaResponse
    }

    /**
     * Matches by substring, ignoring case, and the last match wins. For "MY" with entries "MY"
     * then "MYS", both contain it, so the "MYS" entry's name is returned. An empty list or a null
     * code gives null.
     */
    fun getCountryName(
        issuingCountryCode: String?,
        countryList: List<CountryListingModel>,
    ): String? {
        return if (issuingCountryCode == null) {
            null
        } else {
            countryList.findLast {
                it.countryCode?.contains(issuingCountryCode, true) == true
            }?.countryName
        }
    }

    /**
     * Searches by username and names on the chosen backend. The SSO reply is mapped to
     * BigMemberSearchResponse.
     */
    suspend fun getBigMemberSearch(username: String,
                                   firstName: String,
                                   lastName: String): BigMemberSearchResponse {
        val bridge = ProfileInfoFragment.ssoBridge
        return if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.getBigMemberList(
                username, firstName, lastName
            )
        } else {
            ssoClientManager.searchBigMember(
                username, firstName, lastName
            ).await().toBigMemberSearchResponse()
        }
    }

    /**
     * Only fetches, on IO. Storing the result is left to updateAccountBalCache.
     */
    suspend fun getCreditAccountBalance(header: String,
                                        accountHolderType: String,
                                        currencyCode: String,
                                        customerNumber: String): CreditAccountBalanceResponse {
        return withContext(DispatchersProvider.IO) {
            contentApiService.getCreditAccountBalance(header, accountHolderType, currencyCode, customerNumber)
        }
    }

    /**
     * A null cause gives null. Only IOException is caught, which covers malformed JSON; other
     * exceptions from the adapter reach the caller.
     */
    fun getError(stringCause: String?): SSOErrorResponse? {
        val adapter: JsonAdapter<SSOErrorResponse> = moshi.adapter(SSOErrorResponse::class.java)
        return try {
            stringCause?.let { adapter.fromJson(it) }
        } catch (io: IOException) {
            null
        }
    }

    /**
     * returns the cached JWTToken or requests a new one
     * @param requestBody Jwt URL request body
     * @return Jwt token in String
     */
    suspend fun getJwtToken(requestBody: CreditAccountTokenRequest): String? {
        val existingJwtToken = iPreferenceHelper.accountJWTToken
        // An empty stored token skips decoding and goes straight to the login request.
        if (existingJwtToken.length != 0) {
            // exp is in seconds, and five minutes are taken off. With exp 1000000, expiryTime is
            // 999700, so the token is reused up to second 999699. If exp is missing, optLong gives
            // 0 and a new token is always requested.
            val expiryTime = JSONObject(JwtUtils.getJsonBody(existingJwtToken)).optLong("exp") - 5 * 60
            // Milliseconds are divided by 1000 to match exp's unit of seconds.
            val currentTimeInSeconds = Date().time / 1000
            // A whitespace-only token is never reused.
            if (currentTimeInSeconds < expiryTime && !existingJwtToken.isBlank()) {
                return existingJwtToken
            }
        }
        val endPointThrowService =
            ConstantHolder.getJwtCreditAccountBaseUrl() + "fp/authentication/auth/login"
        // The jwt from the response is returned as is and may be null.
        val jwtHolder = contentApiService.getToken(endPointThrowService, requestBody)
        return jwtHolder.jwt
    }

    /**
     * Fetches favourite members from the chosen backend and returns them without changes.
     */
    suspend fun getSavedMemberList(ssoUserId: String): ValleLiaResponse {
        val bridge = ProfileInfoFragment.ssoBridge
        val valleLiaResponse = if (bridge == null || !bridge.isSSOV3FlagEnabled()) {
            userInfoApiService.getValleLia(ssoUserId)
        } else {
            ssoClientManager.fetchFavouriteMembers().await().toValleLiaResponse()
        }
        // Unlike the fetchValleLia variants, this leaves issuingCountry as returned and does not
        // update the cache.
        return valleLiaResponse
    }

    /**
     * Replaces the cached credit balance, creating a default account if none exists.
     */
    suspend fun updateAccountBalCache(ssoId: String, response: CreditAccountBalanceResponse) {
        val account = accountLocalRepository[ssoId] ?: Account.createDefaultAccount(ssoId)
        account.creditBalance = response
        accountLocalRepository.save(account)
    }

    suspend fun updateBriraZoCache(ssoId: String, briraZoList: List<BriraZo>) {
        val account = accountLocalRepository[ssoId] ?: Account.createDefaultAccount(ssoId)
        // Replaces the whole cached BriraZo list rather than merging with it.
        account.bigPays = briraZoList
        accountLocalRepository.save(account)
    }

    /**
     * Writes only the cache; no backend is called. An empty list is saved and clears the cached
     * addresses.
     */
    suspend fun updateShippingAddress(ssoUserId: String, shippingAddressList: List<ShippingAddress>?) {
        val addressList = shippingAddressList?.map { address ->
            address.toModel()
        }
        val account = accountLocalRepository[ssoUserId] ?: Account.createDefaultAccount(ssoUserId)
        // save only if the list is not null
        addressList?.let {
            account.addresses = it
            accountLocalRepository.save(account)
        }
    }

    /**
     * Same request as fetchLifeUserInfo, but the avatar is left alone. Null is returned both on
     * failure and when the profile has no points.
     */
    suspend fun updateBigPoints(): Int? {
        return try {
            val life = menuProfileApiService.getLifeProfileV4(SsoManager.getUserId(), "bigpoints")
            life.bigPoint?.let { iPreferenceHelper.userBigPoints = it }
            accountDao.saveLife(life, SsoManager.getUserId())
            life.bigPoint
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
            null
        }
    }

    companion object

}
