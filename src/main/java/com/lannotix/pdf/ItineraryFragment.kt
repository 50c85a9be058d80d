/*
 * Shows a booking itinerary as a PDF in an in-page viewer, with download and share actions in the
 * toolbar menu. When the view is created, the activity-scoped view model fetches the PDF into the
 * app's external Downloads folder as itinerary.pdf. It prefers a ready URL over one built from the
 * web itinerary base plus an encrypted string. LiveData observers then load the file into the
 * viewer and show or hide the loading dialog. Sharing sends that local file through a FileProvider
 * URI, downloading fetches the remote URL again, and the local copy is deleted when the fragment
 * is destroyed.
 */
package com.lannotix.pdf

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.annotation.Keep
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.activityViewModels
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.ui.fregments.DynamicFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.isSet
import com.lannotix.mobile.R as MobileR
import com.lannotix.pdf.databinding.FragmentItineraryBinding
import com.lannotix.postbooking.itinerary.ItineraryViewModel
import com.lannotix.util.AppUtils
import timber.log.Timber
import java.io.File

@Keep
class ItineraryFragment: DynamicFragment<FragmentItineraryBinding>() {

    /**
     * Shared with the host activity, so currentURL, currentEncryptedString and currentPNR must
     * already be set there when this view is created.
     */
    private val viewModel: ItineraryViewModel by activityViewModels()

    override val layoutId: Int get() = R.layout.fragment_itinerary

    override val toolbarView: Toolbar? get() {
        return binding?.toolbar
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the download and share items do
        // not appear.
        setHasOptionsMenu(true)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 3 is handled; results for any other code are ignored.
        when (requestCode) {
            3 -> {
                activity?.let {
                    // Denied with no rationale to show means the user will not be asked again, so
                    // the app's system settings screen is the only way forward.
                    if(ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
                        && !shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        CoreUtils.openAppSystemSettings(it)
                    } else if(ContextCompat.checkSelfPermission(it, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) { // Double check
                        // Still denied but a prompt may be shown, so the request is repeated with
                        // code 3, routing the answer back here.
                        requestPermissions(
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            3
                        )
                    } else {
                        // Permission is granted, so the download is retried.
                        downloadPDF()
                    }
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.download -> {
                downloadPDF()
                true
            }
            R.id.share -> {
                sharePDF()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun sharePDF(){

        if(activity == null) return
        try {
            // Uses the copy fetched in onViewCreated; if getUriForFile throws, the catch only logs
            // it and no chooser opens.
            val file = File(requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "/itinerary.pdf")
            val uri = FileProvider.getUriForFile(requireActivity(), CoreManager.applicationId + ".provider", file)
            val intent = Intent(Intent.ACTION_SEND)
            // Lets the receiving app read the content URI for this intent only.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.type = "application/pdf"
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            startActivity(Intent.createChooser(intent, resources.getString(MobileR.string.share_itinerary_label)))
        }catch (ex: Exception){
            Timber.e(ex, "Something went wrong sharing Itinerary")
        }

    }

    private fun downloadPDF(){
        if(activity == null) return

        // Uses the same URL choice as onViewCreated. If the name and extension strings were
        // "Itinerary" and ".pdf" and the PNR were "ABC123", the saved name would be
        // "Itinerary_ABC123.pdf".
        val url = if (viewModel.currentURL.isNotEmpty()) viewModel.currentURL else ConstantHolder.getWebItineraryURL() + viewModel.currentEncryptedString
        AppUtils.downloadFilewithUrl(
            this,
            url,
            resources.getString(MobileR.string.app_name),
            resources.getString(MobileR.string.itinerary_name) + "_" + viewModel.currentPNR + resources.getString(
                MobileR.string.pdf_format_extension
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to the view lifecycle, so they stop delivering once the view is
        // destroyed.
        observe()
        // If neither the URL nor the encrypted string is set, nothing is fetched and the viewer
        // stays empty.
        if(viewModel.currentURL.isSet()){
            requireContext().let {  myContext ->
                val url = viewModel.currentURL
                // This path must match the one used by sharePDF and onDestroy.
                val dir = "${myContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/itinerary.pdf"
                viewModel.getFIle(url, dir)
            }
        } else if(AppUtils.isSet(viewModel.currentEncryptedString)) {
            requireContext().let {  myContext ->
                val url = ConstantHolder.getWebItineraryURL() +  viewModel.currentEncryptedString
                val dir = "${myContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/itinerary.pdf"
                viewModel.getFIle(url, dir)
            }
        }
    }

    private fun observe() {
        viewModel.itineraryFileLiveData.observe(viewLifecycleOwner) { file ->
            file?.let { myFile ->
                binding?.pdfView?.fromFile(myFile)?.load()
            }
        }
        viewModel.loadingVisibilityLiveData.observe(viewLifecycleOwner) { isVisible ->
            if(isVisible){
                showLoadingDialog()
            }else{
                hideLoadingDialog()
            }
        }
    }

    override fun onDestroy() {
        try {
            // Removes the temporary copy; if requireContext throws because the fragment is
            // detached, the catch absorbs it.
            val file = File("${requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)}/itinerary.pdf")
            if(file.exists()){
                file.delete()
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first keeps items from other menus out of this screen's menu.
        menu.clear()
        inflater.inflate(R.menu.menu_itinerary, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }
}
