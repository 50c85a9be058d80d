/*
 * Stores, reads and deletes PNG-encoded bitmaps at paths relative to the app's internal files
 * directory.
 */
package com.tallenix.mobileid.sdk.enrolment.common.utils

import android.content.Context
import android.graphics.Bitmap

import com.tallenix.mobileid.sdk.enrolment.common.extensions.toBitmap
import com.tallenix.mobileid.sdk.enrolment.common.extensions.toByteArray

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

fun storePhotoInInternalStorage(context: Context, photoToSave: Bitmap, path: String) {
    val file = File(context.filesDir, path)
    // Missing parent directories are created first so that nested paths such as a/b/photo.png can
    // be written.
    if (file.parentFile?.exists() == false) {
        file.parentFile?.mkdirs()
    }
    file.createNewFile()
    FileOutputStream(File(context.filesDir, path)).use {
        it.write(photoToSave.toByteArray())
        it.flush()
        it.close()
    }
}

/**
 * Any exception, such as a missing file or undecodable bytes, is caught and returned as null.
 */
fun readPhotoFromInternalStorage(context: Context, path: String): Bitmap? = runCatching {
    val inputStream = FileInputStream(File(context.filesDir, path))
    inputStream.use { stream -> stream.readBytes().toBitmap() }
}.getOrNull()

fun deletePhotoInInternalStorage(context: Context, path: String) {
    // The result of delete is ignored, so a missing file is not reported.
    File(context.filesDir, path).delete()
}
