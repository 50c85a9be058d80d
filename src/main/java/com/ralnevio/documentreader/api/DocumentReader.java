/*
 * Singleton entry point to the document reader: it holds the shared results and configuration
 * objects and forwards work to the core through coreExecutor and CoreWrapper. startNewSession
 * resets the results under lock and asks the core for a new session. showScanner starts a session
 * unless manual multipage mode is on, then launches the camera permission activity. RFID reading
 * runs in one RfidTask at a time. Readiness needs both a core wrapper instance and a successful
 * init response.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;
import android.content.Intent;
import android.nfc.tech.IsoDep;
import android.os.AsyncTask;

import com.ralnevio.common.CameraPermissionsActivity;
import com.ralnevio.common.references.ReferenceManager;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.completions.IRfidReaderRequest;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.helpers.DocumentReaderValidator;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;
import com.ralnevio.documentreader.api.nfc.IUniversalNfcTag;
import com.ralnevio.documentreader.api.nfc.IsoDepTag;
import com.ralnevio.documentreader.api.params.DocReaderConfig;
import com.ralnevio.documentreader.api.params.Functionality;
import com.ralnevio.documentreader.api.params.ParamsCustomization;
import com.ralnevio.documentreader.api.params.ProcessParam;
import com.ralnevio.documentreader.api.params.RfidScenario;
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;
import com.ralnevio.documentreader.api.results.ElementPosition;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public final class DocumentReader extends BaseDocumentReader {
    /**
     * Created lazily on the first call of Instance().
     */
    public static DocumentReader instance = null;
    public final ArrayList<ElementPosition> elementPositions;

    public final Functionality functionalityConfig;
    public final ParamsCustomization customizationConfig;
    public final ProcessParam processParamConfig;
    public final RfidScenario rfidScenarioConfig;
    public final Object lock = new Object();
    public AsyncTask rfidTask;

    /**
     * Creates fresh results, init response, license and four config objects; the config fields are
     * final, so settings change by mutating the instances the accessors return.
     */
    public DocumentReader() {
        results = new DocumentReaderResults();
        elementPositions = new ArrayList<>();
        functionalityConfig = new Functionality();
        customizationConfig = new ParamsCustomization();
        processParamConfig = new ProcessParam();
        rfidScenarioConfig = new RfidScenario();
        initResponse = new InitializationResponse();
        license = new License();
    }

    public static DocumentReader Instance() {
        if (instance == null) {
            instance = new DocumentReader();
        }

        return instance;
    }

    @Override
    public boolean isReady() {
        return CoreWrapper.getInstance() != null && initResponse.isStatus();
    }

    /**
     * Checks run in order: a null context or null template path is reported through the completion
     * when one exists, while a null completion makes the call return silently. Valid input goes to
     * checkNativeWrapper with an AutoUpdateCallback holding all three arguments.
     */
    public void runAutoUpdate(Context context, String pathToTemplate,
                              final IDocumentReaderPrepareCompletion completion) {
        if (context == null) {
            RegulaLog.d("Show scanner failed: Context cannot be null");
            if (completion != null) {
                completion.onPrepareCompleted(false, new DocumentReaderException(2,
                        "Context cannot be null"));
            }
            return;
        }

        if (pathToTemplate == null) {
            RegulaLog.d("Completion is null, ignore");
            if (completion != null) {
                completion.onPrepareCompleted(false, new DocumentReaderException(2,
                        "Database cannot be null"));
            }
            return;
        }

        if (completion == null) {
            RegulaLog.d("Completion is null, ignore");
            return;
        }

        AutoUpdateCallback autoUpdateCallback = new AutoUpdateCallback(completion, context, pathToTemplate);
        checkNativeWrapper(context, null, autoUpdateCallback);
    }

    public void startNewPage() {
        if (!isReady()) {
            RegulaLog.d("Start new page failed: DocumentReader not init");
            return;
        }

        ProcessParam param = processParams();
        JSONObject object = new JSONObject();
        JsonUtil.safePutKeyValue(object, "processParam", param.getCoreJson());
        // 12106: core command that starts a new page
        coreExecutor.executeCommand(12106, object.toString(), null);
    }

    @Override
    public void startNewSession() {
        if (!isReady()) {
            RegulaLog.d("Start new session failed: DocumentReader not init");
            return;
        }

        // Holding lock keeps the new session id and the cleared results consistent for code that
        // also synchronizes on it.
        synchronized (lock) {
            sessionId = UUID.randomUUID();
            if (results != null)
                results.clear();
            else
                results = new DocumentReaderResults();

            if (Instance().functionality().doRecordProcessingVideo()) {
                // the id string is built but not stored anywhere
                sessionId.toString();
            }

            RegulaLog.d("Start new session, results cleared");
        }

        ProcessParam param = processParams();
        // The core command is skipped while the executor is processing, although the results above
        // are cleared anyway.
        if (coreExecutor.isProcessing) {
            RegulaLog.d("Already in process");
        } else {
            JSONObject object = new JSONObject();
            JsonUtil.safePutKeyValue(object, "processParam", param.getCoreJson());
            // 12105: core command that starts a new session
            String sessLogF = coreExecutor.executeCommand(12105, object.toString(), null);
            // A non-empty reply is parsed as JSON and its sessionLogFolder is copied into the
            // process params; parse failures are only logged.
            if (sessLogF != null && !sessLogF.isEmpty()) {
                try {
                    JSONObject jsonObj = new JSONObject(sessLogF);
                    param.sessionLogFolder = jsonObj.optString("sessionLogFolder");
                } catch (Exception e) {
                    RegulaLog.d(e);
                }
            }
        }
    }

    public void initializeReader(Context context, DocReaderConfig config, IDocumentReaderInitCompletion completion) {
        initializeDocumentReader(context, config, completion);
    }

    /**
     * Returns false for a null context or when deletion throws; otherwise returns the
     * deleteDbFiles result for the app's internal path.
     */
    public boolean removeDatabase(Context context) {
        if (context == null) {
            return false;
        }

        initApplicationPath(context);
        try {
            return BaseDocumentReader.deleteDbFiles(internalPath);
        } catch (Exception e) {
            RegulaLog.e(e);
            return false;
        }
    }

    public void showScanner(Context context, final IDocumentReaderCompletion completion) {
        // Device id -1 is passed on to the camera activity as cameraID.
        showScanner(context, -1, completion);
    }

    public void showScanner(Context context, int deviceID, IDocumentReaderCompletion completion) {
        // Read before the validator runs, so it shows whether a scanner session was already active
        // on entry.
        boolean sessionStarted = sessionActive;
        ProxyFunctionality.refreshOnlineProcessing();

        if (!DocumentReaderValidator.performActivityStartInputCheck(context, completion, sessionStarted, false)) {
            return;
        }

        try {
            registerCompletion(completion);

            // Outside manual multipage mode, every scanner launch starts a new session and clears
            // the results.
            if (!Instance().functionality().isManualMultipageMode()) {
                startNewSession();
            }

            setLogHandler();
            Intent intent = new Intent(context, CameraPermissionsActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("cameraID", deviceID);
            intent.putExtra("camActivityType", CaptureActivity3.class);
            context.startActivity(intent);
            sessionActive = true;
        } catch (Exception e) {
            RegulaLog.d(e);
            completion.onCompleted(4, null, new DocumentReaderException(e));
            clearSession();
        }
    }

    /**
     * Copies each certificate into the core's PKDCertificate class by matching public non-final
     * field names, then passes the array to the native AddPKDCertificates method; does nothing
     * without a core wrapper.
     */
    public void addPKDCertificates(List<PKDCertificate> certificatesList) {
        if (CoreWrapper.getInstance() == null) return;
        com.ralnevio.core.PKDCertificate[] nativeArray = (com.ralnevio.core.PKDCertificate[]) Array.newInstance(com.ralnevio.core.PKDCertificate.class, certificatesList.size());
        for (int i = 0; i < certificatesList.size(); i++) {
            PKDCertificate inCrt = certificatesList.get(i);
            com.ralnevio.core.PKDCertificate outCrt = null;
            try {
                // If instantiation fails, the array slot stays null; fields absent from the core
                // class are logged and skipped.
                outCrt = com.ralnevio.core.PKDCertificate.class.newInstance();
            } catch (InstantiationException e) {
                RegulaLog.d(e);
            } catch (IllegalAccessException e) {
                RegulaLog.d(e);
            }
            if (outCrt != null) {
                for (Field field : inCrt.getClass().getFields()) {
                    if (!Modifier.isFinal(field.getModifiers())) {
                        try {
                            Field outField = com.ralnevio.core.PKDCertificate.class.getField(field.getName());
                            outField.set(outCrt, field.get(inCrt));
                        } catch (IllegalAccessException e) {
                            RegulaLog.d(e);
                        } catch (NoSuchFieldException e) {
                            RegulaLog.d(e);
                        }
                    }
                }
            }
            Array.set(nativeArray, i, outCrt);
        }

        Object nativeWrapper = CoreWrapper.getNativeWrapperObject();
        Method addCRTs = ReferenceManager.getExecutionCallbackMethod(nativeWrapper, "AddPKDCertificates", nativeArray.getClass());
        ReferenceManager.executeCallback(nativeWrapper, addCRTs, new Object[]{nativeArray});
    }

    public void readRFID(android.nfc.tech.IsoDep isoDep, IDocumentReaderCompletion completion) {
        readRFID(new IsoDepTag(isoDep), completion, null);
    }

    public void readRFID(IUniversalNfcTag tech, IDocumentReaderCompletion rfidCompletion, IRfidReaderRequest rfidRequest) {
        if (!DocumentReaderValidator.performProcessingRfidInputCheck(rfidCompletion, tech)) {
            return;
        }

        // Completion and tag are replaced even while a task is running, so a repeated call during
        // reading swaps them and returns without starting a second task.
        transceiver.rfidCompletion = rfidCompletion;
        transceiver.nfcTag = tech;

        if (rfidTask != null && rfidTask.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }

        SharedObject.tagBufferEmpty = false;
        RfidTask task = new RfidTask();
        task.transceiver = tech;
        task.callback = rfidCompletion;
        rfidTask = task.execute();
    }

    public void stopScanner(Context context) {
        finishActivity(context);
    }


    public void setEnableCoreLogs(Boolean b) {
        if (b == null) {
            // null counts as false; the value goes to the core wrapper when one exists and to the
            // static flag on RegulaLog in every case.
            if (CoreWrapper.getInstance() != null) CoreWrapper.getInstance().setEnableLogs(false);
            RegulaLog.a = false;
        } else {
            if (CoreWrapper.getInstance() != null) CoreWrapper.getInstance().setEnableLogs(b);
            RegulaLog.a = b;
        }
    }

    public boolean isRFIDAvailableForUse() {
        // Needs RFID allowed by both the init response and the license, plus either an interrupted
        // reading or isBTDeviceApiPresent returning true.
        return initResponse.isRfidAvailable() && license.isRfidAvailable() &&
                (SharedObject.readingInterrupted || DocumentReader.Instance().functionality().isBTDeviceApiPresent());
    }

    /**
     * Accessors return the single instances made in the constructor, so changes made through them
     * carry over to later sessions.
     */
    public ProcessParam processParams() {
        return processParamConfig;
    }

    public Functionality functionality() {
        return functionalityConfig;
    }

    public ParamsCustomization customization() {
        return customizationConfig;
    }

    public RfidScenario rfidScenario() {
        return rfidScenarioConfig;
    }
}
