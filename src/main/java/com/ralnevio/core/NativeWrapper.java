/*
 * Wraps a native library, loaded through System.loadLibrary, and exposes its static and instance
 * native entry points through public methods that mostly catch failures and return null instead.
 * initNativeWrapper creates the single shared instance and keeps it only if the library loads;
 * getNativeWrapper just returns that field, so it yields null until a successful
 * initNativeWrapper. SetSender hands native code a RequestResponseTransceiver, whose send finds a
 * method named send taking Object on the supplied callback by reflection and invokes it, letting
 * native code pass requests back into Java. Processing, image, certificate and RFID calls go
 * straight to the matching native methods.
 */
package com.ralnevio.core;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.Keep;

import com.ralnevio.core.utils.RegulaLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

@Keep
public class NativeWrapper {
    /**
     * Set only by initNativeWrapper; it stays null until the library loads, and is reset to null
     * after a failed load so a later initNativeWrapper call tries again.
     */
    private static NativeWrapper instance = null;
    private final String DEBUG = "NativeWrapper";

    public NativeWrapper() {

    }


    private static native String process(Context context, int i, byte[] bArr, String str);

    private static native String processImgContainer(Context context, int i, ImageResult[] imageResultArr, String str, byte[] bArr);

    private native void setSender(RequestResponseTransceiver transceiver);


    private static native Bitmap[] getDocumentImages(Context context);

    private static native Bitmap getImageResults(Context context);

    private static native ImageResult[] getRichDocumentImages(Context context);

    private native void addPKDCertificates(PKDCertificate[] pKDCertificateArr);

    private native void clearPKDCertificates();

    private native String readRfid(String str);

    /**
     * Inner, non-static class, so send can use the enclosing wrapper's reflection helpers; native
     * code receives one of these through setSender.
     */
    @Keep
    public class RequestResponseTransceiver {
        Object callback;

        public RequestResponseTransceiver(Object callback) {
            this.callback = callback;
        }

        /**
         * The method is looked up again on every call; a failed lookup propagates as a
         * NullPointerException from getExecutionCallbackMethod, while a failed invoke is logged
         * and returns null.
         */
        public RequestResponse send(RequestResponse requestResponse) {
            return (RequestResponse) executeCallback(
                    this.callback,
                    getExecutionCallbackMethod(this.callback, "send", Object.class),
                    requestResponse);
        }
    }

    /**
     * Catches Throwable so that an UnsatisfiedLinkError from a missing library becomes a false
     * return instead of a crash.
     */
    private boolean init() {
        try {
            System.loadLibrary("AndroidSdk");
            RegulaLog.d(DEBUG, "Native wrapper created v.6.8.9154");
            return true;
        } catch (Throwable th) {
            RegulaLog.d(DEBUG, "NativeWrapper creating failed!");
            th.printStackTrace();
            return false;
        }
    }

    /**
     * Returns null when the library cannot be loaded, so callers must check the result before
     * using it.
     */
    public static NativeWrapper initNativeWrapper() {
        if (instance == null) {
            instance = new NativeWrapper();
            if (!instance.init()) {
                instance = null;
            }
        }
        return instance;
    }

    public static NativeWrapper getNativeWrapper() {
        return instance;
    }

    public void SetSender(Object obj) {
        setSender(new RequestResponseTransceiver(obj));
    }

    public void setEnableLogs(boolean enable) {
        RegulaLog.isEnableLog = enable;
    }

    /**
     * Any Throwable from native processing, errors included, is logged with the connection id and
     * turned into a null result; the image-container overload below behaves the same way.
     */
    public String Process(Context context, int connectionId, byte[] payload, String oldSession) {
        String process;
        try {
            process = process(context, connectionId, payload, oldSession);
        } catch (Throwable th) {
            RegulaLog.d(DEBUG, "Failed on command:" + connectionId);
            th.printStackTrace();
            process = null;
        }
        return process;
    }

    public String Process(Context context, int connectionId, ImageResult[] payload, String oldSession, byte[] imgResult) {
        String processImgContainer;
        try {
            processImgContainer = processImgContainer(context, connectionId, payload, oldSession, imgResult);
        } catch (Throwable th) {
            RegulaLog.d(DEBUG, "Failed on command:" + connectionId);
            th.printStackTrace();
            processImgContainer = null;
        }
        return processImgContainer;
    }

    /**
     * Only Exception is caught here and in the two image getters below, so an Error thrown from
     * native code still reaches the caller, unlike in the Process overloads.
     */
    public Bitmap[] GetDocumentImages(Context context) {
        try {
            return getDocumentImages(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Bitmap GetImageResults(Context context) {
        try {
            return getImageResults(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public ImageResult[] GetRichDocumentImages(Context context) {
        try {
            return getRichDocumentImages(context);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * This call and the two below have no catch, so any failure from native code reaches the
     * caller directly.
     */
    public void AddPKDCertificates(PKDCertificate[] pKDCertificates) {
        addPKDCertificates(pKDCertificates);
    }

    public void ClearPKDCertificates() {
        clearPKDCertificates();
    }

    public String ReadRFID(String rfidParams) {
        return readRfid(rfidParams);
    }

    /**
     * Returns whatever the invoked method returns, or null after logging when access is denied or
     * the callback itself throws.
     */
    private Object executeCallback(Object callbackObject, Method method, Object... callbackParams) {

        try {
            return method.invoke(callbackObject, callbackParams);
        } catch (IllegalAccessException e1) {
            RegulaLog.d(DEBUG, "callback method has not been called: " + e1.getMessage());
        } catch (InvocationTargetException e1) {
            RegulaLog.d(DEBUG, "callback method has not been called: " + e1.getMessage());
        }
        return null;
    }

    /**
     * getDeclaredMethod sees only methods declared on the callback's own class, not inherited
     * ones, with exactly the given parameter types, so for send the class must declare
     * send(Object). Both lookup failures are rethrown as NullPointerException with a descriptive
     * message.
     */
    private Method getExecutionCallbackMethod(Object sender, String callbackMethodName, Class<?>... paramsClassType) {

        try {
            return Class.forName(sender.getClass().getName()).getDeclaredMethod(callbackMethodName, paramsClassType);
        } catch (ClassNotFoundException exception) {
            throw new NullPointerException("Make sure that class '" + sender.getClass().getName() + "' is exist");
        } catch (NoSuchMethodException exception) {
            throw new NullPointerException("Make sure that called method '" + callbackMethodName + "' is implemented");
        }
    }
}
