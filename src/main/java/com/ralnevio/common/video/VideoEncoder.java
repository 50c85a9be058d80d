/*
 * Encodes frames to H.264 with MediaCodec and writes them to an MPEG-4 file through MediaMuxer.
 * The constructor picks the first encoder codec that accepts video/avc, plus a color format for
 * it. onStart configures the codec and opens the muxer, onAddFrame queues each frame's converted
 * bytes and drains output until every queued frame has come out, and onStop drains, stops and
 * releases both. drainEncoder adds the track and starts the muxer on the first output format
 * change, and samples are written only after that.
 */
package com.ralnevio.common.video;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.ralnevio.common.utils.RegulaLog;

import java.nio.ByteBuffer;

public class VideoEncoder extends Encoder {

    public int videoTrackIndex;

    public MediaMuxer mediaMuxer;

    public MediaCodec.BufferInfo bufferInfo;

    public MediaCodec videoCodec;

    public final MediaCodecInfo codecInfo;

    /**
     * Set on the first format change. Output that arrives before it is released without being
     * written.
     */
    public boolean muxerStarted = false;

    /**
     * False when setup in onStart failed or after onStop; onAddFrame and onStop then do nothing.
     */
    public boolean encoding = false;

    /**
     * Counts output format changes; only the first one starts the muxer.
     */
    public int formatChangeCount = 0;

    /**
     * Output buffers released by drainEncoder; onAddFrame drains until this reaches frameCount.
     */
    public int encodedCount;

    /**
     * Swaps width and height in the codec format. onStart reads it, so it must be set before
     * startEncode.
     */
    public boolean phoneHorizontal = false;

    /**
     * Time given to the next queued frame, in microseconds; it starts at 0 and onStart does not
     * reset it.
     */
    public long presentationTimeUs = 0;

    public VideoEncoder(Context context, boolean isFixedVideoSize, String outputPath) {
        super(context, isFixedVideoSize, outputPath);

        MediaCodecInfo selectedMCI = null;

        // Takes the first codec in list order that is an encoder and lists video/avc. If none is
        // found, codecInfo stays null and onStart falls back to createEncoderByType.
        for (int i = 0; i < MediaCodecList.getCodecCount(); i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);

            if (!codecInfo.isEncoder()) {
                continue;
            }

            String[] types = codecInfo.getSupportedTypes();
            for (String type : types) {
                if (type.equalsIgnoreCase("video/avc")) {
                    selectedMCI = codecInfo;
                    break;
                }
            }
            if (selectedMCI != null) {
                break;
            }
        }
        codecInfo = selectedMCI;

        // Falls back to YUV420Flexible if the codec lists no format in range.
        int colorFormat = selectNotZeroColorFormat();

        if (codecInfo != null) {
            switch (colorFormat) {
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar:
                    RegulaLog.d("COLOR_FormatYUV420Planar");
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedPlanar:
                    RegulaLog.d("COLOR_FormatYUV420PackedPlanar");
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar:
                    RegulaLog.d("COLOR_FormatYUV420SemiPlanar");
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar:
                    RegulaLog.d("COLOR_FormatYUV420PackedSemiPlanar");
                    break;
                case MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible:
                    RegulaLog.d("COLOR_FormatYUV420Flexible");
                    break;
            }

            this.colorFormat = colorFormat;
        } else {
            this.colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }
    }

    /**
     * Returns the first listed format whose value lies between YUV420Planar and
     * YUV420PackedSemiPlanar. YUV420Flexible is outside that range, so it is returned only when
     * no listed format lies in it.
     */
    private int selectNotZeroColorFormat() {
        if (codecInfo == null) {
            return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        }

        MediaCodecInfo.CodecCapabilities capabilities =
                codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);

        for(int i = 0; i < capabilities.colorFormats.length; i++) {
            int colorFormat = capabilities.colorFormats[i];

            if (colorFormat >= MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar
                    && colorFormat <= MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar
            ) {
                if (colorFormat >= 0) {
                    return colorFormat;
                }
            }
        }

        return MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
    }

    @Override
    public void onStart() {
        encoding = true;
        frameCount = 0;
        encodedCount = 0;

        try {
            bufferInfo = new MediaCodec.BufferInfo();

            if (codecInfo != null) {
                videoCodec = MediaCodec.createByCodecName(codecInfo.getName());
            } else {
                videoCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            }

            MediaFormat videoFormat = null;

            if (phoneHorizontal) {
                // Landscape passes height as the width, so the encoded frames are turned sideways.
                videoFormat = MediaFormat.createVideoFormat("video/avc", outputHeight, outputWidth);
            } else {
                videoFormat = MediaFormat.createVideoFormat("video/avc", outputWidth, outputHeight);
            }

            // 3.6 Mbit/s at 30 frames per second with a key frame every 5 seconds; these string
            // keys are MediaFormat's bitrate, frame-rate and i-frame-interval keys.
            videoFormat.setInteger("bitrate", 3600000);
            videoFormat.setInteger("frame-rate", 30);
            videoFormat.setInteger("i-frame-interval", 5);
            videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);

            // Configured as an encoder with no surface, so frames arrive as byte buffers in
            // colorFormat.
            videoCodec.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            videoCodec.start();

            mediaMuxer = new MediaMuxer(getOutputFilePath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (Exception e) {
            // Failures are logged and encoding is turned off, as videoCodec or mediaMuxer can stay null.
            RegulaLog.e(new RuntimeException("MediaMuxer creation failed", e));
            encoding = false;
        }
    }

    @Override
    public void onAddFrame(VideoFrame videoFrame) throws OutOfMemoryError {
        if (!encoding) {
            RegulaLog.d("already finished. can't add Frame");
            return;
        }

        if (videoFrame == null) {
            RegulaLog.d("frame is null");
            return;
        }

        // Waits up to 10 ms (10000 µs) for a free input buffer. Without one the frame is dropped,
        // but output is still drained.
        int bufferId = videoCodec.dequeueInputBuffer(10000);
        byte[] data;

        if (bufferId >= 0) {
            data = videoFrame.getVideoData();
            if (data == null) {
                // Null data still uses the buffer: it is queued empty at the current time and not
                // added to frameCount.
                videoCodec.queueInputBuffer(bufferId, 0, 0, presentationTimeUs, 0);
                return;
            }

            ByteBuffer inputBuffer = null;

            try {
                inputBuffer = videoCodec.getInputBuffer(bufferId);
            } catch (IllegalStateException e) {
                RegulaLog.e(e);
            }

            if (inputBuffer != null) {
                inputBuffer.clear();
                // If the converted frame is larger than the buffer, put throws, the encode thread
                // logs the exception and the frame is lost.
                inputBuffer.put(data);

                videoCodec.queueInputBuffer(bufferId, 0, data.length, presentationTimeUs, 0);
                ++frameCount;

                // The frame is stamped with the current presentationTimeUs, then the clock
                // advances. With 0 it advances by 1000000/30 = 33333 µs; otherwise by the frame's
                // presentation time times 1000, so 40 advances it by 40000 µs.
                long presentationTime = videoFrame.getPresentationTime();
                if (presentationTime == 0) {
                    presentationTimeUs += 1000000/30;
                } else {
                    presentationTimeUs += presentationTime * 1000;
                }
            }
        }

        //Drain the encoder until every queued frame has been encoded
        while(frameCount > encodedCount) {
            // encodedCount grows only when a data buffer comes back, so format-change and
            // try-again results go round again, each wait lasting up to 10 ms.
            drainEncoder();
        }
    }

    @Override
    public void onStop() {
        if (!encoding) {
            return;
        }

        try {
            drainEncoder();

            // If no frame was counted, the codec is stopped and released and the muxer only released.
            if (frameCount > 0) {
                RegulaLog.d(String.format(("Total frame count = %s"), frameCount));

                if (videoCodec != null) {
                    videoCodec.stop();
                    videoCodec.release();
                    videoCodec = null;

                    RegulaLog.d("Release video codec");
                }

                if (mediaMuxer != null) {
                    // Stopping the muxer finishes writing the MPEG-4 file.
                    mediaMuxer.stop();
                    mediaMuxer.release();
                    mediaMuxer = null;

                    RegulaLog.d("Release media muxer");
                }
            } else {
                RegulaLog.d("ot added any frame");

                if (videoCodec != null) {
                    videoCodec.stop();
                    videoCodec.release();
                    videoCodec = null;
                }

                if (mediaMuxer != null) {
                    // Released only: MediaMuxer.stop throws IllegalStateException on a muxer that
                    // was never started.
                    mediaMuxer.release();
                    mediaMuxer = null;
                }
            }

            encoding = false;
            formatChangeCount = 0;
        } catch (Exception ex) {
            RegulaLog.e(ex);
        }
    }

    /**
     * Handles one codec output result, waiting up to 10 ms. A format change adds the video track,
     * a try-again result does nothing, and a data buffer is written if the muxer has started, then
     * returned to the codec and counted.
     */
    public final void drainEncoder() {
        int encoderStatus = videoCodec.dequeueOutputBuffer(bufferInfo, 10000);

        RegulaLog.d("Video encoderStatus = " + encoderStatus + ", presentationTimeUs = " + bufferInfo.presentationTimeUs);

        if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            MediaFormat videoFormat = videoCodec.getOutputFormat();
            RegulaLog.d(String.format("output format changed. video format: %s", videoFormat.toString()));

            // MediaMuxer needs addTrack with the codec's output format before start, and start
            // before writeSampleData.
            videoTrackIndex = mediaMuxer.addTrack(videoFormat);

            ++formatChangeCount;

            if (formatChangeCount == 1) {
                RegulaLog.d("started media muxer.");

                mediaMuxer.start();
                muxerStarted = true;
            }
        } else if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
            RegulaLog.d("no output from video encoder available");
        } else {
            ByteBuffer encoderOutputBuffer = videoCodec.getOutputBuffer(encoderStatus);

            if (encoderOutputBuffer != null) {
                // Position and limit narrow the buffer to the bytes bufferInfo describes.
                encoderOutputBuffer.position(bufferInfo.offset);
                encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                if (muxerStarted) {
                    mediaMuxer.writeSampleData(videoTrackIndex, encoderOutputBuffer, bufferInfo);
                }

                // Released whether or not it was written, so the codec can reuse it. The count
                // here is what ends the drain loop in onAddFrame.
                videoCodec.releaseOutputBuffer(encoderStatus, false);
                ++encodedCount;
            } else {
                // A null buffer is not counted, so the drain loop keeps going.
                RegulaLog.d("encoderOutputBuffer " + encoderStatus + " was null");
            }
        }
    }

    public void setPhoneHorizontal(boolean newValue) {
        phoneHorizontal = newValue;
    }

}
