// Stand-in for react-native-vision-camera's code scanner (npm package only, served by no Maven registry): the
// pipeline's callback (`a`), which the barcode lambda of app.ui.actions2.ActionLambda hands the scanned codes and
// the frame size, and app.callbacks7.CallbackDispatcher a failed analysis.
package com.mrousavy.camera.core

import com.google.mlkit.vision.barcode.common.Barcode

class CodeScannerPipeline(val a: Callback) {
    interface Callback {
        fun onCodeScanned(codes: List<Barcode>, frame: CodeScannerFrame)
        fun onError(error: Throwable)
    }
}

class CodeScannerFrame(val width: Int, val height: Int)
