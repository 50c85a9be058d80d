/*
 * Keeps one process-wide Volley RequestQueue whose HurlStack opens HTTPS connections through a
 * TLSSocketFactory. getInstance creates the singleton lazily from the application context, and the
 * private constructor builds the queue. getRequestQueue rebuilds the queue if the public field has
 * been set to null. The pinned key passed to TLSSocketFactory is the output of decodeString.
 */
package com.lannotix.service;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocketFactory;

public class VolleyService {

    /**
     * Subtracted from every char in decodeString after the key has been added, so each char
     * changes by key minus shift; with key 245 that is +85.
     */
    private static int shift = 160;
    /**
     * Guarded by the synchronized getInstance.
     */
    private static VolleyService instance;
    public Context context;
    public RequestQueue requestQueue;

    /**
     * Reached only through getInstance, which passes the application context, so no Activity is
     * kept alive by this field.
     */
    private VolleyService(Context context) {

        this.context = context;

        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(
                    context.getApplicationContext(), new HurlStack(
                            null, createSslSocketFactory()));
        }

        requestQueue = requestQueue;
    }

    /**
     * Synchronized so two threads cannot both see null and build two queues; once the instance
     * exists, the context passed on later calls is ignored.
     */
    public static synchronized VolleyService getInstance(Context context) {

        if (instance == null) {
            instance = new VolleyService(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Usually returns the queue built in the constructor; the null branch rebuilds it with the
     * same stack only if the public field has been cleared.
     */
    public final RequestQueue getRequestQueue() {

        if (this.requestQueue == null) {
            this.requestQueue = Volley.newRequestQueue(
                    context.getApplicationContext(), new HurlStack(
                            null, createSslSocketFactory()));
        }
        return this.requestQueue;
    }

    /**
     * If TLSSocketFactory throws either checked exception, the stack trace is printed and null is
     * returned, and HurlStack is then given null as its socket factory.
     */
    private static SSLSocketFactory createSslSocketFactory() {

        try {

            return new TLSSocketFactory(
                    decodeString(245, new char[]{}, false, 360, 184).intern());

        } catch (KeyManagementException e) {
            e.printStackTrace();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    // Decodes an obfuscated string: shifts every char, rotates the result and optionally reverses it.
    private static String decodeString(int key, char[] unicodeChars, boolean reverse, int length, int position)
    {
        // Each of the length chars becomes unicodeChars[i] + key - shift, cast back to a 16-bit
        // char.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (unicodeChars[i] + key);
            result[i] -= shift;
        }

        // Rotates the array left by position, so the char at index position moves to index 0.
        // Example: length 5, position 2 turns abcde into cdeab. Zero or a negative position skips
        // this step.
        if (position > 0) {
            char[] firstHalf = new char[length];
            System.arraycopy(result, 0, firstHalf, 0, length);
            int firstIndex = length - position;
            System.arraycopy(firstHalf, 0, result, firstIndex, position);
            System.arraycopy(firstHalf, position, result, 0, firstIndex);
        }

        // Reversal runs after the rotation, so with both options set the array is rotated first
        // and then read back to front.
        if (reverse) {
            char[] decodedResult = new char[length];
            for (int j = 0; j < length; j++) {
                decodedResult[j] = result[length - j - 1];
            }
            result = decodedResult;
        }

        return new String(result);
    }
}
