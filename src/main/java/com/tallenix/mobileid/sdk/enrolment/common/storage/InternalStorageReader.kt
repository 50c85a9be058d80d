/*
 * Implements the storage interface by passing the held Context to the file-system helpers, so
 * every path resolves under the app's internal files directory.
 */
package com.tallenix.mobileid.sdk.enrolment.common.storage

import android.content.Context
import android.graphics.Bitmap

import com.tallenix.mobileid.sdk.enrolment.common.utils.storePhotoInInternalStorage
import com.tallenix.mobileid.sdk.enrolment.common.utils.readPhotoFromInternalStorage

import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

internal class InternalStorageReader(private val context: Context): IInternalStorageReader {

    override suspend fun storeImageOnStorage(coroutineContext: CoroutineContext, photoToSave: Bitmap, path: String) =
        withContext(coroutineContext) {
            storePhotoInInternalStorage(context, photoToSave, path)
        }

    /**
     * Reads on the calling thread and returns null when the file is missing or cannot be decoded.
     */
    override fun readImageFromStorage(path: String): Bitmap? = readPhotoFromInternalStorage(context, path)
}
