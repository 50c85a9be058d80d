// Stand-in for react-native-vision-camera's error mapping (npm package only, served by no Maven registry): a CameraX
// state error as the library's camera error, named by its CameraX code.
package com.mrousavy.camera.core.extensions

import androidx.camera.core.CameraState
import com.mrousavy.camera.core.CameraError

fun CameraState.StateError.toCameraError(): CameraError =
    CameraError("device/camera-state-error-$code", "The camera reported error $code (${type.name}).")
