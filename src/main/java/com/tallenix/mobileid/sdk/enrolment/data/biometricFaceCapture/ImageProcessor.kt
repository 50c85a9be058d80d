/*
 * Provides bitmap helpers for face images: a crop centred on a face box, a blur verdict built from
 * whole-image statistics, and horizontal mirroring. The blur check averages three scores (an
 * edge-strength score, a luminance standard deviation and the mean luminance) and compares that
 * average with the caller's threshold. The crop limits its size at the image edges and returns
 * null instead of throwing. The companion holds the stateless pixel helpers.
 */
package com.tallenix.mobileid.sdk.enrolment.data.biometricFaceCapture

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.util.DisplayMetrics
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sqrt

class ImageProcessor: IImageProcessor {
    /**
     * Crops a box centred on the face centre, with half-extents of multiplier times half the face
     * size, reduced at the image edges. Example: Rect(100,100,200,300), multiplier 1.5, 1000x1000
     * image gives centre (150,200), half-extents 75 and 150, and a 150x300 crop at (75,50).
     */
    @SuppressLint("UnsafeOptInUsageError")
    override fun getFaceWithPadding (faceBoundingBox: Rect, imageBitmap: Bitmap, multiplier: Float): Bitmap? {

        return try {
            val boundingBoxHeight = faceBoundingBox.height()
            val boundingBoxWidth = faceBoundingBox.width()

            val right = faceBoundingBox.right
            val bottom = faceBoundingBox.bottom

            val faceCenterY = (bottom - (boundingBoxHeight / 2.0)).roundToInt()
            val faceCenterX = (right - (boundingBoxWidth / 2.0)).roundToInt()

            var left = faceCenterX - (multiplier * boundingBoxWidth / 2).roundToInt()
            var topY = faceCenterY - (multiplier * boundingBoxHeight / 2).roundToInt()


            var desiredLeft = faceCenterX - left
            // If the padding would pass the left edge, the half-width is limited to the centre X,
            // so the crop starts at 0.
            desiredLeft = if (left < 0) faceCenterX else desiredLeft


            var desiredRight = faceCenterX + (multiplier * boundingBoxWidth / 2).roundToInt()

            val cameraImageTotalWidth = imageBitmap.width

            desiredRight = if (desiredRight > (cameraImageTotalWidth / 2.0).roundToInt()) (cameraImageTotalWidth / 2.0).roundToInt() else desiredRight

            var desiredTopY = faceCenterY - topY
            desiredTopY = if (topY < 0) faceCenterY else desiredTopY

            var desiredBottom = faceCenterY + (multiplier * boundingBoxHeight / 2).roundToInt()

            val cameraImageTotalHeight = imageBitmap.height

            desiredBottom = if (desiredBottom > (cameraImageTotalHeight / 2.0).roundToInt()) (cameraImageTotalHeight / 2.0).roundToInt() else desiredBottom

            // Taking the smaller value on each axis keeps the crop symmetric around the face
            // centre.
            val minX = min(desiredLeft, desiredRight)
            val minY = min(desiredTopY, desiredBottom)

            var desiredResizedCroppedImageXPoint = faceCenterX - minX
            var desiredResizedCroppedImageYPoint = faceCenterY - minY

            var desiredResizedCroppedImageWidthImage = minX * 2
            var desiredResizedCroppedImageHeightImage = minY * 2

            val croppedImageXPoint = desiredResizedCroppedImageXPoint + desiredResizedCroppedImageWidthImage

            // On overflow, the half-width shrinks by the excess and the crop stays centred.
            // Example: centre 950 with half-width 100 in a 1000-wide image would end at 1050, so
            // the crop becomes 900 to 1000.
            if (croppedImageXPoint > imageBitmap.width) {
                val newMinX = (minX - (croppedImageXPoint - imageBitmap.width))
                desiredResizedCroppedImageXPoint = faceCenterX - newMinX
                desiredResizedCroppedImageWidthImage = newMinX * 2
            }

            val croppedImageYPoint = desiredResizedCroppedImageYPoint + desiredResizedCroppedImageHeightImage
            // The same correction is applied vertically against the image height.
            if (croppedImageYPoint > imageBitmap.height) {
                val newMinY = (minY - (croppedImageYPoint - imageBitmap.height))
                desiredResizedCroppedImageYPoint = faceCenterY - newMinY
                desiredResizedCroppedImageHeightImage = newMinY * 2
            }


            // createBitmap throws for a zero, negative or out-of-range size, and the catch turns
            // that into null.
            val bitmapFaceAreaCrop =
                Bitmap.createBitmap(
                    imageBitmap,
                    desiredResizedCroppedImageXPoint,
                    desiredResizedCroppedImageYPoint,
                    desiredResizedCroppedImageWidthImage,
                    desiredResizedCroppedImageHeightImage,
                )
            bitmapFaceAreaCrop
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Reports blur when the average of the three scores is below blurThreshold. Example: scores
     * 120, 40 and 110 average to 90, which counts as blurred for a threshold of 100.
     */
    override suspend fun isBlurred(bitmap: Bitmap, blurThreshold: Int): Boolean {
        val laplacianVariance = calculateLaplacianVariance(bitmap)
        val rollingStandardDeviation = calculateRollingStandardDeviation(bitmap)
        val averageLuminance = calculateAverageLuminance(bitmap)

        val averageBlur = (laplacianVariance + rollingStandardDeviation + averageLuminance) / 3

        return averageBlur < blurThreshold
    }

    companion object {
        private fun toGrayscale(bmpOriginal: Bitmap): Bitmap {
            val width: Int
            val height: Int
            height = bmpOriginal.getHeight()
            width = bmpOriginal.getWidth()
            val bmpGrayscale = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val c = Canvas(bmpGrayscale)
            val paint = Paint()
            val cm = ColorMatrix()
            // Zero saturation makes red, green and blue equal in each pixel, so any one channel
            // holds the gray level.
            cm.setSaturation(0f)
            val f = ColorMatrixColorFilter(cm)
            paint.setColorFilter(f)
            c.drawBitmap(bmpOriginal, 0f, 0f, paint)
            return bmpGrayscale
        }

        /**
         * Sums the squared horizontal and vertical central differences of the red channel over the
         * interior pixels, then divides by the full pixel count. Images under 3 pixels in either
         * dimension score 0.
         */
        private fun frameStillVariance(grayscaleFrame: IntArray, width: Int, height: Int): Double {
            var variance = 0.0
            for (y in 1 until height - 1) {
                for (x in 1 until width - 1) {
                    val left = grayscaleFrame[y * width + x - 1]
                    val right = grayscaleFrame[y * width + x + 1]
                    val top = grayscaleFrame[(y - 1) * width + x]
                    val bottom = grayscaleFrame[(y + 1) * width + x]

                    val diffX = (Color.red(left) - Color.red(right)).toDouble()
                    val diffY = (Color.red(top) - Color.red(bottom)).toDouble()

                    variance += diffX * diffX + diffY * diffY
                }
            }
            return variance / (width * height)
        }

        /**
         * Weights red, green and blue by 0.299, 0.587 and 0.114; white gives 255.0 and pure red
         * gives 76.245.
         */
        private fun luminance(color: Int): Double {
            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)
            return 0.299 * red + 0.587 * green + 0.114 * blue
        }
    }

    /**
     * Copies the grayscale pixels row by row into an array of width times height and scores them
     * with frameStillVariance.
     */
    private suspend fun calculateLaplacianVariance(bitmap: Bitmap): Double {
        val grayscale = toGrayscale(bitmap)
        val grayScaleFrame = IntArray(grayscale.width * grayscale.height)
        grayscale.getPixels(
            grayScaleFrame,
            0,
            grayscale.width,
            0,
            0,
            grayscale.width,
            grayscale.height
        )

        return frameStillVariance(grayScaleFrame, grayscale.width, grayscale.height)
    }

    /**
     * Returns the population standard deviation of the grayscale luminance: the mean is computed
     * first, then the average squared deviation from it.
     */
    private suspend fun calculateRollingStandardDeviation(bitmap: Bitmap): Double {
        val grayscale = toGrayscale(bitmap)
        val pixels = IntArray(grayscale.width * grayscale.height)
        grayscale.getPixels(
            pixels,
            0,
            grayscale.width,
            0,
            0,
            grayscale.width,
            grayscale.height
        )
        grayscale.getPixels(pixels, 0, grayscale.width, 0, 0, grayscale.width, grayscale.height)
        var sum = 0.0
        for (pixel in pixels) {
            sum += luminance(pixel)
        }
        val m = sum / pixels.size
        var sumOfSquares = 0.0
        for (pixel in pixels) {
            val deviation = luminance(pixel) - m
            sumOfSquares += deviation * deviation
        }
        val variance = sumOfSquares / pixels.size

        return sqrt(variance)
    }

    /**
     * Returns the mean luminance of the original colour pixels, from 0 to 255.
     */
    private suspend fun calculateAverageLuminance(bitmap: Bitmap): Double {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)

        var sum = 0.0
        for (pixel in pixels) {
            sum += luminance(pixel)
        }

        return sum / pixels.size
    }

    /**
     * The -1 x-scale mirrors the image, and createBitmap shifts the result back into the image
     * bounds; the density is then reset to 160 dpi.
     */
    override fun mirrorInYAxis(bitmap: Bitmap): Bitmap {
        val matrix = Matrix()
        matrix.preScale(-1f, 1f)
        val mappedBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            false
        )
        mappedBitmap.density = DisplayMetrics.DENSITY_DEFAULT
        return  mappedBitmap
    }
}
