/*
 * AsyncTask that runs recognition on a background thread, either over one raw frame or over an
 * array of CoreImageData. The JSON output is parsed into a map, and action, results and error go
 * to the completion on the main thread. Every failed input check and every processing exception is
 * published with action 3 and returns null, so onPostExecute then does nothing. On success the
 * parsed results also become DocumentReader's lastResults.
 */
package com.ralnevio.documentreader.api;

import android.os.AsyncTask;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.params.ImageInputParam;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import java.util.Map;

class RecognitionTask extends AsyncTask<Object, Object, Map<String, Object>> {
    private byte[] rawData;

    private ImageInputParam inputParam;

    private CoreImageData[] imageDatas;

    private int processingMode;

    /**
     * Set true only in onPostExecute, including when the result is null. The raw-data constructor
     * relies on the default false.
     */
    private boolean finished;

    /**
     * Creation time, used to log the total duration of the task.
     */
    private long startTime;

    private DocumentReader.DocumentReaderCompletion completion;

    @Override
    protected Map<String, Object> doInBackground(Object... p1) {
        return recognize();
    }

    @Override
    protected void onPostExecute(Map<String, Object> res) {
        super.onPostExecute(res);
        finished = true;
        // errors were already reported through onProgressUpdate
        if (res == null) {
            return;
        }
        // The cast unboxes, so the map from parseResults must hold an integer under "action".
        int action = (int)res.get("action");
        String error = res.containsKey("error") ? (String)res.get("error") : null;
        DocumentReaderResults results = res.containsKey("docReaderResults") ? (DocumentReaderResults)res.get("docReaderResults") : null;
        // lastResults is overwritten even when the map has no docReaderResults, which leaves it
        // null.
        DocumentReader.getInstance().lastResults = results;
        completion.onCompletion(action, results, error);
        // The completion reference is dropped after delivery, and the frame bytes are released
        // with it.
        completion = null;
        rawData = null;
        RegulaLog.log("********************Recognition task finished in: " + (System.currentTimeMillis() - startTime) + " ms********************");
    }

    /**
     * Multi-image constructor; it uses the fixed processing mode 12104 instead of one supplied by
     * the caller.
     */
    RecognitionTask(CoreImageData[] imageDatas, ImageInputParam inputParams, DocumentReader.DocumentReaderCompletion completion) {
        super();

        this.imageDatas = imageDatas;
        inputParam = inputParams;
        this.completion = completion;
        processingMode = 12104;
        finished = false;
        RegulaLog.log("******************** Recognition task created ********************");
        startTime = System.currentTimeMillis();
    }

    /**
     * Single-frame constructor; the caller chooses the processing mode.
     */
    RecognitionTask(byte[] rawData, ImageInputParam inputParams, int processingMode, DocumentReader.DocumentReaderCompletion completion) {
        super();

        this.rawData = rawData;
        inputParam = inputParams;
        this.completion = completion;
        this.processingMode = processingMode;
        RegulaLog.log("******************** Recognition task created ********************");
        startTime = System.currentTimeMillis();
    }

    private Map<String, Object> recognize() {
        // This failure is reported through publishProgress, so the callback runs on the main
        // thread like the other failures.
        if (!DocumentReader.getInstance().initialized) {
            RegulaLog.log("Process: Started frame processing");
            RegulaLog.log("Not initialized");
            publishProgress(3, null, "Not initialized");
            return null;
        }
        // Checks run in order (initialization, data, params, dimensions), and only the first
        // failure is reported. Unlike the not-initialized case, these pass the previous
        // lastResults along with the error.
        if (rawData == null && imageDatas == null) {
            RegulaLog.log("Frame passed in is null");
            publishProgress(3, DocumentReader.getInstance().lastResults, "Frame passed in is null");
            return null;
        }
        if (inputParam == null) {
            RegulaLog.log("ImageInputParams are null");
            publishProgress(3, DocumentReader.getInstance().lastResults, "ImageInputParams are null");
            return null;
        }
        // Either dimension at zero or below fails; for example, width 640 with height 0 is
        // rejected.
        if (inputParam.width <= 0 || inputParam.height <= 0) {
            RegulaLog.log("Image width or height is 0");
            publishProgress(3, DocumentReader.getInstance().lastResults, "ImageInputParams are wrong");
            return null;
        }

        RegulaLog.log("Process: Input checks done, processing started");
        long startTime = System.currentTimeMillis();
        String jsonResult;
        try {
            // When both rawData and imageDatas are set, the raw frame wins.
            if (rawData != null) {
                RegulaLog.log("Process: one frame");
                jsonResult = DocumentReader.getInstance().processImage(rawData, inputParam, processingMode);
            } else {
                RegulaLog.log("Process: more than one image");
                jsonResult = DocumentReader.getInstance().processImages(imageDatas, inputParam, processingMode);
            }
            RegulaLog.log("Process: processing finished in: " + (System.currentTimeMillis() - startTime) + " ms");
            RegulaLog.log("Process, result: " + jsonResult);
        } catch ( Exception e) {
            // The exception message, which may be null, becomes the error string.
            publishProgress(3, DocumentReader.getInstance().lastResults, e.getMessage());
            return null;
        }
        RegulaLog.log("Parsing results started");
        // Reuses the local startTime, which shadows the field, so this logs parse time only.
        startTime = System.currentTimeMillis();
        Map<String, Object> result = DocumentReader.getInstance().parseResults(jsonResult);
        RegulaLog.log("Parsing results finished in: " + (System.currentTimeMillis() - startTime) + " ms");
        return result;
    }

    
    @Override
    protected void onProgressUpdate(Object... values) {
        // values are read as action, results and error, the same order used by every
        // publishProgress call above.
        completion.onCompletion((int)values[0], (DocumentReaderResults)values[1], (String)values[2]);
    }

    
    public final boolean isFinished() {
        return finished;
    }
}
