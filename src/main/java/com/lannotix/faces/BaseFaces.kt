package com.lannotix.faces

import android.graphics.BitmapFactory
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.lannotix.faces.helper.DocData
import com.lannotix.scandocument.util.ScanDetails
import com.lannotix.scandocument.util.ScanHelper

/**
 * The faces flow's travel document scan: starts the scanner and hands the scanned document to the
 * step's view model, as the guest profile's document for a guest card, else as the user's own.
 */
class BaseFaces private constructor() {

    fun onScanTravelDocument(navHostFragment: Fragment, cardComingFromGuest: Boolean) {
        val activity = navHostFragment.requireActivity()
        val viewModel = ViewModelProvider(activity)[FacesViewModel::class.java]
        ScanHelper.start(activity, object : ScanHelper.ScanDocumentListener {
            override fun onScanned(scanResult: ScanDetails?) {
                val data = scanResult?.toDocData()
                if (cardComingFromGuest) viewModel.setGuestTravelDocumentData(data)
                else viewModel.setTravelDocumentData(data)
            }
        })
    }

    private fun ScanDetails.toDocData() = DocData(
        dateOfBirth = SolleBexForm.getDate(dateOfBirth),
        dateOfExpiry = SolleBexForm.getDate(documentExpiry),
        docCode = documentCode,
        docNumber = documentNumber,
        givenName = firstName,
        nationality = nationalityName,
        nationalityCode = nationalityICAO,
        portraitPhotoPath = portraitImage?.let { BitmapFactory.decodeByteArray(it, 0, it.size) },
        gender = gender,
        surname = surName,
        documentType = documentType,
        mrz = mrz,
    )

    companion object {
        private val instance = BaseFaces()

        fun getInstance() = instance
    }
}
