package com.lannotix.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Fixes the pixel orientation of a photo from its EXIF tag, so the saved JPEG looks upright
 * without needing the tag.
 */
object GetProperImageRotation {

    /**
     *  Flipping or mirror the bitmap
     * @param bitmap the bitmap to be flipped
     * @param flipX true to flip horizontally
     * @param flipY true to flip vertically
     * @return bitmap returns the flipped bitmap
     * */
    private fun flipBitmap(
        bitmap: Bitmap,
        flipX: Boolean,
        flipY: Boolean
    ): Bitmap {
        val matrix = Matrix()
        // A negative scale mirrors the image about the origin; createBitmap shifts the result back
        // into positive coordinates.
        matrix.preScale(if (flipX) -1f else 1f, if (flipY) -1f else 1f)
        // Filtering is on, so edges are smoothed; the result is always a new bitmap.
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }

    /**
     * Rotate a bitmap
     * @param bitmap the bitmap to be rotated
     * @param degrees the angle of rotation
     * @return bitmap returns the rotated bitmap
     */
    private fun rotateBitmap(bitmap: Bitmap, degrees: Float): Bitmap {
        // A 90 or 270 degree turn swaps width and height, e.g. 1000x750 becomes 750x1000.
        val matrix = Matrix().apply {
            postRotate(degrees)
        }
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }

    /**
     * Rotates the image appropriately to the proper readable rotation and returns the file
     * @param context will be used to get the file path
     * @param photoFile the un-rotated file
     * @return file retturns the rotated image file
     * */
    fun getRotatedImageFile(photoFile: File, context: Context?): File? {

        val options = BitmapFactory.Options().apply {
            // Decodes at a quarter of each side, so 4000x3000 becomes 1000x750 and uses one
            // sixteenth of the memory.
            inSampleSize = 4
        }
        // decodeFile yields null for an unreadable file, in which case no file is produced.
        var rotatedBitmap: Bitmap = BitmapFactory.decodeFile(photoFile.absolutePath, options) ?: return null
        // Orientation comes from the source file, because the decoded bitmap carries no EXIF data.
        val exifInterface = ExifInterface(photoFile.absolutePath)
        val orientation = exifInterface.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )
        // Orientations not listed, including normal, keep the bitmap as decoded.
        when (orientation) {
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> rotatedBitmap = flipBitmap(rotatedBitmap, true, false)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap = rotateBitmap(rotatedBitmap, 180.0f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> rotatedBitmap = flipBitmap(rotatedBitmap, false, true)
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap = rotateBitmap(rotatedBitmap, 90.0f)
            ExifInterface.ORIENTATION_TRANSVERSE -> rotatedBitmap = flipBitmap(rotateBitmap(rotatedBitmap, 270.0f), true, false)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap = rotateBitmap(rotatedBitmap, 270.0f)
        }

        val nameOfFile = "${System.currentTimeMillis()}.jpg"
        // Without a context the path is just the file name, relative to the process working
        // directory.
        val path: String = context?.getExternalFilesDir(null)?.absolutePath?.let { path -> "$path/$nameOfFile" } ?: nameOfFile
        val file = File(path)
        val mBufferedOutputStream = BufferedOutputStream(FileOutputStream(file))
        // Quality 100 keeps the re-encode as close to the rotated pixels as JPEG allows.
        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, mBufferedOutputStream)
        mBufferedOutputStream.close()
        return file
    }
}
