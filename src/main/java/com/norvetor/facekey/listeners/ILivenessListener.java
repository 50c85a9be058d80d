/*
 * Single-method callback; LivenessView keeps the one passed to initFaceDetector.
 */
package com.norvetor.facekey.listeners;

public interface ILivenessListener {
    void onEvent(eEvent event);
}
