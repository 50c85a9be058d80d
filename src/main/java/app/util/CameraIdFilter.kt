/*
 * Narrows CameraX's available camera list to the camera whose id matches source, which is read one
 * of two ways depending on mode.
 */
package app.util

import androidx.camera.core.CameraFilter
import androidx.camera.core.CameraInfo
import androidx.camera.core.impl.CameraInfoInternal
import androidx.core.util.Preconditions
import com.mrousavy.camera.core.extensions.getId
import java.util.Collections

class CameraIdFilter(val source: Any, val mode: Int) : CameraFilter {
    override fun filter(list: MutableList<CameraInfo>): MutableList<CameraInfo> = when (mode) {
        // Mode 0 takes the id from source as internal camera info and returns a one-element list
        // holding the first match.
        0 -> {
            val selectedCameraId = (source as CameraInfoInternal).cameraId
            var selectedCameraInfo: CameraInfo? = null
            for (cameraInfo in list) {
                // Any entry that is not internal camera info throws IllegalArgumentException
                // before its id is compared.
                Preconditions.checkArgument(cameraInfo is CameraInfoInternal)
                if ((cameraInfo as CameraInfoInternal).cameraId == selectedCameraId) {
                    selectedCameraInfo = cameraInfo
                    break
                }
            }
            if (selectedCameraInfo != null) {
                return Collections.singletonList<CameraInfo>(selectedCameraInfo)
            }

            throw IllegalStateException(CommonHelpers.concatThree("Unable to find camera with id ", selectedCameraId, " from list of available cameras."))
        }
        else -> {
            // Other modes compare against source as a string and keep every match, so no match
            // gives an empty list.
            val acc = mutableListOf<CameraInfo>()
            for (element in list) {
                if (element.getId() == this.source as String) {
                    acc.add(element)
                }
            }
            acc.toMutableList()
        }
    }
}
