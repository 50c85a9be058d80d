/*
 * Binds the storage helpers for enrolment. The file manager is a singleton shared across the
 * component, while image storage and the internal storage reader are created anew for each
 * injection.
 */
package com.tallenix.mobileid.sdk.enrolment.di.modules

import android.content.Context

import com.tallenix.mobileid.sdk.enrolment.common.storage.IInternalStorageReader
import com.tallenix.mobileid.sdk.enrolment.common.storage.InternalStorageReader
import com.tallenix.mobileid.sdk.enrolment.data.storage.FileManager
import com.tallenix.mobileid.sdk.enrolment.data.storage.IFileManager
import com.tallenix.mobileid.sdk.enrolment.data.storage.image.IImageFileStorage
import com.tallenix.mobileid.sdk.enrolment.data.storage.image.ImageFileStorage

import dagger.Provides

import javax.inject.Singleton

class StorageModuleDagger {

    /**
     * Unscoped, so every consumer of IImageFileStorage gets its own ImageFileStorage instance and
     * none share state.
     */
    @Provides
    fun provideFaceMatchFileStorage(): IImageFileStorage {
        return ImageFileStorage()
    }

    @Singleton
    @Provides
    fun provideFileManager(): IFileManager = FileManager()

    @Provides
    fun provideInternalStorageReader(context: Context): IInternalStorageReader = InternalStorageReader(context)

}
