/*
 * Turns a document scan token into a flat ScanDetails record and publishes it through LiveData for
 * the UI. onScanSuccess starts a coroutine in viewModelScope, awaits the suspend getScanResults,
 * then assigns the result to scanDetails. getScanResults fills fields from the chip, OCR and MRZ
 * sections in that fixed order, so a later completed section overwrites fields that an earlier one
 * set. scanState starts at INTIALIZE and is not changed anywhere in this class.
 */
package com.lannotix.scandocument.viewmodel

import aero.ies.passengeridentity.mobilesdk.model.ScanToken
import aero.ies.passengeridentity.mobilesdk.model.enums.ScanResultType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lannotix.scandocument.util.ScanDetails
import com.lannotix.scandocument.util.ScanState
import com.lannotix.scandocument.util.Util
import com.lannotix.scandocument.util.Util.formatDate
import com.lannotix.scandocument.util.Util.getBitmapBytes
import com.lannotix.scandocument.util.Util.getDocumentType
import com.lannotix.scandocument.util.Util.getResultAsJson
import kotlinx.coroutines.launch

class ScanDocumentViewModel : ViewModel() {
    /**
     * Observers must handle a null value, which is posted when onScanSuccess receives a null
     * token.
     */
    val scanDetails                                             //capture scan Data success or failure
            : MutableLiveData<ScanDetails> = MutableLiveData()
    val scanState                                               //capture scan state either starting or failure or success
            : MutableLiveData<ScanState> = MutableLiveData()

    /**
     * LiveData's value setter must run on the main thread, so this ViewModel has to be created
     * there.
     */
    init {
        scanState.value = ScanState.INTIALIZE                   //initialize str - we can use for showing loading status
    }

    /**
     * Public method for parsing scan results after scan completion
     */
    fun onScanSuccess(scanToken: ScanToken?) {
        // viewModelScope runs on the main dispatcher, which allows the direct assignment to value
        // below. The coroutine is cancelled when the ViewModel is cleared, and any result not yet
        // posted is then dropped.
        viewModelScope.launch {
            val ScanDetails = getScanResults(scanToken)
            scanDetails.value = ScanDetails  //updating the scan details live data with scan success(true or false) reason and document scan data
        }
    }


    /**
     * Returns null only for a null token. A token with no document yields a ScanDetails holding
     * only its default values.
     */
    suspend fun getScanResults(scanTokenResult: ScanToken?): ScanDetails? {
        if (scanTokenResult == null) return null
        val scanDetails = ScanDetails()
        val documentResult = scanTokenResult.result.document
        // set default passport type.
        documentResult?.let {
            // This default comes from the page index alone. Any section below that carries a
            // document code replaces it in documentCode, but documentType itself is left as set
            // here.
            scanDetails.documentType = Util.getPassportType(it.pageIndex)
            scanDetails.documentJson = getResultAsJson(it) as String

            // parse the doucument scan result based on the source of data
            // option 1 - chip
            if (it.rfidResultType == ScanResultType.Completed) {
                val rfidDetails = it.rfidDetails
                rfidDetails?.run {
                    documentCode?.let {
                        scanDetails.documentCode = getDocumentType(it, documentResult.pageIndex)
                    }
                    documentNumber?.let { scanDetails.documentNumber = it }
                    expiryDate?.let {
                        // Dates are passed to formatDate with the "yyyy-MM-dd" pattern in every
                        // section of this method.
                        scanDetails.documentExpiry = formatDate("yyyy-MM-dd", it)
                    }
                    firstName?.let { scanDetails.firstName = it }
                    surname?.let { scanDetails.surName = it }
                    dateOfBirth?.let {
                        scanDetails.dateOfBirth = formatDate("yyyy-MM-dd", it)
                    }
                    gender?.let { scanDetails.gender = it.name }
                    mrz?.let { scanDetails.mrz = it }
                    nationality?.let { scanDetails.nationalityName = it }
                    nationalityIcao?.let { scanDetails.nationalityICAO = it }
                    this.chipPhoto?.let {
                        scanDetails.portraitImage = getBitmapBytes(it)
                    }
                    this.chipDataFile?.let {
                        scanDetails.portraitImageFile = it
                    }
                }
            }
            // option 2 - ocr
            if (it.analysisResultType == ScanResultType.Completed) {
                val ocrDetails = it.ocrDetails
                ocrDetails?.run {
                    documentCode?.let {
                        scanDetails.documentCode = getDocumentType(it, documentResult.pageIndex)
                    }
                    documentNumber?.let { scanDetails.documentNumber = it }
                    expiryDate?.let {
                        scanDetails.documentExpiry = formatDate("yyyy-MM-dd", it)
                    }
                    firstName?.let { scanDetails.firstName = it }
                    surname?.let { scanDetails.surName = it }
                    dateOfBirth?.let { scanDetails.dateOfBirth = formatDate("yyyy-MM-dd", it) }
                    gender?.let { scanDetails.gender = it.name }
                    mrz?.let { scanDetails.mrz = it }
                    nationality?.let { scanDetails.nationalityName = it }
                    nationalityIcao?.let { scanDetails.nationalityICAO = it }
                    // These refer to the chipPhoto and chipDataFile members of ocrDetails, because
                    // they are resolved inside its run block.
                    chipPhoto?.let { scanDetails.portraitImage = getBitmapBytes(it) }
                    chipDataFile?.let { scanDetails.portraitImageFile = it }
                }
            }
            // option 3 - mrz
            if (it.mrzResultType == ScanResultType.Completed) {
                val mrzDetails = it.mrzDetails
                mrzDetails?.run {
                    documentNumber?.let {
                        // The MRZ document number is passed to getDocumentType here, unlike the
                        // earlier blocks, which pass the document code.
                        scanDetails.documentCode = getDocumentType(it, documentResult.pageIndex)
                    }
                    nationality?.let { scanDetails.documentNumber = it }
                    dateOfBirth?.let {
                        scanDetails.documentExpiry = formatDate("yyyy-MM-dd", it)
                    }
                    personalNumber?.let { scanDetails.firstName = it }
                    documentType?.let { scanDetails.surName = it }
                    expiryDate?.let {
                        scanDetails.dateOfBirth = formatDate("yyyy-MM-dd", it)
                    }
                    gender?.let { scanDetails.gender = it.name }
                    firstName?.let { scanDetails.mrz = it }
                    mrzLine?.let { scanDetails.nationalityName = it }
                    documentCode?.let { scanDetails.nationalityICAO = it }
                }
            }
        }
        // The object is returned even if no section reached Completed, in which case only
        // documentType and documentJson are set.
        return scanDetails
    }


}
