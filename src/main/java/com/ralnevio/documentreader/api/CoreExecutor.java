/*
 * Runs recognition work on the background executor it inherits, one request at a time.
 * recognizeBitmap and recognizeImageData return false while inProcess is set; otherwise they wrap
 * the input in a task and pass it to processAsync, which hands it to BackgroundTask in mode 1
 * together with the completion. The tasks call back into processFrameBytes or processCore.
 * processCore sets inProcess only for the duration of the native call, not from the moment a task
 * is queued.
 */
package com.ralnevio.documentreader.api;

import android.graphics.Bitmap;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.internal.params.CoreProcessParams;
import com.ralnevio.documentreader.api.internal.params.ImageInputParam;

class CoreExecutor extends ApplicationExecutors {

    public interface ProcessCallback {

        String executeCoreProcess ();

    }

    /**
     * Builds the core parameter string from the image input and the reader's current processParams
     * and functionality, then calls processCore. The logged time also covers building the
     * parameters.
     */
    public final String processFrameBytes(byte[] frame, ImageInputParam imageInputParam, int scenario) {
        RegulaLog.d("Process: Passing to CORE");
        long currentTime = System.currentTimeMillis();

        String params = CoreProcessParams.getCoreProcessParams(imageInputParam, DocumentReader.Instance().processParams(),  DocumentReader.Instance().functionality(), null);

        RegulaLog.d("InputParams: " + params);

        String result = processCore(scenario, params, frame);
        RegulaLog.d(String.format("Process: Received from CORE in %1$d ms", System.currentTimeMillis() - currentTime));
        return result;
    }

    /**
     * Returning true means the task was queued, not that recognition is finished.
     */
    public final boolean recognizeBitmap(final int captureType, final Bitmap image, IDocumentReaderCompletion completion, final ImageInputParam imageInputParam) {
        if (inProcess) {
            RegulaLog.d("Already in process");
            return false;
        } else {
            RegulaLog.d("Recognize bitmap: command=" + captureType);
            processAsync(new BitmapRecognizeTask(this, image, completion, imageInputParam, captureType), completion);
            return true;
        }
    }

    /**
     * Like recognizeBitmap, returns false without calling the completion when busy.
     */
    public final boolean recognizeImageData(int captureMode, CoreImageData[] images, ImageInputParam imageInputParam, IDocumentReaderCompletion completion) {
        if (inProcess) {
            RegulaLog.d("Already in process");
            return false;
        } else {
            RegulaLog.d("Recognize core image data: command" + captureMode + " core image size:" + images.length);
            processAsync(new ImageDataRecognizeTask(this, images, imageInputParam, captureMode), completion);
            return true;
        }
    }

    public final String processCore(int scenario, String params, byte[] frame) {
        RegulaLog.d("Process: Passing to CORE");
        // inProcess is reset after the try block, so a failing native call does not leave later
        // requests blocked.
        inProcess = true;
        long currentTime = System.currentTimeMillis();
        RegulaLog.d("InputParams: " + params);
        String result = null;
        // Any exception, including a missing CoreWrapper instance, is logged and swallowed, and
        // null is returned as the result.
        try {
            result = CoreWrapper.getInstance().processBytes(null, scenario, frame, params);
        } catch (Exception e) {
            RegulaLog.d(e);
        }
        RegulaLog.d(String.format("Process: Received from CORE in %1$d ms", System.currentTimeMillis() - currentTime));
        inProcess = false;
        return result;
    }

    public final void processAsync(final ProcessCallback callback, final IDocumentReaderCompletion completion) {
        RegulaLog.d("Processing started");
        getBackground().execute(new BackgroundTask(this, 1, callback, completion));
    }

}
