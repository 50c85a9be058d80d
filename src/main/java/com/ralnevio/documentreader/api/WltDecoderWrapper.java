/*
 * Decodes WLT image data by loading the WLTDecoder class reflectively and calling its
 * decodeWTLtoImage with the string. It returns null when the class is absent or the call yields
 * anything other than a String.
 */
package com.ralnevio.documentreader.api;

import com.ralnevio.common.references.ReferenceManager;
import com.ralnevio.common.utils.RegulaLog;

abstract class WltDecoderWrapper {
    public static String decodeWTLtoImage(String wltBytes) {
        Class<?> clazz;
        try {
            clazz = Class.forName("com.ralnevio.wltdecoder.WLTDecoder");
        } catch (ClassNotFoundException e) {
            RegulaLog.d("WLTDecoder is absent. You should include WLTDecoder to your project.");
            return null;
        }

        Object result = ReferenceManager.executeCallback(clazz, ReferenceManager.getExecutionCallbackMethod(clazz, "decodeWTLtoImage", new Class[]{String.class}), wltBytes);
        return result instanceof String ? (String) result : null;
    }
}
