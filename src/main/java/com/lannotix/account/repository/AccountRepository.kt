/*
 * Sits between the remote profile, contacts, posts and menu endpoints and a local account cache.
 * Fetched or changed profiles, menus and credit balances are written into the DAO under a user id,
 * which getAccountLiveData exposes. Most methods call the network first and only then touch the
 * cache, so a thrown call leaves the cache as it was unless the method catches it. Some methods
 * read the current user id from SsoManager and others take an explicit ssoId. The friends list
 * kept by saveFriendsToCache is carried onto each profile stored by fetchLifeProfile.
 */
package com.lannotix.account.repository

import androidx.lifecycle.LiveData
import com.lannotix.account.models.EditSocialProfileForm
import com.lannotix.account.models.toSocialFriend
import com.lannotix.chat.api.LifeApi
import com.lannotix.chat.getConversationMember
import com.lannotix.chat.model.BasicLifeResponse
import com.lannotix.chat.model.Contacts
import com.lannotix.chat.model.ContactsRequest
import com.lannotix.chat.model.chat.cls.GroupChannel
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.core.utils.prefrences.PreferenceHelper
import com.lannotix.data.contacts.model.ContactsItem
import com.lannotix.sso.account.AccountDao
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.CreditAccountBalanceResponse
import com.lannotix.sso.account.models.InterestsResponse
import com.lannotix.sso.account.models.LifeProfile
import com.lannotix.sso.account.models.ProfileFileUploadResponse
import com.lannotix.sso.account.models.RecommendedPost
import com.lannotix.sso.account.models.SocialFriend
import com.lannotix.sso.account.models.UserInterests
import com.lannotix.sso.menu.dao.model.menu.MenuData
import com.lannotix.sso.menu.dao.model.menu.MenuRequest
import com.lannotix.sso.menu.dao.model.menu.Menus
import com.lannotix.sso.menu.remote.menu.MenuApiService
import com.lannotix.sso.menu.remote.menu.MenuStaticApiService
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class AccountRepository(
    private val dao: AccountDao,
    private val menuApiService: MenuApiService,
    private val iPreferenceHelper: PreferenceHelper,
    private val lifeApi: LifeApi,
    private val menuStaticApiService: MenuStaticApiService,
) {

    /**
     * Only clears DAO data; no network call is made.
     */
    suspend fun clearCache() {
        dao.clearDeleteData()
    }

    /**
     * The remote delete runs first, so if it throws the cached avatar stays. A cached profile, if
     * one exists, is rewritten with an empty avatar string rather than null.
     */
    suspend fun deleteAvatar(ssoId: String) {
        lifeApi.deleteAvatar(uid = ssoId)
        val cachedProfile = dao.get(ssoId)?.lifeProfile
        cachedProfile?.let {
            dao.saveLife(it.copy(avatar = ""), ssoId)
        }
    }


    /**
     * Works on the current user. Unlike deleteAvatar, the cached background is set to null, not to
     * an empty string.
     */
    suspend fun deleteBackgroundImage() {
        val loyaltyId = SsoManager.getUserId()
        val isDelete = true
        lifeApi.deleteBackgroundImage(loyaltyId, isDelete)

        val cachedProfile = dao.get(loyaltyId)?.lifeProfile
        cachedProfile?.let {
            dao.saveLife(it.copy(backgroundImage = null), loyaltyId)
        }
    }

    /**
     * Reads only the DAO. It returns null when the current user has no record or the record has no
     * profile.
     */
    suspend fun fetchCachedLifeProfile(): LifeProfile? = dao.get(SsoManager.getUserId())?.lifeProfile

    suspend fun fetchLifeContacts(
        contacts: List<Contacts>,
    ): MutableList<SocialFriend> {
        // Declared outside the try so the fallback after the catch can read it. It holds the
        // server list only if the failure came after the assignment below; otherwise it is still
        // empty.
        var mContactWithImageAndId: MutableList<ContactsItem> = mutableListOf()
        try {
            val contactRequest = ContactsRequest(
                contacts = contacts
            )
            val mContactResponse = lifeApi.getContacts(contactRequest)
            mContactWithImageAndId = mContactResponse.contacts.toMutableList()

            // Contacts without an id are dropped. For example, five returned contacts with two
            // null ids give three friends.
            val filteredContacts = mContactWithImageAndId.filter { contact ->
                contact.id != null
            }

            val socialFriends = filteredContacts.map { contact ->
                contact.toSocialFriend()
            }.toMutableList()
            return socialFriends
        } catch (e: Throwable) {
            // Any Throwable, including one thrown while mapping, is only logged, and execution
            // falls through to the fallback.
            CrashlyticsHolder.logException("fetchLifeContacts error: $e")
        }
        // The fallback maps every contact without the id filter. If the request itself failed,
        // this list is empty and an empty list is returned.
        val socialFriendsLocal = mContactWithImageAndId.map {
            it.toSocialFriend()
        }.toMutableList()

        return socialFriendsLocal
    }

    /**
     * The value returned is the profile cached before this fetch, not the fetched one. It is null
     * when nothing was cached yet.
     */
    suspend fun fetchLifeProfile(ssoId: String): LifeProfile? {
        val lifeProfile = lifeApi.getSocialProfileDataV4(ssoId)
        // A missing bigPoint is stored as 0. A missing avatar or nickname leaves the stored
        // preference unchanged.
        iPreferenceHelper.userBigPoints = lifeProfile.bigPoint ?: 0
        lifeProfile.avatar?.let { iPreferenceHelper.accountAvtar = it }
        lifeProfile.nickname?.let { iPreferenceHelper.setUserProfileNickname(it) }

        // The old record must be read before saveLife overwrites it, both to copy its friends list
        // and to return the previous profile.
        val accountData = dao.get(ssoId)
        // Keep the cached friends list on the fetched profile
        val cachedProfile = accountData?.lifeProfile?.copy()?.also { lifeProfile.friendsList = it.friendsList }

        dao.saveLife(lifeProfile, ssoId)
        return cachedProfile
    }

    suspend fun fetchOneOnOneFriends(oneOnOneChats: List<GroupChannel>): MutableList<SocialFriend> {
        // A channel with no member or user id contributes an empty string, so the list keeps one
        // id per channel.
        val loyaltyIds = oneOnOneChats.map { channel ->
            channel.getConversationMember()?.userId ?: ""
        }

        return try {
            // The !! turns a null response into an exception, which the catch handles like a
            // network failure.
            val oneToOneSocialFriendsV2 = lifeApi.checkBirthdayTodayV2(loyaltyIds)!!

            val oneToOneSocialFriendsTest = oneToOneSocialFriendsV2.map { friendResponse ->
                val channel = oneOnOneChats.firstOrNull { channel ->
                    val channelLoyaltyId = channel.getConversationMember()?.userId
                    // A friend is matched to the first channel whose member id equals either its
                    // loyaltyId or its ssoId. A friend with no match gets a null member and
                    // channel url.
                    channelLoyaltyId == friendResponse.loyaltyId || channelLoyaltyId == friendResponse.ssoId
                }

                friendResponse.toSocialFriend(
                    member = channel?.getConversationMember(),
                    channelUrl = channel?.channelUrl
                )
            }.toMutableList()
            oneToOneSocialFriendsTest
        } catch (e: Exception) {
            // The fallback builds one friend per channel from the channel data alone.
            oneOnOneChats.map { it.toSocialFriend() }.toMutableList()
        }
    }

    /**
     * Bound to the user id read at call time, so a different signed-in user needs a new call.
     */
    fun getAccountLiveData(): LiveData<Account?> = dao.liveData(SsoManager.getUserId())

    suspend fun getInterestsList(): List<UserInterests> = lifeApi.getInterestsList()


    suspend fun getMenuData(request: MenuRequest?): Menus {
        val userId = SsoManager.getUserId()
        val menuResult = try {
            menuApiService.getAppMenu(
                request?.language ?: "",
                appVersion = request?.appVersion ?: "",
                osType = request?.osType ?: "",
                region = request?.region ?: ""
            )
        } catch (e: Exception) {
            // After a failed remote call, the current value of the DAO's LiveData is read. Only a
            // non-null cached menu there avoids the static endpoint.
            if (dao.liveData(userId).value?.menu?.menuResponse?.menu != null) {
                dao.liveData(userId).value?.menu?.menuResponse?.menu
            } else {
                // The static menu is keyed by the preferred language in lowercase. If this call
                // also throws, the exception leaves the method.
                menuStaticApiService.getStaticAppMenuData(
                    iPreferenceHelper.languageOrDefault.lowercase()
                )
            }
        }

        // Whichever source supplied the menu is wrapped and saved, so a cached or static fallback
        // menu is written back to the cache as well.
        var menuResponse = Menus(MenuData(menuResult))
        dao.saveMenu(
            menuResponse, SsoManager.getUserId()
        )
        return menuResponse
    }

    /**
     * Another user's profile; the result is not cached.
     */
    suspend fun getPublicProfile(ssoUserId: String): LifeProfile = lifeApi.getPublicSocialV3Profile(ssoUserId)

    suspend fun getRecommendedPosts(
        pageNumber: Int, pageSize: Int, withTags: String?,
    ): RecommendedPost {
        // Posts are always requested in ascending post_date order. The !! throws when the response
        // is null.
        val direction = "ASC"
        val sortField = "post_date"
        return lifeApi.getRecommendedPosts(pageNumber, pageSize, withTags, direction, sortField)!!
    }

    /**
     * Makes the cached list match the given list by loyaltyId while keeping the cached instances
     * and their order. With cache A,B,C and input B,C,D, the list becomes A,B,C,D after adding,
     * then B,C,D after removal, where B and C are the cached objects.
     */
    suspend fun saveFriendsToCache(socialFriends: MutableList<SocialFriend>) {
        val loyaltyId = SsoManager.getUserId()
        val accountData = dao.get(loyaltyId)
        val cachedLifeProfile = accountData?.lifeProfile

        // Nothing is saved when the current user has no cached profile.
        cachedLifeProfile?.copy()?.let { newProfile ->
            val friendsFromCache = newProfile.friendsList?.toMutableList() ?: mutableListOf()


            // Filtering out the duplicate friends which contain same loyaltyIds
            val nonDuplicateFriends = socialFriends.filter { newFriend ->
                !friendsFromCache.any { existingFriend ->
                    existingFriend.loyaltyId == newFriend.loyaltyId
                }
            }

            friendsFromCache.addAll(nonDuplicateFriends)
            // Removes cached friends whose loyaltyId is absent from the input. An empty input
            // therefore empties the cached list.
            friendsFromCache.removeIf { cachedFriend ->
                socialFriends.none { it.loyaltyId == cachedFriend.loyaltyId }
            }
            newProfile.friendsList = friendsFromCache

            dao.saveLife(newProfile, loyaltyId)
        }

    }


    suspend fun updateAccountBalCache(ssoId: String, response: CreditAccountBalanceResponse) {
        // Stores the balance without any network call.
        dao.saveCredit(response, ssoId)
    }

    /**
     * The !! throws when the response is null.
     */
    suspend fun updateCountriesVisited(list: List<String>): BasicLifeResponse = lifeApi.updateCountriesVisited(
        SsoManager.getUserId(), list
    )!!

    suspend fun updateProfileV2(form: EditSocialProfileForm): LifeProfile {
        val userId = SsoManager.getUserId()

        // Every text field is always sent. Null strings become empty strings, and the toggles are
        // sent as "true" or "false".
        val textFields = HashMap<String, RequestBody>().apply {
            val textType = "multipart/form-data".toMediaTypeOrNull()

            put("nickname", (form.nickname ?: "").toRequestBody(textType))
            put("showFullName", form.fullNameToggle.toString().toRequestBody(textType))
            put("showBirthDate", form.birthDateToggle.toString().toRequestBody(textType))
            put("showPhoneNumber", form.phoneNumberToggle.toString().toRequestBody(textType))
            put("showEmail", form.emailToggle.toString().toRequestBody(textType))
            put("biography", (form.biography ?: "").toRequestBody(textType))
            put("socialJobPosition", (form.position ?: "").toRequestBody(textType))
            put("socialCompanyName", (form.company ?: "").toRequestBody(textType))
            put("socialLinkedIn", (form.linkedInUsername ?: "").toRequestBody(textType))
            put("socialFaceBook", (form.facebookUsername ?: "").toRequestBody(textType))
            put("socialInstagram", (form.instagramUsername ?: "").toRequestBody(textType))
            put("socialTwitter", (form.twitterXUsername ?: "").toRequestBody(textType))
        }

        // Handling the Avatar Image
        val avatarFile = form.imagePath.avatar
        val requestAvatarFile = avatarFile?.asRequestBody("image/*".toMediaTypeOrNull())
        // A part is built only when a file was chosen; otherwise null is passed for that part.
        val bodyAvatarPart = if (avatarFile != null && requestAvatarFile != null) {
            MultipartBody.Part.createFormData("avatar", avatarFile.name, requestAvatarFile)
        } else {
            null
        }

        // Handling the Background Image
        val backgroundImageFile = form.imagePath.background
        val requestBackgroundImageFile = backgroundImageFile?.asRequestBody("image/*".toMediaTypeOrNull())
        // Same rule as the avatar, under the "background" form name.
        val bodyBackgroundImagePart = if (backgroundImageFile != null && requestBackgroundImageFile != null) {
            MultipartBody.Part.createFormData("background", backgroundImageFile.name, requestBackgroundImageFile)
        } else {
            null
        }

        // Making the UpdateProfileV2 API call
        lifeApi.updateProfileV2(
            ssoId = SsoManager.getUserId(),
            avatar = bodyAvatarPart,
            background = bodyBackgroundImagePart,
            partMap = textFields
        )
        // The profile is fetched again rather than built from the form, so the cache gets the
        // server's values, including image urls.
        val updatedLifeProfile = lifeApi.getSocialProfileDataV4(SsoManager.getUserId())
        dao.saveLife(updatedLifeProfile, userId)

        // The cached image under the returned url is cleared, and the avatar update time recorded,
        // only when a new avatar file was sent in this call.
        updatedLifeProfile.avatar?.let {
            if (requestAvatarFile != null) {
                iPreferenceHelper.setSocialProfileAvatarUpdateTime(System.currentTimeMillis())
                CoreManager.bridge.removeCachedImageByKey(
                    it
                )
            }
        }
        // Likewise for the background, which has no update time stored.
        updatedLifeProfile.backgroundImage?.let {
            if (requestBackgroundImageFile != null) {
                CoreManager.bridge.removeCachedImageByKey(it)
            }
        }

        return updatedLifeProfile
    }

    suspend fun updateUserInterests(ssoId: String, interestsList: MutableList<String>): InterestsResponse = lifeApi.updateInterests(ssoId, interestsList)

    suspend fun uploadBackgroundImage(
        ssoId: String, backgroundImage: File?, isDelete: Boolean,
    ): ProfileFileUploadResponse {

        // An empty part map is sent with the upload.
        val textFields = HashMap<String, RequestBody>()

        // With no file this becomes a delete call that passes isDelete through unchanged. Unlike
        // deleteBackgroundImage, it leaves the cache untouched.
        return if (backgroundImage != null) {
            val requestBody = backgroundImage.asRequestBody("file/*".toMediaTypeOrNull())
            // The uploaded part always carries the fixed file name "backgroundImage", not the
            // local file's name.
            val multipartData = MultipartBody.Part.createFormData("file", "backgroundImage", requestBody)
            lifeApi.uploadBackgroundImage(ssoId, multipartData, textFields, isDelete)!!
        } else {
            lifeApi.deleteBackgroundImage(ssoId, isDelete)!!
        }
    }
}
