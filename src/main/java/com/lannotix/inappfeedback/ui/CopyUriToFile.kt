package com.lannotix.inappfeedback.ui

import android.content.Context
import android.net.Uri
import java.io.File

/**
 * Copies the picked image behind [uri] into the app's cache, so that the feedback request can send
 * it as a file. The copy is replaced on each pick.
 */
internal fun copyUriToFile(context: Context, uri: Uri): File {
    val file = File(context.cacheDir, "feedback_screenshot")
    context.contentResolver.openInputStream(uri).use { input ->
        requireNotNull(input) { "Cannot open $uri" }
        file.outputStream().use { output -> input.copyTo(output) }
    }
    return file
}
