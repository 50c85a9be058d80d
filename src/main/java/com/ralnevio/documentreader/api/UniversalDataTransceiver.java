/*
 * Answers the native core's requests arriving through send, keyed by a numeric command: tag APDU
 * exchange, progress notifications, resource requests, HTTP calls, random bytes and WLT image
 * decoding. Each call registers a fresh UUID with a latch and a response, preset to command 1, in
 * SyncManager. A branch either fills the response inline or leaves it to another thread, which
 * fills it and counts the latch down through executeHttpRequestAndStore or notifyCommandExecuted.
 * send waits on the latch only when isAsyncRequest allows it, then removes both entries and
 * returns the response.
 */
package com.ralnevio.documentreader.api;

import android.Manifest;
import android.util.Base64;

import androidx.annotation.Keep;

import com.ralnevio.common.http.HttpRequestHelper;
import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.utils.ApplicationUtil;
import com.ralnevio.common.utils.PermissionUtil;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IRfidReaderRequest;
import com.ralnevio.documentreader.api.internal.utils.Common;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;
import com.ralnevio.documentreader.api.params.rfid.authorization.PAResourcesIssuer;
import com.ralnevio.documentreader.api.params.rfid.authorization.TAChallenge;
import com.ralnevio.documentreader.api.results.DocumentReaderNotification;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class UniversalDataTransceiver implements CoreWrapper.DataTransceiver {
    static final String UNIVERSAL_DATA_TRANSCEIVER = "UDT_ExtraParam";
    static final String UNIVERSAL_DATA_TRANSCEIVER_SYNC = UNIVERSAL_DATA_TRANSCEIVER + "_Sync";
    static final String UNIVERSAL_DATA_TRANSCEIVER_HASH = UNIVERSAL_DATA_TRANSCEIVER + "_Hash";

    IUniversalNfcTag nfcTag;
    IDocumentReaderCompletion rfidCompletion;
    IRfidReaderRequest rfidRequestCompletion;

    /**
     * A single thread delivers progress notifications in the order the core sent them, while the
     * cached pool lets HTTP calls run side by side.
     */
    private final ExecutorService notificationExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService httpExecutor = Executors.newCachedThreadPool();

    /**
     * Executes http request using {@code HttpRequestHelper}
     *
     * @param request Request data to send
     * @return response data
     */
    private RequestResponseData executeHttpRequest(RequestResponseData request) {
        // These defaults survive a JSON parse failure. A missing method key yields an empty
        // string, which also takes the GET branch.
        String url = "";
        String method = "GET";
        HashMap<String, String> headers = null;
        try {
            JSONObject jsonObject = new JSONObject(request.getJson());
            url = jsonObject.optString("url");
            method = jsonObject.optString("method");
            if (jsonObject.has("http_headers")) {
                headers = new HashMap<>();
                JSONArray array = jsonObject.getJSONArray("http_headers");
                for (int i = 0; i < array.length(); i++) {
                    // Each header entry is a "Name: value" string; the text before the first
                    // separator becomes the key and the next piece the value.
                    String[] parts = array.optString(i).split(": ");
                    headers.put(parts[0], parts[1]);
                }
            }
        } catch (JSONException e) {
            RegulaLog.d(e);
        }
        return method.equals("POST") ? HttpRequestHelper.executePostHttpRequest(url, request.buffer, headers) : HttpRequestHelper.executeGetHttpRequest(url, headers);
    }

    private void deliverResultsToCompletion(DocumentReaderResults results) {
        if (rfidCompletion == null) {
            return;
        }
        // Progress goes out as action 101 with no error; with no completion registered the
        // notification is dropped.
        rfidCompletion.onCompleted(101, results, null);
    }

    private final String RFID_RESOURCES_TYPE_PA_RESOURCES = "PA_Resources";
    private final String RFID_RESOURCES_TYPE_TA_RESOURCES = "TA_Resources";
    private final String RFID_RESOURCES_TYPE_TA_SIGNATURE = "TA_Signature";
    private final String RFID_RESOURCES_TYPE_KEY_MANAGEMENT = "KeyManagement";

    /**
     * Builds {"SDK_Scenario_Step":{key:[...]}} with one object per input item. The key follows the
     * resource type: PA_Certificate, TA_Certificate or TA_Signature. For example, one TA
     * certificate with data and a private key gives
     * {"SDK_Scenario_Step":{"TA_Certificate":[{"Data":"<base64>","PrivateKey":"<base64>"}]}}. With
     * an empty array the loop never runs, so the empty array is stored under an empty key.
     */
    private String getCertificatesJson(Object[] certs, String resourceType) {
        JSONObject result = new JSONObject();
        String resourceKey = "";

        try {
            JSONArray jArray = new JSONArray();
            for (Object cert : certs) {
                JSONObject jCert = new JSONObject();

                // PA and TA items must be PKDCertificate instances and TA_Signature items byte
                // arrays; the casts fail on anything else. Null binary data or keys are simply
                // omitted.
                if (resourceType.equals(RFID_RESOURCES_TYPE_PA_RESOURCES) || resourceType.equals(RFID_RESOURCES_TYPE_TA_RESOURCES)) {
                    PKDCertificate certificate = (PKDCertificate) cert;
                    if (certificate.binaryData != null) {
                        jCert.put("Data", Base64.encodeToString(certificate.binaryData, Base64.NO_WRAP));
                    }
                }

                switch (resourceType) {
                    case RFID_RESOURCES_TYPE_PA_RESOURCES:
                        resourceKey = "PA_Certificate";
                        break;
                    case RFID_RESOURCES_TYPE_TA_RESOURCES:
                        resourceKey = "TA_Certificate";
                        PKDCertificate chipAuthorizationCert = (PKDCertificate) cert;
                        if (chipAuthorizationCert.privateKey != null) {
                            jCert.put("PrivateKey", Base64.encodeToString(chipAuthorizationCert.privateKey, Base64.NO_WRAP));
                        }
                        break;
                    case RFID_RESOURCES_TYPE_TA_SIGNATURE:
                        resourceKey = RFID_RESOURCES_TYPE_TA_SIGNATURE;
                        byte[] signature = (byte[]) cert;
                        if (signature != null) {
                            jCert.put("Data", Base64.encodeToString(signature, Base64.NO_WRAP));
                        }
                        break;
                }
                jArray.put(jCert);
            }

            JSONObject sdkScenarioStepObject = new JSONObject();
            sdkScenarioStepObject.put(resourceKey, jArray);

            result.put("SDK_Scenario_Step", sdkScenarioStepObject);
        } catch (JSONException e) {
            // On a JSON error the partly built object is still serialized and returned, which can
            // be just "{}".
            RegulaLog.e(e);
        }

        String certsJson = result.toString();
        RegulaLog.d("Certificates json length: " + certsJson.length());
        return certsJson;
    }

    /**
     * True means send waits on the latch. Codes 100, 101, 400 and 401 answer inline. Codes 102, 200 and
     * 300 wait only with INTERNET permission, and send forces 102 back to false. All other codes
     * wait.
     */
    private boolean isAsyncRequest(int command) {
        switch (command) {
            case 100:
            case 101:
                return false;
            case 102:
            case 200:
            case 300:
                // The permission is checked on every call rather than cached.
                if (PermissionUtil.isPermissionGranted(ApplicationUtil.getApplicationContext(), Manifest.permission.INTERNET)) {
                    return true;
                } else {
                    return false;
                }
            case 400:
            case 401:
                return false;
            default:
                return true;
        }
    }

    private void executeHttpRequestAndStore(RequestResponseData request, String hash) {
        // Runs on httpExecutor while send blocks for up to 60 seconds on the same hash.
        RequestResponseData response = executeHttpRequest(request);

        RequestResponseData realResponse = SyncManager.getInstance().getResponse(hash);

        // A null HTTP result leaves the latch untouched, so send waits out its full timeout and
        // returns the preset command 1.
        if (response == null) {
            return;
        }
        // If send already timed out, it has removed the entry and the HTTP result is discarded.
        if (realResponse == null) {
            return;
        }

        // Fields are copied into the stored object instead of replacing it, because send reads the
        // instance it registered.
        realResponse.command = response.command;
        realResponse.json = response.json;
        realResponse.buffer = response.buffer;

        CountDownLatch countdown = SyncManager.getInstance().getLatch(hash);

        if (countdown == null) {
            return;
        }

        countdown.countDown();
    }

    /**
     * Notifies latches with given hash when command are executed and response are set
     */
    public synchronized static void notifyCommandExecuted(RequestResponseData result, String hash) {
        // UUID strings are 36 characters long, so a hash echoed back with extra trailing
        // characters is cut to the key send registered.
        if (hash.length() > 36) {
            hash = hash.substring(0, 36);
        }

        RegulaLog.d("notifyCommandExecuted: " + hash);
        CountDownLatch latch = SyncManager.getInstance().getLatch(hash);
        RequestResponseData response = SyncManager.getInstance().getResponse(hash);
        // A hash that is unknown or already removed after a timeout is ignored.
        if (latch == null || response == null) {
            return;
        }
        // A null result still releases the waiter, which then returns the preset command 1.
        if (result == null) {
            latch.countDown();
            return;
        }
        response.command = result.command;
        response.json = result.json;
        response.buffer = result.buffer;
        latch.countDown();
    }

    /**
     * Decodes wlt-bytes and set resultCode with corresponding answer
     */
    private void wltToBtm(RequestResponseData request, RequestResponseData response) {
        // Reads the "image" field, decodes it and on success answers command 0 with {"image": ...}
        // as JSON bytes. A null decode sets command 1, and a JSON error leaves the response as
        // preset.
        JSONObject jsonImageResult = new JSONObject();
        try {
            JSONObject json = new JSONObject(request.getJson());
            String wltBytes = json.getString("image");
            String image = WltDecoderWrapper.decodeWTLtoImage(wltBytes);

            if (image != null) {
                jsonImageResult.put("image", image);
                response.command = 0;
                response.json = jsonImageResult.toString().getBytes();
            } else {
                response.command = 1;
            }
        } catch (JSONException e) {
            RegulaLog.d(e);
        }
    }

    @Override
    @Keep
    public RequestResponseData send(final RequestResponseData request) {
        // The entries are registered before any branch runs, so callbacks on other threads can
        // already find this hash.
        String hash = UUID.randomUUID().toString();

        CountDownLatch countdown = new CountDownLatch(1);
        boolean asyncRequest = isAsyncRequest(request.command);

        SyncManager.getInstance().latches.put(hash, countdown);
        SyncManager.getInstance().responses.put(hash, new RequestResponseData());
        // Command 1 is returned unchanged whenever no branch or callback fills the response;
        // branches that succeed set 0.
        SyncManager.getInstance().getResponse(hash).command = 1;

        int coreCode = request.command;

        RegulaLog.d("Core code command: " + coreCode + ", hash: " + hash);

        // Timeout is in seconds for the latch wait; only case 300 with INTERNET permission raises
        // it to 60.
        int timeout = 10;

        switch (coreCode) {
            case 100: //TAG_TRANSCEIVE_REQUEST_APDU
                SyncManager.getInstance().getResponse(hash).command = 1;

                if (nfcTag == null) {
                    RegulaLog.d("Nfc tag is null");
                    break;
                }

                RequestResponseData bufferResponse = SyncManager.getInstance().getResponse(hash);
                // A KeyManagement request earlier in the session sets this flag. The next APDU is
                // answered with command 1 instead of reaching the tag, and the flag is cleared so
                // later APDUs pass through again.
                if (SharedObject.rfidSessionCancelled != null && SharedObject.rfidSessionCancelled.interrupted) {
                    RegulaLog.e("Interrupted rfid reading by API");
                    bufferResponse.command = 1;
                    SharedObject.rfidSessionCancelled.interrupted = false;
                    break;
                }

                byte[] buffer = nfcTag.sendApduCommand(request.buffer);

                // An empty reply is answered with a fixed two-byte buffer while command stays 1,
                // and the shared tagBufferEmpty flag is raised.
                if (buffer == null || buffer.length == 0) {
                    RegulaLog.d("Buffer from TAG is null or empty");

                    if (bufferResponse != null) {
                        bufferResponse.buffer = new byte[]{0x6F, 0x00};
                    }
                    SharedObject.tagBufferEmpty = true;
                    break;
                }

                if (bufferResponse != null) {
                    RegulaLog.d("APDU response was set to response object");

                    bufferResponse.command = 0;
                    bufferResponse.buffer = buffer;
                }

                break;
            case 101:
                // Code 101 never waits, so with no completion registered the core gets the preset
                // response at once.
                if (rfidCompletion == null) {
                    break;
                }

                DocumentReaderNotification notification = new DocumentReaderNotification();

                try {
                    JSONObject json = new JSONObject(request.getJson());
                    int code = json.getInt("code");
                    int value = json.getInt("value");

                    RegulaLog.d("Core code command: " + coreCode + " | code: " + code + " | value: " + value);

                    notification.value = code;
                    notification.progressValue = value;
                } catch (JSONException e) {
                    RegulaLog.d(e);
                }

                // The live results object is reused when present. Its notification field is
                // overwritten on the executor thread with each progress update.
                DocumentReaderResults results = DocumentReader.Instance().results == null ? new DocumentReaderResults() : DocumentReader.Instance().results;
                // Delivered in order on a background thread so send returns to the core without
                // waiting for the app callback.
                notificationExecutor.execute(() -> {
                    results.notification = notification;
                    deliverResultsToCompletion(results);
                });
                break;
            case 102:
                JSONObject scenarioObject = null;
                String resourceType = null;
                try {
                    JSONObject resourcesJsonObject = new JSONObject(request.getJson());
                    // The resource type is read from SDK_Scenario_Step.SDK_Request.@Type in the
                    // request JSON.
                    scenarioObject = resourcesJsonObject.optJSONObject("SDK_Scenario_Step").optJSONObject("SDK_Request");
                    resourceType = scenarioObject.optString("@Type");
                } catch (JSONException e) {
                    RegulaLog.e(e);
                }

                RegulaLog.d("Certificate type: " + resourceType);

                JSONObject empty = new JSONObject();
                // Command 0 is set with an empty JSON object, as long as the request's scenario
                // object was found.
                SyncManager.getInstance().getResponse(hash).command = 0;
                if (scenarioObject != null) {
                    SyncManager.getInstance().getResponse(hash).json = empty.toString().getBytes();
                }

                // When the type could not be read, send returns at once without waiting.
                if (resourceType == null) {
                    asyncRequest = false;
                    break;
                }

                if (resourceType.equals(RFID_RESOURCES_TYPE_KEY_MANAGEMENT)) {
                    String finalType = resourceType;
                    switch (resourceType) {
                        case RFID_RESOURCES_TYPE_TA_SIGNATURE:
                            JSONObject signatureObject = scenarioObject.optJSONObject("Challenge");
                            TAChallenge challenge = TAChallenge.fromJson(signatureObject);

                            new Object() {
                                public void onSignatureReceived(byte[] signature) {
                                    RequestResponseData realResponse = SyncManager.getInstance().getResponse(hash);

                                    if (realResponse == null) {
                                        return;
                                    }

                                    if (signature != null) {
                                        realResponse.json = getCertificatesJson(new Object[]{signature}, finalType).getBytes();
                                    }

                                    CountDownLatch currentCountdown = SyncManager.getInstance().getLatch(hash);
                                    if (currentCountdown != null) {
                                        currentCountdown.countDown();
                                    }
                                }
                            };
                            throw null;
                        case RFID_RESOURCES_TYPE_PA_RESOURCES:
                            JSONObject iSObject = scenarioObject.optJSONObject("Issuer");

                            PAResourcesIssuer issuer = PAResourcesIssuer.fromJson(iSObject);
                            JSONObject sNObject = scenarioObject.optJSONObject("SerialNumber");
                            byte[] serialNumber = sNObject.optString("#text").getBytes();

                            new Object() {
                                public void onCertificatesReceived(PKDCertificate[] certificates) {
                                    RequestResponseData realResponse = SyncManager.getInstance().getResponse(hash);
                                    if (realResponse == null) {
                                        return;
                                    }
                                    if (certificates != null) {
                                        realResponse.json = getCertificatesJson(certificates, finalType).getBytes();
                                    }
                                    CountDownLatch currentCountdown = SyncManager.getInstance().getLatch(hash);
                                    if (currentCountdown != null) {
                                        currentCountdown.countDown();
                                    }

                                }
                            };
                            throw null;
                        case RFID_RESOURCES_TYPE_TA_RESOURCES:
                            String ca = scenarioObject.optString("CAR");
                            new Object() {
                                public void onCertificatesReceived(PKDCertificate[] certificates) {
                                    RequestResponseData realResponse = SyncManager.getInstance().getResponse(hash);
                                    if (realResponse == null) {
                                        return;
                                    }
                                    if (certificates != null) {
                                        realResponse.json = getCertificatesJson(certificates, finalType).getBytes();
                                    }

                                    CountDownLatch currentCountdown = SyncManager.getInstance().getLatch(hash);
                                    if (currentCountdown != null) {
                                        currentCountdown.countDown();
                                    }
                                }
                            };
                            throw null;
                        case RFID_RESOURCES_TYPE_KEY_MANAGEMENT:
                            // Records the status and the interrupt request in SharedObject. Case
                            // 100 consumes the interrupt on the next APDU, and RfidTask later
                            // copies the status into the results.
                            SharedObject.rfidSessionCancelled = new SharedObject.RfidSessionCancelled();
                            SharedObject.rfidSessionCancelled.pwdManagementStatus = scenarioObject.optInt("PwdManagementStatus");
                            SharedObject.rfidSessionCancelled.interrupted = true;
                            int pace = scenarioObject.optInt("PACEPasswordType");
                            break;
                    }
                }
                // Case 102 returns without waiting even when isAsyncRequest allowed it.
                asyncRequest = false;
                break;
            case 300:
                if (PermissionUtil.isPermissionGranted(ApplicationUtil.getApplicationContext(), Manifest.permission.INTERNET)) {
                    // The worker fills the response stored under this hash and counts its latch
                    // down. Without the permission, isAsyncRequest is also false, so send returns
                    // the preset command 1 at once.
                    httpExecutor.execute(() -> executeHttpRequestAndStore(request, hash));
                    timeout = 60;
                }
                break;
            case 400:
                // Combines the most significant bits of one random UUID with the least significant
                // bits of another into one byte array, returned with command 0.
                byte[] bytes = Common.longToByteArray(UUID.randomUUID().getMostSignificantBits());
                byte[] bytes1 = Common.longToByteArray(UUID.randomUUID().getLeastSignificantBits());
                byte[] result = Common.concatenateByteArrays(bytes, bytes1);
                SyncManager.getInstance().getResponse(hash).command = 0;
                SyncManager.getInstance().getResponse(hash).buffer = result;
                break;
            case 401:
                wltToBtm(request, SyncManager.getInstance().getResponse(hash));
                break;
        }

        if (asyncRequest) {
            try {
                // The timed-out flag is ignored: after the wait, whatever the stored response
                // holds is returned, the preset 1 if nothing arrived.
                countdown.await(timeout, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                RegulaLog.d(e);
            }
        }
        RequestResponseData requestResponseData = SyncManager.getInstance().getResponse(hash);

        // Removing both entries makes any later HTTP result or notifyCommandExecuted call for this
        // hash a no-op.
        SyncManager.getInstance().responses.remove(hash);
        SyncManager.getInstance().latches.remove(hash);

        RegulaLog.d("Return async value for hash: " + hash);
        return requestResponseData;
    }
}
