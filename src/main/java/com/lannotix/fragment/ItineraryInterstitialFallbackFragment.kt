/*
 * Offers an itinerary PDF download as the fallback action of an interstitial screen. The fallback
 * label reports a failed download, and triggering the fallback starts a download. The download URL
 * and PNR come from a view model shared with the activity; when the current URL is empty, the URL
 * becomes the web itinerary base plus the encrypted string. A permission result with request code
 * 3 starts the download again.
 */
package com.lannotix.fragment

import androidx.fragment.app.activityViewModels
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.fregments.DynamicInterstitialFallbackFragment
import com.lannotix.mobile.R
import com.lannotix.postbooking.itinerary.ItineraryViewModel
import com.lannotix.util.AppUtils

class ItineraryInterstitialFallbackFragment : DynamicInterstitialFallbackFragment() {

    /**
     * The view model is scoped to the activity, so the URL, encrypted string and PNR set elsewhere
     * in that activity are visible here.
     */
    private val itineraryViewModel: ItineraryViewModel by activityViewModels()

    companion object

    /**
     * Download PDF
     */
    fun downloadPDF() {
        // Returns early when there is no activity, before resources and the activity-scoped view
        // model are used.
        if (activity == null) return
        var url = itineraryViewModel.currentURL
        if (url.isEmpty()) {
            url = ConstantHolder.getWebItineraryURL() + itineraryViewModel.currentEncryptedString
        }
        val name = resources.getString(R.string.itinerary_name)
        // For example, if the name resolves to "Itinerary", the PNR is "ABC123" and the extension
        // is ".pdf", the file name is "Itinerary_ABC123.pdf".
        val pdfName = name + "_" + itineraryViewModel.currentPNR +
            resources.getString(R.string.pdf_format_extension)
        AppUtils.downloadFilewithUrl(this, url, resources.getString(R.string.app_name), pdfName)
    }

    override fun getFallBackActionText(): String {
        return getString(R.string.pdf_module_download_failed)
    }

    override fun fallBackAction() {
        downloadPDF()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 3) {
            downloadPDF()
        }
    }
}
