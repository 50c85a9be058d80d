/*
 * Runs a database download or update check in a started service and reports back over a Messenger.
 * onStartCommand submits one task to a single-thread executor. That task first initializes the
 * reader if there is no global response or database, then calls networkingEngine, which either
 * calls DocumentReader.updateDb or builds an InitializationRequest for Network.prepareDB. Network
 * callbacks flow into sendProgress and sendResult, which set arg1 to 1 for progress, 2 for a full
 * result bundle and 3 for a check-only result. Binding with cancelDownloadTask set interrupts the
 * executor and stops the service.
 */
package com.ralnevio.documentreader.api;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.ralnevio.common.utils.RegulaLog;
import com.ralnevio.documentreader.api.completions.IDocumentReaderInitCompletion;
import com.ralnevio.documentreader.api.errors.DocumentReaderException;
import com.ralnevio.documentreader.api.internal.utils.JsonUtil;
import com.ralnevio.documentreader.api.params.DocReaderConfig;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DbDownloadService extends Service {
    public Messenger replyMessenger;
    /**
     * Read from the checkOnly extra on each start; it picks the reply format in sendResult and the
     * update path in networkingEngine.
     */
    public boolean checkOnly;

    public ExecutorService executor;
    /**
     * Static, so duplicate progress values are suppressed across service instances in the same
     * process.
     */
    public static int lastProgress;

    public final void sendResult(boolean result, String message, Exception exception) {
        RegulaLog.d("DbDownloadComplete: " + result + " " + message);
        if (replyMessenger == null) return;

        DocumentReaderException exp = null;

        // A failed result carries a DocumentReaderException that wraps the given exception, or
        // code 301 with the message when no exception is given; a successful result carries none.
        if (!result) {
            if (exception != null) {
                exp = new DocumentReaderException(exception);
            } else {
                exp = new DocumentReaderException(301, message);
            }
        }

        Message msg = new Message();

        if (checkOnly) {
            msg.arg1 = 3;
            // Check-only replies attach the wrapped message only on success; otherwise obj stays
            // empty.
            if (result && message != null) msg.obj = MoshiAdapterHelper.INSTANCE.wrap("message", message);
        } else {
            msg.arg1 = 2;

            Bundle bundle = new Bundle();
            bundle.putBoolean("status", result);
            bundle.putString("message", message);
            bundle.putSerializable("exception_message", exp);

            msg.obj = bundle;
        }

        try {
            replyMessenger.send(msg);
        } catch (RemoteException e) {
            // RemoteException is rethrown unchecked, so a dead receiver surfaces as an exception
            // on the calling thread.
            throw DbDownloadService.<RuntimeException>rethrowUnchecked(e);
        }
    }

    public final void sendProgress(int progress) {
        RegulaLog.d("DbDownloadProgress: " + progress);
        if (replyMessenger == null) return;
        // Repeated percentages are dropped; for example, callbacks 10, 10, 11 send only 10 and 11.
        if (progress == lastProgress) return;

        Message msg = new Message();
        msg.arg1 = 1;
        msg.arg2 = progress;

        lastProgress = progress;

        try {
            replyMessenger.send(msg);
        } catch (RemoteException e) {
            throw DbDownloadService.<RuntimeException>rethrowUnchecked(e);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Cancellation arrives through bind: shutdownNow interrupts the running task and the
        // service stops, and onBind returns no binder in either case.
        if (intent != null && intent.getBooleanExtra("cancelDownloadTask", false)) {
            if (executor != null) executor.shutdownNow();
            stopSelf();
        }

        return null;
    }

    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
        checkOnly = intent != null && intent.getBooleanExtra("checkOnly", false);

        executor = Executors.newSingleThreadExecutor();

        executor.execute(new Runnable() {
            @Override
            public void run() {
                DocumentReader docReader = DocumentReader.Instance();
                // Without a global response or a loaded database, the reader is initialized first,
                // and networkingEngine runs from the completion whatever its outcome, with the db
                // extra.
                if (DocumentReader.GlobalResponseMessage == null || docReader.database == null) {
                    final String db = intent.getStringExtra("db");
                    docReader.initializeDocumentReader(DbDownloadService.this, docReader.cfg,
                            new IDocumentReaderInitCompletion() {
                        @Override
                        public void onInitCompleted(boolean b, DocumentReaderException e) {
                            networkingEngine(intent, db);
                        }
                    });
                } else {
                    networkingEngine(intent, null);
                }
            }
        });
        // shutdown lets the submitted task run to the end but accepts no more tasks; each start
        // creates its own executor.
        executor.shutdown();

        // Redelivery after the process is killed restarts the work with the same intent extras.
        return Service.START_REDELIVER_INTENT;
    }

    private void networkingEngine(Intent intent, String db) {
        Network.NetworkingCallback callback = new Network.NetworkingCallback() {
            @Override
            public void onNetworkingCompleted(boolean status, String message) {
                sendResult(status, message, null);
            }

            @Override
            public void onDataReceivedInPercents(int dataReceived) {
                sendProgress(dataReceived);
            }
        };

        // The update path runs for check-only requests or when no db name was given; otherwise a
        // full prepare request is built.
        if (checkOnly || db == null) {
            DocumentReader.Instance().updateDb(this, callback);
        } else {
            File sdPath = getExternalFilesDir(DocumentReader.Instance().internalPath);
            // Falls back to internal files storage when external files storage is unavailable.
            String internalPath = sdPath == null ? getFilesDir().getPath() : sdPath.getPath();

            InitializationRequest request = new InitializationRequest();
            request.license = DocumentReader.Instance().getLicense();
            request.deviceConfig = new DeviceConfig();
            request.deviceConfig.paternInfo = new PaternInfo();

            DocReaderConfig docReaderConfig = new DocReaderConfig();
            docReaderConfig.setLicense(new byte[10]);

            // A config_license extra overrides the default; if that extra holds null, the reader's
            // stored license content is used.
            if (intent.hasExtra("config_license")) {
                byte[] license = intent.getByteArrayExtra("config_license");
                if (license == null) {
                    docReaderConfig.setLicense(DocumentReader.Instance().getLicense().content);
                } else {
                    docReaderConfig.setLicense(license);
                }
            }

            if (intent.hasExtra("config_externalPath")) {
                docReaderConfig.setExternalPath(intent.getStringExtra("config_externalPath"));
            }

            if (intent.hasExtra("config_customNetwork")) {
                docReaderConfig.setCustomNetwork(intent.getSerializableExtra("config_customNetwork"));
            }

            // Custom database info is attached to the config's paternInfo, which is created if
            // absent.
            if (intent.hasExtra("config_customDb")) {
                HashMap<String, String> paternInfoHashMap = (HashMap<String, String>)
                        intent.getSerializableExtra("config_customDb");
                DocReaderConfig.PaternInfo paternInfo = docReaderConfig.paternInfo;
                if (paternInfo == null) {
                    paternInfo = new DocReaderConfig.PaternInfo();
                }

                paternInfo.setCustomInfo(paternInfoHashMap);
                docReaderConfig.paternInfo = paternInfo;
            }

            // The config travels as a JSON string inside the request, which is itself serialized
            // for Network.prepareDB.
            request.docReaderConfig = JsonUtil.toJson(docReaderConfig).toString();

            Network net = new Network(this);
            net.prepareDB(internalPath, db, request.toJson(), callback);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
