package com.norvetor.facekey.listeners;

/**
 * What the face scan saw in a frame, as handed to ILivenessListener.onEvent.
 */
public enum eEvent {
    noFace,
    tooManyFaces,
    faceTooFar,
    faceTooClose,
    faceRightSize
}
