/*
 * Abstract base for the document reader that holds the session state every entry point shares: the
 * client completion, the last results, the session flag and one CoreExecutor that runs recognition
 * off the caller's thread. Initialization runs initializeDocumentReader, then
 * prepareInitialization, which runs an InitCompletionTask on a fresh single-thread executor.
 * checkNativeWrapper first sets the storage paths and the CoreWrapper singleton and then starts
 * NativeInitTask. Recognition entry points validate their input and then hand it to coreExecutor,
 * which refuses new work while its inProcess flag is set. Outcomes reach the client through the
 * notifyClient overloads, and action codes 3 and 6 end the session.
 */
package com.ralnevio.documentreader.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.ralnevio.common.BaseRegulaSDK;
import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.completions.IDocumentReaderPrepareCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.helpers.DocumentReaderValidator;
import com.ralnevio.documentreader.api.internal.params.ImageInputParam;
import com.ralnevio.documentreader.api.internal.utils.Common;
import com.ralnevio.documentreader.api.params.BaseDocReaderConfig;
import com.ralnevio.documentreader.api.results.DocumentReaderResults;

import callbacks.InitCompletionCallback;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.Executors;

abstract class BaseDocumentReader extends BaseRegulaSDK implements IDocumentReader {
    public boolean sessionActive;
    public IDocumentReaderCompletion completion;
    public License license;
    public InitializationResponse initResponse;
    public DocumentReaderResults results;
    public UUID sessionId;
    public AsyncTask task;
    public UniversalDataTransceiver transceiver;
    public final CoreExecutor coreExecutor = new CoreExecutor();
    public String externalPath;
    public String internalPath;
    public String processingVideoPath;
    
    /**
     * Returns true only if all four Common.deleteFile calls return true. Because &&
     * short-circuits, the first false result skips the remaining deletions.
     */
    public static boolean deleteDbFiles (String dbPath) {
        boolean result = true;
        result = result && Common.deleteFile(dbPath + "/temp/db.dat");
        result = result && Common.deleteFile(dbPath + "/update/db.dat");
        result = result && Common.deleteFile(dbPath + "/db.dat");
        result = result && Common.deleteFile(dbPath + "/resource.dat");
    
        return result;
    }

    /**
     * Each path is set only while it is still null, so the Context from the first call decides all
     * three, and later calls change nothing.
     */
    public void initApplicationPath(Context appContext) {
        if (externalPath == null)
            externalPath = new File(appContext.getExternalFilesDir(null), "Regula").getPath();
        if (internalPath == null)
            internalPath = new File(appContext.getFilesDir(), "Regula").getPath();
        if (processingVideoPath == null)
            processingVideoPath = new File(appContext.getFilesDir(), "ProcessingVideo").getPath();
    }
    
    public void setLogHandler () {
        processParams();
    }

    public void prepareInitialization(Context context, Runnable runnable) {
        // Each call creates a new single-thread executor and passes mode 0, the context and the
        // runnable to BackgroundTask.
        Executors.newSingleThreadExecutor().execute(new BackgroundTask(this, 0, context, runnable));
    }

    /**
     * Depends on initApplicationPath having run first; with null paths the file names become
     * "null/db.dat".
     */
    public void performMigration(Context appContext) {
        File oldDbPath = new File(externalPath + "/db.dat");
        File dbPath = new File(internalPath + "/db.dat");
        // db.dat is moved from external to internal storage only when the internal copy is
        // missing, so an existing internal database is never overwritten.
        if (oldDbPath.exists() && !dbPath.exists()) {
            Common.moveFile(externalPath, "db.dat", internalPath);
        }

        // resource.dat and the "db" directory under the internal path are removed on every call,
        // whether or not a move happened.
        Common.deleteFile(internalPath + "/resource.dat");
        String databasePath = internalPath + "/db";
        File file = new File(databasePath);
        if (file.isDirectory() && file.exists()) {
            Common.deleteDirectory(databasePath);
        }
    }

    public final void clearSession() {
        // With the field cleared, the notifyClient overloads that read it deliver nothing until
        // registerCompletion is called again.
        completion = null;
        unregisterRfidReceivers();
        sessionActive = false;
        Thread.getDefaultUncaughtExceptionHandler();
    }

    public void finishActivity(Context context) {
        Intent intent = new Intent("finishActivity");
        // Limiting the broadcast to this app's package means only receivers inside the app get
        // "finishActivity".
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
        clearSession();
    }

    public void notifyClient(IDocumentReaderCompletion completion, int action, DocumentReaderResults results, DocumentReaderException error) {
        // The session is cleared before the callback runs, but the callback still fires because it
        // arrives as a parameter, not through the field. The overload below reads the field before
        // this call clears it.
        if (action == 3 || action == 6) {
            clearSession();
        }
        if (completion != null) {
            completion.onCompleted(action, results, error);
        }
    }

    public void notifyClient(int action, DocumentReaderResults results, DocumentReaderException error) {
        notifyClient(completion, action, results, error);
    }

    public void notifyClient(int action, DocumentReaderException error) {
        notifyClient(action, results, error);
    }

    public void notifyClientAndFinishActivity(Activity activity, int action, DocumentReaderResults results, DocumentReaderException error) {
        // The completion is saved first because clearSession nulls the field. Unlike notifyClient,
        // this path clears the session for every action code, not only 3 and 6.
        IDocumentReaderCompletion cachedCompletion = completion;
        clearSession();
        notifyClient(cachedCompletion, action, results, error);
        activity.finish();
    }

    public void notifyClientAndFinishActivity(Activity activity, int action, DocumentReaderException error) {
        notifyClientAndFinishActivity(activity, action, results, error);
    }

    public void registerCompletion(IDocumentReaderCompletion completion) {
        this.completion = completion;
    }

    public static class DbMessageHandler extends Handler {

        public final IDocumentReaderPrepareCompletion completion;

        public DbMessageHandler(IDocumentReaderPrepareCompletion completion) {
            this.completion = completion;
        }

        /**
         * When arg1 is 1, arg2 is reported as progress. When arg1 is 2, obj must be a Bundle
         * holding "status" and a serializable "exception_message". Other arg1 values, and a null
         * completion, are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1 && completion != null) {
                completion.onPrepareProgressChanged(msg.arg2);
            } else if (msg.arg1 == 2 && completion != null) {
                Bundle extra = (Bundle) msg.obj;
                boolean status = extra.getBoolean("status");
                String message = extra.getString("message");
                DocumentReaderException error = (DocumentReaderException) extra.getSerializable("exception_message");
                completion.onPrepareCompleted(status, error);
            }
        }

    }

    public interface NativeWrapperCompletion {

        void onInitCompleted(boolean success, DocumentReaderException error);

    }

    /**
     * A null context fails at once. An existing CoreWrapper succeeds at once without starting
     * NativeInitTask. Otherwise the paths, wrapper and core logging are set up, and any exception
     * is reported as a failure before the background task is queued.
     */
    public void checkNativeWrapper(Context context, BaseDocReaderConfig config, NativeWrapperCompletion completion) {
        if (context == null) {
            completion.onInitCompleted(false, new DocumentReaderException("Context cannot be null"));
            return;
        }

        Context appContext = context.getApplicationContext();
        if (CoreWrapper.getInstance() != null) {
            completion.onInitCompleted(true, null);
            return;
        }

        try {
            DocumentReader.Instance().initApplicationPath(context);
            CoreWrapper.initializeCoreWrapper();
            DocumentReader.Instance().setEnableCoreLogs(DocumentReader.Instance().processParams().isLogEnable());
        } catch (Exception e) {
            RegulaLog.d(e);
            completion.onInitCompleted(false, new DocumentReaderException(e));
            return;
        }

        Executors.newSingleThreadExecutor().execute(new NativeInitTask(this, context, config, appContext, completion, 1));

    }

    public void recognizeImage(Bitmap bitmap, ImageInputParam imageInputParam, IDocumentReaderCompletion completion) {
        ProxyFunctionality.refreshOnlineProcessing();
        // Recognition starts only if the input passes validation and the executor is idle; in that
        // case performRecognizeImageInputCheck also starts a new session. Results and errors come
        // back only through the completion, using capture code 12104.
        if (DocumentReaderValidator.performRecognizeProcessingInputCheck(completion,false, bitmap, imageInputParam)
                && performRecognizeImageInputCheck(completion)) {
            ProxyFunctionality.refreshOnlineProcessing();
            coreExecutor.recognizeBitmap(12104, bitmap, completion, imageInputParam);
        }
    }


    /**
     * Returns whether the frame was queued. This path starts no new session and uses capture code
     * 12101.
     */
    public boolean recognizeImageFrame(Bitmap bitmap, ImageInputParam imageInputParam, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, bitmap, imageInputParam)) {
            return false;
        }
        return coreExecutor.recognizeBitmap(12101, bitmap, completion, imageInputParam);
    }

    /**
     * When the executor is busy, the frame is dropped, the completion is not called and false is
     * returned.
     */
    public boolean recognizeImageFrame(CoreImageData[] images, ImageInputParam imageInputParam, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, images, imageInputParam)) {
            return false;
        }
        return coreExecutor.recognizeImageData(12104, images, imageInputParam, completion);
    }

    /**
     * Same as the CoreImageData overload of recognizeImageFrame, except that it passes capture
     * code 12101 instead of 12104.
     */
    public boolean recognizeVideoFrame(CoreImageData[] images, ImageInputParam imageInputParam, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, images, imageInputParam)) {
            return false;
        }
        return coreExecutor.recognizeImageData(12101, images, imageInputParam, completion);
    }

    public void recognizeVideoFrame(byte[] frame, ImageInputParam imageInputParam, IDocumentReaderCompletion completion) {
        if (!DocumentReaderValidator.performProcessingInputCheck(completion, frame, imageInputParam)) {
            return;
        }
        // A busy executor is only logged, so the frame is dropped, the completion is not called
        // and the caller gets no signal.
        if (coreExecutor.inProcess) {
            RegulaLog.d("Already in process");
        } else {
            RegulaLog.d("Recognize frame");
            coreExecutor.processAsync(new FrameRecognizeTask(coreExecutor, frame, imageInputParam), completion);
        }
    }

    public void initializeDocumentReader(Context context, BaseDocReaderConfig config, final IDocumentReaderInitCompletion completion) {
        // With a null completion, initialization is skipped silently, since there is no way to
        // report the outcome.
        if (completion == null) {
            RegulaLog.d("===IDocumentReaderInitCompletion is null===");
            return;
        }
        // The early-exit paths cast the completion to InitCompletionCallback, so they need a
        // completion of that type. Error code 1 means already initialized and code 2 means a null
        // argument, and isReady() is passed as the success flag.
        if (isReady()) {
            RegulaLog.d("===Document Reader initialized already===");
            ((InitCompletionCallback) completion).onInitCompleted(isReady(), new DocumentReaderException(1, "Document Reader initialized already"));
            return;
        }
        RegulaLog.d("===Document Reader init started===");
        if (context == null) {
            RegulaLog.d("Context passed is null, exiting");
            ((InitCompletionCallback) completion).onInitCompleted(isReady(), new DocumentReaderException(2, "Context passed is null"));
            return;
        }
        if (config == null) {
            RegulaLog.d("Config passed is null, exiting");
            ((InitCompletionCallback) completion).onInitCompleted(isReady(), new DocumentReaderException(2, "Config passed is null"));
            return;
        }
        prepareInitialization(context, new InitCompletionTask(context, this, completion, config));
    }
    
    
    /**
     * When busy, reports action 4 with an error and returns false. Otherwise it starts a new
     * session and lets the caller proceed.
     */
    public boolean performRecognizeImageInputCheck (IDocumentReaderCompletion completion) {
        if (coreExecutor.inProcess) {
            completion.onCompleted(4, null, new DocumentReaderException("Recognition already in process"));
            return false;
        }
        startNewSession();
        return true;
    }

    public void sendRfidNotification(final int notificationCode, final Bundle extraInfo){
        // dummy method
    }

    /**
     * Clears the NFC tag and the RFID completion held by the transceiver, if there is one.
     */
    public void unregisterRfidReceivers() {
        if(transceiver != null) {
            transceiver.nfcTag = null;
            transceiver.rfidCompletion = null;
        }
        unregisterRfidNotificationCompletion();
    }

    public void unregisterRfidNotificationCompletion() {
        // dummy method
    }
}
