/*
 * Builds Android share and download requests around the system chooser, FileProvider and
 * DownloadManager. shareText turns a drawable into a PNG through saveImage when a thumbnail is
 * asked for. It then wraps the send intent in a chooser. If both analytics values are set, the
 * chooser gets a broadcast callback from getAppSelectorPendingIntent. saveImage and storeGif write
 * into the same cache "images" folder, and each returns a content URI whose authority is the
 * package name plus ".provider". downloadFile and downloadImage only enqueue work with
 * DownloadManager, which then downloads and notifies on its own.
 */
package com.lannotix.core.utils

import android.app.Activity
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.drawable.toBitmap
import com.lannotix.core.ApplicationSelectorReceiver
import com.lannotix.core.R
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import timber.log.Timber

/**
 * Every member lives in the companion, so callers use it as ShareUtils.shareText(...) and never
 * create an instance.
 */
abstract class ShareUtils {

    companion object {

        @DrawableRes
        private val defaultShareIconResId = R.drawable.ic_move_placeholder

        private val analyticsScreenNameKey = "screenName"
        private val analyticsCategoryKey = "category"

        /**
         * These names are the extra keys that getAppSelectorPendingIntent writes the analytics
         * values under, "category" and "screenName", so a receiver reads them back with the same
         * constants.
         */
        val EXTRA_ANALYTICS_CATEGORY: String
            get() = analyticsCategoryKey

        val EXTRA_ANALYTICS_SCREEN_NAME: String
            get() = analyticsScreenNameKey

        fun shareText(
            context: Context,
            text: String,
            title: String? = null,
            showThumbnail: Boolean = false,
            @DrawableRes thumbnailResId: Int? = null,
            analyticsCategory: String? = null,
            analyticsScreenName: String? = null
        ) {
            val sharingIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                // The title goes in only when it is non-null and also passes isSet(); otherwise
                // the extra is absent rather than null.
                if (title != null && title.isSet()) {
                    putExtra(Intent.EXTRA_TITLE, title)
                }
                type = "text/plain"

                if (showThumbnail) {
                    val finalResId = thumbnailResId ?: defaultShareIconResId
                    // Each step can yield null: no drawable, or saveImage failing. In that case
                    // the intent is sent as plain text with no data, clip or grant flag.
                    val thumbnail =
                        ContextCompat.getDrawable(context, finalResId)?.toBitmap()?.let {
                            saveImage(
                                context,
                                it,
                                "thumbnail.png"
                            )
                        }

                    thumbnail?.let {
                        data = thumbnail
                        // The ClipData holding the same URI, together with the read-grant flag,
                        // lets the chosen app open the cached PNG through the content provider.
                        // Setting flags here replaces rather than adds, and no other flag was set
                        // before it.
                        clipData = ClipData.newUri(context.contentResolver, null, thumbnail)
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }
                }
            }

            // This is null unless both analytics values are set. With it, the chooser broadcasts
            // the picked target to the receiver.
            val pendingIntent = getAppSelectorPendingIntent(
                context,
                analyticsCategory,
                analyticsScreenName
            )

            val intent = when (pendingIntent) {
                null -> Intent.createChooser(sharingIntent, null)
                else -> Intent.createChooser(sharingIntent, null, pendingIntent.intentSender)
            }

            intent.apply {
                // This adds to the flags on the chooser intent, keeping any grant flag copied
                // from the inner sharingIntent.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            context.startActivity(intent)
        }

        fun shareImage(context: Context, uriToImage: Uri?, text: String? = null, title: String? = null) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND

            text?.let {
                intent.putExtra(Intent.EXTRA_TEXT, text)
            }
            uriToImage?.let {
                intent.putExtra(Intent.EXTRA_STREAM, uriToImage)
                intent.data = uriToImage
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            intent.type = "image/*"
            // A null title becomes an empty chooser title.
            context.startActivity(Intent.createChooser(intent, title ?: ""))
        }

        // This function returns file's uri
        fun saveImage(context: Context, image: Bitmap, fileName: String): Uri? {
            // This is the same folder storeGif uses. A fixed name such as "thumbnail.png" means
            // each call overwrites the previous file.
            val imagesFolder = File(context.cacheDir, "images")
            try {
                imagesFolder.mkdirs()
                val file = File(imagesFolder, fileName)
                val fout = FileOutputStream(file)

                val PNG_COMPRESSION = 90

                image.compress(Bitmap.CompressFormat.PNG, PNG_COMPRESSION, fout)
                fout.flush()
                fout.close()

                // For a package "com.example.app" the authority is "com.example.app.provider", and
                // the URI points at cache/images/<fileName>.
                return FileProvider.getUriForFile(context, "${context.packageName}.provider", file)
            } catch (e: IOException) {
                Timber.d("IOException while trying to write file for sharing: ${e.message}")
            }

            return null
        }

        fun downloadFile(
            activity: Activity?,
            url: String?,
            downloadDescription: String? = null,
            downloadTitle: String?,
            filenameWithExtension: String?,
            analyticsCategory: String? = null,
            analyticsScreenName: String? = null
        ): Long? {
            // With no activity, nothing is enqueued and no toast shows.
            activity ?: return null

            val request = DownloadManager.Request(Uri.parse(url)).apply {
                setDescription(downloadDescription)
                setTitle(downloadTitle)
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                // The download lands in the public Downloads directory under the given file name.
                setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filenameWithExtension)
            }

            // enqueue returns DownloadManager's id for the request, which callers can use to query
            // or cancel it.
            val downloadId =
                activity.getSystemService(Context.DOWNLOAD_SERVICE).let { it as DownloadManager }
                    .enqueue(request)

            // The toast appears as soon as the request is queued, not when the download finishes.
            Toast.makeText(activity, activity.resources.getString(R.string.download_msg), Toast.LENGTH_SHORT).show()

            return downloadId
        }

        fun downloadImage(activity: Activity, imageUrl: String, fileName: String) {
            try {
                val downloadManager =
                    activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                val uri = Uri.parse(imageUrl)
                // The extension keeps its dot and takes everything after the last one in the
                // path's last segment, so "a/photo.jpg" gives ".jpg". With no dot it is empty.
                val lastSegment = uri.lastPathSegment.orEmpty()
                val extension = lastSegment.lastIndexOf('.').let { if (it >= 0) lastSegment.substring(it) else "" }
                val request = DownloadManager.Request(uri)
                // For fileName "boarding" and URL ".../a/photo.jpg", the file becomes
                // Pictures/<fixed subfolder>/boarding.jpg.
                request
                    .setTitle(fileName)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalPublicDir(
                        Environment.DIRECTORY_PICTURES,
                        File.separator + "AirAsia" + File.separator + fileName + extension
                    )
                downloadManager.enqueue(request)
            } catch (e: Exception) {
                // Any exception, from parsing, the system service or enqueue, is reported through
                // CrashlyticsHolder and swallowed, so the caller gets no signal either way.
                CrashlyticsHolder.logException(e)
            }
        }

        fun getFileNameFromUrl(url: String): String {
            val slashIndex = url.lastIndexOf('/')
            val afterLastSlash: String?
            if (slashIndex == -1) {
                afterLastSlash = null
            } else if (slashIndex >= url.length - 1) {
                afterLastSlash = null
            } else {
                afterLastSlash = url.substring(slashIndex + 1)
            }

            val fileName = if (afterLastSlash != null && afterLastSlash!!.length <= 30) {
                afterLastSlash!!
            } else {
                //In case the filename too long or not provided by backend team
                System.currentTimeMillis().toString()
            }
            val pdfExtension: String = ".pdf"
            return "$fileName$pdfExtension"
        }

        fun getAppSelectorPendingIntent(
            context: Context, analyticsCategory: String?,
            analyticsScreenName: String?
        ): PendingIntent? {
            // Both values must pass isSet(); if either fails, the chooser gets no callback.
            return when {
                analyticsCategory.isSet() && analyticsScreenName.isSet() -> {
                    val intent = Intent(context, ApplicationSelectorReceiver::class.java).apply {
                        putExtra(EXTRA_ANALYTICS_CATEGORY, analyticsCategory)
                        putExtra(EXTRA_ANALYTICS_SCREEN_NAME, analyticsScreenName)
                    }
                    // With request code 0 and FLAG_UPDATE_CURRENT, every call maps to the same
                    // PendingIntent and replaces its extras with the latest category and screen
                    // name.
                    val flag = PendingIntent.FLAG_UPDATE_CURRENT
                    // Mutable so the chooser can fill in the chosen component
                    val mutableFlag = PendingIntent.FLAG_MUTABLE
                    return PendingIntent.getBroadcast(context, 0, intent, mutableFlag or flag)
                }

                else -> null
            }
        }

        /**
         * Copies the given GIF byte-for-byte into cache/images/temp.gif through file channels,
         * overwriting any earlier copy. It returns a FileProvider URI for the copy, or null if
         * opening or copying throws.
         */
        fun storeGif(context: Context, gif: File): Uri? {
            var outputStream: FileOutputStream? = null
            var inputStream: FileInputStream? = null
            try {
                val imagesFolder = File(context.cacheDir, "images")
                imagesFolder.mkdirs()
                val file = File(imagesFolder, "temp.gif")
                outputStream = FileOutputStream(file)
                inputStream = FileInputStream(gif)
                val inputChannel = inputStream.channel
                val outputChannel = outputStream.channel
                inputChannel.transferTo(0, inputChannel.size(), outputChannel)
                return FileProvider.getUriForFile(context, "${context.packageName}.provider", file);
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // This runs on success and on failure alike, so both streams are closed after the
                // URI is computed and before it is returned.
                outputStream?.close()
                inputStream?.close()
            }
            return null
        }
    }
}
