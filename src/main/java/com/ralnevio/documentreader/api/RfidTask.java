/*
 * Runs one RFID chip read as a DocReaderAsyncTask. The caller must set nfcTagReader and
 * completionCallback before execution. doInBackground connects the tag and builds a JSON request
 * from the RFID process parameters and the scenario options for the current results. It then hands
 * that request to the core's ReadRFID method and parses the returned string. Failures go to
 * completionCallback through onProgressUpdate, and successes through the parent's onPostExecute
 * path. Both onPostExecute and onCancelled clear the shared transceiver's tag and completion.
 */
package com.ralnevio.documentreader.api;

import com.ralnevio.common.references.ReferenceManager;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.parser.DocReaderResultsJsonParser;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import java.util.Map;

import org.json.JSONObject;

class RfidTask extends DocReaderAsyncTask {
    public IUniversalNfcTag nfcTagReader;
    public IDocumentReaderCompletion completionCallback;

    public RfidTask() {}

    @Override
    public void onCancelled() {
        super.onCancelled();
        // The transceiver skips tag exchange and progress delivery while these are null, so a
        // cancelled read stops feeding the previous callback.
        DocumentReader.Instance().transceiver.nfcTag = null;
        DocumentReader.Instance().transceiver.rfidCompletion = null;
    }

    @Override
    public void onPostExecute(Map<String, Object> stringObjectMap) {
        // A failed read was already reported through onProgressUpdate and returns no map.
        if (stringObjectMap != null) super.onPostExecute(stringObjectMap);
        nfcTagReader = null;
        completionCallback = null;
        DocumentReader.Instance().transceiver.nfcTag = null;
        DocumentReader.Instance().transceiver.rfidCompletion = null;
    }

    @Override
    public Map<String, Object> doInBackground(Object... vars) {
        nfcTagReader.connect();
        // Raises the timeout to a floor of 15000 and never lowers it: 5000 becomes 15000, while
        // 20000 is left as is.
        if (nfcTagReader.getTransceiveTimeout() < 15000) {
            nfcTagReader.setTransceiveTimeout(15000);
        }
        DocumentReader.Instance().rfidScenario().getReprocessParams();
        CoreWrapper.getInstance().processCommand(null, 12523, null, null);

        JSONObject jsonObject = new JSONObject();

        JSONObject params = DocumentReader.Instance().processParams().getRfidCoreJson();
        JsonUtil.safePutKeyValue(jsonObject, "processParam", params);

        DocumentReaderResults results = DocumentReader.Instance().results;
        JSONObject rfidScenarioJSON = DocumentReader.Instance().rfidScenario().toCoreJson(results);
        JsonUtil.safePutKeyValue(jsonObject, "RFIDTEST_OPTIONS", rfidScenarioJSON);

        try {
            CoreWrapper coreWrapper = CoreWrapper.getInstance();
            String coreParams = jsonObject.toString();
            // The core reading method is invoked reflectively
            Object core = coreWrapper.getCoreInstance();
            // The core returns its results as a JSON string, which parseCoreResults turns into the
            // map handed to onPostExecute.
            String coreResults = (String) ReferenceManager.executeCallback(core,
                    ReferenceManager.getExecutionCallbackMethod(core, "ReadRFID", String.class), coreParams);
            return DocReaderResultsJsonParser.parseCoreResults(coreResults);
        } catch (Exception e) {
            RegulaLog.d(e);
            // Action 4 carries the wrapped exception to completionCallback via onProgressUpdate;
            // the null return then keeps onPostExecute from calling the parent.
            publishProgress(4, null, new DocumentReaderException(e));
            return null;
        }
    }

    @Override
    public void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        completionCallback.onCompleted((int) values[0], (DocumentReaderResults) values[1], (DocumentReaderException) values[2]);
    }

    @Override
    public void onPostExecuteNotification(int action, DocumentReaderResults results, DocumentReaderException error) {
        // A KeyManagement request recorded by the transceiver during this read overrides
        // pageCountStart with its status. For example, a status of 3 replaces whatever count the
        // core reported. The record is then cleared so the next session starts without it.
        if (SharedObject.rfidSessionCancelled != null) {
            int pwdManagementStatus = SharedObject.rfidSessionCancelled.pwdManagementStatus;
            if (results != null) {
                RegulaLog.d("Replaced rfidResult code from " + results.pageCountStart + " to " + pwdManagementStatus);
                results.pageCountStart = pwdManagementStatus;
            }
            SharedObject.rfidSessionCancelled = null;
        }

        completionCallback.onCompleted(action, results, error);
    }
}
