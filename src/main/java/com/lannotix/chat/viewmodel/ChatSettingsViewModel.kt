/*
 * Backs the chat settings screens with one view model for fonts, themes, wallpapers and read
 * receipts. Selections are exposed as LiveData read straight from the repository's local store,
 * and a mediator pairs the selected font family and font size. Each action method launches an IO
 * coroutine that first posts loading, then calls the repository, updates the local selection and
 * preferences, and finally posts success. If anything throws, the method's own handler logs it and
 * posts error to the same LiveData. fetchChatSettingsListing pulls the listings and the current
 * settings from the repository, saves them, and may download the font files.
 */
package com.lannotix.chat.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannotix.chat.model.chat.ChatListingsResponse
import com.lannotix.chat.model.chat.ChatProfileSettingsData
import com.lannotix.chat.model.chat.ChatSettingsResponse
import com.lannotix.chat.model.chat.ChatThemeTable
import com.lannotix.chat.model.chat.ChatWallpaperTable
import com.lannotix.chat.model.chat.FontFamily
import com.lannotix.chat.model.chat.FontFamilyData
import com.lannotix.chat.model.chat.FontSize
import com.lannotix.chat.model.chat.GeneralWallpaperData
import com.lannotix.chat.model.chat.SelectedChannelWallpaper
import com.lannotix.chat.model.chat.WallpaperByChannelID
import com.lannotix.chat.repository.ChatSettingsRepository
import com.lannotix.core.CoreManager
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.core.utils.prefrences.IPreferenceHelper
import com.lannotix.core.utils.launchSafe
import com.lannotix.core.utils.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The four MutableLiveData parameters are the writable ends of the matching read-only getters
 * below; only this class posts to them.
 */
class ChatSettingsViewModel(
    private val context: Application,
    private val chatSettingsRepository: ChatSettingsRepository,
    private val chatSettingsResponseLiveData: MutableLiveData<Resource<ChatSettingsResponse?>> = MutableLiveData(),
    private val channelWallpaperResponseLiveData: MutableLiveData<Resource<WallpaperByChannelID?>> = MutableLiveData(),
    private val resetWallpaperResponseLiveData: MutableLiveData<Resource<GeneralWallpaperData?>> = MutableLiveData(),
    private val chatListingLiveData: MutableLiveData<Resource<ChatListingsResponse?>> = MutableLiveData(),
    private val iPreferenceHelper: IPreferenceHelper
) : ViewModel() {

    val fontFamilyDbLiveData: LiveData<List<FontFamily>> = chatSettingsRepository.getFontFamilyListLiveData()
    val fontSizeListLiveData: LiveData<List<FontSize>> = chatSettingsRepository.getFontSizeListLiveData()
    /**
     * Emits a pair of (selected font family, selected font size); either half stays null until its
     * source has emitted at least once.
     */
    val mediatorLiveData = MediatorLiveData<Pair<FontFamily?, FontSize?>>()

    val chatWallpaperDbLiveData: LiveData<List<ChatWallpaperTable>> =
        chatSettingsRepository.getChatWallpaperListLiveData()
    val selectedThemeData: LiveData<ChatThemeTable?> = chatSettingsRepository.getSelectedChatTheme()
    val selectedWallpaperData: LiveData<ChatWallpaperTable?> = chatSettingsRepository.getSelectedChatWallpaper()
    val chatThemeDbLiveData: LiveData<List<ChatThemeTable>> = chatSettingsRepository.getChatThemeListLiveData()

    init {
        // Combine the selected font family and font size into one pair
        mediatorLiveData.addSource(
            chatSettingsRepository.getSelectedFontFamily()
        ) {
            // Keeps the last size and replaces only the family. For example, if the family emits
            // first, the value is (family, null) until the size source fires.
            mediatorLiveData.value = Pair(it, mediatorLiveData.value?.second)
        }
        mediatorLiveData.addSource(
            chatSettingsRepository.getSelectedFontSize()
        ) {
            mediatorLiveData.value = Pair(mediatorLiveData.value?.first, it)
        }
    }

    /**
     * Exposes the private mutable stream as read-only LiveData so observers cannot post to it; the
     * three getters below do the same.
     */
    val chatSettingsResponseImmutableLiveData: LiveData<Resource<ChatSettingsResponse?>>
        get() = chatSettingsResponseLiveData

    val channelWallpaperImmutableLiveData: LiveData<Resource<WallpaperByChannelID?>>
        get() = channelWallpaperResponseLiveData
    val resetWallpaperImmutableLiveData: LiveData<Resource<GeneralWallpaperData?>>
        get() = resetWallpaperResponseLiveData
    val chatListingImmutableLiveData: LiveData<Resource<ChatListingsResponse?>>
        get() = chatListingLiveData


    /**
     * Builds one settings request from whichever arguments are set and sends it. Read receipts
     * take precedence over the wallpaper, and font arguments replace either one. So isChecked =
     * true plus a fontSize sends only font fields.
     */
    fun updateChatSettings(
        isChecked: Boolean? = null,
        chatProfileSettingsData: ChatProfileSettingsData? = null,
        fontSize: FontSize? = null,
        fontFamily: FontFamilyData? = null
    ) {
        // Each launch gets its own handler, so a failure anywhere in the block, including the
        // non-null assertion on the response, ends as Resource.error on this stream.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            chatSettingsResponseLiveData.postValue(Resource.error())
        }

        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            chatSettingsResponseLiveData.postValue(Resource.loading())
            // Starts empty, so a call with no arguments still sends a request with every field at
            // its default.
            var chatProfileSettingsDataRequest = ChatProfileSettingsData()
            isChecked?.let {
                chatProfileSettingsDataRequest =
                    ChatProfileSettingsData(readReceiptStatus = if (it) "on" else "off")
            } ?: run {
                chatProfileSettingsData?.chatWallpaper?.run {
                    chatProfileSettingsDataRequest = ChatProfileSettingsData(
                        chatWallpaper = this
                    )
                }
            }
            // The local selection and preferences are written before the network call, so they
            // stay changed even if the request later fails.
            if (fontFamily != null || fontSize != null) {
                fontFamily?.run {
                    chatSettingsRepository.updateSelectedFontStyle(id)
                    iPreferenceHelper.chatFontStyle = name.toString()
                }
                fontSize?.run {
                    chatSettingsRepository.updateSelectedFontSize(id)
                    iPreferenceHelper.chatFontSize = value.toString()
                    iPreferenceHelper.chatAvatarSize = avatarSize.toString()
                }
                // Overwrites any read-receipt or wallpaper request built above, and carries both
                // font fields, either of which may be null.
                chatProfileSettingsDataRequest = ChatProfileSettingsData(
                    fontFamily = fontFamily,
                    fontSize = fontSize
                )
            }
            // A null response throws here and goes to the exception handler, which posts error
            // instead of success.
            val response =
                chatSettingsRepository.updateChatSettings(chatProfileSettingsDataRequest)!!
            // The wallpaper id comes from the server response rather than the request, so the
            // local selection follows what the server returned.
            response.data?.chatWallpaper?.run {
                chatSettingsRepository.updateSelectedChatWallpaper(id)
            }
            chatSettingsResponseLiveData.postValue(Resource.success(response))
        }
    }

    /**
     * Sends only the theme from the given data and posts the outcome to the same stream that
     * updateChatSettings uses.
     */
    fun updateChatThemeSettings(
        chatProfileSettingsData: ChatProfileSettingsData
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            chatSettingsResponseLiveData.postValue(Resource.error())
        }

        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            chatSettingsResponseLiveData.postValue(Resource.loading())
            val chatProfileSettingsDataRequest = ChatProfileSettingsData(
                theme = chatProfileSettingsData.theme
            )
            val response = chatSettingsRepository.updateChatThemeSettings(chatProfileSettingsDataRequest)
            // Marks the theme from the request as selected locally, but only after
            // updateChatThemeSettings has returned without throwing.
            chatProfileSettingsDataRequest.theme?.run {
                chatSettingsRepository.updateSelectedChatTheme(id)
            }
            chatSettingsResponseLiveData.postValue(Resource.success(response))
        }
    }

    /**
     * Loads the wallpaper for one channel; this method, the update method and the delete method
     * all share channelWallpaperResponseLiveData, so observers see whichever finished last.
     */
    fun getChannelSpecificChatWallpapers(channelId: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            channelWallpaperResponseLiveData.postValue(Resource.error())
        }
        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            channelWallpaperResponseLiveData.postValue(Resource.loading())
            val response = chatSettingsRepository.getWallpaperByChannelID(channelId)

            channelWallpaperResponseLiveData.postValue(Resource.success(response))
        }
    }

    /**
     * Saves the chosen wallpaper for the channel and posts the repository's response unchanged.
     */
    fun updateChannelSpecificChatWallpapers(
        channelId: String,
        selectedChannelWallpaper: SelectedChannelWallpaper
    ) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            channelWallpaperResponseLiveData.postValue(Resource.error())
        }
        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            channelWallpaperResponseLiveData.postValue(Resource.loading())
            val response =
                chatSettingsRepository.updateWallpaperByChannelID(channelId, selectedChannelWallpaper)
            channelWallpaperResponseLiveData.postValue(Resource.success(response))
        }
    }

    /**
     * Removes the channel's own wallpaper and posts the repository's response unchanged.
     */
    fun deleteChannelSpecificChatWallpapers(channelId: String) {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            channelWallpaperResponseLiveData.postValue(Resource.error())
        }
        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            channelWallpaperResponseLiveData.postValue(Resource.loading())
            val response = chatSettingsRepository.deleteWallpaperByChannelID(channelId)
            channelWallpaperResponseLiveData.postValue(Resource.success(response))
        }
    }

    fun resetWallpaperToThemeWallpaper() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            resetWallpaperResponseLiveData.postValue(Resource.error())
        }
        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            resetWallpaperResponseLiveData.postValue(Resource.loading())
            // A null reset result throws here, and the handler posts error, so no local selection
            // is changed.
            val response =
                chatSettingsRepository.resetWallpaperToThemeWallpaper()!!
            // Marks the wallpaper returned by the reset as selected; success is posted only after
            // this local update finishes.
            withContext(Dispatchers.Default) {
                chatSettingsRepository.updateSelectedChatWallpaper(response.data.id)
            }

            resetWallpaperResponseLiveData.postValue(Resource.success(response))
        }
    }

    /**
     * Refreshes everything the settings screen lists: listings, current settings, font files and
     * preference mirrors. Success carries only the listings.
     */
    fun fetchChatSettingsListing() {
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            CrashlyticsHolder.logException(throwable)
            chatListingLiveData.postValue(Resource.error())
        }

        viewModelScope().launch(DispatchersProvider.IO + exceptionHandler) {
            chatListingLiveData.postValue(Resource.loading())
            // Awaited before the settings request is launched, so the two repository calls run one
            // after the other rather than together.
            val listingAsync = async {
                chatSettingsRepository.getChatListings()
            }
            val defListing = listingAsync.await()!!

            val settingsAsync = async {
                chatSettingsRepository.getChatSettings()
            }

            val defSettingsResponse = settingsAsync.await()!!
            // Collects the regular and bold font file references, skipping whichever is null. Both
            // nulls give an empty list.
            val fileToDownloadList = arrayListOf<String>()
            defSettingsResponse.data?.fontFamily?.weight?.run {
                regular?.run { fileToDownloadList.add(regular) }
                bold?.run { fileToDownloadList.add(bold) }
            }

            // Persists listings and settings before the font download, so the local lists are
            // filled even if downloading is skipped.
            chatSettingsRepository.save(defListing, defSettingsResponse)

            //download font files
            val isDownloadedSuccessfully =
                if (CoreManager.isFlagEnabled(CHAT_FONT_SETTINGS_FLAG_KEY)) {
                    // With the remote flag off nothing is downloaded, and the font is still
                    // recorded with a downloaded state of false.
                    chatSettingsRepository.downloadAndSaveFile(context, fileToDownloadList)
                } else {
                    false
                }
            defSettingsResponse.data?.fontFamily?.id?.run {
                chatSettingsRepository.updateDownloadedFontStyle(this, isDownloadedSuccessfully)
            }
            // Only "on", in any letter case, enables read receipts; a null or any other status
            // stores false.
            iPreferenceHelper.isEnabledReadReceipt = (
                defSettingsResponse.data?.readReceiptStatus.equals(
                    "on",
                    true
                )
            )
            // toString on a null value stores the text "null", so missing fields still overwrite
            // the earlier preference.
            iPreferenceHelper.chatFontSize = defSettingsResponse.data?.fontSize?.value.toString()
            iPreferenceHelper.chatAvatarSize = defSettingsResponse.data?.fontSize?.avatarSize.toString()
            iPreferenceHelper.chatFontStyle = defSettingsResponse.data?.fontFamily?.name.toString()

            chatListingLiveData.postValue(Resource.success(defListing))
        }
    }

    /**
     * Downloads the files of a font family picked by the user, with no feature-flag check, and
     * records whether the download succeeded.
     */
    fun downloadAndSaveFontFile(fontFamily: FontFamily?) {
        // Built on the calling thread before launch; a null fontFamily gives an empty list, and
        // nothing is recorded afterwards.
        val fileToDownloadList = arrayListOf<String>()
        fontFamily?.run {
            regular?.run { fileToDownloadList.add(regular) }
            bold?.run { fileToDownloadList.add(bold) }
        }

        viewModelScope().launchSafe(DispatchersProvider.IO) {
            //download font files
            val isDownloadedSuccessfully =
                chatSettingsRepository.downloadAndSaveFile(context, fileToDownloadList)
            fontFamily?.id?.run {
                chatSettingsRepository.updateDownloadedFontStyle(this, isDownloadedSuccessfully)
            }
        }
    }

    companion object {
        /**
         * Remote flag that decides whether fetchChatSettingsListing downloads font files.
         */
        private const val CHAT_FONT_SETTINGS_FLAG_KEY = "enable_chat_font_settings"
    }
}
