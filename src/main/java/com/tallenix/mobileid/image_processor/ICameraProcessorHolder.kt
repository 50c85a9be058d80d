/*
 * Gives the camera processor its activity and the view that shows the camera preview.
 */
package com.tallenix.mobileid.image_processor

import android.app.Activity
import androidx.camera.view.PreviewView

internal interface ICameraProcessorHolder {
    fun getActivity(): Activity
    fun getPreviewView(): PreviewView
}
