/*
 * Res is the receiver for all resource extension properties: its nested objects group them by
 * kind, and its two functions reach raw files by relative path.
 */
package com.lannotix.phoenix.ui.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
object Res {
  /**
   * The path is appended to the package folder; for example, "drawable/phoenix_ic_check.xml"
   * resolves under "composeResources/com.lannotix.phoenix.ui.resources/".
   */
  @ExperimentalResourceApi
  fun getUri(path: String): String =
      getResourceUri("composeResources/com.lannotix.phoenix.ui.resources/$path")

  @ExperimentalResourceApi
  suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/com.lannotix.phoenix.ui.resources/$path")

  object drawable

  object string

  object font

  object array

  object plurals
}
