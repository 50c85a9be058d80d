/*
 * Wraps java.io file access: deleting a path with everything under it, reading a whole file into
 * memory, and writing a bitmap as PNG. Failures are caught and become false, null or a printed
 * stack trace.
 */
package com.tallenix.mobileid.sdk.enrolment.data.storage

import android.graphics.Bitmap
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

internal class FileManager : IFileManager {

    override fun deleteFileFromPath(filePath: String): Boolean {
        return try {
            val file = File(filePath)
            // A missing path counts as deleted and returns true, while a tree that is only partly
            // removed returns false.
            file.deleteRecursively()
        } catch (e: Exception) {
            false
        }
    }

    override fun getFileBytesFromPath(filePath: String): ByteArray? {
        val file = File(filePath)
        val bytes = ByteArray(file.length().toInt())

        try {
            BufferedInputStream(FileInputStream(file)).use { bis ->
                bis.read(bytes, 0, bytes.size)
            }
            return bytes
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    override fun storeImageToFile(image: Bitmap?, file: File) {
        try {
            // Parent directories are created first so that createNewFile succeeds on a fresh cache
            // path.
            if (!file.exists()) {
                if (file.parentFile?.exists() == false) {
                    file.parentFile?.mkdirs()
                }

                file.createNewFile()
            }

            val outputStream = FileOutputStream(file)

            outputStream.use {
                // A null image still opens and truncates the file, so it ends up empty.
                image?.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
