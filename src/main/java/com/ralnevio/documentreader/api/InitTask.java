/*
 * Runs the reader's initialization off the main thread and reports the outcome through a
 * completion callback. doInBackground builds one JSON request from a persisted user id, a bundled
 * settings asset, the current process parameters and the config. It hands that request to the core
 * through CoreWrapper.nativeProcess and copies the parsed reply into the DocumentReader
 * singleton's license, initResponse and availableScenarios. onPostExecute then runs on the main
 * thread, reads initResponse back and turns its error code into a DocumentReaderException.
 * contextRef, config and completion must be set before the task is executed.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.nfc.NfcAdapter;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.ralnevio.common.utils.CameraUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.core.CoreScenarioUtil;
import com.ralnevio.documentreader.api.internal.params.InitParam;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;
import com.ralnevio.documentreader.api.params.BaseDocReaderConfig;
import com.ralnevio.documentreader.api.params.DocReaderConfig;
import com.ralnevio.documentreader.api.results.DocReaderVersion;
import com.ralnevio.documentreader.api.results.DocumentReaderScenario;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class InitTask extends AsyncTask<Void, Object, Void> {
    /**
     * Held weakly so the task does not keep an activity alive; it is read again at the end of
     * doInBackground and checked for null there.
     */
    public WeakReference<Context> contextRef;
    /**
     * Supplies the license, license-update flag, delayed model loading flag, blacklist and
     * optional custom database path sent to the core.
     */
    public BaseDocReaderConfig config;
    /**
     * Overwritten in doInBackground with the stored or newly generated id, so any value set
     * beforehand is not used.
     */
    public String userId;

    /**
     * Called from onPostExecute and then set to null.
     */
    public IDocumentReaderInitCompletion completion;

    @Override
    public Void doInBackground(Void... arg0) {
        Context ctx = contextRef.get();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(ctx);
        // The id is generated only on the first run and stored under RGLUserID, so later launches
        // send the same id; apply() writes it asynchronously.
        userId = pref.getString("RGLUserID", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            pref.edit().putString("RGLUserID", userId).apply();
        }

        // The same transceiver is registered both as the core's method sender and on the
        // DocumentReader singleton, so both share one instance.
        UniversalDataTransceiver transceiver = new UniversalDataTransceiver();

        CoreWrapper.getInstance().setMethodSender(transceiver);
        DocumentReader.Instance().transceiver = transceiver;

        CoreWrapper coreWrapper = CoreWrapper.getInstance();

        byte[] settings = null;

        try {
            // If the asset cannot be opened, settings stays null and null is passed to the core; a
            // failure while reading keeps the bytes read so far.
            InputStream is = contextRef.get().getAssets().open("Regula/resource.dat");
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();

            try {
                // Copies one byte at a time until read() returns -1 at the end of the stream.
                int ch = is.read();
                while (ch != -1) {
                    buffer.write(ch);
                    ch = is.read();
                }
                is.close();
            } catch (IOException e) {
                RegulaLog.e(e);
            }

            settings = buffer.toByteArray();
        } catch (IOException e) {
            RegulaLog.d(e);
        }

        JSONObject data = new JSONObject();
        JSONObject processParamObject = new JSONObject();
        JSONObject systemInfoObject = new JSONObject();

        try {
            // If the current process parameters are not valid JSON, the empty object made above is
            // sent instead, still with delayedNNLoad added.
            processParamObject = new JSONObject(DocumentReader.Instance().processParams().getCoreJson());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonUtil.safePutObjectValue(processParamObject, "delayedNNLoad", config.isDelayedNNLoad());
        // A custom database path, when set, replaces the internal path; the external path is sent
        // in both cases.
        JsonUtil.safePutKeyValue(data, "initParam",
                new InitParam(
                        DocumentReader.Instance().externalPath,
                        config.getCustomDbPath() == null ?
                                DocumentReader.Instance().internalPath :
                                config.getCustomDbPath()).toJson());
        JsonUtil.safePutObjectValue(data, "processParam", processParamObject);
        JsonUtil.safePutObjectValue(data, "blacklist", config.getBlackList());

        // The license bytes are sent as Base64 without line breaks so the value stays a single
        // JSON string.
        JsonUtil.safePutKeyValue(systemInfoObject, "license", Base64.encodeToString(((DocReaderConfig) config).getLicense(), Base64.NO_WRAP));
        JsonUtil.safePutObjectValue(systemInfoObject, "licenseUpdate", config.isLicenseUpdate());
        JsonUtil.safePutKeyValue(systemInfoObject, "userId", userId);
        JsonUtil.safePutKeyValue(systemInfoObject, "apiVersion", "6.8.8742");

        // systemInfo is stored as its serialized string, not as a nested object.
        JsonUtil.safePutKeyValue(data, "systemInfo", systemInfoObject.toString());

        String initData = data.toString();
        // Synchronous call: this background thread waits for the core's reply as a JSON string.
        String result = coreWrapper.nativeProcess(ctx, 12100, settings, initData);

        RegulaLog.d("License result: " + result);
        JSONObject jres = null;
        try {
            jres = new JSONObject(result);
        } catch (Exception e) {
            RegulaLog.d(e);
        }

        // With no parsable reply nothing below runs, so initResponse keeps its earlier values;
        // with the InitializationResponse defaults that is errorCode -1, which onPostExecute sends
        // to its default branch.
        if (jres == null) return null;

        // license details
        License license = DocumentReader.Instance().license;
        JSONObject licenseObject = jres.optJSONObject("license");
        try {
            if (licenseObject.has("expiryDate")) {
                // the expiry date is parsed but not kept
                new Date(licenseObject.getLong("expiryDate") * 1000L);
            }
            // optString gives an empty string when the key is absent, so countryFilter is replaced
            // only for a non-empty list; for example "DE, FR" becomes ["DE", "FR"] after trimming.
            String countryFilter = licenseObject.optString("countryFilter");
            if (countryFilter != null && !countryFilter.isEmpty()) {
                license.countryFilter = new ArrayList<>();
                for (String country : countryFilter.split(",")) {
                    license.countryFilter.add(country.trim());
                }
            }
            // True only when an info object is present and its rfid flag is true.
            license.rfidAvailable = licenseObject.has("info") && licenseObject.optJSONObject("info").optBoolean("rfid");
        } catch (Exception e) {
            RegulaLog.d(e);
        }

        // initialization state
        InitializationResponse initResponse = DocumentReader.Instance().initResponse;
        JSONObject initializedObject = jres.optJSONObject("initialized");
        if (initializedObject != null) {
            initResponse.rfidAvailable = initializedObject.optBoolean("rfid", false);
        }
        // The same license object is read a second time for the status fields; each default
        // matches the initial value in InitializationResponse.
        JSONObject licenseStatusObject = jres.optJSONObject("license");
        if (licenseStatusObject != null) {
            initResponse.message = licenseStatusObject.optString("message", "Not checked");
            initResponse.showLogo = licenseStatusObject.optBoolean("showLogo", false);
            initResponse.status = licenseStatusObject.optBoolean("status", false);
            initResponse.errorCode = licenseStatusObject.optInt("errorCode", -1);
        }

        // available scenarios
        DocReaderVersion.fromJson(jres.optJSONObject("coreInfo"));
        // A new default DocumentReaderScenario is appended for each name that addNewScenario
        // returns non-null for; other names add nothing.
        JSONArray scenarios = jres.optJSONArray("scenario");
        if (scenarios != null) {
            for (int i = 0; i < scenarios.length(); i++) {
                if (CoreScenarioUtil.addNewScenario(scenarios.optString(i)) != null) {
                    DocumentReaderScenario scenario = new DocumentReaderScenario();
                    DocumentReader.Instance().availableScenarios.add(scenario);
                }
            }
        }
        // On devices CameraUtil reports as WP7, test scenarios are created in addition to those
        // from the reply.
        if (CameraUtil.isWP7Device()) {
            CoreScenarioUtil.createTestScenarios();
        }

        Context context = contextRef.get();
        // True only when the context is still alive and the device has an NFC adapter.
        SharedObject.readingInterrupted = context != null && NfcAdapter.getDefaultAdapter(context) != null;

        RegulaLog.d("API version: 6.8.8742");

        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Reads the shared initResponse filled in by doInBackground; the result argument is not
        // used.
        InitializationResponse response = DocumentReader.Instance().initResponse;

        // core error codes are reported as API error codes shifted by 100
        switch (response.errorCode) {
            // Code 0 counts as a failure only if the reader is still not ready, and is then
            // reported as code 3.
            case 0: {
                boolean ready = DocumentReader.Instance().isReady();
                completion.onInitCompleted(ready, ready ? null : new DocumentReaderException(3, response.getMessage()));
                break;
            }
            case 1:
                completion.onInitCompleted(DocumentReader.Instance().isReady(), new DocumentReaderException(101, response.getMessage()));
                break;
            case 2:
                completion.onInitCompleted(DocumentReader.Instance().isReady(), new DocumentReaderException(102, response.getMessage()));
                break;
            case 3:
                completion.onInitCompleted(DocumentReader.Instance().isReady(), new DocumentReaderException(103, response.getMessage()));
                break;
            case 4:
                completion.onInitCompleted(DocumentReader.Instance().isReady(), new DocumentReaderException(104, response.getMessage()));
                break;
            case 5:
                completion.onInitCompleted(DocumentReader.Instance().isReady(), new DocumentReaderException(105, response.getMessage()));
                break;
            case 6:
                completion.onInitCompleted(DocumentReader.Instance().isReady(), new DocumentReaderException(106, response.getMessage()));
                break;
            case 7:
                completion.onInitCompleted(DocumentReader.Instance().isReady(), new DocumentReaderException(107, response.getMessage()));
                break;
            case 10:
                completion.onInitCompleted(DocumentReader.Instance().isReady(), new DocumentReaderException(110, response.getMessage()));
                break;
            case 11:
                completion.onInitCompleted(DocumentReader.Instance().isReady(), new DocumentReaderException(111, response.getMessage()));
                break;
            // Any other code, including -1 when no reply was parsed, is reported as code 3.
            default:
                completion.onInitCompleted(DocumentReader.Instance().isReady(), new DocumentReaderException(3, response.getMessage()));
        }

        // Drops the callback so the finished task no longer holds it.
        completion = null;
    }

    public InitTask() {}
}
