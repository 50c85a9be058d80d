/*
 * Runs one JSON service call against a configured server and ends with either the parsed reply
 * object or a thrown SSError. startServiceInBackground checks connectivity and the request, makes
 * a foreground call wait while a background call is flagged, then wraps the request with its full
 * URL in a CoreServiceBlockContext for processServiceRequest. processServiceRequest serializes the
 * ServiceVO with Gson and posts it through HTTPHandler. It then reads the status code and request
 * error HTTPHandler exposes to decide whether to parse the body or throw. The volatile
 * isBackgroundServiceRunning flag is the state shared between concurrent callers.
 */
package com.lannotix.wallet.helper.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import androidx.annotation.Keep;

import com.lannotix.wallet.helper.model.vo.EnvironmentVO;
import com.lannotix.wallet.helper.model.vo.ServiceVO;
import com.google.gson.Gson;

import java.net.HttpURLConnection;

import my.com.elnefen.SSMobileUtilEngine.exception.SSError;
import my.com.elnefen.SSMobileUtilEngine.exception.SSErrorType;
import my.com.elnefen.SSMobileUtilEngine.parser.GsonExtensionUtil;

import timber.log.Timber;

public final class BaseServiceAdapter {
    private static final String LOG_TAG = "BaseServiceAdapter";
    public static BaseServiceAdapter instance = null;
    /**
     * Set to the isBackground argument when a call starts and cleared when a background call ends;
     * volatile so a foreground thread spinning on it sees the clear made by the background thread.
     */
    public volatile boolean isBackgroundServiceRunning = false;

    public static final BaseServiceAdapter getInstance() {
        if (instance == null) {
            instance = new BaseServiceAdapter();
        }
        return instance;
    }

    /**
     * Returns true only when a non-null context yields a ConnectivityManager whose active network
     * reports connected, which says nothing about whether the server answers; any exception is
     * logged and counts as unreachable.
     */
    public static final boolean reachabilityTest(Context context) {
        boolean isReachable = false;
        try {
            if (context != null) {
                ConnectivityManager connectivityManager  = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager  != null) {
                    NetworkInfo connectionInfo = connectivityManager.getActiveNetworkInfo();
                    if (connectionInfo != null && connectionInfo.isConnected()) {
                        isReachable = true;
                    }
                }
            }
        } catch (Exception e) {
            Timber.e(e);
        }

        return isReachable;
    }

    /**
     * The context's object must be a ServiceVO, since it is cast before serializing; on return the
     * context holds the parsed reply in place of the request.
     */
    public final Object processServiceRequest(CoreServiceBlockContext coreServiceBlockContext) throws SSError {
        Log.i(LOG_TAG, "processServiceRequest - START");

        try {
            Gson gson = GsonExtensionUtil.createExtendedGsonBuilder();
            String objectString = gson.toJson((ServiceVO) coreServiceBlockContext.getCoreServiceObject());

            // The request carries the merchant key, so only its size is logged
            Log.d(LOG_TAG, "Request - " + objectString.length() + " chars");

            String encResponse = HTTPHandler.getInstance().httpPost(coreServiceBlockContext.getCoreServiceUrl(), objectString);
            Log.d(LOG_TAG, "Response - " + encResponse);
            Log.i(LOG_TAG, "HTTP Status Code - " + String.valueOf(HTTPHandler.getInstance().getHttpStatusCode()));

            // The body is parsed when the status is 200 with no recorded request error, or
            // whenever the status is 408, even with a recorded error; a 200 with an error, or a
            // 500, goes to the else branch.
            if ((HTTPHandler.getInstance().getHttpStatusCode() == HttpURLConnection.HTTP_OK && HTTPHandler.getInstance().getHttpRequestError() == null) || (HTTPHandler.getInstance().getHttpStatusCode() == HttpURLConnection.HTTP_CLIENT_TIMEOUT)) {
                // Parsing uses the request's runtime class, so a subclass of ServiceVO comes back
                // as that same subclass.
                coreServiceBlockContext.setCoreServiceObject(gson.fromJson(encResponse, coreServiceBlockContext.getCoreServiceObject().getClass()));
                if (((ServiceVO) coreServiceBlockContext.getCoreServiceObject()).getError() == null) {
                    Log.i(LOG_TAG, "processServiceRequest - END");

                    return coreServiceBlockContext;
                } else {
                    // A reply error under 408 is thrown as an application error and under 200 as a
                    // business error, both carrying the reply's code and message.
                    if (HTTPHandler.getInstance().getHttpStatusCode() == HttpURLConnection.HTTP_CLIENT_TIMEOUT) {
                        //time out
                        throw  new SSError(null, SSErrorType.SSErrorTypeApplication, ((ServiceVO) coreServiceBlockContext.getCoreServiceObject()).getError().getCode(), null, ((ServiceVO) coreServiceBlockContext.getCoreServiceObject()).getError().getMessage(), null, null);
                    }
                    throw new SSError(null, SSErrorType.SSErrorTypeBusiness, ((ServiceVO) coreServiceBlockContext.getCoreServiceObject()).getError().getCode(), null, ((ServiceVO) coreServiceBlockContext.getCoreServiceObject()).getError().getMessage(), null, null);
                }
            } else {
                // A request error recorded by HTTPHandler is rethrown as is; otherwise code 9996
                // is thrown.
                SSError error = HTTPHandler.getInstance().getHttpRequestError();
                if (error != null) {
                    throw error;
                } else {
                    throw new SSError(null, SSErrorType.SSErrorTypeApplication, "9996", null, null, null, null);
                }
            }
        } catch (SSError e) {
            // Only SSError is logged before rethrowing; other exceptions, such as parsing
            // failures, pass through unlogged.
            Log.e(LOG_TAG, "processServiceRequest - ERROR :: " + e.getType().name() + " :: " + e.getCode());

            throw e;
        }
    }

    /**
     * Returns the parsed reply object, not the context. Connectivity is checked before the
     * request, so with no network a null request still reports 1000 rather than 9994;
     * environmentVO must be non-null because its server IP is read unconditionally.
     */
    public final Object startServiceInBackground(Context context, String url, Object coreServiceParameter, boolean isBackground, EnvironmentVO environmentVO) throws SSError {
        Log.i(LOG_TAG, "======= startServiceInBackground =======");

        if (!BaseServiceAdapter.reachabilityTest(context)) {
            Log.e(LOG_TAG, "Error occured due to context is not reachable!");

            throw new SSError(LOG_TAG, SSErrorType.SSErrorTypeApplication, "1000", null, null, null, null);
        }

        if (coreServiceParameter == null) {
            Log.e(LOG_TAG, "Error occurred due to empty service object or service parameter!");

            throw new SSError(LOG_TAG, SSErrorType.SSErrorTypeApplication, "9994", null, null, null, null);
        }

        Log.d(LOG_TAG, "current isBackgroundService : " + String.valueOf(isBackground));

        // A foreground call spins, without sleeping, until the running background call clears the
        // flag; background calls never wait, so two of them can overlap.
        if (!isBackground) {
            if (isBackgroundServiceRunning) {
                if (isBackgroundServiceRunning) {
                    Log.i(LOG_TAG, "isBackgroundServiceThreadRunning ... WAIT ");

                    while (isBackgroundServiceRunning) {
                        // Donothing.
                    }
                }
                isBackgroundServiceRunning = false;
                Log.i(LOG_TAG, "stopBackgroundService");
            }
        }

        CoreServiceBlockContext coreServiceBlockContext = new CoreServiceBlockContext(context, coreServiceParameter, null, environmentVO.getServerIp() + url);
        // Records whether this call runs in the background. The flag is cleared when a background
        // call returns or fails.
        isBackgroundServiceRunning = isBackground;
        try {
            Log.d(LOG_TAG, "prepareServiceInBackground - start");

            // processServiceRequest returns this same context with the reply already stored, so
            // the reassignment leaves that reply in place.
            coreServiceBlockContext.setCoreServiceObject(((CoreServiceBlockContext) this.processServiceRequest(coreServiceBlockContext)).getCoreServiceObject());
            Log.d(LOG_TAG, "prepareServiceInBackground - end");

        } catch (SSError e) {
            Log.e(LOG_TAG, "prepareServiceInBackground - error:: " + e.getCode());

            throw e;
        } finally {
            // A foreground call already set the flag to false above, so only a background call
            // needs clearing; doing it in finally also covers thrown errors.
            if (isBackground) {
                isBackgroundServiceRunning = false;
            }
        }

        return coreServiceBlockContext.getCoreServiceObject();
    }

    /**
     * Core service class
     * Holds the context, service object, error and URL of one service call.
     */
    @Keep
    public class CoreServiceBlockContext {
        private Context coreServiceContext;

        private SSError coreServiceError;

        /**
         * Holds the request before processServiceRequest runs and the parsed reply after it
         * succeeds.
         */
        private Object coreServiceObject;

        private String coreServiceUrl;


        public CoreServiceBlockContext(Context coreServiceContext, Object coreServiceObject, SSError coreServiceError, String coreServiceUrl) {
            super();

            this.coreServiceContext = coreServiceContext;
            this.coreServiceObject = coreServiceObject;
            this.coreServiceError = coreServiceError;
            this.coreServiceUrl = coreServiceUrl;
        }

        public Context getCoreServiceContext() {
            return coreServiceContext;
        }

        public SSError getCoreServiceError() {
            return coreServiceError;
        }

        public Object getCoreServiceObject() {
            return coreServiceObject;
        }

        public String getCoreServiceUrl() {
            return coreServiceUrl;
        }

        public void setCoreServiceError(SSError coreServiceError) {
            this.coreServiceError = coreServiceError;
        }

        public void setCoreServiceObject(Object coreServiceObject) {
            this.coreServiceObject = coreServiceObject;
        }

        public void setCoreServiceUrl(String coreServiceUrl) {
            this.coreServiceUrl = coreServiceUrl;
        }
    }
}
