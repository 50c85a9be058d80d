/*
 * Checks that a children request made before the radio source is initialised does not keep
 * MusicSource from reporting ready. The test resets the shared source and builds a Result through
 * reflection. It requests the children of the root media id, then initialises metadata from a song
 * with null track and artist, and checks that whenReady reports true.
 */
package com.lannotix.aaradio.mediacontrols

import android.app.Application
import android.support.v4.media.MediaBrowserCompat
import androidx.media.MediaBrowserServiceCompat
import com.lannotix.aaradio.data.Song
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The car media browser's children: what a request gets while the radio source is still loading. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicPlayerServiceTest {

    @Test
    fun untitledItemReadyAfterAnEarlyRequestLeavesTheSourceReady() {
        MusicSource.reset()
        // Result's constructor is not public, so reflection opens the one taking an Object debug
        // tag, here "children".
        @Suppress("UNCHECKED_CAST")
        val result = MediaBrowserServiceCompat.Result::class.java.getDeclaredConstructor(Any::class.java)
            .apply { isAccessible = true }
            .newInstance("children") as MediaBrowserServiceCompat.Result<MutableList<MediaBrowserCompat.MediaItem>>
        MusicPlayerService().onLoadChildren(MusicPlayerService.AARADIO_MEDIA_ID, result)

        MusicSource.initMediaSourceMetadata(Song(track = null, artist = null), "https://radio.example/stream")

        var ready = false
        MusicSource.whenReady { ready = it }
        // Reset again before asserting, so later tests start from a reset source.
        MusicSource.reset()
        assertTrue(ready)
    }
}
