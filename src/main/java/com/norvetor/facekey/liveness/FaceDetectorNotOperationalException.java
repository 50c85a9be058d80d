/*
 * Checked exception, carrying only a message, for a face detector that is not operational.
 */
package com.norvetor.facekey.liveness;

public class FaceDetectorNotOperationalException extends Exception {
    public FaceDetectorNotOperationalException(String msg) {
        super(msg);
    }
}
