// Stand-in for react-native-vision-camera's camera view (npm package only, served by no Maven registry), a camera
// device view that is not rebuilt: it keeps whether its preview runs, which the preview state lambda of
// app.ui.actions2.ActionLambda reports.
package com.mrousavy.camera.react

import android.content.Context
import android.widget.FrameLayout

class CameraView(context: Context) : FrameLayout(context) {
    var isPreviewStarted = false
        internal set
}

fun CameraView.invokeOnPreviewStarted() {
    isPreviewStarted = true
}

fun CameraView.invokeOnPreviewStopped() {
    isPreviewStarted = false
}
