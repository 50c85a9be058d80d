/*
 * Sets up and serves the device token from a process-wide singleton bound to the Application. The
 * two init methods act only in the main process. Each returns at once and does its work on the
 * init executor while holding a file lock. That work stores the client credentials and listener in
 * TokenConfig, loads the native library, compares a hash of the params with the one saved last
 * time, and then either reports the cached result or asks TokenContext for a new token.
 * getDVToken, sendToServer and bindJsBridge read or configure the same shared objects, so
 * getInstance must first be called with the Application.
 */
package com.selnera;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.webkit.WebView;

import com.datavisor.vangogh.face.DVTokenClient;
import com.datavisor.vangogh.storage.local.DVJS2Native;
import com.datavisor.vangogh.util.ConvertUtil;
import com.datavisor.vangogh.util.DVLog;
import com.datavisor.vangogh.util.ExceptionUtil;
import com.datavisor.vangogh.util.StringUtil;
import com.datavisor.vangogh.util.ThreadPoolManager;
import com.datavisor.vangogh.util.TokenConfig;
import com.datavisor.vangogh.util.network.NetworkManager;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.Map;
import java.util.TreeMap;

public class TokenInitializer {
    /**
     * Written under the class lock and read without it; volatile makes a fully built instance
     * visible to other threads in the double-checked getInstance.
     */
    public static volatile TokenInitializer instance;

    public Application application;
    /**
     * Created on the first successful bindJsBridge call and reused for every later WebView.
     */
    public DVJS2Native jsNative;

    /**
     * Only the first call uses the context: it must be the Application itself, or an
     * IllegalArgumentException is thrown and no instance is kept, so a later call can retry. Once
     * the instance exists it is returned for any context, including a non-Application one.
     */
    public static TokenInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (TokenInitializer.class) {
                if (instance == null) {
                    TokenInitializer initializer = new TokenInitializer();
                    initializer.application = null;
                    initializer.jsNative = null;
                    if (!(context instanceof Application)) {
                        throw new IllegalArgumentException(
                                "DVTokenClient initialization error: mContext is null or not ApplicationContext.");
                    }
                    initializer.application = (Application) context;
                    instance = initializer;
                }
            }
        }
        return instance;
    }

    // Opens the file locked during token initialization, falling back to the app's files directory.
    public static RandomAccessFile openLockFile(TokenInitializer initializer) {
        RandomAccessFile randomAccessFile = null;
        try {
            String externalDir = Environment.getExternalStorageDirectory().getAbsolutePath();
            // The external storage root is tried first; if opening fails there, the same file name
            // is used in the app's files directory.
            randomAccessFile = new RandomAccessFile(new File(externalDir, ".__ppsk.sys"), "rw");
        } catch (Throwable externalError) {
            DVLog.error(externalError);

            try {
                String filesDir = initializer.application.getApplicationContext().getFilesDir().getPath();
                randomAccessFile = new RandomAccessFile(new File(filesDir, ".__ppsk.sys"), "rw");
            } catch (Throwable internalError) {
                DVLog.error(internalError);
            }
        }

        // Null when both locations fail; callers then run without a lock.
        return randomAccessFile;
    }

    public boolean initDvToken(String clientId, String clientKey, Map<String, String> params, DVTokenClient.InitResultListener listener) {
        DVLog.debug("DV_DEVICES_J", "Start init DV token");
        // Outside the main process nothing is scheduled and the listener is never called.
        if (!DeviceInfoCollector.getInstance().isMainProcess(this.application)) {
            return false;
        } else {
            ThreadPoolManager.getInstance().initExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    FileChannel channel = null;
                    FileLock lock = null;
                    RandomAccessFile file = null;
                    // Stays true only while the init body runs, so the finally block releases
                    // resources just when the catch itself throws; on every other path the release
                    // after the finally does it.
                    boolean unhandled = false;

                    try {
                        file = TokenInitializer.openLockFile(TokenInitializer.this);
                        if (file != null) {
                            channel = file.getChannel();
                            if (channel != null) {
                                // Blocks this executor thread until an exclusive lock on the whole
                                // file is granted; if opening or locking fails, the error is
                                // logged and init goes on unlocked.
                                lock = channel.lock();
                            }
                        }
                    } catch (Throwable lockError) {
                        DVLog.error(lockError);
                    }

                    try {
                        try {
                            unhandled = true;
                            // Stored before the native library is loaded and before any token
                            // request, and the pending result from an earlier run is dropped.
                            TokenConfig.getInstance().setClientId(clientId);
                            TokenConfig.getInstance().setClientKey(clientKey);
                            TokenConfig.getInstance().initResultListener = listener;
                            TokenConfig.getInstance().pendingResult = null;
                            // Exception reporting runs on the report executor, so init does not
                            // wait for it.
                            ThreadPoolManager.getInstance().reportExecutor.execute(new Runnable() {
                                @Override
                                public final void run() {
                                    ExceptionUtil.reportException(TokenInitializer.this.application);
                                }
                            });

                            // Loaded before any TokenContext call; if loading fails it throws
                            // UnsatisfiedLinkError, which the catch below turns into a listener
                            // result with code 11.
                            System.loadLibrary("dedge");

                            // A missing params map, or a missing or null "dvUserSessionIdKey"
                            // entry, gives an empty session id.
                            String sessionId = "";
                            if (params != null) {
                                sessionId = (String) params.get("dvUserSessionIdKey");
                                if (sessionId == null) {
                                    sessionId = "";
                                }
                            }

                            String paramsHash = "";
                            if (params != null) {
                                // Copying into a TreeMap sorts the keys, so the same entries in
                                // any insertion order give the same JSON text and the same digest.
                                paramsHash = HashUtil.digest(ConvertUtil.toJson(new TreeMap(params)).toString());
                                if (paramsHash == null) {
                                    paramsHash = "";
                                }
                            }

                            // Keep the hash of the params to detect whether they changed since the last init.
                            String storedHash = PrefsStorage.getString2(TokenInitializer.this.application, "SPLASTE1HASH");
                            if (storedHash == null) {
                                storedHash = "";
                            }

                            // Compared before the stored value is updated, so sameHash says
                            // whether the params match the previous init; with no params both
                            // sides are empty and it is true unless an old hash is still stored.
                            boolean sameHash = storedHash.equals(paramsHash);
                            // A non-empty hash is saved only when it changed; an empty one removes
                            // any stored hash, so the next run with no params matches again.
                            if (StringUtil.isNotEmpty(paramsHash)) {
                                if (!sameHash) {
                                    PrefsStorage.saveString(TokenInitializer.this.application, "SPLASTE1HASH", paramsHash);
                                }
                            } else if (PrefsStorage.containsKey(TokenInitializer.this.application, "SPLASTE1HASH")) {
                                PrefsStorage.removeKey(TokenInitializer.this.application, "SPLASTE1HASH");
                            }

                            // The cached result is reported only when TokenConfig holds a cached
                            // token, TokenContext is not ready, the device state check is not
                            // valid, and the params hash is unchanged; if any of these fails, a
                            // new token is requested.
                            boolean useCached = TokenConfig.getInstance().hasCachedToken && !TokenContext.getInstance(TokenInitializer.this.application).isReady() && !DeviceStateChecker.getInstance(TokenInitializer.this.application).isStateValid() && sameHash;
                            if (useCached) {
                                // Code 0 and the flag false; initDeviceToken passes true here and
                                // to requestToken.
                                TokenConfig.getInstance().notifyResult(TokenInitializer.this.application, 0, null, false, sessionId);
                            } else {
                                TokenContext.getInstance(TokenInitializer.this.application).requestToken(params, false, sessionId);
                            }

                            unhandled = false;
                        } catch (Throwable error) {
                            // Any failure in the steps above is logged and recorded under
                            // "initToken". When a listener was given, it is reported to it as an
                            // empty token with code 11.
                            DVLog.error(error);
                            ExceptionUtil.recordException("initToken", error, TokenInitializer.this.application);
                            if (listener != null) {
                                listener.onResult("", 11);
                            }

                            unhandled = false;
                        }
                    } finally {
                        // Reached with the flag set only when the catch block itself threw; the
                        // resources are closed here because that exception skips the release
                        // below.
                        if (unhandled) {
                            try {
                                if (lock != null) {
                                    lock.release();
                                }

                                if (channel != null) {
                                    channel.close();
                                }

                                if (file != null) {
                                    file.close();
                                }
                            } catch (Throwable closeError) {
                                DVLog.error(closeError);
                            }

                        }
                    }

                    // Releases the lock before closing its channel and file; each step is skipped
                    // when opening or locking failed and left it null.
                    try {
                        if (lock != null) {
                            lock.release();
                        }

                        if (channel != null) {
                            channel.close();
                        }

                        if (file != null) {
                            file.close();
                        }
                    } catch (Throwable closeError) {
                        DVLog.error(closeError);
                    }

                }
            });
            // True means the work was scheduled, not that a token was obtained; the outcome
            // arrives through the listener.
            return true;
        }
    }

    public String getDVToken() {
        // Returns null outside the main process and an empty string when TokenContext throws, so
        // callers can tell the two apart.
        if (!DeviceInfoCollector.getInstance().isMainProcess(this.application)) {
            return null;
        } else {
            String token = "";

            try {
                token = TokenContext.getInstance(this.application).getToken();
            } catch (Throwable error) {
                ExceptionUtil.recordException("getDVToken", error, this.application);
            }

            return token;
        }
    }

    /**
     * Changes the NetworkManager domain only in the main process; elsewhere the call does nothing.
     */
    public void sendToServer(String domain) {
        if (!DeviceInfoCollector.getInstance().isMainProcess(this.application)) {
            ;
        } else {
            NetworkManager.getInstance(this.application).setDomain(domain);
        }
    }

    /**
     * Returns false for a null WebView or when any step throws, such as loading the native
     * library. Otherwise JavaScript is enabled on the WebView and the shared bridge object is
     * exposed to its pages under the name "dvEdgeRapahelJs2native2".
     */
    public boolean bindJsBridge(WebView webView) {
        if (webView == null) {
            return false;
        } else {
            try {
                System.loadLibrary("dedge");

                if (this.jsNative == null) {
                    // The bridge is built with the first WebView given, and the same object is
                    // added to every later WebView.
                    this.jsNative = new DVJS2Native(this.application, webView);
                }

                webView.getSettings().setJavaScriptEnabled(true);
                webView.addJavascriptInterface(this.jsNative, "dvEdgeRapahelJs2native2");
                return true;
            } catch (Throwable error) {
                return false;
            }
        }
    }

    /**
     * Same flow as initDvToken, except that the flag passed to notifyResult and requestToken is
     * true and errors are recorded under "initDeviceToken".
     */
    public boolean initDeviceToken(String clientId, String clientKey, Map<String, String> params, DVTokenClient.InitResultListener listener) {
        DVLog.debug("DV_DEVICES_J", "Start init Device token");
        // Returns false without scheduling outside the main process.
        if (!DeviceInfoCollector.getInstance().isMainProcess(this.application)) {
            return false;
        } else {
            ThreadPoolManager.getInstance().initExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    FileChannel channel = null;
                    FileLock lock = null;
                    RandomAccessFile file = null;
                    boolean unhandled = false;

                    try {
                        // Uses the same lock file as initDvToken.
                        file = TokenInitializer.openLockFile(TokenInitializer.this);
                        if (file != null) {
                            channel = file.getChannel();
                            if (channel != null) {
                                lock = channel.lock();
                            }
                        }
                    } catch (Throwable lockError) {
                        DVLog.error(lockError);
                    }

                    try {
                        try {
                            unhandled = true;
                            // Stored in the same TokenConfig singleton as initDvToken, so
                            // whichever init ran last sets the client id, key and listener.
                            TokenConfig.getInstance().setClientId(clientId);
                            TokenConfig.getInstance().setClientKey(clientKey);
                            TokenConfig.getInstance().initResultListener = listener;
                            TokenConfig.getInstance().pendingResult = null;

                            ThreadPoolManager.getInstance().reportExecutor.execute(new Runnable() {
                                @Override
                                public final void run() {
                                    ExceptionUtil.reportException(TokenInitializer.this.application);
                                }
                            });

                            // Must load before the TokenContext calls below; a failure ends in the
                            // catch with code 11.
                            System.loadLibrary("dedge");

                            String sessionId = "";
                            if (params != null) {
                                sessionId = (String) params.get("dvUserSessionIdKey");
                                if (sessionId == null) {
                                    sessionId = "";
                                }
                            }

                            String paramsHash = "";
                            if (params != null) {
                                // Sorted copy, as in initDvToken, so key order does not change the
                                // digest.
                                paramsHash = HashUtil.digest(ConvertUtil.toJson(new TreeMap(params)).toString());
                                if (paramsHash == null) {
                                    paramsHash = "";
                                }
                            }
                            // Keep the hash of the params to detect whether they changed since the last init.
                            String storedHash = PrefsStorage.getString2(TokenInitializer.this.application, "SPLASTE1HASH");
                            if (storedHash == null) {
                                storedHash = "";
                            }

                            // The same "SPLASTE1HASH" entry is used by initDvToken, so the
                            // comparison is against whichever init saved last.
                            boolean sameHash = storedHash.equals(paramsHash);
                            if (StringUtil.isNotEmpty(paramsHash)) {
                                if (!sameHash) {
                                    PrefsStorage.saveString(TokenInitializer.this.application, "SPLASTE1HASH", paramsHash);
                                }
                            } else if (PrefsStorage.containsKey(TokenInitializer.this.application, "SPLASTE1HASH")) {
                                PrefsStorage.removeKey(TokenInitializer.this.application, "SPLASTE1HASH");
                            }

                            boolean useCached = TokenConfig.getInstance().hasCachedToken && !TokenContext.getInstance(TokenInitializer.this.application).isReady() && !DeviceStateChecker.getInstance(TokenInitializer.this.application).isStateValid() && sameHash;
                            if (useCached) {
                                // Flag true here, against false in initDvToken.
                                TokenConfig.getInstance().notifyResult(TokenInitializer.this.application, 0, null, true, sessionId);
                            } else {
                                TokenContext.getInstance(TokenInitializer.this.application).requestToken(params, true, sessionId);
                            }

                            unhandled = false;
                        } catch (Throwable error) {
                            DVLog.error(error);
                            ExceptionUtil.recordException("initDeviceToken", error, TokenInitializer.this.application);
                            if (listener != null) {
                                listener.onResult("", 11);
                            }

                            unhandled = false;
                        }
                    } finally {
                        // Set only if the catch block itself threw, as in initDvToken.
                        if (unhandled) {
                            try {
                                if (lock != null) {
                                    lock.release();
                                }

                                if (channel != null) {
                                    channel.close();
                                }

                                if (file != null) {
                                    file.close();
                                }
                            } catch (Throwable closeError) {
                                DVLog.error(closeError);
                            }

                        }
                    }

                    // Release on the normal path, after both success and a handled failure.
                    try {
                        if (lock != null) {
                            lock.release();
                        }

                        if (channel != null) {
                            channel.close();
                        }

                        if (file != null) {
                            file.close();
                        }
                    } catch (Throwable closeError) {
                        DVLog.error(closeError);
                    }

                }
            });
            // Only reports that the work was scheduled.
            return true;
        }
    }
}
