/*
 * Wraps a single ExoPlayer shared by the whole app and turns its events into calls on every
 * registered ExoplayerListener. init builds the HTTP data source factory, the player with its
 * audio settings, one Player.Listener and a progress Runnable; setUrl then builds a media source
 * matching the URI's inferred type and prepares it, and playSound resumes playback. Stream
 * metadata from ICY and ID3 frames is collected into a Song plus a URL, and a background coroutine
 * tries to read that URL as JSON, falling back to the frame-built Song. Before init and after
 * onDestroy the player is null, so setUrl, playSound and every listener dispatch do nothing.
 */
package com.lannotix.aaradio.utils

import android.annotation.SuppressLint
import android.app.Application
import android.net.Uri
import android.os.Handler
import com.lannotix.aaradio.data.IcyMetadata
import com.lannotix.aaradio.data.Song
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.icy.IcyInfo
import com.google.android.exoplayer2.metadata.id3.ApicFrame
import com.google.android.exoplayer2.metadata.id3.CommentFrame
import com.google.android.exoplayer2.metadata.id3.GeobFrame
import com.google.android.exoplayer2.metadata.id3.Id3Frame
import com.google.android.exoplayer2.metadata.id3.PrivFrame
import com.google.android.exoplayer2.metadata.id3.TextInformationFrame
import com.google.android.exoplayer2.metadata.id3.UrlLinkFrame
import com.google.android.exoplayer2.source.BaseMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import java.net.URLDecoder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This helper class helps to initialise the exoplayer and provide update method to listeners.
 */
@SuppressLint("StaticFieldLeak")
object ExoPlayerHelper {

    /**
     * Set in init and read by buildMediaSource; setUrl returns early while the player is null, so
     * it never reaches this field before init.
     */
    private lateinit var mDataSourceFactory: DefaultHttpDataSource.Factory

    /**
     * The getter is synchronized and the setter private; only init assigns a player and only
     * onDestroy clears it.
     */
    @get:Synchronized
    var player: ExoPlayer? = null
        private set

    /**
     * Counts every onTracksChanged event; onDestroy does not reset it, so the count carries over
     * into a later init.
     */
    var count = 0
    /**
     * Set by setUrl and cleared at the next STATE_READY, so onPlayerReady fires once for each
     * loaded URL.
     */
    private var autoLoad = false
    /**
     * Once true, later STATE_ENDED events no longer call onComplete; nothing shown here sets it
     * back to false.
     */
    var isVideoEnded = false

    /**
     * Each post to the handler runs this once and yields one onProgress call, because run does not
     * schedule itself again.
     */
    private var metadataTimer: Runnable? = null
    private val listeners: ArrayList<ExoplayerListener> = arrayListOf()
    /**
     * The no-argument Handler binds to the Looper of the thread that first touches this object.
     */
    private val handler = Handler()
    /**
     * Together with lastMetadataSong, this lets onMetadata skip frames that repeat the previous
     * URL and song.
     */
    var lastMetadataUrl: String? = null
    private var lastMetadataSong: Song? = null
    /**
     * Holds only the most recently launched lookup, so onDestroy can cancel only that one.
     */
    private var metadataJob: Job? = null

    /**
     * Holds either current_song parsed from the metadata URL or the song built from the frames.
     */
    @get:Synchronized
    var currentMetadata: Song? = null
        private set

    private var mediaSource: BaseMediaSource? = null


    private fun buildMediaSource(uri: Uri): BaseMediaSource {
        val type: Int = Util.inferContentType(uri)
        return when (type) {
            C.TYPE_DASH -> DashMediaSource.Factory(mDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_SS -> SsMediaSource.Factory(mDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_HLS -> HlsMediaSource.Factory(mDataSourceFactory)
                .createMediaSource(MediaItem.fromUri(uri))
            C.TYPE_OTHER -> ProgressiveMediaSource.Factory(mDataSourceFactory).createMediaSource(
                MediaItem.fromUri(uri)
            )
            else -> {
                // Reached for types with no branch here, such as an RTSP URI; the exception leaves
                // setUrl after audioUrl has already been changed.
                throw IllegalStateException("Unsupported type: $type")
            }
        }
    }

    /**
     * Duplicates are not checked, so adding the same listener twice makes it receive every
     * callback twice.
     */
    fun addMediaListener(listener: ExoplayerListener) {
        this.listeners.add(listener)
    }

    /**
     * Assigns a new factory and player each time it is called; the listener and the progress
     * Runnable below are attached to that new player.
     */
    fun init(context: Application) {
        mDataSourceFactory = DefaultHttpDataSource.Factory()
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()
        player = ExoPlayer.Builder(context).build()
        // Local wake mode keeps the CPU awake while audio plays.
        player?.setWakeMode(C.WAKE_MODE_LOCAL)
        // Passing true lets the player request and give up audio focus by itself.
        player?.setAudioAttributes(audioAttributes, true)
        // Makes the player pause when audio is about to become noisy, such as when headphones are
        // unplugged.
        player?.setHandleAudioBecomingNoisy(true)
        player?.addListener(
            object : Player.Listener {
                override fun onTracksChanged(tracks: Tracks) {
                    count++
                    println("COUNT >>> $count")
                    // The same null check wraps every dispatch below, so events arriving after
                    // onDestroy reach no listener.
                    player?.let {
                        listeners.forEach { listener ->
                            listener.onTracksChanged(count)
                        }
                    }

                }

                // Entries are read in order and later ones overwrite fields set by earlier ones;
                // for example, a TIT2 frame after TPE1 replaces the artist.
                override fun onMetadata(metadata: Metadata) {
                    var contentUrlValue: String? = ""
                    val song = Song()

                    for (t in 0 until metadata.length()) {
                        when (val entry = metadata[t]) {

                            is IcyInfo -> {
                                val icyInfo = entry
                                if (icyInfo.url != null) {
                                    contentUrlValue = icyInfo.url
                                }
                                val title = icyInfo.title
                                // Only the first two pieces of the split are used: "Foo - Bar"
                                // gives artist "Foo " and track " Bar" with the spaces kept, and
                                // "A-B-C" gives artist "A" and track "B".
                                if (title != null && title.contains("-")) {
                                    song.artist = title.split("-")[0]
                                    song.track = title.split("-")[1]
                                }
                            }
                            is TextInformationFrame -> {
                                val textInformationFrame = entry
                                when (textInformationFrame.id) {
                                    "TRSO" -> {
                                        val title = textInformationFrame.value
                                        song.desc = title
                                    }
                                    "TPE1" -> {
                                        val title = textInformationFrame.value
                                        song.artist = title
                                    }
                                    "TIT2" -> {
                                        val title = textInformationFrame.value
                                        // TIT2 is read in the opposite order to IcyInfo, title
                                        // first: "Song - Singer" gives track "Song " and artist "
                                        // Singer".
                                        if (title.contains("-")) {
                                            song.track = title.split("-")[0]
                                            song.artist = title.split("-")[1]
                                        } else {
                                            song.track = textInformationFrame.value
                                        }
                                    }
                                }
                            }
                            is ApicFrame -> {
                                val model = entry
                            }
                            is CommentFrame -> {
                                val model = entry
                            }
                            is UrlLinkFrame -> {
                                val model = entry
                                // An empty link leaves any URL taken from an earlier entry in
                                // place.
                                if (model.url.isNotEmpty()) {
                                    contentUrlValue = model.url
                                }
                            }
                            is GeobFrame -> {
                                val model = entry
                            }
                            is PrivFrame -> {
                                val model = entry
                            }
                            is EventMessage -> {
                                val model = entry
                            }
                            is Id3Frame -> {
                                val model = entry
                            }

                        }
                    }

                    // Only a change of URL or of the song built from the frames triggers a new
                    // lookup. The URL stays empty when no frame carries one, and both last values
                    // are set inside the coroutine below, so a quick repeat can pass this check
                    // before they are updated.
                    if (contentUrlValue == lastMetadataUrl && song == lastMetadataSong) {
                        return;
                    }
                    // A new scope is made for each lookup and is not cancelled when the next
                    // lookup starts.
                    metadataJob = CoroutineScope(Dispatchers.IO).launch {
                        try {
                            lastMetadataUrl = contentUrlValue.orEmpty()
                            lastMetadataSong = song
                            // An empty URL makes Gson return null, so reading current_song throws;
                            // a malformed percent escape or text that is not JSON also throws.
                            // Each of these ends in the fallback branch below.
                            val decClass = URLDecoder.decode(lastMetadataUrl)
                            val metadata = Gson().fromJson(decClass, IcyMetadata::class.java)
                            // When current_song is null, currentMetadata keeps its old value and
                            // the !! below throws, which sends control to the fallback branch.
                            if (metadata.current_song != null) {
                                currentMetadata = metadata.current_song
                            }
                            // Listeners are called on the main thread, not on the IO thread that
                            // parsed the metadata.
                            withContext(Dispatchers.Main) {
                                player?.let {
                                    listeners.forEach { listener ->
                                        listener.onMetadataChanged(metadata.current_song!!)
                                    }
                                }

                            }
                        } catch (e: CancellationException) {
                            // Rethrown so that cancelling from onDestroy ends the job and does not
                            // fall through to the fallback branch.
                            throw e
                        } catch (e: Exception) {
                            // The frame-built song is published only if artist or track holds a
                            // value other than the fixed string checked for it; artist "X" with
                            // track null is published, and both null publishes nothing.
                            if (((song.artist != null && song.artist != "RedRadio") || (song.track != null && song.track != "airasia radio"))) {
                                currentMetadata = song
                                withContext(Dispatchers.Main) {
                                    player?.let {
                                        listeners.forEach { listener ->
                                            listener.onMetadataChanged(song)
                                        }
                                    }
                                }
                            }
                        }
                    }

                }

                override fun onPlayerError(error: PlaybackException) {
                    player?.let {
                        listeners.forEach { listener ->
                            listener.onError(error)
                        }
                    }
                }


                // A state of STATE_BUFFERING while playWhenReady is true matches neither onPlay
                // nor onPlayerPause, so neither is sent.
                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    if (playWhenReady && playbackState == Player.STATE_READY) {
                        player?.let {
                            listeners.forEach { listener ->
                                listener.onPlay()
                            }
                        }
                    } else if (!playWhenReady) {
                        player?.let {
                            listeners.forEach { listener ->
                                listener.onPlayerPause()
                            }
                        }
                    }

                    if (autoLoad && playbackState == Player.STATE_READY) {
                        autoLoad = false
                        player?.let {
                            listeners.forEach { listener ->
                                listener.onPlayerReady()
                            }
                        }

                        // durationSet is always false, so setTotalDuration is sent with every
                        // onPlayerReady; for a live stream the duration is C.TIME_UNSET.
                        if (!durationSet) {
                            player?.let {
                                listeners.forEach { listener ->
                                    player?.let { it1 -> listener.setTotalDuration(it1.duration) }
                                }
                            }
                        }
                    }

                    // Every state event sends an onBuffering call, true only for STATE_BUFFERING.
                    if (playbackState == Player.STATE_BUFFERING) {
                        player?.let {
                            listeners.forEach { listener ->
                                listener.onBuffering(true)
                            }
                        }
                    } else {
                        player?.let {
                            listeners.forEach { listener ->
                                listener.onBuffering(false)
                            }
                        }
                    }

                    if (playbackState == Player.STATE_ENDED && !isVideoEnded) {
                        player?.let {
                            listeners.forEach { listener ->
                                listener.onComplete()
                            }
                        }
                        // shouldUpdateCheck is always true, so the first end of playback blocks
                        // any further onComplete.
                        if (shouldUpdateCheck) {
                            isVideoEnded = true
                        }
                    }

                    if (playWhenReady) {
                        // Each state event with playWhenReady true posts another run of the timer
                        // without removing the earlier one; removeCallbacks in the else branch
                        // clears all pending posts at once.
                        player?.let { metadataTimer?.let { timer -> handler.postDelayed(timer, 500) } }
                        player?.let {
                            listeners.forEach { listener ->
                                listener.onPlayerStart()
                            }
                        }
                    } else {
                        player?.let { metadataTimer?.let { timer -> handler.removeCallbacks(timer) } }
                        player?.let {
                            listeners.forEach { listener ->
                                listener.onPlayerStop()
                            }
                        }
                    }

                    // Every state event also sends isPlayerIdle, true only for STATE_IDLE.
                    if (playbackState == Player.STATE_IDLE) {
                        player?.let {
                            listeners.forEach { listener ->
                                listener.isPlayerIdle(true)
                            }
                        }

                    } else {
                        player?.let {
                            listeners.forEach { listener ->
                                listener.isPlayerIdle(false)
                            }
                        }
                    }
                }
            }
        )
        // Reports the current playback position to the listeners
        metadataTimer = object : Runnable {
            override fun run() {
                player?.let {
                    listeners.forEach { listener ->
                        player?.let { current -> listener.onProgress(current.currentPosition) }
                    }
                }
            }
        }
    }

    val shouldUpdateCheck: Boolean get() = true

    val isPlayerInitialised: Boolean get() = player != null

    val durationSet: Boolean get() = false


    /**
     * The job is cancelled first so that a lookup still running does not deliver to listeners
     * during teardown. The factory is kept, and init must run again before any further playback.
     */
    fun onDestroy() {
        metadataJob?.cancel()
        currentMetadata = null

        this.listeners.clear()
        player?.stop()
        player?.release()
        player = null

    }

    /**
     * After an error the player stays idle with playerError set, and prepare retries the same
     * media source before playback resumes.
     */
    @Synchronized
    fun playSound() {
        if (player?.playerError != null) {
            player?.prepare()
        }
        player?.playWhenReady = true
    }

    /**
     * Set by setUrl before the media source is built, so it holds the URL even when
     * buildMediaSource throws.
     */
    var audioUrl: String? = null
        private set

    fun removeListener(listener: ExoplayerListener) {
        this.listeners.remove(listener)
    }

    /**
     * playWhenReady is set before prepare, so with autoPlay true playback starts as soon as the
     * source is ready; autoLoad makes that first STATE_READY send onPlayerReady.
     */
    @Synchronized
    fun setUrl(url: String, autoPlay: Boolean) {
        if (player == null) {
            return
        }
        audioUrl = url
        mediaSource = buildMediaSource(Uri.parse(url))
        player?.playWhenReady = autoPlay
        autoLoad = true
        player?.setMediaSource(mediaSource!!)
        player?.prepare()
    }


    /**
     * onMetadataChanged is the only method here without a default body, so an implementation needs
     * to override only that one.
     */
    interface ExoplayerListener {
        fun onPlayerStart() {}

        fun onPlayerStop() {}

        fun isPlayerIdle(isIdle : Boolean){}

        fun setTotalDuration(durationMs: Long){}

        fun onMetadataChanged(currentSong: Song?)

        fun onPlayerReady() {}

        fun onProgress(positionMs: Long) {}

        fun onBuffering(isBuffering: Boolean) {}

        fun onComplete() {}

        fun onError(error: PlaybackException?) {}

        fun onPlayerPause() {}

        fun onTracksChanged(count: Int) {}

        fun onPlay() {}

    }
}
