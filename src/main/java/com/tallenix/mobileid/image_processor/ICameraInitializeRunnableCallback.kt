/*
 * Supplies camera setup with the activity, the callback executor and the preview view.
 */
package com.tallenix.mobileid.image_processor

import android.app.Activity
import androidx.camera.view.PreviewView
import java.util.concurrent.Executor

internal interface ICameraInitializeRunnableCallback {
    fun getActivity(): Activity
    fun getExecutor(): Executor
    fun getPreviewView(): PreviewView
}
