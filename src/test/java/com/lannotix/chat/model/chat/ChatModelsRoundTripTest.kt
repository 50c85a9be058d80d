/*
 * Checks that chat and game models survive a Parcel round trip and that a Moshi adapter fills in
 * defaults. parcelled writes a value into a fresh Parcel, rewinds it to position 0, reads it back
 * through the given CREATOR and recycles the parcel. assertEquals then compares the copy with the
 * original, nested lists and objects included. The last test parses JSON that lacks most keys.
 */
package com.lannotix.chat.model.chat

import android.app.Application
import android.os.Parcel
import android.os.Parcelable
import com.lannotix.chat.games.model.Languages
import com.lannotix.chat.games.model.ObreLiaDataClass.GameCategories
import com.lannotix.chat.games.model.WidgetDataList
import com.lannotix.chat.model.chat.cls.GetGroupChannelDto
import com.lannotix.chat.model.chat.cls.GetGroupChannelDtoJsonAdapter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatModelsRoundTripTest {

    private fun <T : Parcelable> parcelled(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Without the rewind, reading would start at the end of the written data.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun aGameCategoryWithGamesComesBackWholeFromAParcel() {
        // A nested list of Languages checks that lists inside a parcelled model come back too.
        val game = WidgetDataList("g1", "cover", "file", 1, listOf(Languages("en-gb", "Game", "d")), "c1")
        val category = GameCategories("Action", "icon", "c1", listOf(game))
        assertEquals(category, parcelled(category, GameCategories.CREATOR))
    }

    @Test
    fun chatSettingsWithThemeWallpaperAndFontComeBackWholeFromAParcel() {
        // Admin's null fields check that nulls are written and read back in place.
        val settings = ChatProfileSettingsData(
            theme = ChatProfileSettingsTheme("t1", "Dark", "icon", type = "dark", admin = Admin("#000", null, null, null)),
            chatWallpaper = ChatProfileSettingsWallpaper("w1", "url"),
            landingPageWallpaper = ChatLandingPageWallpaper("l1", "url2"),
            fontFamily = FontFamilyData("f1", "Sans", Weight(bold = "b"))
        )
        assertEquals(settings, parcelled(settings, ChatProfileSettingsData.CREATOR))
    }

    @Test
    fun aChannelWallpaperComesBackWholeFromAParcel() {
        val wallpaper = WallpaperByChannelID("ok", "200", SelectedChannelWallpaper("w1", "url", "thumb"))
        assertEquals(wallpaper, parcelled(wallpaper, WallpaperByChannelID.CREATOR))
    }

    @Test
    fun aGroupChannelDtoWithMissingKeysTakesItsDefaults() {
        // Only userId and limit are given; every other field must take its constructor default for
        // the comparison to pass.
        val dto = GetGroupChannelDtoJsonAdapter(Moshi.Builder().build()).fromJson("""{"userId":"u1","limit":20}""")
        assertEquals(GetGroupChannelDto(userId = "u1", limit = 20), dto)
    }
}
