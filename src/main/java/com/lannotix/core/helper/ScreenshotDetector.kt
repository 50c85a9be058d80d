package com.lannotix.core.helper

import android.Manifest
import android.content.ContentResolver
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.database.ContentObserver
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.PixelCopy
import com.lannotix.core.bridge.ScreenShotFeedbackBridge
import com.lannotix.core.ui.BaseActivity
import com.lannotix.core.utils.CrashlyticsHolder
import java.io.File
import java.io.FileOutputStream
import java.lang.ref.WeakReference

/**
 * A utility class for detecting and handling screenshots on Android devices.
 *
 * This class observes the media store for new images, checks whether they are
 * screenshots and captures the current window of the activity.
 *
 * Usage:
 * ```
 * val screenshotDetector = ScreenshotDetector(WeakReference(activity))
 * screenshotDetector.listener = {
 *     // Handle screenshot detection
 * }
 * screenshotDetector.start()
 * // Call screenshotDetector.stop() when no longer needed
 * ```
 */
class ScreenshotDetector(
    private val weakActivity: WeakReference<BaseActivity>,
) {

    /**
     * Observer of the media store registered by [start].
     */
    private var contentObserver: ContentObserver? = null

    /**
     * A listener that is invoked when a screenshot is taken.
     */
    var listener: (() -> Unit)? = null

    /**
     * A listener that is invoked when screenshot permission is required.
     */
    var requestPermissionListener: ((imageUri: Uri) -> Unit)? = null

    /**
     * The bitmap of the screenshot image.
     */
    var imageBitmap: Bitmap? = null
        private set

    /**
     * The file of the screenshot image.
     */
    var imageFile: File? = null
        private set

    /**
     * Starts detecting screenshots on devices below Android 14.
     */
    fun start() {
        // Calling start again while registered does nothing, so one instance never registers two
        // observers.
        if (contentObserver != null) return
        // From Android 14 on, start returns without registering any media store observer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return
        val activity = weakActivity.get()
        val resolver = activity?.contentResolver
        contentObserver = if (activity != null && resolver != null) {
            // The observer's callbacks run on the main thread, so the permission listener, the
            // screenshot listeners and the capture are all invoked there.
            val handler = Handler(Looper.getMainLooper())
            object : ContentObserver(handler) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    super.onChange(selfChange, uri)
                    // A change with no uri gives nothing to inspect and is ignored.
                    if (uri != null) {
                        // permission of external storage is required to detect screenshot
                        if (
                            activity.checkSelfPermission(readScreenshotPermission) != PERMISSION_GRANTED
                        ) {
                            // Without the permission the uri goes to the caller and this change is
                            // not captured.
                            requestPermissionListener?.invoke(uri)
                            return
                        }

                        // Only changes that isScreenshot accepts lead to a capture; other new
                        // images are ignored.
                        if (resolver.isScreenshot(uri)) {
                            queryScreenshots(activity, uri)
                        }
                    }
                }
            }
        } else {
            null
        }
        // Descendants are included so changes to single image uris under the collection uri are
        // reported.
        resolver?.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            true,
            contentObserver!!,
        )
    }

    /**
     * Stops detecting screenshots when no longer needed.
     */
    fun stop() {
        contentObserver?.let {
            // If the activity is already gone the observer cannot be unregistered here, but the
            // reference is still dropped.
            weakActivity.get()?.contentResolver?.unregisterContentObserver(
                it,
            )
        }
        // Clearing the observer lets a later start register again.
        contentObserver = null
    }

    /**
     * This state is shared by all detector instances, so lastUri suppresses repeats across them.
     */
    companion object {

        /** The permission needed to read a new screenshot, the one that BaseActivity requests. */
        val readScreenshotPermission: String
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
            else Manifest.permission.WRITE_EXTERNAL_STORAGE

        /**
         * A bridge for interacting with the screenshot feedback feature.
         */
        var screenShotFeedbackBridge: ScreenShotFeedbackBridge? = null

        /**
         * The most recent URI of a screenshot image.
         */
        var lastUri: Uri? = null

        /**
         * Saves the screenshot bitmap as a temporary file in the cache directory.
         * The file will be deleted on exit.
         */
        fun saveBitmapAsFile(context: Context, bitmap: Bitmap): File {
            // createTempFile adds a unique number to this prefix and, with a null suffix, ends the
            // name in ".tmp".
            val imageFileName =
                "screenshot_${System.currentTimeMillis()}.jpg"
            val imageFile = File.createTempFile(imageFileName, null, context.cacheDir)
            // The file is removed only when the JVM exits normally; until then it stays in
            // cacheDir.
            imageFile.deleteOnExit()

            // use closes the stream even if compress throws.
            FileOutputStream(imageFile).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, out)
            }
            return imageFile
        }
    }

    /**
     * Captures the current window when [uri] differs from the last handled one,
     * or always when [fromScreenshotDetector] is true.
     */
    fun queryScreenshots(
        context: Activity,
        uri: Uri?,
        fromScreenshotDetector: Boolean = false
    ) {
        // Only media store calls are filtered for repeats; explicit callers always capture.
        if (!fromScreenshotDetector) {
            // A null uri equals the initial null lastUri, so a first call with null returns here.
            if (lastUri == uri) {
                // the same Uri was already handled
                return
            }
        }
        // The uri is recorded before capturing, so a failed capture still suppresses the same uri
        // next time.
        lastUri = uri
        // The listener hears of a capture only once its bitmap is ready.
        performScreenshot(context) { bitmap -> if (bitmap != null) listener?.invoke() }
    }

    /**
     * Captures the window of [context] into a bitmap.
     *
     * @param context The current [Activity] context.
     * @param onReady Callback invoked with the captured [Bitmap] or null if an error occurs.
     */
    private fun performScreenshot(context: Activity, onReady: (Bitmap?) -> Unit) {
        val window = context.window

        // Throws if the decor view is not laid out yet (width or height 0); 1080x2400 at 4 bytes
        // per pixel is 10,368,000 bytes.
        val createdBitmap = Bitmap.createBitmap(
            window.decorView.width,
            window.decorView.height,
            Bitmap.Config.ARGB_8888
        )

        // PixelCopy delivers its result through this main-thread handler.
        val handler = Handler(Looper.getMainLooper())

        try {
            // PixelCopy is available only from API 26.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                PixelCopy.request(
                    window,
                    createdBitmap,
                    { result ->
                        if (result == PixelCopy.SUCCESS) {
                            imageBitmap = createdBitmap
                            imageFile = saveBitmapAsFile(context = context, createdBitmap)
                            onReady.invoke(createdBitmap)
                        } else {
                            onReady.invoke(null)
                        }
                    },
                    handler
                )
            } else {
                // For lower API levels, use simple view drawing
                val canvas = Canvas(createdBitmap)
                window.decorView.draw(canvas)
                // On this path the bitmap and file are set before onReady runs.
                imageBitmap = createdBitmap
                imageFile = saveBitmapAsFile(context = context, createdBitmap)
                onReady.invoke(createdBitmap)
            }
        } catch (e: Exception) {
            // Failures are logged and reported as a null bitmap so the caller still gets a
            // callback.
            CrashlyticsHolder.logException(e)
            onReady.invoke(null)
        }
    }

}

/**
 * Whether the image at [uri] is a screenshot: its file name (or, from Android 10, its folder) in
 * the media store names one.
 */
fun ContentResolver.isScreenshot(uri: Uri): Boolean {
    val columns = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        arrayOf(MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.RELATIVE_PATH)
    } else {
        arrayOf(MediaStore.Images.Media.DISPLAY_NAME)
    }
    return query(uri, columns, null, null, null)?.use { cursor ->
        cursor.moveToFirst() && (0 until cursor.columnCount).any { index ->
            cursor.getString(index)?.contains("screenshot", ignoreCase = true) == true
        }
    } ?: false
}
