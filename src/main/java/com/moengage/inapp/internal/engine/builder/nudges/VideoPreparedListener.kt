/*
 * Prepared callback for the nudge video: once the player is ready it sets crop-to-fit scaling,
 * hands the player to the builder, applies volume and shows the controller with true. It then
 * sizes the video view according to the builder's current display size before telling the view
 * that the player is ready.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.media.MediaPlayer
import android.widget.FrameLayout
import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.engine.utils.getFullScreenViewDimension
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.style.ContainerStyle

internal class VideoPreparedListener(
    private val builder: VideoNudgeBuilder,
    private val controllerLayout: FrameLayout,
    private val primaryContainerStyle: ContainerStyle,
    private val campaignViewDimension: ViewDimension,
    private val toExclude: ViewDimension
) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(mediaPlayer: MediaPlayer?) {
        builder.widgetBuilderMeta.sdkInstance.logger.log {
            builder.widgetBuilderMeta.sdkInstance.logTag +
                "[createView]VideoPreparedListener onPrepared() : Media player ready, MediaPlayer: " +
                "$mediaPlayer"
        }
        mediaPlayer!!.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
        // Set on the builder ahead of updateVolume and onMediaPlayerReady below.
        builder.mediaPlayer = mediaPlayer
        builder.updateVolume()
        builder.showMediaController(controllerLayout, true)
        val viewDimension: ViewDimension
        when (builder.currentDisplaySize) {
            DisplaySize.FULL_SCREEN -> {
                viewDimension = getFullScreenViewDimension(
                    builder.widgetBuilderMeta.viewCreationMeta,
                    primaryContainerStyle
                )
                builder.videoView.layoutParams.width = viewDimension.width
                // Height follows the video's aspect ratio at the full-screen width, and
                // multiplying before the integer division keeps precision. Example: a 1920x1080
                // video at width 720 gives 1080*720/1920 = 405.
                builder.videoView.layoutParams.height =
                    mediaPlayer.videoHeight * viewDimension.width / mediaPlayer.videoWidth
                builder.widgetBuilderMeta.sdkInstance.logger.log {
                    "${builder.widgetBuilderMeta.sdkInstance.logTag}[createView]" +
                        "VideoPreparedListener onPrepared() : Video Dimension on Media Prepared Fullscreen: " +
                        "$viewDimension"
                }
            }
            DisplaySize.RESTRICTED -> {
                // Restricted size adds the excluded width back onto the campaign width, while the
                // height is the campaign height unchanged.
                builder.videoView.layoutParams.width = campaignViewDimension.width + toExclude.width
                builder.videoView.layoutParams.height = campaignViewDimension.height
                builder.widgetBuilderMeta.sdkInstance.logger.log {
                    "${builder.widgetBuilderMeta.sdkInstance.logTag}[createView]" +
                        "VideoPreparedListener onPrepared() : Video Dimension on Media Prepared " +
                        "Restricted: $campaignViewDimension"
                }
            }
        }
        // Called last, after the layout params are set for either display size.
        builder.videoView.onMediaPlayerReady()
    }
}
