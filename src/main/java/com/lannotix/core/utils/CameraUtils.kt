/*
 * Copies images into the app cache directory, either from a content URI or from a Bitmap encoded
 * as PNG. Caught failures are logged and return null.
 */
package com.lannotix.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.lannotix.core.CoreManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.io.copyTo
import kotlin.io.use
import timber.log.Timber

object CameraUtils {
    fun getFilePhotoFromStorage(photoUri: Uri?, context: Context?) : File? {
        var file: File? = null

        if (photoUri == null || context == null)
            return null

        try {
            // The timestamp gives each copy its own name. If the resolver returns no stream, a
            // File is still returned with nothing written, while an exception during copying
            // leaves the result null.
            file = context.contentResolver.openInputStream(photoUri)
                .let { input ->
                    File(context.cacheDir, "temporary_image_${System.currentTimeMillis()}.jpg").apply {
                        input?.use { output -> outputStream().use { output.copyTo(it) } }
                    }
                }
        } catch (e: Exception) {
            CrashlyticsHolder.logException(e)
        }
        return file
    }

    fun saveImageToFile(image: Bitmap, context: Context, fileName: String): File? {
        val path: File = File(context.cacheDir, "images")
        return try {
            path.mkdirs()
            val file = File(path, fileName)
            val stream = FileOutputStream(file)
            // PNG is lossless, so the quality argument has no effect, and a file with the same
            // name is overwritten.
            image.compress(Bitmap.CompressFormat.PNG, 90, stream)
            stream.flush()
            stream.close()
            FileProvider.getUriForFile(context, CoreManager.applicationId + ".provider", file)
            file
        } catch (e: IOException) {
            Timber.e(e)
            null
        }
    }


}
