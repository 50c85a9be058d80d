/*
 * Wraps LifeApi calls for stickers, contacts, birthdays, countries, point transfers and video
 * upload, and combines them with the account and contact data stored locally. Contacts returned by
 * the API are inserted into ContactsDao, and that DAO's LiveData feeds contactListLiveData. Recent
 * stickers are kept on the current user's Account record, which is found by the id from SsoManager
 * and read and rewritten through AccountDao. Most methods just forward to LifeApi and let its
 * exceptions propagate; getContacts alone catches them.
 */
package com.lannotix.chat.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.lannotix.chat.api.LifeApi
import com.lannotix.chat.contacts.dao.ContactsDao
import com.lannotix.chat.model.BirthdayResponse
import com.lannotix.chat.model.ChatTutorialResponse
import com.lannotix.chat.model.ContactsRequest
import com.lannotix.chat.model.CountryChip
import com.lannotix.chat.model.chat.reward.PointTransferResponse
import com.lannotix.chat.model.chat.reward.TransferData
import com.lannotix.chat.model.chat.reward.TransferInfo
import com.lannotix.core.CoreManager
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SsoManager
import com.lannotix.data.contacts.model.ContactsItem
import com.lannotix.sso.account.AccountDao
import com.lannotix.sso.account.models.Account
import com.lannotix.sso.account.models.Sticker
import com.lannotix.sso.account.models.Stickers
import com.lannotix.sso.account.models.VideoFileUploadResponse
import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A repository which fetches chat/life related things
 */
class ChatLifeRepository(private val lifeApi: LifeApi) : KoinComponent {

    /**
     * Resolved by Koin on first access rather than passed to the constructor.
     */
    val accountDao: AccountDao by inject()
    val contactsDao: ContactsDao by inject()

    val contactListLiveData = MediatorLiveData<List<ContactsItem>>()

    init {
        // Mirrors the cached contacts from the database
        contactListLiveData.addSource(contactsDao.contactsLiveData) { contactListLiveData.value = it }
    }

    /**
     * Queries accountDao on every access, using whichever user id SsoManager returns at that
     * moment.
     */
    val accountCacheLiveData: LiveData<Account?>
        get() = accountDao.liveData(ssoId = SsoManager.getUserId())

    /**
     * This will execute and return the API response to get static stickers
     */
    suspend fun getStaticStickers(): List<Stickers> =
        lifeApi.getStaticStickers()

    /**
     * This will execute and return the API response to get Stickers
     */
    suspend fun getStickers(): List<Stickers> {
        // The remote flag picks the endpoint: the V2 call already yields Stickers, while the older
        // call's items are converted with toSticker.
        val flag = CoreManager.isFlagEnabled("enabled_chat_lottie_sticker")
        return if (flag) {
            lifeApi.getStickersV2()
        } else {
            lifeApi.getStickers()
                .map { it.toSticker() }
        }
    }

    /**
     * Returns an empty list when no account is stored for the current user.
     */
    suspend fun getRecentStickers(): List<Sticker> =
        accountDao[SsoManager.getUserId()]?.recentStickers ?: ArrayList()

    /**
     * Moves the sticker to the front of the recent list and drops any earlier entry with the same
     * stickerId, so saving B on [A, B, C] gives [B, A, C]. Nothing is saved if there is no account
     * for the user, and the list length is not capped here.
     */
    suspend fun saveSticker(sticker: Sticker) {
        val ssoId = SsoManager.getUserId()
        accountDao[ssoId]?.run {
            val recentStickers = recentStickers.toMutableList()
            val stickerIds = recentStickers.map { it.stickerId }
            if (sticker.stickerId in stickerIds) {
                recentStickers.remove(recentStickers.find { it.stickerId == sticker.stickerId })
            }
            // Changes the caller's Sticker object in place before it is stored.
            sticker.cached = true
            recentStickers.add(0, sticker)
            accountDao.saveRecentStickers(recentStickers, ssoId)
        }
    }

    /**
     * Fetches Chat Tutorial details
     */
    suspend fun getChatTutorial(locale: String): ChatTutorialResponse =
        lifeApi.getChatTutorial(locale)

    /**
     * This will execute and return the API response to get contacts of user
     */
    suspend fun getContacts(param: ContactsRequest?): List<ContactsItem> {
        // A null request returns at once and no network call is made.
        if (param == null)
            return emptyList()
        // Cancellation is rethrown; any other Throwable from the call or the inserts is logged and
        // turned into an empty list, so callers cannot tell a failure from having no contacts.
        try {
            val res = lifeApi.getContacts(param)

            // Contacts are inserted one at a time, so an exception part way through leaves the
            // earlier inserts stored.
            res.contacts.run {
                if (isNotEmpty()) {
                    forEach {
                        contactsDao.insertContactsData(it)
                    }
                }
            }
            return res.contacts
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            CrashlyticsHolder.logException("getContactsApi error: $t")
            return emptyList()
        }
    }

    /**
     * This will execute and return the API response to check birthday of users
     */
    suspend fun fetchBirthdayDetails(requestBody: List<String>): List<BirthdayResponse> =
        lifeApi.checkBirthdayTodayV2(requestBody).orEmpty()

    suspend fun getCountries(): List<CountryChip> =
        lifeApi.getCountries()

    fun clearContactsDao() {
        contactsDao.clearContactsData()
    }

    suspend fun transferPoints(transferData: TransferData): PointTransferResponse =
        lifeApi.transferPoints(transferData = transferData)

    /**
     * Forwards the recipient and amount unchanged, with no local checks on the point value.
     */
    suspend fun validatePointsTransfer(
        recipientMemberId: String,
        transferPoints: Int
    ): TransferInfo =
        lifeApi.validatePointsTransfer(
            recipientMemberId = recipientMemberId,
            transferPoints = transferPoints
        )

    suspend fun uploadVideoFile(ssoId: String, videoFile: File): VideoFileUploadResponse {
        val requestFile =
            videoFile.asRequestBody("video/*".toMediaTypeOrNull())
        val body =
            MultipartBody.Part.createFormData("file", videoFile.name, requestFile)
        return lifeApi.uploadVideo(ssoId, body)
    }

    companion object
}
