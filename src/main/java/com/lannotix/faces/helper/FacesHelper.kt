package com.lannotix.faces.helper

import com.lannotix.core.CoreManager
import com.ralnevio.documentreader.api.DocumentReader
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.dsl.module

abstract class FacesHelper : KoinComponent {

  companion object {
    /**
     * The Koin module of the Faces screens that GlobalApplication loads at start.
     */
    @JvmField
    val facesHelperModule = module {}

    /**
     * Has the document reader download or update its database, the one the settings key
     * faces_regula_db_id names ("Full" without it), and returns when the reader is done.
     */
    suspend fun downloadRegulaDb() = suspendCoroutine { continuation ->
      DocumentReader.ı().runAutoUpdate(CoreManager.applicationContext, CoreManager.getString("faces_regula_db_id", "Full")) { _, _ ->
        continuation.resume(Unit)
      }
    }
  }

}
