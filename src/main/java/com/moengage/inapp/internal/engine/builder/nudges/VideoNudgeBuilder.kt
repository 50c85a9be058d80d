/*
 * Builds a video in-app nudge: it fetches the campaign's video through InAppFileManager, reads its
 * size and audio flag with MediaMetadataRetriever, and returns a FrameLayout that holds a
 * MoEVideoView with a controls overlay on top. createView must run first, because it sets
 * currentDisplaySize and attaches the listeners that drive playback and the overlay. The
 * MediaPlayer arrives later, in VideoPreparedListener.onPrepared, so updateVolume works only after
 * the video is prepared. The nested listener classes keep a reference back to the builder so they
 * can reach its videoView, mediaPlayer and tag.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.R
import com.moengage.inapp.internal.engine.utils.getFullScreenViewDimension
import com.moengage.inapp.internal.engine.utils.getViewDimensionsFromPercentage
import com.moengage.inapp.internal.exceptions.CouldNotCreateViewException
import com.moengage.inapp.internal.exceptions.VideoNotFoundException
import com.moengage.inapp.internal.listeners.VideoPlaybackListener
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.MediaMeta
import com.moengage.inapp.internal.model.WidgetBuilderMeta
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.Orientation
import com.moengage.inapp.internal.model.style.ContainerStyle
import com.moengage.inapp.internal.repository.InAppFileManager
import com.moengage.inapp.internal.widgets.MoEVideoView
import java.io.IOException

internal class VideoNudgeBuilder(
    widgetBuilderMeta: WidgetBuilderMeta,
    private val inAppWidget: InAppWidget
) : ResizeableNudgeBuilder(widgetBuilderMeta) {

    private val tag = "InApp_8.8.1_VideoNudgeBuilder"

    /**
     * Assigned only in VideoPreparedListener.onPrepared; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mediaPlayer: MediaPlayer

    /**
     * The one video view this builder owns; createView, the overlay buttons and every listener all
     * act on this same instance.
     */
    private val videoView = MoEVideoView(widgetBuilderMeta.sdkInstance, widgetBuilderMeta.context)

    private val fileManager = InAppFileManager(widgetBuilderMeta.context, widgetBuilderMeta.sdkInstance)

    /**
     * Throws VideoNotFoundException when the file manager returns no local URI, and
     * CouldNotCreateViewException from getVideoMeta. The returned container is sized now from the
     * file's metadata and resized again when the player is prepared.
     */
    @Throws(CouldNotCreateViewException::class, VideoNotFoundException::class, IOException::class)
    override fun createView(
        parentOrientation: Orientation,
        primaryContainerLayout: RelativeLayout,
        toExclude: ViewDimension
    ): View {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView() : Will create video widget: $inAppWidget" }
        val primaryContainerStyle = getPrimaryContainerStyle()
        // Has to be set here because getVideoController and VideoPreparedListener both read
        // currentDisplaySize later to pick their sizing branch.
        currentDisplaySize = getDisplaySize()

        val videoContainer = FrameLayout(widgetBuilderMeta.context)

        // A null component content is passed on as an empty string, so the null check below is the
        // only guard against a missing video.
        val videoUrl = fileManager.getVideoFromUrl(
            inAppWidget.component.content ?: "",
            widgetBuilderMeta.payload.campaignId
        )
        if (videoUrl == null) {
            throw VideoNotFoundException(
                "Error while fetching video from url: ${inAppWidget.component.content}"
            )
        }
        // The error listener is in place before the URI is set, so it covers failures raised while
        // the video loads.
        videoView.setOnErrorListener(VideoErrorListener(primaryContainerLayout))

        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): videoUri: $videoUrl" }
        videoView.setVideoURI(
            videoUrl
        )
        // Reads the size from the file itself, before any player exists, so the layout can be
        // sized up front.
        val videoMeta = getVideoMeta(videoUrl)

        val widgetDimensions =
            getViewDimensionsFromPercentage(
                widgetBuilderMeta.viewCreationMeta.deviceDimensions,
                primaryContainerStyle
            )

        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): Campaign Dimension: $widgetDimensions" }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): Video Dimension: ${videoMeta.dimension}" }
        // The height follows the video's aspect ratio using integer division. For a 1920x1080
        // video in a 600 px wide widget, MINIMISED keeps the width and gets height 1080*600/1920 =
        // 337, because 337.5 is truncated. FULL first swaps in the full-screen width and then
        // applies the same formula.
        when (currentDisplaySize) {
            DisplaySize.MINIMISED -> {
                widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): setting displaySize: minimised" }
                widgetDimensions.height =
                    videoMeta.dimension.height * widgetDimensions.width / videoMeta.dimension.width
            }

            DisplaySize.FULL -> {
                val fullScreenDimension =
                    getFullScreenViewDimension(widgetBuilderMeta.viewCreationMeta, primaryContainerStyle)
                widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): fullScreen dimension: $fullScreenDimension" }
                widgetDimensions.width = fullScreenDimension.width
                widgetDimensions.height =
                    videoMeta.dimension.height * widgetDimensions.width / videoMeta.dimension.width
            }
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView(): final computed dimension: $widgetDimensions" }
        // The height is computed before this subtraction, so it keeps the ratio of the unreduced
        // width. With toExclude width 40, the 600x337 example becomes 560x337.
        widgetDimensions.width -= toExclude.width

        val videoLayoutParams =
            FrameLayout.LayoutParams(widgetDimensions.width, widgetDimensions.height,).apply {
                gravity = Gravity.CENTER
            }

        videoView.layoutParams = videoLayoutParams
        videoContainer.addView(videoView)

        val controlsContainer = getVideoController(primaryContainerLayout, videoContainer, videoMeta)

        // The listener receives the same widgetDimensions object and changes it in place when the
        // player is prepared.
        videoView.setOnPreparedListener(
            VideoPreparedListener(
                controlsContainer,
                primaryContainerStyle,
                widgetDimensions,
                toExclude,
                this
            )
        )

        // Tapping anywhere on the container toggles play and pause and shows or hides the overlay;
        // see ControllerClickListener.
        videoContainer.setOnClickListener(ControllerClickListener(controlsContainer, this))
        videoView.setOnCompletionListener(VideoCompletionListener(controlsContainer, this))

        // The overlay is added after the video view, so the FrameLayout draws it on top.
        videoContainer.addView(controlsContainer)

        // These are LinearLayout params, so the weight and gravity only take effect when the
        // container is placed in a LinearLayout.
        videoContainer.apply {
            val videoContainerParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    weight = 0.9f
                    gravity = Gravity.CENTER
                }
            layoutParams = videoContainerParams
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag createView() : created widget: $inAppWidget" }
        return videoContainer
    }

    /**
     * Turns the view's mute flag into player volume: 0 on both channels when muted, 1 when not. It
     * relies on mediaPlayer, which is set only once the video is prepared.
     */
    fun updateVolume() {
        val isMute = videoView.isMute()
        widgetBuilderMeta.sdkInstance.logger.log { "$tag updateVolume(): will try to update the media state to isMute=$isMute" }
        if (isMute) {
            mediaPlayer.setVolume(0f, 0f)
        } else {
            mediaPlayer.setVolume(1f, 1f)
        }
        widgetBuilderMeta.sdkInstance.logger.log { "$tag updateVolume(): updated media state to isMute=$isMute" }
    }

    /**
     * Builds the overlay with centred play and pause buttons, optional mute and unmute buttons,
     * and display-size controls. The overlay itself starts hidden and is shown by taps or when
     * playback completes.
     */
    private fun getVideoController(
        primaryContainerLayout: RelativeLayout,
        videoContainer: FrameLayout,
        mediaMeta: MediaMeta
    ): FrameLayout {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getVideoController() : Will create video controller" }
        val controller = FrameLayout(widgetBuilderMeta.context)

        // Taken from the value createView just set.
        val displaySize = currentDisplaySize
        // The play button is the first child added, and VideoCompletionListener relies on that
        // when it reads child 0.
        val playButton = getControllerButton(Gravity.CENTER, R.drawable.moengage_inapp_play)
        playButton.setOnClickListener { videoView.start() }
        playButton.visibility = View.GONE
        controller.addView(playButton)

        val pauseButton = getControllerButton(Gravity.CENTER, R.drawable.moengage_inapp_pause)
        pauseButton.setOnClickListener { videoView.pause() }
        pauseButton.visibility = View.GONE
        controller.addView(pauseButton)

        // Each callback checks the real playing state first, so a pause or start notice that does
        // not match the view's state leaves the buttons as they are.
        videoView.videoPlaybackListener = object : VideoPlaybackListener {
            override fun onPause() {
                if (videoView.isPlaying()) return
                pauseButton.visibility = View.GONE
                playButton.visibility = View.VISIBLE
            }

            override fun onStart() {
                if (videoView.isPlaying().not()) return
                playButton.visibility = View.GONE
                pauseButton.visibility = View.VISIBLE
            }
        }

        // Mute and unmute buttons are added only when the metadata reports an audio track, so a
        // silent video has no audio controls.
        if (mediaMeta.hasAudio) {
            val muteButton = getControllerButton(Gravity.START or Gravity.BOTTOM, R.drawable.moengage_inapp_mute)
            val unmuteButton = getControllerButton(Gravity.START or Gravity.BOTTOM, R.drawable.moengage_inapp_unmute)
            // Both buttons get the same kind of listener, since either one toggles the shared mute
            // state.
            muteButton.setOnClickListener(
                AudioControllerClickListener(
                    muteButton,
                    unmuteButton,
                    this
                )
            )
            unmuteButton.setOnClickListener(
                AudioControllerClickListener(
                    muteButton,
                    unmuteButton,
                    this
                )
            )
            controller.addView(muteButton)
            controller.addView(unmuteButton)
            handleAudioController(true, muteButton, unmuteButton)
        }

        attachDisplaySizeControllers(
            primaryContainerLayout,
            videoContainer,
            mediaMeta.dimension,
            displaySize,
            controller,
            videoView
        )


        // -1 is MATCH_PARENT. VideoPreparedListener later replaces these params with the computed
        // video size.
        controller.layoutParams =
            FrameLayout.LayoutParams(-1, -1)
                .apply {
                    gravity = Gravity.CENTER
                }
        controller.visibility = View.GONE

        widgetBuilderMeta.sdkInstance.logger.log { "$tag getVideoController() : completed" }
        return controller
    }

    /**
     * Missing width or height throws right away. Any failure, including a non-numeric size from
     * toInt, is caught, logged and rethrown as CouldNotCreateViewException, and the retriever is
     * always released in finally.
     */
    private fun getVideoMeta(videoUrl: Uri): MediaMeta {
        widgetBuilderMeta.sdkInstance.logger.log { "$tag getVideoMeta() : uri: $videoUrl" }
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(widgetBuilderMeta.context, videoUrl)
            val videoWidth =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    ?: throw CouldNotCreateViewException("unable to parse video width")
            val videoHeight =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?: throw CouldNotCreateViewException("unable to parse video height")
            // If the audio key is absent, extractMetadata returns null and the nullable equals
            // gives false, so the video is treated as silent.
            val hasAudio =
                retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO)
                    .equals("yes", ignoreCase = true)
            MediaMeta(
                ViewDimension(videoWidth.toInt(), videoHeight.toInt()),
                hasAudio
            ).also {
                widgetBuilderMeta.sdkInstance.logger.log { "$tag getVideoMeta() : metadata: $it" }
            }
        } catch (exception: Throwable) {
            widgetBuilderMeta.sdkInstance.logger.log(1, exception) { "$tag unable to fetch video dimensions" }
            throw CouldNotCreateViewException("unable to fetch video dimensions")
        } finally {
            retriever.release()
        }
    }

    /**
     * Declared inner so it can use widgetBuilderMeta and tag directly, unlike the nested listeners
     * below.
     */
    private inner class VideoErrorListener(
        private val primaryContainerLayout: RelativeLayout
    ) : MediaPlayer.OnErrorListener {

        override fun onError(mediaPlayer: MediaPlayer?, what: Int, extra: Int): Boolean {
            widgetBuilderMeta.sdkInstance.logger.log(1) { "$tag createView(): onErrorListener(): error type:$what, extra: $extra" }
            widgetBuilderMeta.sdkInstance.logger.log(1) { "$tag createView(): onErrorListener(): handling error" }
            // Dismisses the nudge by removing the whole primary container from its parent. If the
            // container has no ViewGroup parent, nothing is removed.
            try {
                (primaryContainerLayout.parent as? ViewGroup)?.removeView(primaryContainerLayout)
                widgetBuilderMeta.sdkInstance.logger.log(1) {
                    "$tag createView(): onErrorListener(): dismiss ${widgetBuilderMeta.payload.campaignId}"
                }
            } catch (exception: Throwable) {
                widgetBuilderMeta.sdkInstance.logger.log(1, exception) { "$tag createView(): onErrorListener(): " }
            }
            // Under the MediaPlayer.OnErrorListener contract, returning true marks the error as
            // handled, so the completion listener is not called for it.
            return true
        }
    }

    /**
     * Redoes the sizing with the player's actual video size and applies the result to the overlay,
     * so the controls match the video area.
     */
    private class VideoPreparedListener(
        private val controlsContainer: FrameLayout,
        private val primaryContainerStyle: ContainerStyle,
        private val widgetDimensions: ViewDimension,
        private val widgetDimensionsToExclude: ViewDimension,
        private val builder: VideoNudgeBuilder
    ) : MediaPlayer.OnPreparedListener {
        override fun onPrepared(mediaPlayer: MediaPlayer) {
            // From here on updateVolume can be called.
            builder.mediaPlayer = mediaPlayer
            builder.widgetBuilderMeta.sdkInstance.logger.log {
                "${builder.tag} createView(): onPrepareListener(): " +
                        "currentPosition= ${mediaPlayer.currentPosition} " +
                        "videoHeight= ${mediaPlayer.videoHeight} " +
                        "videoWidth= ${mediaPlayer.videoWidth} " +
                        "aspectRatio= ${mediaPlayer.videoWidth.toFloat() / mediaPlayer.videoHeight}"
            }
            when (builder.currentDisplaySize) {
                DisplaySize.FULL -> {
                    val fullScreenViewDimension =
                        getFullScreenViewDimension(
                            builder.widgetBuilderMeta.viewCreationMeta,
                            primaryContainerStyle
                        )
                    builder.widgetBuilderMeta.sdkInstance.logger.log {
                        "${builder.tag} createView(): onPrepareListener(): fullscreen dimensions: $fullScreenViewDimension"
                    }
                    // FULL resets the width to the full-screen width, recomputes the height from
                    // it, and only then subtracts the excluded width again, as createView does.
                    widgetDimensions.width = fullScreenViewDimension.width
                    widgetDimensions.height =
                        mediaPlayer.videoHeight * widgetDimensions.width / mediaPlayer.videoWidth
                    widgetDimensions.width -= widgetDimensionsToExclude.width
                }

                DisplaySize.MINIMISED -> {
                    builder.widgetBuilderMeta.sdkInstance.logger.log {
                        "${builder.tag} createView(): onPrepareListener(): minimised dimensions: $widgetDimensions"
                    }
                    // Here the width already has toExclude removed from createView, so the height
                    // follows the reduced width. In the earlier example, 1080*560/1920 = 315, not
                    // 337.
                    widgetDimensions.height =
                        mediaPlayer.videoHeight * widgetDimensions.width / mediaPlayer.videoWidth
                }
            }

            // Only the overlay's params change here; the video view keeps the params set in
            // createView.
            val controllerLayoutParams = FrameLayout.LayoutParams(widgetDimensions.width, widgetDimensions.height).apply {
                gravity = Gravity.CENTER
            }
            controlsContainer.layoutParams = controllerLayoutParams
        }

    }

    /**
     * While the video plays, a tap pauses it and shows the overlay; otherwise a tap starts it and
     * hides the overlay.
     */
    private class ControllerClickListener(
        private val controlsContainer: FrameLayout,
        private val builder: VideoNudgeBuilder
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (builder.videoView.isPlaying()) {
                builder.videoView.pause()
                controlsContainer.visibility = View.VISIBLE
            } else {
                builder.videoView.start()
                controlsContainer.visibility = View.GONE
            }
        }
    }


    /**
     * At the end of playback the overlay is shown, its first child (the play button) gets the play
     * icon, and the video rewinds to the start. The next tap on the container then plays it from
     * the beginning.
     */
    private class VideoCompletionListener(
        private val controlsContainer: FrameLayout,
        private val builder: VideoNudgeBuilder
    ) : MediaPlayer.OnCompletionListener {
        override fun onCompletion(mediaPlayer: MediaPlayer?) {
            builder.widgetBuilderMeta.sdkInstance.logger.log { "${builder.tag} createView(): setOnCompletion(): " }
            controlsContainer.visibility = View.VISIBLE
            val imageView = controlsContainer.getChildAt(0) as ImageView
            imageView.setImageResource(R.drawable.moengage_inapp_play)
            builder.videoView.seekTo(0)
        }
    }

    /**
     * The view's mute flag is toggled first, so updateVolume and the button swap below both read
     * the new state. When the video is muted, the mute button is hidden and the unmute button is
     * shown; when it is unmuted, the reverse.
     */
    private class AudioControllerClickListener(
        private val muteBtn: View,
        private val unmuteBtn: View,
        private val builder: VideoNudgeBuilder
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            builder.videoView.toggleMuteUnmute()
            builder.updateVolume()
            val isMute = builder.videoView.isMute()
            if (isMute) {
                muteBtn.visibility = View.GONE
                unmuteBtn.visibility = View.VISIBLE
            } else {
                muteBtn.visibility = View.VISIBLE
                unmuteBtn.visibility = View.GONE
            }
        }
    }
}
