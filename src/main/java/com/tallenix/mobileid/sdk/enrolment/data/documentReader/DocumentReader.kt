/*
 * Prepares the document reader library for scanning and reports progress and each outcome to a
 * DocumentReaderListener. If the library is not ready, it runs a database auto-update through the
 * injected service. Once the database is ready, it downloads a license from a URL, initialises the
 * reader on the main thread, applies processing, UI and camera settings, then downloads and
 * registers CSCA certificates. All background work runs in coroutines owned by one Job, which
 * onDestroy cancels. setDocumentReaderConfig must be called before initialisation succeeds.
 */
package com.tallenix.mobileid.sdk.enrolment.data.documentReader

import android.content.Context
import android.content.pm.ActivityInfo
import com.ralnevio.documentreader.api.errors.DocumentReaderException
import com.ralnevio.documentreader.api.params.DocReaderConfig
import com.ralnevio.documentreader.api.params.rfid.PKDCertificate
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DocumentReader(
    private val context: Context,
    private val regulaDatabaseService: IRegulaDatabaseService,
    dispatcher: CoroutineDispatcher,
) : IDocumentReader, CoroutineScope {

    /**
     * Parent of every coroutine launched here, so cancelling it in onDestroy stops pending license
     * and certificate downloads.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext = job + dispatcher

    private var regulaListener: RegulaDatabaseListener? = null
    /**
     * Read only in onDatabasePrepared; if it is never set, a successful initialisation throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var documentReaderConfig: DocumentReaderConfig

    override fun init(
        licensePath: String,
        cscaCertificatesPath: List<String>,
        listener: DocumentReaderListener,
    ) {
        // An already initialised reader goes straight to onReady, skipping the database update,
        // license download and certificate registration.
        if (com.ralnevio.documentreader.api.DocumentReader.Instance().isReady) {
            listener.onReady()
        } else {
            val databaseListener = object : RegulaDatabaseListener {
                override fun onDownloadProgressChanged(progress: Int) {
                    listener.onDownloadProgressChanged(progress)
                }

                override fun onReady() {
                    launch {
                        try {
                            // Runs on the injected dispatcher so the blocking download stays off
                            // the main thread; any IOException, including an empty resource,
                            // becomes LicenseNotFoundException.
                            val license = try {
                                licensePath.downloadBytes()
                            } catch (e:IOException){
                                throw LicenseNotFoundException
                            }
                            // This child coroutine is outside the surrounding try, so a failure
                            // inside initializeReader is not turned into onLicenseNotFoundError.
                            launch(Dispatchers.Main) {
                                com.ralnevio.documentreader.api.DocumentReader.Instance()
                                    .initializeReader(context, DocReaderConfig(license).apply {
                                        setDelayedNNLoad(true)
                                    }) { success, throwable ->
                                        onDatabasePrepared(
                                            success,
                                            throwable,
                                            cscaCertificatesPath,
                                            listener
                                        )
                                    }
                            }
                        } catch (e: LicenseNotFoundException) {
                            withContext(Dispatchers.Main) {
                                listener.onLicenseNotFoundError(e)
                            }
                        }

                    }

                }

                override fun unableToPrepareDatabase(error: String?) {
                    listener.unableToPrepareDatabase(error)
                }
            }
            // Kept so onDestroy can unregister the same listener from the database service.
            regulaListener = databaseListener
            regulaDatabaseService.runAutoUpdate(databaseListener)
        }

    }

    private fun onDatabasePrepared(
        success: Boolean,
        throwable: DocumentReaderException?,
        cscaCertificatesPath: List<String>,
        listener: DocumentReaderListener,
    ) {
        if (success) {
            com.ralnevio.documentreader.api.DocumentReader.Instance().processParams().apply {
                dateFormat = "dd/MM/yy"
                scenario = "Ocr"
                timeout = 0.0
                timeoutFromFirstDetect = 0.0
                timeoutFromFirstDocType = 0.0
                // Copies the caller's multipage setting; this is where the lateinit field must
                // already be set.
                multipageProcessing = documentReaderConfig.multipageProcessing
            }

            com.ralnevio.documentreader.api.DocumentReader.Instance().customization().edit()
                .setShowHelpAnimation(false)
                .setShowStatusMessages(true)
                .setShowResultStatusMessages(true)
                .apply()

            com.ralnevio.documentreader.api.DocumentReader.Instance().functionality().edit()
                .setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setCameraFrame("id1")
                .apply()
            launch {
                try {
                    // Certificates download one at a time in list order, and the first failure
                    // aborts the whole list, so none are registered. An empty path list registers
                    // nothing and still reaches onReady.
                    val certificates = cscaCertificatesPath.map {
                        val bytes =try {
                            it.downloadBytes()
                        }catch(e:IOException) {
                            throw CertificatesNotFoundException
                        }
                        DSCertificate(
                            bytes,
                            DSCertificateType.getType(
                                it
                            )
                        )
                    }.map { pkd ->
                        PKDCertificate(
                            pkd.bytes,
                            pkd.type.toPKDType()
                        )
                    }
                    com.ralnevio.documentreader.api.DocumentReader.Instance()
                        .addPKDCertificates(certificates)
                    withContext(Dispatchers.Main) {
                        listener.onReady()
                    }
                } catch (e: CertificatesNotFoundException) {
                    withContext(Dispatchers.Main) {
                        listener.onCertificatesNotFoundError(e)
                    }
                } catch (e: IllegalArgumentException) {
                    withContext(Dispatchers.Main) {
                        listener.onCertificatesInvalidError(e)
                    }
                }
            }
        } else {
            // Initialisation failed, so the library's throwable, possibly null, is passed on
            // unchanged.
            listener.onGenericError(throwable)
        }
    }

    // Reads the whole resource at this URL; an empty resource counts as an error.
    private fun String.downloadBytes(): ByteArray {
        // Example: a reachable URL that returns zero bytes makes copyTo return 0, so the check
        // below throws IOException and the caller reports it as not found.
        val out = ByteArrayOutputStream()
        var stream: InputStream? = null
        try {
            stream      = URL(this).openStream()
            val read    = stream.copyTo(out)
            if (read <= 0) throw IOException()
            return out.toByteArray()
        } finally {
            // Closes the stream on both success and failure; the stream stays null if openStream
            // itself threw.
            stream?.close()
            out.close()
        }
    }

    override fun onDestroy() {
        // Cancels all outstanding work. Afterwards this instance cannot launch new coroutines,
        // because its Job is finished.
        job.cancel()
        // Passes null if init found the reader already ready, because no listener was created in
        // that case.
        regulaDatabaseService.removeListener(regulaListener)
    }

    override fun setDocumentReaderConfig(documentReaderConfig: DocumentReaderConfig) {
        this.documentReaderConfig = documentReaderConfig
    }

    companion object
}
