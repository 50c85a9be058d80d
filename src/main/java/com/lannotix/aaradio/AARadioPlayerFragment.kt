/*
 * Plays a radio stream for a station named in a redirect URL passed in the fragment arguments. On
 * creation it reads the station code from that URL. It then either shows the track of an already
 * running player or asks the shared view model for stream details. The stream-details observer
 * builds an authenticated audio URL, hands it to the music service and registers this fragment for
 * player callbacks. Those callbacks swap the loader for the player UI and keep the play/pause,
 * progress and no-network views in step with playback and connectivity.
 */
package com.lannotix.aaradio

import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.lannotix.aaradio.data.Song
import com.lannotix.aaradio.databinding.FragmentAaradioPlayerBinding
import com.lannotix.aaradio.mediacontrols.MusicSource
import com.lannotix.aaradio.utils.ExoPlayerHelper
import com.lannotix.aaradio.utils.JWTToken
import com.lannotix.aaradio.viewModel.AARadioViewModel
import com.lannotix.aaradio.viewModel.MusicServiceViewModel
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.mvvm.Resource
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.NetWorkManager
import com.google.android.exoplayer2.PlaybackException
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Receives player events through ExoPlayerHelper, so it only gets callbacks after
 * initialiseExoplayer adds it, and it stays registered until onDestroy.
 */
class AARadioPlayerFragment : BaseFragment<FragmentAaradioPlayerBinding>(),
    ExoPlayerHelper.ExoplayerListener {

    /**
     * Parsed from the "aaradio_redirectUrl" argument and used only to read the station code from
     * its query.
     */
    private var redirectUri: Uri? = null
    /**
     * Set only in onViewCreated. It stays null when there are no arguments or neither query
     * parameter exists, and then every stream-details request is skipped.
     */
    var stationCode: String? = null
        private set
    private val aaRadioViewModel by sharedViewModel<AARadioViewModel>()
    /**
     * Holds the last successful stream-details payload. While it is null, a reconnect refetches
     * details instead of resuming playback.
     */
    private var streamData: StreamData? = null
    /**
     * Mirrors the idle flag reported through isPlayerIdle(Boolean). When connectivity returns, it
     * decides whether playback is restarted.
     */
    private var playerIdle: Boolean = false
    internal val musicServiceViewModel by activityViewModels<MusicServiceViewModel>()
    private val analyticsWrapper: AnalyticsWrapper by inject()
    override val pressBackCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Disabling first keeps the dispatcher from routing the forwarded back press into
                // this callback again.
                isEnabled = false
                // The loader's content layout stays visible until updateSongInfo hides it, so
                // leaving while it shows is logged as abandoning and leaving later as returning.
                if (binding?.customLoaderUi?.contentLayout?.visibility == View.VISIBLE) {
                    analyticsWrapper.trackAARadioAbandonClicked()
                } else {
                    analyticsWrapper.trackAARadioReturnClicked()
                }
                activity?.onBackPressed()
            }
        }

    override val layoutId: Int
        get() = R.layout.fragment_aaradio_player

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsWrapper.trackAARadioHomeScreenView()
        // Toolbar navigation repeats the same analytics split but leaves pressBackCallback
        // enabled.
        binding?.toolbar?.setNavigationOnClickListener {
            if (binding?.customLoaderUi?.contentLayout?.visibility == View.VISIBLE) {
                analyticsWrapper.trackAARadioAbandonClicked()
            } else {
                analyticsWrapper.trackAARadioReturnClicked()
            }
            activity?.onBackPressed()
        }
        if (arguments != null) {
            redirectUri = arguments?.getString("aaradio_redirectUrl")?.let { Uri.parse(it) }
            // The stationCode parameter wins; otherwise awparams is used, so "?awparams=X" yields
            // X.
            if (redirectUri?.getQueryParameter("stationCode") != null) {
                stationCode = redirectUri?.getQueryParameter("stationCode")
            } else {
                stationCode = redirectUri?.getQueryParameter("awparams")
            }

        }
        // When the shared player already exists and stream details are cached in the
        // activity-scoped view model, the current metadata is shown without refetching.
        if (ExoPlayerHelper.isPlayerInitialised && aaRadioViewModel.streamDetailsLiveData.value != null) {
            updateSongInfo(ExoPlayerHelper.currentMetadata)

        } else
            getData()

        observeData()
    }

    fun getData() {
        // Does nothing when stationCode is null; the result arrives through streamDetailsLiveData.
        stationCode?.let { aaRadioViewModel.getStreamDetails(it) }
    }

    /**
     * Uses the first stream whose platform is "android" and appends the JWT, ANDROID_ID as
     * listener id, language flags and the station code. A missing value is written as the text
     * "null", because Kotlin templates render null that way.
     */
    fun getAudioUrl(streamData: StreamData): String {
        val streams = streamData.data?.streams
        val url = streams?.firstOrNull { it.platform == "android" }?.endpoint
        val jwtToken = activity?.let { JWTToken.getJwtToken(it) }
        val listenerId = Settings.Secure.getString(
            activity?.contentResolver, Settings.Secure.ANDROID_ID
        )
        val awParams = streamData.data?.stationCode
        return "$url?authtoken=$jwtToken&listenerid=$listenerId&setLanguage=true&lan=[\u201cen\u201d,\u201dms\u201d]&awparams=$awParams"
    }


    fun observeData() {
        // A status of 0 is treated as offline, and any other value as online.
        NetWorkManager.networkStatus.observe(viewLifecycleOwner) {
            when (it) {
                0 -> {
                    //Handle No Internet UI
                    if (binding?.customLoaderUi?.contentLayout?.visibility == View.VISIBLE) {
                        showLoader()
                    } else {
                        binding?.playerUi?.noNetworkText?.visibility = View.VISIBLE
                    }
                }
                else -> {
                    // Handle Internet connected UI.
                    if (binding?.customLoaderUi?.contentLayout?.visibility == View.VISIBLE) {
                        binding?.customLoaderUi?.noNetworkGroup?.visibility = View.GONE
                        binding?.customLoaderUi?.animationGroup?.visibility = View.VISIBLE

                        // Before details load, a reconnect retries the request; after that it only
                        // resumes the helper.
                        if (streamData == null) {
                            stationCode?.let { aaRadioViewModel.getStreamDetails(it) }
                        } else {
                            ExoPlayerHelper.playSound()
                        }
                    } else if (isPlayerIdle()) {
                        binding?.playerUi?.noNetworkText?.visibility = View.GONE
                        ExoPlayerHelper.playSound()
                        binding?.playerUi?.audipPlay?.visibility = View.GONE
                        binding?.playerUi?.audioProgress?.visibility = View.VISIBLE
                    }
                }
            }
        }

        aaRadioViewModel.stationsLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    if (it.data?.data?.isNotEmpty() == true) {
                        // Picks the station whose code matches, falling back to the first entry.
                        // The isNotEmpty check keeps get(0) in range, and an empty or null list
                        // leaves the views unchanged.
                        val selectedStation =
                            it.data?.data?.firstOrNull { station -> station?.stationCode == stationCode }
                                ?: it.data?.data?.get(0)

                        binding?.playerUi?.apply {
                            // The logo is loaded only when present; the names fall back to the
                            // red_radio string.
                            selectedStation?.logo?.let { stationIcon ->
                                radioIcon.loadImage(
                                    stationIcon,
                                    R.drawable.ic_station_icon,
                                    circleCrop = false
                                )
                                this.stationIcon.loadImage(
                                    stationIcon,
                                    R.drawable.ic_station_icon,
                                    circleCrop = false
                                )
                            }
                            stationName.text = selectedStation?.name ?: getString(R.string.red_radio)
                            programName.text = selectedStation?.name ?: getString(R.string.red_radio)

                        }
                    }
                }
                Resource.Status.ERROR -> {
                    showToast(it.message.orEmpty())
                }

                else -> {}
            }
        }

        // On success, the order is: start the service with the URL, register listeners, then apply
        // the "square_image" artwork and the names. This observer and the stations observer write
        // the same views, so whichever fires later sets what is shown.
        aaRadioViewModel.streamDetailsLiveData.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    streamData = it.data
                    streamData?.let { itData ->
                        val audioUrl = getAudioUrl(itData)
                        startPlayerService(audioUrl)
                        initialiseExoplayer()
                        itData.data?.images?.firstOrNull { el -> el.name == "square_image" }?.url?.let { imageUrl ->
                            binding?.playerUi?.apply {
                                radioIcon.loadImage(
                                    imageUrl,
                                    R.drawable.ic_station_icon,
                                    circleCrop = true
                                )
                                stationIcon.loadImage(
                                    imageUrl,
                                    R.drawable.ic_pause_circle,
                                    circleCrop = true
                                )
                            }
                        }
                        binding?.playerUi?.stationName?.text =
                            itData.data?.name ?: getString(R.string.red_radio)
                        binding?.playerUi?.programName?.text =
                            itData.data?.name ?: getString(R.string.red_radio)


                    }
                }
                Resource.Status.ERROR -> {
                    // Analytics and the toast both use the generic error string, not the
                    // resource's own message.
                    analyticsWrapper.trackAARadioApiError(resources.getString(R.string.error_something_went_wrong))
                    showToast(resources.getString(R.string.error_something_went_wrong))
                }
                Resource.Status.LOADING -> {
                    binding?.customLoaderUi?.noNetworkGroup?.visibility = View.GONE
                    binding?.customLoaderUi?.animationGroup?.visibility = View.VISIBLE
                }
                else -> {
                }
            }
        }

        musicServiceViewModel.playbackState.observe(viewLifecycleOwner) {
            // Buffering counts as playing, so the pause icon shows while the stream buffers.
            val isPlaying = it?.state == PlaybackStateCompat.STATE_PLAYING || it?.state == PlaybackStateCompat.STATE_BUFFERING
            val playPauseButtonResource = if (isPlaying) R.drawable.ic_pause_circle else R.drawable.ic_play_circle
            binding?.playerUi?.audipPlay?.setImageResource(playPauseButtonResource)
            // Returns early unless the device is online, the state is NONE or ERROR, and a song is
            // current. Only that case clears the state and leaves the screen.
            if (!NetWorkManager
                    .isConnected() || (it?.let { playbackState -> playbackState.state == PlaybackStateCompat.STATE_NONE || playbackState.state == PlaybackStateCompat.STATE_ERROR }) != true || musicServiceViewModel.currentPlayingSong.value == null
            ) return@observe
            // Posting null clears the retained value, so an observer registered later does not
            // receive the same NONE/ERROR and pop again.
            musicServiceViewModel.playbackState.postValue(null)
            findNavController().popBackStack()
        }

        musicServiceViewModel.isConnected.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    // On each service connection, an empty Song is passed to playOrToggleSong.
                    musicServiceViewModel.playOrToggleSong(Song())
                }
                else -> Unit
            }
        }
    }

    fun initialiseExoplayer() {
        ExoPlayerHelper.addMediaListener(this)
        binding?.playerUi?.audipPlay?.setOnClickListener {
            // Only STATE_PLAYING counts here, so a tap while buffering calls playMusic rather than
            // pauseMusic.
            val isPlaying = musicServiceViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING
            if (isPlaying) musicServiceViewModel.pauseMusic() else musicServiceViewModel.playMusic()
        }
    }

    fun isPlayerIdle() = playerIdle

    override fun isPlayerIdle(isIdle: Boolean) {
        super.isPlayerIdle(isIdle)
        // The super call is kept so the listener interface's default handling still runs.
        playerIdle = isIdle
    }

    fun showLoader() {
        // Shows the loader's no-network group in place of its animation; network loss and
        // connection failures use it while the loader is visible.
        binding?.customLoaderUi?.noNetworkGroup?.visibility = View.VISIBLE
        binding?.customLoaderUi?.animationGroup?.visibility = View.GONE
    }


    override fun onError(error: PlaybackException?) {
        super.onError(error)
        // Only network-connection failures are handled, matched by error code name. Before
        // metadata arrives the loader shows its no-network state; after that the spinner replaces
        // the play button.
        if (error?.errorCodeName == "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED") {
            if (binding?.customLoaderUi?.contentLayout?.visibility == View.VISIBLE) {
                showLoader()
            } else {
                binding?.playerUi?.audipPlay?.visibility = View.GONE
                binding?.playerUi?.audioProgress?.visibility = View.VISIBLE
            }
        }
    }


    /**
     * Hiding the loader's content layout here switches the back analytics and the network and
     * error handling to their player-view branches. A null song shows empty texts and the
     * placeholder image.
     */
    fun updateSongInfo(song: Song?) {
        with(binding?.playerUi) {
            this?.title?.text = song?.track.orEmpty()
            this?.author?.text = song?.artist.orEmpty()
            this?.audipPlay?.isClickable = true
            this?.bottomView?.visibility = View.VISIBLE
            binding?.customLoaderUi?.contentLayout?.visibility = View.GONE
            song?.coverUrl?.let { cv ->
                this?.audioImage?.loadImage(
                    cv, R.drawable.ic_placeholder_bg_image, circleCrop = false
                )

            } ?: run {
                this?.audioImage?.setImageResource(R.drawable.ic_placeholder_bg_image)

            }

        }
    }

    override fun onMetadataChanged(currentSong: Song?) {
        // The media browser action is refreshed before the UI is updated for the new song.
        musicServiceViewModel.refreshMediaBrowserAction()
        updateSongInfo(currentSong)
    }

    fun startPlayerService(audioUrl: String) {
        val song = Song()
        val musicSource = MusicSource
        // MusicSource metadata is set only while none exists, so later calls keep the first audio
        // URL and drop the new one.
        if (musicSource.getMediaMetadata() == null) {
            musicSource.initMediaSourceMetadata(song, audioUrl)
        }
        musicServiceViewModel.playOrToggleSong(song)
    }

    override fun onPlay() {
        super.onPlay()
        // Playback has started, so the spinner is hidden and the pause icon is shown.
        binding?.playerUi?.audipPlay?.visibility = View.VISIBLE
        binding?.playerUi?.audioProgress?.visibility = View.GONE
        binding?.playerUi?.audipPlay?.setImageResource(R.drawable.ic_pause_circle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removal happens only when the fragment itself is destroyed.
        ExoPlayerHelper.removeListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Asks the helper to play on every resume, including the first one.
        ExoPlayerHelper.playSound()
    }
}
