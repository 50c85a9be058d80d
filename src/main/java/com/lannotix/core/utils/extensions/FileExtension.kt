/*
 * Gives each File a type: the extension MimeTypeMap reads from its path.
 */
package com.lannotix.core.utils.extensions

import android.webkit.MimeTypeMap
import java.io.File

val File.type: String
    get() = MimeTypeMap.getFileExtensionFromUrl(path)
