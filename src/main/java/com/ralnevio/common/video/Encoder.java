/*
 * Buffers camera frames on worker threads and feeds them one at a time to an encode thread, which
 * hands each one to the subclass's onAddFrame. In fixed-size mode, frames are copied into an
 * in-memory list. Otherwise each frame is resized and written to its own file by a short-lived
 * store thread; a read thread loads the files back into frameQueue, and the encode thread polls
 * that queue. setOutputSize sets the sizes that onStart and each frame use, so it goes before
 * startEncode, which starts the long-lived threads. finishEncode or interruptEncode changes the
 * volatile state so the encode thread ends, calls onStop and posts the finish notice.
 */
package com.ralnevio.common.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.FileUtil;
import com.ralnevio.common.utils.RegulaLog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

public abstract class Encoder {

    public String outputFilePath = null;

    /**
     * Input size divided by getScaleFactor and rounded up to even. Every stored or queued frame
     * and the encoded video use this size.
     */
    public int outputWidth;
    public int outputHeight;

    // 0 idle, 1 encoding, 2 stopped, 3 last frame added, 4 finished
    public volatile int state = 0;

    public long startTime = 0;
    public int frameCount = 0;
    public int storedFrameCount = 0;
    public int queuedFrameCount = 0;

    public EncoderListener listener;

    /**
     * Name time of the last frame the read thread accepted. It starts at -1, so the first parsed
     * frame passes.
     */
    public long lastFrameTime = -1;

    /**
     * Store threads still running. addFrame refuses frames once this holds storeThreadsMaxCount,
     * and in disk mode the encode thread may end only when it is empty.
     */
    public final CopyOnWriteArrayList storeThreads = new CopyOnWriteArrayList();
    private final int storeThreadsMaxCount = 15;

    /**
     * Paths of frame files already written, in the order the writes completed. The queue is fair
     * and holds 15, so a store thread's put blocks while 15 paths wait to be read.
     */
    public final ArrayBlockingQueue storedFramePaths = new ArrayBlockingQueue(storeThreadsMaxCount, true);

    /**
     * Frames loaded by the read thread and waiting for the encode thread. put blocks when 15 are
     * waiting, which holds the read thread back.
     */
    public final ArrayBlockingQueue frameQueue = new ArrayBlockingQueue(storeThreadsMaxCount, true);

    public Thread encodeThread;
    public Thread readThread;

    public final String frameDir;
    /**
     * Maps a frame file path to its presentation time. Store threads write it and the read thread
     * reads it, each inside a synchronized block on the map.
     */
    public final HashMap frameTimestamps = new HashMap();
    /**
     * Fixed-size mode only: copied frames in arrival order, kept below 90 by dropping the oldest.
     */
    public final List memoryFrames;
    public final boolean fixedVideoSize;
    public int inputWidth;
    public int inputHeight;
    /**
     * Consecutive empty polls by the encode thread; each frame received resets it to 0.
     */
    public int emptyPollCount = 0;
    /**
     * Set by the subclass and copied into each frame, so VideoFrame knows which layout to convert
     * to.
     */
    public int colorFormat;

    /**
     * Runs on readThread. It takes written frame paths, parses orientation, camera side and name
     * time from the file name, reads and deletes the file, and puts the frame on frameQueue.
     */
    public class FrameReadRunnable implements Runnable {
        public int emptyReadCount = 0;

        @Override
        public void run() {
            while (true) {
                String pollPath = null;
                RegulaLog.d("Poll new frame for read");

                try {
                    // Waits up to 200 ms. An interrupt leaves pollPath null, so it counts as an
                    // empty poll.
                    pollPath = (String)storedFramePaths.poll(200L, TimeUnit.MILLISECONDS);
                } catch (InterruptedException interruptedException) {
                    RegulaLog.e(interruptedException);
                }

                RegulaLog.d("New frame has polled for read");
                if (pollPath == null) {
                    // The post-increment compares the old count, so the thread ends on the 7th
                    // consecutive empty poll, after about 1.4 s with nothing written, whatever the
                    // state.
                    if (emptyReadCount++ > 5) {
                        RegulaLog.d("Finish frameReadRunnable");
                        break;
                    }
                } else {
                    emptyReadCount = 0;
                    String[] parts = pollPath.split("/");

                    VideoFrame frame = new VideoFrame();

                    // The name pattern is Live_<time>_<orientation>_<frontCamera>.nv21, as built
                    // in addFrame; for example, Live_1234_0_true.nv21 splits into [1234, 0, true].
                    String[] name = parts[parts.length - 1].replace("Live_", "").replace(".nv21", "").split("_");
                    frame.setOrientation(Integer.parseInt(name[1]));
                    frame.setFrontCamera(Boolean.parseBoolean(name[2]));

                    frame.setWidth(outputWidth);
                    frame.setHeight(outputHeight);
                    frame.setColorFormat(colorFormat);

                    Long frameTimestamp;
                    synchronized (frameTimestamps) {
                        frameTimestamp = (Long)frameTimestamps.get(pollPath);
                    }
                    // A path with no entry gets 0 here, which VideoEncoder treats as a fixed 1/30
                    // s step.
                    frame.setPresentationTime(frameTimestamp);

                    try {
                        long currentFrameTime = Long.parseLong(name[0]);
                        // A file whose name time is earlier than the last accepted one is skipped,
                        // so frames that finish writing out of order never go backwards. For
                        // example, after 1250 a 1240 file is skipped; equal times pass.
                        if (currentFrameTime < lastFrameTime) {
                            RegulaLog.d("skip frame: " + pollPath);
                            continue;
                        }

                        lastFrameTime = currentFrameTime;
                    } catch (NumberFormatException numberFormatException) {
                        continue;
                    }

                    RegulaLog.d("read stored frame: " + pollPath);
                    // The data is read only after the checks, and the file is deleted once its
                    // bytes are in memory.
                    frame.setData(FileUtil.readFile(pollPath));

                    (new File(pollPath)).delete();

                    try {
                        // Blocks while 15 frames wait, which slows this thread to the encoder's
                        // pace.
                        frameQueue.put(frame);
                    } catch (InterruptedException interruptedException) {
                        RegulaLog.e(interruptedException);
                    }

                    ++queuedFrameCount;
                    RegulaLog.d("read stored frame: added to queue, count = " + queuedFrameCount);
                }
            }

        }
    }

    /**
     * One per disk-mode frame. It resizes the data on the calling thread, then on its own thread
     * writes the data to its own file and queues the path.
     */
    public class FrameStoreRunnable implements Runnable {

        public final File file;

        public final byte[] yuvData;

        public final long timestamp;

        public FrameStoreRunnable(byte[] videoData, File frameFile, long presentationTime) {
            file = frameFile;
            timestamp = presentationTime;

            byte[] dt = null;

            try {
                // Runs in the constructor, on the thread that called addFrame, so the caller's
                // array is read before addFrame returns. Running out of memory stops the whole
                // encoding by setting state 2.
                dt = CameraUtil.resizeYuv(videoData, inputWidth, inputHeight, outputWidth, outputHeight);
            } catch (OutOfMemoryError e) {
                state = 2;
                RegulaLog.e(e.getMessage());
            }

            yuvData = dt;
        }

        @Override
        public void run() {
            File saveFile = file;
            if (yuvData == null) {
                // Frees its slot too, as the encode thread waits for storeThreads to empty.
                storeThreads.remove(Thread.currentThread());
                return;
            }

            RegulaLog.d("store frame in disk: start");

            try {
                saveFile.createNewFile();

                // Opened with append false, so an existing file of the same name is overwritten.
                FileOutputStream fout = new FileOutputStream(saveFile, false);
                try {
                    fout.write(yuvData);
                } finally {
                    fout.close();
                }

                // The timestamp is recorded before the path is queued, so the read thread finds it
                // when it takes the path.
                synchronized (frameTimestamps) {
                    frameTimestamps.put(saveFile.getPath(), timestamp);
                }
                // Blocks while 15 paths wait unread. That keeps this thread in storeThreads and
                // makes addFrame drop new frames.
                storedFramePaths.put(saveFile.getPath());

                ++storedFrameCount;
                RegulaLog.d("store frame in disk: finished, count:" + storedFrameCount + " name: " + saveFile.getName());
            } catch (Exception ex) {
                RegulaLog.e(ex.getMessage());
            }

            // Leaving storeThreads frees a slot for addFrame and lets the encode thread see that
            // all writes are done.
            storeThreads.remove(Thread.currentThread());
            RegulaLog.d("Thread list count: " + storeThreads.size());
        }
    }

    /**
     * Body of encodeThread. It passes frames one at a time to onAddFrame until state becomes 2, or
     * until state is 3 and every buffer is empty. Then it runs onStop, posts the finish notice and
     * deletes the frame directory.
     */
    public final Runnable encodeRunnable = new Runnable() {

        @Override
        public void run() {
            while (state != 2) {
                RegulaLog.d("Poll new frame for encoder, isFixedVideoSize: " + fixedVideoSize);

                VideoFrame nextFrame = null;
                if (fixedVideoSize) {
                    // Fixed-size mode takes the oldest in-memory frame without waiting, so an
                    // empty list makes the loop spin.
                    if (memoryFrames.size() > 0) {
                        try {
                            nextFrame = (VideoFrame)memoryFrames.remove(0);
                            RegulaLog.d("New frame has polled for encoder");
                        } catch (IndexOutOfBoundsException ex) {
                            RegulaLog.e(ex);
                        }
                    }
                    if (nextFrame == null) {
                        RegulaLog.d("No next frames for encoder");
                    }
                } else {
                    try {
                        // Waits up to 200 ms for the read thread.
                        nextFrame = (VideoFrame)frameQueue.poll(200L, TimeUnit.MILLISECONDS);
                        RegulaLog.d("New frame has polled for encoder");
                    } catch (InterruptedException e) {
                        RegulaLog.e(e);
                        RegulaLog.d("No next frames for encoder");
                    }
                }

                if (nextFrame == null) {
                    // The first six consecutive empty polls just retry; the end condition is
                    // checked only from the 7th on.
                    if (emptyPollCount++ <= 5) {
                        continue;
                    }

                    RegulaLog.d("Empty frame get, attempt: " + emptyPollCount);
                    if (state == 3) {
                        boolean tmp = true;
                        if (fixedVideoSize) {
                            tmp = memoryFrames.isEmpty();
                        } else {
                            // In disk mode, ending needs no queued frame, no store thread still
                            // writing and a finished read thread, so no written frame is left
                            // behind.
                            tmp = frameQueue.isEmpty() && storeThreads.isEmpty() && (readThread == null || !readThread.isAlive());
                        }
                        if (tmp) {
                            RegulaLog.d("Buffer is empty. Last frame added");
                            break;
                        }
                    }
                } else {
                    emptyPollCount = 0;
                    RegulaLog.d("come new frame to store video");

                    try {
                        // An OutOfMemoryError from the subclass stops encoding; any other
                        // exception drops only this frame.
                        onAddFrame(nextFrame);
                    } catch (OutOfMemoryError ex) {
                        state = 2;
                        RegulaLog.e(ex.getMessage());
                    } catch (Exception ex) {
                        RegulaLog.e(ex.getMessage());
                    }

                    // After a frame, the end check runs at once, without waiting for empty polls.
                    if (state == 3) {
                        boolean tmp = true;
                        if (fixedVideoSize) {
                            tmp = memoryFrames.isEmpty();
                        } else {
                            tmp = frameQueue.isEmpty() && storeThreads.isEmpty() && (readThread == null || !readThread.isAlive());
                        }
                        if (tmp) {
                            RegulaLog.d("Last frame added");
                            break;
                        }
                    }
                    if (state == 2) {
                        break;
                    }
                }
            }

            RegulaLog.d("add Frame finished");
            onStop();
            // Computed before state is overwritten: 2 reports a stop and 4 a normal finish.
            int localFinishStatus = state == 2 ? 2 : 4;
            state = 4;
            // The notice runs on the main looper, so the listener is called on the main thread.
            mainHandler.post(new EncodeFinishedNotifierTask(Encoder.this, localFinishStatus));

            long encodeTime = System.currentTimeMillis() - startTime;
            RegulaLog.d("Encode video finished, ms: " + encodeTime + " frames: " + frameCount);
            // The frame directory is deleted after the notice is posted; restart recreates it for
            // the next run.
            FileUtil.deleteDirectory(frameDir);
        }
    };

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Creates the output directory and a new frame directory under the app's files directory,
     * named after the output directory's last path segment plus the current milliseconds. It also
     * sets a time-stamped recording_*.mp4 path inside the output directory.
     */
    public Encoder(Context context, boolean fixedVideoSize, String outputPath) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd-hh-mm-ss-SSS", Locale.getDefault());

        File dir = new File(outputPath);
        dir.mkdirs();

        File frameDir = new File(context.getFilesDir(), dir.getName() + "/TEMP/VideoFrames_" + System.currentTimeMillis());
        if (!frameDir.exists()) {
            frameDir.mkdirs();
        }

        this.frameDir = frameDir.getPath();

        memoryFrames = Collections.synchronizedList(new CopyOnWriteArrayList());
        this.fixedVideoSize = fixedVideoSize;

        setOutputFilePath(new File(dir, "recording_" + sdf.format(new Date(System.currentTimeMillis())) + ".mp4").getPath());
    }

    public void addFrame(final byte[] videoData, final long presentationTime, final int orientation, final boolean frontCamera){
        // Frames are accepted only in state 0 or 1. They are dropped without notice after a finish
        // or stop, for null data, or while 15 store threads are busy.
        if (state == 3
                || state == 2
                || state == 4
                || videoData == null
                || storeThreads.size() >= storeThreadsMaxCount
        ) {
            return;
        }

        if (fixedVideoSize) {
            VideoFrame vf = null;
            byte[] videoDataCopy = null;

            try {
                // Copies the buffer, so later writes to the caller's array do not reach the stored
                // frame. If memory runs out, encoding stops and buffered frames are discarded.
                videoDataCopy = new byte[videoData.length];
                System.arraycopy(videoData, 0, videoDataCopy, 0, videoData.length);
            } catch (OutOfMemoryError e) {
                state = 2;
                memoryFrames.clear();
                RegulaLog.e(e.getMessage());
            }

            if (videoDataCopy == null) {
                return;
            }

            vf = new VideoFrame(videoDataCopy, presentationTime, orientation, frontCamera, outputWidth, outputHeight, colorFormat);

            memoryFrames.add(vf);

            // Keeps at most 89 frames: adding the 90th drops the oldest, so frames are lost when
            // the encoder falls behind.
            if (memoryFrames.size() >= 90) {
                memoryFrames.remove(0);
            }

            return;
        }

        // The wall-clock milliseconds in the name are what the read thread orders frames by;
        // presentationTime travels separately through frameTimestamps.
        long currentTimeMillis = System.currentTimeMillis();

        File saveFile = new File(frameDir + "/" +
                "Live_" + currentTimeMillis + "_" + orientation + "_" + frontCamera + "." + "nv21");

        Thread thread = new Thread(new FrameStoreRunnable(videoData, saveFile, presentationTime));
        // Added before start, so the thread is already listed when it removes itself.
        storeThreads.add(thread);
        thread.start();

        RegulaLog.d("Current thread count: " + storeThreads.size());
    }

    public void finishEncode(final int androidMediaRecorderError) {
        RegulaLog.d("finish video encode");

        // Moves only from state 1 to 3. The encode thread then ends once all buffered frames are
        // encoded.
        if (getCurrentState() != 1) {
            return;
        }

        if (getCurrentState() == 3) {
            return;
        }

        notifyLastFrameAdded();
    }

    public String getOutputFilePath() {
        return outputFilePath;
    }

    public void setOutputFilePath(String outputFilePath) {
        this.outputFilePath = outputFilePath;
    }

    public int getCurrentState() {
        return state;
    }

    public abstract void onAddFrame(VideoFrame videoFrame) throws OutOfMemoryError;

    public abstract void onStart();

    public abstract void onStop();

    public void notifyLastFrameAdded(){
        state = 3;
    }

    /**
     * Stops at once instead of draining. It interrupts all threads, sets state 2, deletes the
     * output file and the frame files, and clears the listener, so a finish notice that runs after
     * this calls nothing.
     */
    public void interruptEncode() {
        RegulaLog.d("stop encode video");

        if ((encodeThread != null) && (encodeThread.isAlive())) {
            encodeThread.interrupt();
        }

        Thread t;

        if (storeThreads.size() > 0) {
            Iterator iter = storeThreads.iterator();

            while (iter.hasNext()) {
                t = (Thread)iter.next();

                if ((t != null) && (t.isAlive())) {
                    t.interrupt();
                }
            }

            storeThreads.clear();
        }

        if (readThread != null) {
            readThread.interrupt();
        }

        state = 2;

        RegulaLog.d("video file removed: " + (new File(outputFilePath)).delete());

        FileUtil.deleteDirectory(frameDir);
        removeListener();
    }

    /**
     * Resets state to 0 and recreates the frame directory, which the end of the previous run
     * deleted.
     */
    public void restart(){
        state = 0;

        File file = new File(frameDir);

        if (!file.exists()){
            file.mkdir();
        }
    }

    /**
     * Stores the input size first, because getScaleFactor reads it. Each side is then divided and
     * rounded up to even: 2560x1440 (sum 4000, factor 2) gives 1280x720, and 2590x1458 gives
     * 1295+1=1296 by 729+1=730.
     */
    public void setOutputSize(int w, int h){
        inputWidth = w;
        inputHeight = h;

        outputWidth = w / getScaleFactor() + w / getScaleFactor() % 2;
        outputHeight = h / getScaleFactor() + h / getScaleFactor() % 2;
    }

    public void startEncode(EncoderListener listener) {
        RegulaLog.d("start encode video");

        // Refuses only while the encode thread of a stopped or finishing run is still alive.
        if ((state == 2
                || state == 3)
                && encodeThread != null && encodeThread.isAlive()
        ) {
            return;
        }

        restart();

        this.listener = listener;

        startTime = System.currentTimeMillis();

        // The subclass is set up before state becomes 1 and before the encode thread can call
        // onAddFrame.
        this.onStart();

        state = 1;

        encodeThread = new Thread(encodeRunnable);
        encodeThread.setName("EncodeThread");
        encodeThread.start();

        // Also started in fixed-size mode, where it finds no paths and ends after its empty polls.
        readThread = new Thread(new FrameReadRunnable());
        readThread.start();
    }

    public void removeListener() {
        listener = null;
    }

    /**
     * Picks the downscale divisor from width plus height: up to 3000 gives 1 (for example
     * 1920x1080), up to 5000 gives 2, and anything larger gives 4.
     */
    public final int getScaleFactor() {
        int sum = inputWidth + inputHeight;

        if (sum <= 3000) {
            return 1;
        }

        if (sum <= 5000) {
            return 2;
        }

        return 4;
    }

    /**
     * Declares no methods. EncodeFinishedNotifierTask casts the listener to a_2 to report, so a
     * listener that is not an a_2 throws ClassCastException there.
     */
    public static interface EncoderListener {

    }

}
