/*
 * Root of the package's resources: readBytes reads any bundled file by relative path, and drawable
 * and string are empty objects that serve only as receivers for generated extension properties.
 */
package com.lannotix.sso.ui.resources

import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
object Res {

  /**
   * Prefixes the path with the package's resource folder, so "drawable/google_icon.xml" resolves
   * to the same file the google_icon item lists. The read suspends the caller.
   */
  @ExperimentalResourceApi
  suspend fun readBytes(path: String): ByteArray = readResourceBytes("composeResources/com.lannotix.sso.ui.resources/$path")

  object drawable

  object string

}
