/*
 * Keeps chat appearance settings (themes, wallpapers, font families, font sizes) in step between
 * the remote API and local DAOs, and downloads font files into app-internal storage. Network calls
 * go straight to the API service and return its nullable responses. `save` takes a listings
 * response and a settings response and rebuilds each local table from the listings. It then marks
 * the row chosen in the settings as selected. `downloadAndSaveFile` runs separately and blocks its
 * thread until every missing font file has been fetched through the system download manager and
 * copied under the fonts directory.
 */
package com.lannotix.chat.repository

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import com.lannotix.chat.ChatThemesDao
import com.lannotix.chat.ChatWallpaperDao
import com.lannotix.chat.FontFamilyDao
import com.lannotix.chat.FontSizeDao
import com.lannotix.chat.api.ClsLifeApiService
import com.lannotix.chat.model.chat.ChatListingsResponse
import com.lannotix.chat.model.chat.ChatProfileSettingsData
import com.lannotix.chat.model.chat.ChatSettingsResponse
import com.lannotix.chat.model.chat.ChatThemeTable
import com.lannotix.chat.model.chat.ChatWallpaperTable
import com.lannotix.chat.model.chat.FontFamily
import com.lannotix.chat.model.chat.GeneralWallpaperData
import com.lannotix.chat.model.chat.SelectedChannelWallpaper
import com.lannotix.chat.model.chat.WallpaperByChannelID
import com.lannotix.core.utils.CrashlyticsHolder
import org.koin.core.component.KoinComponent
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

/**
 * One instance wraps the API service and four DAOs; it keeps no state of its own beyond these
 * references.
 */
class ChatSettingsRepository(
    private val clsLifeApiService: ClsLifeApiService,
    private val chatWallpaperDao: ChatWallpaperDao,
    private val chatThemesDao: ChatThemesDao,
    private val fontFamilyDao: FontFamilyDao,
    private val fontSizeDao: FontSizeDao
) : KoinComponent {
    /**
     * These accessors hand back whatever the DAOs return, so observers see local database changes,
     * not API state.
     */
    fun getChatWallpaperListLiveData() = chatWallpaperDao.getLiveData()
    fun getChatThemeListLiveData() = chatThemesDao.getLiveData()
    fun getSelectedChatWallpaper() = chatWallpaperDao.getSelectedChatWallpaper()
    fun getSelectedChatTheme() = chatThemesDao.getSelectedChatTheme()
    fun getFontFamilyListLiveData() = fontFamilyDao.getLiveData()
    fun getFontSizeListLiveData() = fontSizeDao.getLiveData()
    fun getSelectedFontFamily() = fontFamilyDao.getSelectedFontFamily()
    fun getSelectedFontSize() = fontSizeDao.getSelectedFontSize()

    /**
     * Each API wrapper below passes its arguments through unchanged and can yield null, which
     * callers must handle.
     */
    suspend fun getChatListings(): ChatListingsResponse? {
        return clsLifeApiService.getChatListings()
    }

    suspend fun getChatSettings(): ChatSettingsResponse? {
        return clsLifeApiService.getChatSettings()
    }

    suspend fun updateChatSettings(chatSettingsResponse: ChatProfileSettingsData): ChatSettingsResponse? {
        return clsLifeApiService.updateChatSettings(chatSettingsResponse)
    }

    suspend fun updateChatThemeSettings(chatSettingsResponse: ChatProfileSettingsData): ChatSettingsResponse? {
        return clsLifeApiService.updateChatThemeSettings(chatSettingsResponse)
    }

    suspend fun getWallpaperByChannelID(channelId: String): WallpaperByChannelID? {
        return clsLifeApiService.getWallpaperByChannelID(channelId)
    }

    suspend fun updateWallpaperByChannelID(
        channelId: String,
        selectedChannelWallpaper: SelectedChannelWallpaper
    ): WallpaperByChannelID? {
        return clsLifeApiService.updateWallpaperByChannelID(
            channelId,
            selectedChannelWallpaper
        )
    }

    suspend fun deleteWallpaperByChannelID(channelId: String): WallpaperByChannelID? {
        return clsLifeApiService.deleteWallpaperByChannelID(channelId)
    }

    suspend fun resetWallpaperToThemeWallpaper(): GeneralWallpaperData? {
        return clsLifeApiService.resetWallpaperToThemeWallpaper()
    }

    /**
     * Together these build each font's local path: filesDir/ChatFonts/<last URL segment>.ttf.
     */
    companion object {
        const val EXTENSION = ".ttf"
        const val FONTS_DIR = "ChatFonts"
    }

    /**
     * The selection setters change only the local table; keeping the server in step is left to the
     * update API calls above.
     */
    suspend fun updateSelectedChatWallpaper(wallpaperId: String) {
        chatWallpaperDao.updateSelectedChatWallpaper(wallpaperId)
    }

    suspend fun updateSelectedChatTheme(themeId: String) {
        chatThemesDao.updateSelectedChatTheme(themeId)
    }

    suspend fun updateSelectedFontStyle(fontId: String) {
        fontFamilyDao.updateSelectedFontStyle(fontId)
    }

    suspend fun updateDownloadedFontStyle(fontId: String, isDownloaded: Boolean) {
        fontFamilyDao.updateDownloadFontStyle(fontId, isDownloaded)
    }

    suspend fun updateSelectedFontSize(fontSize: String) {
        fontSizeDao.updateSelectedFontSize(fontSize)
    }

    /**
     * Each of the four sections runs only when its list in the listings is non-null. A missing
     * list leaves that table untouched rather than emptied.
     */
    suspend fun save(
        chatListingsResponse: ChatListingsResponse,
        chatSettingsResponse: ChatSettingsResponse
    ) {
        try {
            chatListingsResponse.data.fontFamilies?.let {
                val fontFamilyList = arrayListOf<FontFamily>()
                it.forEach { fontFamilyData ->
                    fontFamilyList.add(
                        FontFamily(
                            id = fontFamilyData.id,
                            name = fontFamilyData.name,
                            bold = fontFamilyData.weight?.bold,
                            regular = fontFamilyData.weight?.regular,
                            semiBold = fontFamilyData.weight?.semiBold,
                            medium = fontFamilyData.weight?.medium
                        )
                    )
                }

                // The table is replaced before the selection is marked, so the selected id can
                // match a freshly inserted row. The id may be null when the settings carry no font
                // family.
                fontFamilyDao.clearThenInsert(fontFamilyList)
                fontFamilyDao.updateSelectedFontStyle(chatSettingsResponse.data?.fontFamily?.id)
            }
            // Font size entries are stored in the form the API returns them, with no mapping step.
            chatListingsResponse.data.fontSizes?.let {
                fontSizeDao.clearThenInsert(it)
                fontSizeDao.updateSelectedFontSize(chatSettingsResponse.data?.fontSize?.id)
            }
            // Only id, url and thumbnail are kept for each custom channel wallpaper.
            chatListingsResponse.data.customChannelWallpapers?.let {
                val wallpapers = arrayListOf<ChatWallpaperTable>()
                it.forEach { wallpaperList ->
                    wallpapers.add(
                        ChatWallpaperTable(wallpaperList.id, wallpaperList.url, wallpaperList.thumbnail)
                    )
                }
                chatWallpaperDao.clearThenInsert(wallpapers)
                chatWallpaperDao.updateSelectedChatWallpaper(chatSettingsResponse.data?.chatWallpaper?.id)
            }
            // Snake-case API fields such as speech_bubble_color and bg_color map onto the table's
            // camelCase columns.
            chatListingsResponse.data.themes?.let {
                val themes = arrayListOf<ChatThemeTable>()
                it.forEach { themeList ->
                    themes.add(
                        ChatThemeTable(
                            id = themeList.id,
                            title = themeList.title,
                            iconUrl = themeList.iconUrl,
                            landingPageWallpaper = themeList.landingPageWallpaper,
                            channelWallpaper = themeList.channelWallpaper,
                            type = themeList.type,
                            bubbleColor = themeList.speech_bubble_color,
                            backgroundColor = themeList.bg_color,
                            admin = themeList.admin
                        )
                    )
                }
                chatThemesDao.clearThenInsert(themes)
                chatThemesDao.updateSelectedChatTheme(chatSettingsResponse.data?.theme?.id)
            }
        } catch (ex: Exception) {
            // A failure in any section skips the sections after it. Sections already written stay
            // in place, and the exception is logged, not rethrown.
            CrashlyticsHolder.logException(ex)
        }
    }

    /**
     * Returns true only if the fonts directory exists and holds a file for every URL in the list.
     * Because it polls in a loop until each download ends, it must run off the main thread.
     */
    fun downloadAndSaveFile(context: Context, fontFamilyList: List<String>): Boolean {
        val internalStorageDir = context.filesDir
        val fontDirectory = File(internalStorageDir, FONTS_DIR)

        for (fontFamilyUrl in fontFamilyList) {
            // The name is the text after the last separator, trimmed, plus the extension. For
            // example "fonts/Roboto-Bold " becomes "Roboto-Bold.ttf".
            val fileName = fontFamilyUrl
                .substringAfterLast(File.separator)
                .trim()
                .plus(EXTENSION)

            val file = File(fontDirectory, fileName)

            // A font that is already on disk is neither downloaded nor checked again.
            if (!file.exists()) {
                val downloadManager =
                    context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val uri = Uri.parse(fontFamilyUrl)
                val request = DownloadManager.Request(uri)
                // The request sets no destination, so the download manager picks where to store
                // the file. It is copied into internal storage below.
                val downloadId = downloadManager.enqueue(request)

                val query = DownloadManager.Query().setFilterById(downloadId)
                var isDownloading = true

                // Polls the download manager until the download is finished
                while (isDownloading) {
                    // `use` closes each cursor before the next poll.
                    downloadManager.query(query).use { cursor ->
                    if (cursor.moveToFirst()) {
                        val status =
                            cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
                        // On success the downloaded content is read back through the content
                        // resolver.
                        if (status == DownloadManager.STATUS_SUCCESSFUL) {
                            val localUriString = cursor.getString(
                                cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                            )
                            val fileUri = Uri.parse(localUriString)
                            val inputStream: InputStream? =
                                context.contentResolver.openInputStream(fileUri)

                            // The directory is created only once a download succeeds. If nothing
                            // succeeds and it did not exist before, the final check returns false.
                            if (!fontDirectory.exists()) {
                                fontDirectory.mkdirs()
                            }

                            val outputStream = FileOutputStream(file)
                            inputStream?.use { input ->
                                outputStream.use { output ->
                                    val buffer = ByteArray(4 * 1024) // 4K buffer
                                    var read: Int
                                    while (input.read(buffer).also { read = it } != -1) {
                                        output.write(buffer, 0, read)
                                    }
                                    output.flush()
                                }
                            }
                            // This ends polling for the current font only; the outer loop moves on
                            // to the next URL.
                            isDownloading = false
                        } else if (status == DownloadManager.STATUS_FAILED) {
                            isDownloading = false
                            val reason =
                                cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON))
                            // A failure is only logged; the missing file then makes the final
                            // result false.
                            Timber.d("Download failed $reason")
                        }
                    } else {
                        // No row for the id means the entry is gone, so polling stops and no file
                        // is written.
                        isDownloading = false
                        Timber.d("Download failed: no download entry")
                    }
                    }
                }
            }
        }
        // File names are rebuilt exactly as in the loop. An empty list yields true only when the
        // directory already exists.
        return fontDirectory.isDirectory &&
                fontFamilyList.all { it ->
                    val fileName = it.substringAfterLast(File.separator).trim().plus(EXTENSION)
                    File(fontDirectory, fileName).isFile
                }
    }
}
