/*
 * Bridge to the native core, reached only through ReferenceManager reflection. Each method is
 * looked up by name and parameter types on the object returned by NativeWrapper.
 * initializeCoreWrapper creates the singleton once native initialization yields an object, and
 * getInstance returns null until then. Each call fetches the native object again and throws
 * NullPointerException if it is missing.
 */
package com.ralnevio.documentreader.api;

import android.content.Context;

import androidx.annotation.Keep;

import com.ralnevio.common.http.RequestResponseData;
import com.ralnevio.common.references.ReferenceManager;
import com.ralnevio.core.NativeWrapper;

import java.lang.reflect.Array;
import java.lang.reflect.Method;

class CoreWrapper {

    public static CoreWrapper instance = null;

    public static CoreWrapper getInstance() {
        return instance;
    }

    public void setEnableLogs(boolean enable) {
        Object nativeObject = getNativeWrapperObject();
        Method callback = ReferenceManager.getExecutionCallbackMethod(nativeObject, "setEnableLogs", boolean.class);
        ReferenceManager.executeCallback(nativeObject, callback, enable);
    }

    public static Object getNativeWrapperObject() {
        Class nativeWrapperClass = NativeWrapper.class;
        Method getNativeWrapperCallback = ReferenceManager.getExecutionCallbackMethod(nativeWrapperClass, "getNativeWrapper");
        Object nativeObject = ReferenceManager.executeCallback(null, getNativeWrapperCallback);
        if (nativeObject == null) {
            throw new NullPointerException("API and Core versions are not compatible");
        }
        return nativeObject;
    }

    /**
     * If initNativeWrapper returns null, instance stays null, so a later call tries again.
     */
    public static void initializeCoreWrapper() throws NullPointerException {
        if (instance == null) {
            CoreWrapper wrapper = new CoreWrapper();
            Class nativeWrapperClass = NativeWrapper.class;
            Method initNativeWrapperCallback = ReferenceManager.getExecutionCallbackMethod(nativeWrapperClass, "initNativeWrapper");
            Object nativeObject = ReferenceManager.executeCallback(null, initNativeWrapperCallback);
            if (nativeObject == null) {
                throw new NullPointerException("Core was not initialized. API and Core versions are not compatible");
            }
            instance = wrapper;
        }
    }

    /**
     * Calls the four-argument native Process overload with the raw image bytes and returns its
     * string result.
     */
    public static String processBytes(Context context, int scenario, byte[] image, String params) {
        Object nativeObject = getNativeWrapperObject();
        Method callback = ReferenceManager.getExecutionCallbackMethod(nativeObject, "Process", Context.class, int.class, byte[].class, String.class);
        return (String) ReferenceManager.executeCallback(nativeObject, callback, context, scenario, image, params);
    }

    public static String processImageData(int scenario, CoreImageData[] images, String params) {
        // The array is created at runtime with the ImageResult type, so its class matches the
        // parameter type used to look up the five-argument Process overload. That overload is
        // called with a null context and null bytes.
        Object results = Array.newInstance(CoreImageData.getImageResultClass(), images.length);
        for (int i = 0; i < images.length; i++) {
            Array.set(results, i, images[i].getImageResult());
        }
        Object nativeObject = getNativeWrapperObject();
        Class[] methodTypes = new Class[]{Context.class, int.class, results.getClass(), String.class, byte[].class};
        Method callback = ReferenceManager.getExecutionCallbackMethod(nativeObject, "Process", methodTypes);
        return (String) ReferenceManager.executeCallback(nativeObject, callback, null, scenario, results, params, null);
    }

    @Keep
    public interface DataTransceiverWrapper {

        Object send(Object data);

    }

    @Keep
    public interface DataTransceiver {

        RequestResponseData send(RequestResponseData data);

    }

}
