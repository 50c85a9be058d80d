/*
 * Saves a bitmap under a relative path on a caller-chosen coroutine context, and reads it back.
 */
package com.tallenix.mobileid.sdk.enrolment.common.storage

import android.graphics.Bitmap

import kotlin.coroutines.CoroutineContext

interface IInternalStorageReader {
    suspend fun storeImageOnStorage(coroutineContext: CoroutineContext, photoToSave: Bitmap, path: String)
    fun readImageFromStorage(path: String): Bitmap?
}
