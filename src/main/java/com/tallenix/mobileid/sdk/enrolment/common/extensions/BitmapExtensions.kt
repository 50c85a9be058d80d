/*
 * Converts between encoded image bytes and Bitmap, which is how photos are written to and read
 * from files.
 */
package com.tallenix.mobileid.sdk.enrolment.common.extensions

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.io.ByteArrayOutputStream

fun ByteArray.toBitmap(): Bitmap = BitmapFactory.decodeByteArray(this, 0, this.size)

/**
 * PNG is lossless, so the quality value 100 does not change the output.
 */
fun Bitmap.toByteArray(): ByteArray = ByteArrayOutputStream().apply { this@toByteArray.compress(Bitmap.CompressFormat.PNG, 100, this) }.toByteArray()
