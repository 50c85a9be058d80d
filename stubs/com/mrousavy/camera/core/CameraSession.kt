// Stand-in for react-native-vision-camera (npm package only, served by no Maven registry), a camera device library that
// is not rebuilt: the session's callback, which the camera state lambda of app.ui.actions2.ActionLambda tells that the
// camera started, stopped or failed.
package com.mrousavy.camera.core

class CameraSession(val callback: Callback) {
    interface Callback {
        fun onStarted()
        fun onStopped()
        fun onError(error: CameraError)
    }
}

open class CameraError(val code: String, message: String) : Throwable(message)
