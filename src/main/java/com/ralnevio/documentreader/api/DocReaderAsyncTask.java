/*
 * Base for background reader tasks whose result map is handled on the main thread: onPostExecute
 * stores the map's results in the DocumentReader singleton, then passes the action, results and
 * error to the subclass.
 */
package com.ralnevio.documentreader.api;

import android.os.AsyncTask;

import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import java.util.Map;

abstract class DocReaderAsyncTask extends AsyncTask<Object, Object, Map<String, Object>> {

    @Override
    public void onPostExecute(Map<String, Object> objects) {
        super.onPostExecute(objects);
        // The map must hold an integer under "action"; unboxing a missing value throws.
        int action = (int) objects.get("action");
        DocumentReaderException exception = objects.containsKey("error") ? (DocumentReaderException) objects.get("error") : null;
        DocumentReaderResults docReaderResults = objects.containsKey("docReaderResults") ? (DocumentReaderResults) objects.get("docReaderResults") : null;

        // Results are stored before the subclass is notified, so it already sees them through the
        // singleton; a map without results leaves null there.
        DocumentReader.Instance().results = docReaderResults;

        onPostExecuteNotification(action, docReaderResults, exception);
    }

    public abstract void onPostExecuteNotification(int action, DocumentReaderResults results, DocumentReaderException exception);
}
