/*
 * Records a call's audio, and for some recording types video, into an MP4 file. WebRTC audio
 * callbacks push local and remote PCM buffers into a shared AudioSampleQueue, which pairs and
 * mixes them before passing the result to the audio encoder. Video sinks forward frames to the
 * video encoder only for recording types that include that side. initEncoders must run first: it
 * creates the encoders and the MediaMixer for the output path, then sets state to RECORDING. stop
 * sets STOPPED and, on a new thread, releases the encoders, then the mixer, then notifies
 * recordingListener.
 */
package com.sendbird.calls.internal.pc

import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdException
import com.sendbird.calls.internal.util.Logger
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Queue
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CountDownLatch
import org.webrtc.EglBase
import org.webrtc.VideoFrame
import org.webrtc.VideoSink
import org.webrtc.audio.JavaAudioDeviceModule

internal class Recorder(val callId: String, val recordingOptions: RecordingOptions) {
    /**
     * A new random id for each instance, handed back to recordingListener so the result can be
     * matched to this recording.
     */
    val recordingId: String = UUID.randomUUID().toString()
    @Volatile
    var state: State = State.UNINITIALIZED
        private set

    /**
     * Invoked once from stop's worker thread with the mixer's file path and a null exception.
     */
    var recordingListener: ((recordingId: String, recordingOptions: RecordingOptions, filePath: String?, exception: SendBirdException?) -> Unit)? = null
    private var mediaMixer: MediaMixer? = null
    private var audioEncoder: MediaEncoder? = null
    private var videoEncoder: MediaEncoder? = null
    /**
     * Shared by both audio callbacks; it reads recordingOptions, so it is initialized after the
     * constructor properties.
     */
    private val audioSampleQueue = AudioSampleQueue(recordingOptions.recordingType)

    internal enum class State {
        UNINITIALIZED,
        RECORDING,
        STOPPED;
    }

    /**
     * Keeps local and remote buffers apart so they can be mixed sample by sample; only
     * enqueueAudioPacket is callable from outside.
     */
    inner class AudioSampleQueue(
        val type: RecordingOptions.RecordingType,
    ) {
        private val localAudioQueue: Queue<JavaAudioDeviceModule.AudioSamples> = ConcurrentLinkedQueue()
        private val remoteAudioQueue: Queue<JavaAudioDeviceModule.AudioSamples> = ConcurrentLinkedQueue()

        /**
         * Returns null unless the queue holds at least two buffers; otherwise it removes two and
         * concatenates their bytes under the first buffer's format, channels and rate, e.g. two
         * 960-byte buffers become one 1920-byte buffer.
         */
        private fun dequeueAudioSamples(isLocal: Boolean): JavaAudioDeviceModule.AudioSamples? {
            val audioQueue = if (isLocal) localAudioQueue else remoteAudioQueue

            return if (audioQueue.isNotEmpty() && audioQueue.size != 1) {
                val sample1 = audioQueue.remove()
                val sample2 = audioQueue.remove()
                JavaAudioDeviceModule.AudioSamples(sample1.audioFormat, sample1.channelCount, sample1.sampleRate,
                    sample1.data + sample2.data)
            } else {
                null
            }
        }

        private fun merge(
            localSample: JavaAudioDeviceModule.AudioSamples?,
            remoteSample: JavaAudioDeviceModule.AudioSamples?,
        ): JavaAudioDeviceModule.AudioSamples? {
            // Without a local side the remote buffer is used alone. If the remote side is missing,
            // nothing is emitted.
            if (localSample == null) return remoteSample
            if (remoteSample == null) return null

            var mergedSample: JavaAudioDeviceModule.AudioSamples? = null

            // Mixing happens only when both buffers match in byte length, rate, format and channel
            // count; on any mismatch mergedSample stays null and the pair is dropped.
            if (localSample.data.size == remoteSample.data.size &&
                localSample.sampleRate == remoteSample.sampleRate &&
                localSample.audioFormat == remoteSample.audioFormat &&
                localSample.channelCount == remoteSample.channelCount) {
                // Each 16-bit sample takes two bytes, so the short count is half the byte count.
                val localShorts = ShortArray(localSample.data.size / 2)
                val remoteShorts = ShortArray(remoteSample.data.size / 2)
                val outShorts = ShortArray(localSample.data.size / 2)

                // Input bytes are read as little-endian 16-bit PCM.
                ByteBuffer.wrap(localSample.data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(localShorts)
                ByteBuffer.wrap(remoteSample.data).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(remoteShorts)

                // Mix both 16-bit PCM samples with a 0.7 gain and clip the result to [-1, 1]
                val factor = floatArrayOf(0.7f)
                for (i in outShorts.indices) {
                    val f1 = localShorts[i] / 32768.0f
                    val f2 = remoteShorts[i] / 32768.0f

                    // Example: local and remote both at 16384 (0.5) sum to 1.0, times 0.7 gives
                    // 0.7, written back as 22937.
                    var f = (f1 + f2) * factor[0]
                    f = when {
                        f > 1.0f -> 1.0f
                        f < -1.0f -> -1.0f
                        else -> f
                    }
                    // A clipped value of 1.0 becomes 32768, one past Short.MAX_VALUE, so
                    // coerceAtMost holds it at 32767; two samples at 32767 sum to about 1.4 and
                    // end there.
                    outShorts[i] = (f * 32768.0f).toInt().coerceAtMost(Short.MAX_VALUE.toInt()).toShort()
                }

                // The output keeps the local buffer's format, channels and rate and is written
                // back little-endian to match the input.
                mergedSample = JavaAudioDeviceModule.AudioSamples(localSample.audioFormat, localSample.channelCount, localSample.sampleRate,
                    ByteBuffer.allocate(localSample.data.size).order(ByteOrder.LITTLE_ENDIAN).run {
                        for (s in outShorts) {
                            putShort(s)
                        }
                        array()
                    }
                )
            }

            return mergedSample
        }

        /**
         * Both audio callbacks call this from their own threads; the lock keeps the size checks
         * and the paired dequeues together, so one caller can't take buffers the other just
         * counted. It returns a mixed buffer once each needed side holds two buffers, otherwise
         * null.
         */
        @Synchronized
        fun enqueueAudioPacket(isLocal: Boolean, packet: JavaAudioDeviceModule.AudioSamples): JavaAudioDeviceModule.AudioSamples? {
            if (isLocal) {
                localAudioQueue.add(packet)
            } else {
                remoteAudioQueue.add(packet)
            }

            // If the recording type excludes local audio, the local side is not waited on; when
            // its queue then holds fewer than two buffers, merge passes the remote audio through
            // alone.
            val isLocalOk = if (isLocalAudioNeeded()) {
                localAudioQueue.size >= 2
            } else {
                true
            }
            val isRemoteOk = if (isRemoteAudioNeeded()) {
                remoteAudioQueue.size >= 2
            } else {
                true
            }
            return if (isLocalOk && isRemoteOk) {
                val localAudio = dequeueAudioSamples(true)
                val remoteAudio = dequeueAudioSamples(false)
                merge(localAudio, remoteAudio)
            } else {
                null
            }
        }
    }

    /**
     * A directory without a trailing slash gets one, so an empty directory yields "/". With no
     * file name, the name joins recording type, call id and a local-time yyyyMMdd'T'HHmmss stamp
     * with underscores; a given name gets ".mp4" unless it already ends with it, e.g. "call"
     * becomes "call.mp4".
     */
    private fun getFilePath(): String {
        val dirPath = if (recordingOptions.directoryPath.isEmpty() || recordingOptions.directoryPath.last() != '/') {
            "${recordingOptions.directoryPath}/"
        } else {
            recordingOptions.directoryPath
        }
        Logger.v("[Recorder] getFilePath() directoryPath: $dirPath")

        return if (recordingOptions.fileName.isEmpty()) {
            val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.getDefault())
            val timestamp = sdf.format(Date())
            val filename = "${recordingOptions.recordingType}_${callId}_$timestamp.mp4"
            "$dirPath$filename"
        } else {
            val filename = if (recordingOptions.fileName.endsWith(".mp4")) {
                recordingOptions.fileName
            } else {
                "${recordingOptions.fileName}.mp4"
            }
            "$dirPath$filename"
        }
    }

    private fun isLocalAudioNeeded(): Boolean {
        return recordingOptions.recordingType == RecordingOptions.RecordingType.LOCAL_REMOTE_AUDIOS ||
                recordingOptions.recordingType == RecordingOptions.RecordingType.LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO ||
                recordingOptions.recordingType == RecordingOptions.RecordingType.LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO
    }

    /**
     * Remote audio is part of every recording type, so the remote queue is always waited on.
     */
    private fun isRemoteAudioNeeded(): Boolean {
        return true
    }

    private fun isLocalVideoNeeded(): Boolean {
        return recordingOptions.recordingType == RecordingOptions.RecordingType.LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO
    }

    private fun isRemoteVideoNeeded(): Boolean {
        return recordingOptions.recordingType == RecordingOptions.RecordingType.REMOTE_AUDIO_AND_VIDEO ||
                recordingOptions.recordingType == RecordingOptions.RecordingType.LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO
    }

    /**
     * Mixed output goes to the audio encoder; before initEncoders the encoder is null and the
     * output is discarded.
     */
    fun getLocalAudioSamplesReadyCallback(): JavaAudioDeviceModule.SamplesReadyCallback {
        return JavaAudioDeviceModule.SamplesReadyCallback { samples ->
            val mergedSamples = audioSampleQueue.enqueueAudioPacket(true, samples)
            mergedSamples?.let {
                audioEncoder?.onWebRtcAudioRecordSamplesReady(it)
            }
        }
    }

    /**
     * Same as the local callback, but fills the remote queue.
     */
    fun getRemoteAudioSamplesReadyCallback(): JavaAudioDeviceModule.SamplesReadyCallback {
        return JavaAudioDeviceModule.SamplesReadyCallback { samples ->
            val mergedSamples = audioSampleQueue.enqueueAudioPacket(false, samples)
            mergedSamples?.let {
                audioEncoder?.onWebRtcAudioRecordSamplesReady(it)
            }
        }
    }

    /**
     * Only LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO passes local frames on; every other type drops them
     * here.
     */
    fun getLocalVideoSink(): VideoSink {
        return VideoSink { videoFrame ->
            if (isLocalVideoNeeded()) {
                videoEncoder?.onFrame(videoFrame)
            }
        }
    }

    /**
     * Remote frames reach the video encoder only for REMOTE_AUDIO_AND_VIDEO and
     * LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO.
     */
    fun getRemoteVideoSink(): VideoSink {
        return VideoSink { videoFrame ->
            if (isRemoteVideoNeeded()) {
                videoEncoder?.onFrame(videoFrame)
            }
        }
    }

    /**
     * Audio-only types get just an audio encoder; the video types also get a video encoder of
     * width by height on the shared EGL context; any other type leaves both null.
     */
    internal fun initEncoders(sharedContext: EglBase.Context, width: Int, height: Int) {
        Logger.v("[Recorder] initEncoders() width: $width, height: $height")
        when (recordingOptions.recordingType) {
            RecordingOptions.RecordingType.REMOTE_AUDIO_ONLY,
            RecordingOptions.RecordingType.LOCAL_REMOTE_AUDIOS,
            -> {
                audioEncoder = MediaEncoder.createAudioEncoder(MediaEncoder.Type.AUDIO)
            }
            RecordingOptions.RecordingType.REMOTE_AUDIO_AND_VIDEO,
            RecordingOptions.RecordingType.LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO,
            RecordingOptions.RecordingType.LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO -> {
                audioEncoder = MediaEncoder.createAudioEncoder(MediaEncoder.Type.AUDIO)
                videoEncoder = MediaEncoder.createVideoEncoder(MediaEncoder.Type.VIDEO, sharedContext, width, height)
            }
            else -> { }
        }

        // If creating the mixer throws, the encoders already built are released, state becomes
        // STOPPED instead of RECORDING, and the exception is rethrown.
        try {
            mediaMixer = MediaMixer(getFilePath(), listOfNotNull(audioEncoder, videoEncoder))
        } catch (e: SendBirdException) {
            state = State.STOPPED
            audioEncoder?.release { }
            videoEncoder?.release { }
            throw e
        }
        // RECORDING is set only after the mixer exists, which is the condition stop checks before
        // tearing down.
        state = State.RECORDING
    }

    @Synchronized
    internal fun stop() {
        Logger.v("[Recorder] stop()")
        // Together with @Synchronized this check lets only the first call after a successful
        // initEncoders do the teardown; earlier or repeated calls just log.
        if (state != State.RECORDING) {
            Logger.v("[Recorder] Recorder($recordingId) is not recording.")
        } else {
            state = State.STOPPED
            // Release runs on a new thread so stop returns without waiting.
            Thread {
                // Wait until both encoders are released before releasing the mixer
                val countDownLatch = CountDownLatch(2)
                // A missing encoder counts down at once, so the latch of two still reaches zero
                // when only audio is recorded.
                audioEncoder?.release { countDownLatch.countDown() } ?: countDownLatch.countDown()
                videoEncoder?.release { countDownLatch.countDown() } ?: countDownLatch.countDown()
                countDownLatch.await()
                mediaMixer?.release()
                // The exception argument is always null on this path.
                recordingListener?.invoke(recordingId, recordingOptions, mediaMixer?.filePath, null)
            }.start()
        }
    }
}
