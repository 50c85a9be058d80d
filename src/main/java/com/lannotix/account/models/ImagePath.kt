/*
 * Optional local files for a profile's avatar and background images.
 */
package com.lannotix.account.models

import java.io.File

data class ImagePath(
    val avatar: File? = null,
    val background: File? = null
)
