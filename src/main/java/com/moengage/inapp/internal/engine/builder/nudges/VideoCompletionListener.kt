/*
 * Completion callback for the nudge video: when playback ends it pauses the builder's video view,
 * rewinds its position, and calls showMediaController on the controller layout with false.
 */
package com.moengage.inapp.internal.engine.builder.nudges

import android.media.MediaPlayer
import android.widget.FrameLayout

internal class VideoCompletionListener(
    private val builder: VideoNudgeBuilder,
    private val controllerLayout: FrameLayout
) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(player: MediaPlayer?) {
        builder.widgetBuilderMeta.sdkInstance.logger.log {
            "${builder.widgetBuilderMeta.sdkInstance.logTag}[createView] " +
                "VideoCompletionListener onCompletion() : On video completion"
        }
        builder.videoView.run {
            pause()
            resetCurrentPosition()
        }
        builder.showMediaController(controllerLayout, false)
    }
}
