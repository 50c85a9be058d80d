/*
 * Delivers either a dropped-frames report or a frame-processing-offset report, each with one int
 * count and one long offset, to the listener in a video event dispatcher. The constructor used
 * sets kind: the (int, long) order gives 0 and onDroppedFrames, and the (long, int) order gives 1
 * and onVideoFrameProcessingOffset.
 */
package app.media.events;

import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

public final class VideoEventRunnable implements Runnable {
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher dispatcher;
    public final int droppedFrameCount;
    public final long processingOffset;

    /**
     * Example: new VideoEventRunnable(dispatcher, 3, 500L) picks this constructor and runs
     * onDroppedFrames(3, 500). Two int literals would match both constructors by widening and fail
     * to compile as ambiguous, so one argument must be an explicit long.
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, int droppedFrameCount, long processingOffset) {
        this.kind = 0;
        this.dispatcher = eventDispatcher;
        this.droppedFrameCount = droppedFrameCount;
        this.processingOffset = processingOffset;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        long offset = this.processingOffset;
        int count = this.droppedFrameCount;
        VideoRendererEventListener.EventDispatcher eventDispatcher = this.dispatcher;
        switch (kind) {
            case 0:
                Util.castNonNull(eventDispatcher.b).onDroppedFrames(count, offset);
                return;
            default:
                // This listener method takes the offset first and the count second, the reverse of
                // onDroppedFrames.
                Util.castNonNull(eventDispatcher.b).onVideoFrameProcessingOffset(offset, count);
                return;
        }
    }

    /**
     * Example: new VideoEventRunnable(dispatcher, 500L, 3) sets kind 1 and runs
     * onVideoFrameProcessingOffset(500, 3).
     */
    public VideoEventRunnable(VideoRendererEventListener.EventDispatcher eventDispatcher, long processingOffset, int droppedFrameCount) {
        this.kind = 1;
        this.dispatcher = eventDispatcher;
        this.processingOffset = processingOffset;
        this.droppedFrameCount = droppedFrameCount;
    }
}
