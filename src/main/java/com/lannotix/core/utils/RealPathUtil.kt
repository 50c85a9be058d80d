/*
 * Turns a Uri into the path of a readable file on disk. A file-scheme Uri returns its own path.
 * Any other Uri has its display name looked up and its content copied into a file of that name in
 * the app cache directory. If that yields no path, the MediaStore data column is queried instead.
 * The result is null only for a null Uri, and it can be an empty string when every step fails.
 */
package com.lannotix.core.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import timber.log.Timber

object RealPathUtil {

    @Suppress("unused")
    fun getRealPath(context: Context, uri: Uri?): String? {
        var realPath: String? = null
        if (uri != null) {
            // A file Uri already holds the on-disk path, so no copy is made.
            realPath = if (uri.scheme == ContentResolver.SCHEME_FILE) {
                uri.path
            } else {
                val displayName: String? = when {
                    // In this branch the scheme is never the file scheme, so this case runs
                    // whenever a scheme exists, and a Uri with no scheme takes the last segment of
                    // its path.
                    uri.scheme != null && uri.scheme != ContentResolver.SCHEME_FILE -> {
                        with(context.contentResolver) {
                            query(uri, null, null, null, null, null)?.use {
                                if (it.moveToFirst()) {
                                    // Only the first row's display name is read; when the query
                                    // returns no rows the name is null and the copy is skipped.
                                    it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                } else null
                            }
                        }
                    }
                    else -> {
                        uri.path?.let { File(it).name }
                    }
                }
                var path = ""
                if (displayName != null) {
                    var inputStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    val contentResolver = context.contentResolver
                    try {
                        inputStream = contentResolver.openInputStream(uri)

                        // Keep only the last path segment so the copy stays inside the cache directory
                        val file = File(context.cacheDir, File(displayName).name)
                        // FileOutputStream truncates, so an earlier cached file with the same name
                        // is replaced.
                        outputStream = FileOutputStream(file)

                        if (inputStream != null) {
                            // Copies in 1024-byte chunks until read returns -1 at the end of the
                            // stream.
                            val buf = ByteArray(1024)
                            while (true) {
                                val len = inputStream.read(buf)
                                if (len == -1) {
                                    break
                                }
                                outputStream.write(buf, 0, len)
                            }
                            outputStream.flush()
                            // Set only after a full copy. A null stream or any thrown error,
                            // including running out of memory, leaves the path empty for the
                            // fallback below.
                            path = file.absolutePath
                        }
                    } catch (exception: Exception) {
                        Timber.e(exception, exception.message)
                    } catch (e: OutOfMemoryError) {
                        Timber.e(e, e.message)
                    } finally {
                        try {
                            inputStream?.close()
                            outputStream?.close()
                        } catch (exception: Exception) {
                            Timber.e(exception, exception.message)
                        }
                    }
                }
                // The fallback reads the DATA column of the first row, logs any error, and can
                // leave the path empty.
                if (path.isEmpty()) {
                    val projection = arrayOf(MediaStore.Images.Media.DATA)
                    val cursor = context.contentResolver.query(uri, projection, null, null, null)
                    try {
                        if (cursor != null) {
                            val column_index =
                                cursor.getColumnIndex(MediaStore.Images.Media.DATA)
                            cursor.moveToFirst()
                            val imagePath = cursor.getString(column_index)
                            if (imagePath != null) {
                                path = imagePath
                            }
                        }
                    } catch (e: Exception) {
                        Timber.e(e)
                    } finally {
                        cursor?.close()
                    }
                }
                path
            }
        }
        return realPath
    }
}
