/*
 * Names the two camera facings that a CameraConfig can select.
 */
package com.tallenix.mobileid.image_processor.config

enum class Camera {
    FRONT, BACK
}
