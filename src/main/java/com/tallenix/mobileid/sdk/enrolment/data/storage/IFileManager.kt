/*
 * Contract for deleting a path, reading a file's bytes and saving a possibly null bitmap into a
 * file.
 */
package com.tallenix.mobileid.sdk.enrolment.data.storage

import android.graphics.Bitmap
import java.io.File

interface IFileManager {
    fun deleteFileFromPath(filePath: String): Boolean
    fun getFileBytesFromPath(filePath: String): ByteArray?
    fun storeImageToFile(image: Bitmap?, file: File)
}
