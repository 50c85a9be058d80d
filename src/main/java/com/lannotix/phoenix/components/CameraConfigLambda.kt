/*
 * Acts as one Function1 that picks its behavior by kind. Kinds 0 and 1 pass a DrawScope, the
 * captured State and the generation to one of two drawSwitchTrack functions. Any other kind, which
 * the CameraView constructor sets to 2, fills a CameraConfiguration from the view's current
 * properties. The camera path changes the configuration in place and checks the generation first,
 * so a stale call stops before it writes anything.
 */
package com.lannotix.phoenix.components

import android.util.Log
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.mrousavy.camera.core.CameraConfiguration
import com.mrousavy.camera.react.CameraView

/**
 * kind selects the branch in invoke. generation is captured at construction and compared later.
 * target holds either a State or a CameraView, depending on which constructor was used.
 */
class CameraConfigLambda private constructor(
    val kind: Int,
    val generation: Long,
    val target: Any,
) : Function1<Any, Any> {
    /**
     * Unlike the primary constructor, this one takes generation first. kind is passed through
     * unchanged, and the State casts in invoke hold only for kinds 0 and 1; any other value takes
     * the camera branch and casts target to CameraView.
     */
    constructor(generation: Long, state: State<*>, kind: Int) : this(kind, generation, state)
    constructor(target: CameraView, generation: Long) : this(2, generation, target)
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> drawSwitchTrack(generation, target as State<*>, p1 as DrawScope)
            1 -> com.lannotix.phoenix.ui.components.drawSwitchTrack(generation, target as State<*>, p1 as DrawScope)
            else -> {
                val config = p1 as CameraConfiguration
                val cameraViewRef = target as CameraView
                // When the view's K no longer equals the captured generation, the call logs and
                // throws AbortThrow before touching config, so none of the fields below are
                // written.
                if (cameraViewRef.K != generation) {
                    Log.i(
                        "CameraView",
                        "A new configure { ... } call arrived, aborting this one...",
                    )
                    throw CameraConfiguration.AbortThrow()
                }
                config.cameraId = cameraViewRef.cameraId
                val previewView = cameraViewRef.previewView
                // Without a preview view there is no surface provider, so preview output is
                // disabled rather than enabled with nothing to draw into.
                if (previewView != null) {
                    val surfaceProvider = previewView.getSurfaceProvider()
                    config.preview = CameraConfiguration.Output.Enabled.create(CameraConfiguration.Preview(surfaceProvider))
                } else {
                    config.preview = CameraConfiguration.Output.Disabled.create()
                }
                config.photo =
                    if (cameraViewRef.photo) {
                        CameraConfiguration.Output.Enabled.create(
                            CameraConfiguration.Photo(
                                cameraViewRef.isMirrored,
                                cameraViewRef.photoHdr,
                                cameraViewRef.photoQualityBalance,
                            ),
                        )
                    } else {
                        CameraConfiguration.Output.Disabled.create()
                    }
                // Video output is enabled whenever the frame processor is on, even when video
                // itself is off, so the frame processor output below is never enabled without a
                // video output.
                if (cameraViewRef.video || cameraViewRef.enableFrameProcessor) {
                    config.video =
                        CameraConfiguration.Output.Enabled.create(
                            CameraConfiguration.Video(
                                cameraViewRef.isMirrored,
                                cameraViewRef.videoHdr,
                                cameraViewRef.videoBitRateOverride,
                                cameraViewRef.videoBitRateMultiplier,
                            ),
                        )
                } else {
                    config.video = CameraConfiguration.Output.Disabled.create()
                }
                config.frameProcessor =
                    if (cameraViewRef.enableFrameProcessor) {
                        CameraConfiguration.Output.Enabled.create(
                            CameraConfiguration.FrameProcessor(
                                cameraViewRef.isMirrored,
                                cameraViewRef.pixelFormat,
                            ),
                        )
                    } else {
                        CameraConfiguration.Output.Disabled.create()
                    }
                config.audio =
                    if (cameraViewRef.audio) {
                        CameraConfiguration.Output.Enabled.create(CameraConfiguration.Audio(Unit))
                    } else {
                        CameraConfiguration.Output.Disabled.create()
                    }
                // Location is enabled only while the view is active; an inactive view turns it off
                // even when enableLocation is true.
                config.enableLocation = cameraViewRef.enableLocation && cameraViewRef.isActive
                val codeScannerOpts = cameraViewRef.codeScannerOptions
                if (codeScannerOpts != null) {
                    config.codeScanner =
                        CameraConfiguration.Output.Enabled.create(
                            CameraConfiguration.CodeScanner(codeScannerOpts.codeTypes),
                        )
                } else {
                    config.codeScanner = CameraConfiguration.Output.Disabled.create()
                }
                // The remaining values are copied straight from the view with no checks, so
                // format, FPS range, torch, exposure and zoom reach the configuration exactly as
                // the view holds them.
                config.outputOrientation = cameraViewRef.outputOrientation
                config.format = cameraViewRef.format
                config.minFps = cameraViewRef.minFps
                config.maxFps = cameraViewRef.maxFps
                config.enableLowLightBoost = cameraViewRef.lowLightBoost
                config.torch = cameraViewRef.torch
                config.exposure = cameraViewRef.exposure
                config.zoom = cameraViewRef.zoom
                // active follows isActive, the same flag that gates location above.
                config.active = cameraViewRef.isActive
                Unit
            }
        }
    }
}
