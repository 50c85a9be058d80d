/*
 * Resolves an image type to a file inside the app's cache directory by appending that type's
 * relative path.
 */
package com.tallenix.mobileid.sdk.enrolment.data.storage.image

import android.content.Context
import java.io.File

internal class ImageFileStorage: IImageFileStorage {

    override fun getFileFromImageType(context: Context, type: ImageTypeStorage): File {
        val cacheDir = context.cacheDir
        return File(cacheDir, type.folderPath)
    }
}
