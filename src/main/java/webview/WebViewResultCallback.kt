/*
 * Handles results from several activity launches for a WebViewFragment, choosing the handler by
 * kind. Kind 0 delivers a picked or captured file to the pending file chooser callback. Kind 1
 * maps a permission result to the storage listener, and kind 2 forwards scanned QR text. Any other
 * kind turns a document scan result into a DocumentScanResult event dispatched inside the web
 * view. Each kind casts the result to a different type, so an instance must be registered with a
 * contract whose output matches its kind.
 */
package webview

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.lannotix.ui.webview.WebViewFragment
import org.json.JSONException
import org.json.JSONObject

/**
 * The fragment supplies both the state that is read or cleared here and the targets that receive
 * each result.
 */
class WebViewResultCallback(val fragment: WebViewFragment, val kind: Int) :
    ActivityResultCallback<Any?> {
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> {
                result as ActivityResult

                fragment.mFilePathCallback?.let { filePathCallback ->
                    val results =
                        if (result.resultCode == Activity.RESULT_OK) {
                            // Prefers the URI string returned in the result Intent; when there is
                            // none, it falls back to mCameraPhotoPath, and results stays null if
                            // that is also unset.
                            if (result.data?.dataString != null) {
                                result.data?.dataString?.let { dataString ->
                                    arrayOf(Uri.parse(dataString))
                                }
                            } else {
                                fragment.mCameraPhotoPath?.let { arrayOf(it) }
                            }
                        } else {
                            // A result other than RESULT_OK passes null, which still answers the
                            // pending callback.
                            null
                        }
                    filePathCallback.onReceiveValue(results)
                    // The callback is cleared after one delivery, so a second result finds no
                    // callback and does nothing.
                    fragment.mFilePathCallback = null
                }
            }
            1 -> {
                result as Map<*, *>
                // Only the WRITE_EXTERNAL_STORAGE entry is acted on and other permissions are
                // ignored; if that entry is missing, neither listener is called.
                for (de in result.entries) {
                    if (de.key == permission.WRITE_EXTERNAL_STORAGE) {
                        if (de.value as Boolean) {
                            fragment.storagePermissionListener.onGranted()
                        } else {
                            fragment.storagePermissionListener.onDenied()
                        }
                    }
                }
            }
            2 -> {
                // A null result is dropped; any other value must be a String for the cast to
                // succeed.
                result?.let {
                    fragment.sendQRData(result as String)
                }
            }
            else -> {
                result as ActivityResult

                // Handle the document scan result
                if (result.resultCode == Activity.RESULT_OK) {
                    val data: Intent? = result.data
                    // Check if there is any data
                    data?.let {
                        val visaScanResult = it.getStringExtra("visaScanResult")
                        if (visaScanResult != null) {
                            // Process the scan result data (change type and construct the JS function)
                            val result = JSONObject(visaScanResult)
                            try {
                            // Every required field is read before any script is built, so a detail
                            // object that lacks a field or has a success value that is not a
                            // boolean sends no event at all.
                            val resultDetails = result.getJSONObject("detail")

                            val passengerId = resultDetails.getString("passengerId")
                            val pnr = resultDetails.getString("pnr")
                            val success = resultDetails.getBoolean("success")
                            val passengerName = resultDetails.getString("passengerName")
                            val nationality = resultDetails.getString("nationality")
                            val dob = resultDetails.getString("dob")
                            val documentNumber = resultDetails.getString("documentNumber")
                            val passportNumber = resultDetails.getString("passportNumber")
                            val expiryDate = resultDetails.getString("expiryDate")
                            val issuingCountry = resultDetails.getString("issuingCountry")
                            val docType = resultDetails.getString("docType")
                            val numberOfEntries = resultDetails.getString("numberOfEntries")

                            // Each string field goes through JSONObject.quote, which wraps it in
                            // double quotes and escapes quotes and backslashes, so a value like
                            // a"b becomes "a\"b" and stays one JavaScript string literal. The
                            // success field is inserted bare, as true or false.
                            val javaScript =
                                buildString {
                                    // trimIndent removes the template's common leading
                                    // indentation; the script creates a CustomEvent whose detail
                                    // holds the twelve fields and dispatches it on window.
                                    append(
                                        """
                                        javascript:setTimeout(function() {
                                            var event = new CustomEvent('DocumentScanResult', {
                                                detail: {
                                                "passengerId": ${JSONObject.quote(passengerId)},
                                                "pnr": ${JSONObject.quote(pnr)},
                                                "success": $success,
                                                "passengerName": ${JSONObject.quote(passengerName)},
                                                "nationality": ${JSONObject.quote(nationality)},
                                                "dob": ${JSONObject.quote(dob)},
                                                "documentNumber": ${JSONObject.quote(documentNumber)},
                                                "passportNumber": ${JSONObject.quote(passportNumber)},
                                                "expiryDate": ${JSONObject.quote(expiryDate)},
                                                "issuingCountry": ${JSONObject.quote(issuingCountry)},
                                                "docType": ${JSONObject.quote(docType)},
                                                "numberOfEntries": ${JSONObject.quote(numberOfEntries)}
                                            }
                                            });
                                            window.dispatchEvent(event);
                                            console.log("DocumentScanResult event dispatched successfully");
                                        }, 2000); // Delay of 2 seconds for JavaScript listeners to initialize properly
                                    """.trimIndent()
                                    )
                                }

                            // Evaluate the JavaScript code in the WebView without a result callback
                            fragment.webView?.evaluateJavascript(
                                javaScript,
                                null
                            )
                            } catch (e: JSONException) {
                                // A missing field skips the dispatch.
                            }
                        }
                    }
                }
            }
        }
    }
}
