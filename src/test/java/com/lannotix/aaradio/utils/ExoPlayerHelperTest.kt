/*
 * Feeds two ICY metadata frames straight into ExoPlayerHelper's own player listener and checks
 * that each yields one onMetadataChanged call with the track parsed from the title. init sets up
 * the helper, lastMetadataUrl starts the run from null, and a media listener collects every song
 * it is given. The player listener is reached by reflection through its generated anonymous class
 * name, so renaming or moving that object breaks the lookup.
 */
package com.lannotix.aaradio.utils

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.lannotix.aaradio.data.Song
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Radio now-playing: each new ICY title reaches the listeners, even when the stream sends no URL. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExoPlayerHelperTest {

    @Test
    fun eachNewIcyTitleWithoutUrlReachesTheListeners() {
        ExoPlayerHelper.init(ApplicationProvider.getApplicationContext())
        ExoPlayerHelper.lastMetadataUrl = null
        val songs = mutableListOf<Song?>()
        ExoPlayerHelper.addMediaListener(object : ExoPlayerHelper.ExoplayerListener {
            override fun onMetadataChanged(currentSong: Song?) {
                songs.add(currentSong)
            }
        })
        // The helper's own player listener, the anonymous object that init registers.
        val playerListener = Class.forName("com.lannotix.aaradio.utils.ExoPlayerHelper\$init\$1")
            .declaredConstructors.single().apply { isAccessible = true }.newInstance() as Player.Listener

        for (title in listOf("Artist A - Track A", "Artist B - Track B")) {
            val before = songs.size
            // Each frame has empty raw bytes, the title and a null URL.
            playerListener.onMetadata(Metadata(IcyInfo(ByteArray(0), title, null)))
            // Delivery is asynchronous, so the loop idles the main looper up to 200 times,
            // sleeping 10 ms after each idle while no new song has arrived.
            repeat(200) {
                shadowOf(Looper.getMainLooper()).idle()
                if (songs.size == before) Thread.sleep(10)
            }
        }

        // The leading space is expected: the text after the hyphen in "Artist A - Track A" is "
        // Track A".
        assertEquals(listOf(" Track A", " Track B"), songs.map { it?.track })
        ExoPlayerHelper.onDestroy()
    }
}
