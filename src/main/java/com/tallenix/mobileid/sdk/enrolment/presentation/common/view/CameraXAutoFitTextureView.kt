/*
 * A LinearLayoutCompat that inflates a layout holding a CameraX PreviewView into itself and always
 * measures to the size its parent offers. The cameraXPreviewView getter looks the preview up by id
 * on each access, so it works only after the init block has inflated the layout.
 */
package com.tallenix.mobileid.sdk.enrolment.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.view.PreviewView
import com.tallenix.mobileid.sdk.enrolment.R

class CameraXAutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    init {
        inflate(context, R.layout.camera_x_auto_fit_texture_sdk_enrolment, this)
    }

    internal val cameraXPreviewView: PreviewView
        get() = findViewById(R.id.camera_x_preview_view)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The superclass still measures the children before this view's own size is overwritten.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Always take the full size offered by the parent
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        // Under an UNSPECIFIED spec the size can be 0, which would leave this view empty.
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(width, height)
    }
}
