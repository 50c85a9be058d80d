/*
 * Static one-call wrappers over Android framework builders and objects: media metrics events, ICU
 * number signs, picture-in-picture, job scheduling and surface transactions. The setters change
 * the caller's builder in place, and no method here calls build, so callers create, fill and build
 * the builders themselves. The class keeps no state and needs no particular call order.
 */
package app.compat;

import android.app.PictureInPictureParams;
import android.app.job.JobInfo;
import android.icu.text.DecimalFormat;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;
import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;

/**
 * Abstract so it cannot be instantiated; every member is static.
 */
public abstract class FrameworkBuilderHelper {
    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
        // Returns the builder it was given, so the call can be chained, unlike the void setters
        // below.
        return builder.setPlayerName("AndroidXMedia3");
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int drmType) {
        builder.setDrmType(drmType);
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * Track state 0 is the framework's off value, and 1 (used below) is its on value.
     */
    public static void markTrackInactive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(0);
    }

    public static void markTrackActive(TrackChangeEvent.Builder builder) {
        builder.setTrackState(1);
    }

    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static void setTrackSampleMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setSampleMimeType(mimeType);
    }

    public static void setTrackChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static void setTrackCodecName(TrackChangeEvent.Builder builder, String codecName) {
        builder.setCodecName(codecName);
    }

    public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
        builder.setVideoFrameRate(frameRate);
    }

    public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int reason) {
        builder.setTrackChangeReason(reason);
    }

    public static void setContainerMimeType(TrackChangeEvent.Builder builder, String mimeType) {
        builder.setContainerMimeType(mimeType);
    }

    public static void hideSignAlways(DecimalFormat format) {
        // False restores the default, in which only negative numbers carry a sign; true also puts
        // a plus sign before positive numbers.
        format.setSignAlwaysShown(false);
    }

    public static void showSignAlways(DecimalFormat format) {
        format.setSignAlwaysShown(true);
    }

    public static void setAutoEnterPip(PictureInPictureParams.Builder builder, boolean autoEnter) {
        builder.setAutoEnterEnabled(autoEnter);
    }

    public static void setJobExpedited(JobInfo.Builder builder) {
        // Only ever sets the flag to true; nothing in this class clears it.
        builder.setExpedited(true);
    }

    public static void applyTransaction(AttachedSurfaceControl attachedSurfaceControl, SurfaceControl.Transaction t) {
        // The transaction is not applied at once; it is applied together with the next frame drawn
        // by the hierarchy this control is attached to.
        attachedSurfaceControl.applyTransactionOnDraw(t);
    }
}
