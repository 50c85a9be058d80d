/*
 * Downloads a file from a URL to a local path and exposes it and a loading flag as LiveData, and
 * fetches an encrypted itinerary key for a booking reference and culture code through the
 * repository. getFIle posts true to the loading flag before starting work on the IO dispatcher,
 * and posts false after a successful download, a non-OK status or a caught exception. The file
 * LiveData is set only after an HTTP 200 response has been fully copied to disk. getItineraryKey
 * always delivers its result, or null, to the callback on the main thread.
 */
package com.lannotix.postbooking.itinerary

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.DispatchersProvider
import com.lannotix.postbooking.itinerary.model.UpcomingFlightBookingDetails
import com.lannotix.postbooking.itinerary.repository.UpcomingFlightRepository
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber

/**
 * KoinComponent is what lets the repository and analytics fields be resolved lazily with by
 * inject().
 */
class ItineraryViewModel : ViewModel(), KoinComponent {

    var currentEncryptedString: String = ""
    var currentPNR: String = ""
    var currentURL: String = ""

    /**
     * Updated with postValue from background coroutines, so observers receive the change on the
     * main thread.
     */
    private val loadingVisibility = MutableLiveData<Boolean>()
    /**
     * Holds the last file that was written completely; a failed copy deletes the file and never
     * reaches the post.
     */
    private val itineraryFile = MutableLiveData<File>()

    private val upcomingFlightRepository: UpcomingFlightRepository by inject()
    private val analyticsWrapper: AnalyticsWrapper by inject()

    // Writes the stream into the file; only the output stream is closed here.
    private fun copyInputStreamToFile(inputStream: InputStream, file: File) {
        @Suppress("TooGenericExceptionCaught")
        try {
            // use closes the output stream even when a read or write throws; the input stream is
            // closed by the use block in getFIle.
            FileOutputStream(file).use { output ->
                val buffer = ByteArray(1024)
                // Copies in chunks of up to 1024 bytes until read returns -1, so a 2500-byte body
                // is written as 1024, 1024 and 452 bytes.
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) break
                    output.write(buffer, 0, read)
                }
            }
        } catch (e: Exception) {
            // Copy errors are logged, the partial file is removed and the error is rethrown, so
            // getFIle posts no file.
            Timber.e(e, "Something went wrong copying InputStream to File")
            file.delete()
            throw e
        }
    }

    fun getFIle(url: String, filepath: String) {
        loadingVisibility.postValue(true)
        viewModelScope.launch(DispatchersProvider.IO) {
            val file = File(filepath)
            // Clearing any earlier copy first means a non-OK response or a failed copy leaves no
            // file at this path.
            if (file.exists()) file.delete()
            // Declared outside the try so the finally block can disconnect even when responseCode
            // or the stream throws.
            var connection: HttpURLConnection? = null
            @Suppress("TooGenericExceptionCaught")
            try {
                val httpURLConnection =
                    (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection)
                        .also { connection = it }
                // Only status 200 is treated as success; any other code, including other 2xx
                // codes, goes to the logging branch.
                if (httpURLConnection.responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedInputStream(httpURLConnection.inputStream).use { copyInputStreamToFile(it, file) }
                    itineraryFile.postValue(file)
                    loadingVisibility.postValue(false)
                } else {
                    loadingVisibility.postValue(false)
                    Timber.e("${httpURLConnection.responseMessage} with Code ${httpURLConnection.responseCode}")
                }
            } catch (e: Exception) {
                loadingVisibility.postValue(false)
                Timber.e(e, "Something went wrong getting PDF file")
            } finally {
                connection?.disconnect()
            }
        }
    }

    val itineraryFileLiveData: LiveData<File>
        get() = itineraryFile

    fun getItineraryKey(pnr: String?, cultureCode: String?, callback: (String?) -> Unit) {
        // Any failure in the repository call reaches here. The callback gets null here on Main, as
        // on the success path.
        val exceptionHandler = CoroutineExceptionHandler { coroutineContext, exception ->
            CrashlyticsHolder.logException(exception)
            analyticsWrapper.trackFetchItineraryKeyFailure(exception.message)
            // The handler is not a suspend context, so a new coroutine is launched to switch to
            // Main.
            viewModelScope.launch(Dispatchers.Main) { callback(null) }
        }
        viewModelScope.launch(DispatchersProvider.IO + exceptionHandler) {
            // A null pnr or cultureCode ends the coroutine after calling the callback with null on
            // Main.
            if (pnr == null || cultureCode == null) {
                withContext(Dispatchers.Main) { callback(null) }
                return@launch
            }
            val upcomingFlightBookingDetails = UpcomingFlightBookingDetails(pnr, cultureCode)
            // An exception thrown here skips the callback below and goes to the exception handler
            // instead.
            val model = upcomingFlightRepository.getItineraryKey(upcomingFlightBookingDetails)
            withContext(Dispatchers.Main) {
                callback(model.encryptedString)
            }
        }
    }

    val loadingVisibilityLiveData: LiveData<Boolean>
        get() = loadingVisibility
}
