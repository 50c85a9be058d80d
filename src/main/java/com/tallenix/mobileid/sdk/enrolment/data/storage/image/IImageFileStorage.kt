package com.tallenix.mobileid.sdk.enrolment.data.storage.image

import android.content.Context
import java.io.File

/**
 * The returned path is under the cache directory, which the system may clear.
 */
interface IImageFileStorage {

    /**
    * @return The file that is inside of application's cache directory from the given folder path string.
    */
    fun getFileFromImageType(context: Context, type: ImageTypeStorage): File
}
