// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served here): a point
// of a detected face.
package com.google.mlkit.vision.face

import android.graphics.PointF

class FaceLandmark(val landmarkType: Int, val position: PointF) {
    companion object {
        const val MOUTH_BOTTOM = 0
        const val LEFT_EYE = 4
        const val NOSE_BASE = 6
        const val RIGHT_EYE = 10
    }
}
