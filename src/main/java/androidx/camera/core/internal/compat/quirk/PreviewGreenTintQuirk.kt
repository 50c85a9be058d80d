package androidx.camera.core.internal.compat.quirk

import android.os.Build

import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.UseCaseConfig
import androidx.camera.core.impl.UseCaseConfigFactory

/**
 * QuirkSummary
 * Description: Preview shows a green tint unless stream sharing is forced when Preview and
 * VideoCapture are bound together on camera "0".
 * Device(s): Moto E20
 */
object PreviewGreenTintQuirk : Quirk {

    /**
     * The workaround needs exactly two use cases, Preview plus video capture. Any third use case
     * turns it off.
     */
    private const val VIDEO_USE_CASES_COUNT = 2

    @JvmStatic
    fun load(): Boolean {
        // Brand and model are compared case-insensitively, so "Motorola" also matches.
        return Build.BRAND.equals("motorola", ignoreCase = true) &&
            Build.MODEL.equals("moto e20", ignoreCase = true)
    }

    @JvmStatic
    fun shouldForceEnableStreamSharing(
        cameraId: String,
        appUseCases: Collection<UseCase>
    ): Boolean {
        // Determine whether VideoCapture is included in the combination.
        val containsVideo = appUseCases.map { it.currentConfig }.any {
            // The option is checked before captureType is read, so configs without a capture type
            // are skipped.
            it.containsOption(UseCaseConfig.OPTION_CAPTURE_TYPE) &&
                it.captureType == UseCaseConfigFactory.CaptureType.VIDEO_CAPTURE
        }
        // The device check is repeated here, so this returns false on other devices even when
        // load() is never consulted.
        return Build.BRAND.equals("motorola", ignoreCase = true) &&
            Build.MODEL.equals("moto e20", ignoreCase = true) && cameraId == "0" &&
            appUseCases.size == VIDEO_USE_CASES_COUNT &&
            appUseCases.any { it is Preview } && containsVideo
    }
}
