/*
 * Hosts a web page in the app and answers its requests for native work: downloading and sharing
 * files, picking files or taking a photo, scanning QR codes, leaving the page for payment apps or
 * deep links, and moving to other screens. It extends SSOWebFragment and fills in its overridable
 * hooks, sending each one to an Android intent, a navigation action or a helper. Two flows keep
 * state between calls. A file request is held in mFilePathCallback (and mCameraPhotoPath) until
 * the chooser or the permission result answers it. A share download passes downloadFileName,
 * downloadFileUrl, shareAfterDownload and downloadId from handleFileDownload through downloadFile
 * to downloadCompleteReceiver and then shareDownloadedFile.
 */
package com.lannotix.ui.webview

import android.Manifest
import android.app.Activity
import android.app.DownloadManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.lannotix.core.CoreManager
import com.lannotix.core.holder.ConstantHolder
import com.lannotix.core.model.GenericDialogModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.ui.fregments.CoreWebViewFragment
import com.lannotix.core.utils.CrashlyticsHolder
import com.lannotix.core.utils.SecretsHolder
import com.lannotix.core.utils.ShareUtils
import com.lannotix.core.utils.closeKeyboard
import com.lannotix.dialog.generic.ui.GenericDialog
import com.lannotix.mobile.LoginActivity
import com.lannotix.mobile.MainActivity
import com.lannotix.mobile.NavGraphDirections
import com.lannotix.mobile.R
import com.lannotix.mobile.mainActivity
import com.lannotix.rn.ReactConstant
import com.lannotix.rn.RnHelper
import com.lannotix.scanner.util.QRCodeScannerHelper
import com.lannotix.sso.otp.OtpModel
import com.lannotix.sso.otp.data.verifyOtp.model.SocialPlatform
import com.lannotix.sso.webview.SSOWebFragment
import com.lannotix.sso.webview.SSOWebViewModel
import com.lannotix.ui.menu.BriraZoCheckoutActivity
import com.lannotix.teltezo.viewmodel.TelteZoViewModel
import com.lannotix.util.AppUtils
import com.lannotix.util.DeepLinkRouter
import com.lannotix.util.DialogUtils
import com.lannotix.util.GlobalApplicationHelper
import com.lannotix.util.PaymentUtils
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class WebViewFragment : SSOWebFragment() {

    /**
     * Scoped to this fragment by viewModels(). injectSSOWebViewModel returns this same instance,
     * so the parent class and this class share one model.
     */
    private val webViewModel: WebViewModel by viewModels()
    /**
     * Koin's sharedViewModel scopes this model to the host activity, so its subscription state is
     * shared with other fragments of that activity.
     */
    private val telteZoViewModel: TelteZoViewModel by sharedViewModel()

    /**
     * Set by handleFileDownload and read by downloadFile and shareDownloadedFile. Reading it
     * before the first handleFileDownload call throws UninitializedPropertyAccessException.
     */
    private lateinit var downloadFileName: String
    private lateinit var downloadFileUrl: String
    /**
     * True while a finished download should open a share sheet. shareDownloadedFile clears it on
     * both success and failure.
     */
    private var shareAfterDownload = false
    /**
     * The id of the download whose completion should trigger a share. It is kept only when
     * shareAfterDownload is true, and a null value means no share is waiting.
     */
    private var downloadId: Long? = null

    /**
     * Turns the chooser's result into the Uri array that the WebView's file callback expects. A
     * non-OK result, such as a cancel, leaves results null.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { activityResult ->
        var results: Array<Uri>? = null

        // Check that the response is a good one
        if (activityResult.resultCode == Activity.RESULT_OK) {
            val data = activityResult.data
            // A camera capture that wrote to EXTRA_OUTPUT can return no data intent. In that case
            // the Uri prepared in openFileChooser is used, if one was set.
            if (data == null) {
                if (mCameraPhotoPath != null) results = arrayOf(mCameraPhotoPath!!)
            } else {
                // A multi-select result gives one Uri for each clip item.
                data.clipData?.let { clipData ->
                    val count = clipData.itemCount
                    results = Array(count) {
                        clipData.getItemAt(it).uri
                    }
                }
                // Runs after the clip branch, so when both clip data and a data string exist, the
                // single data string Uri replaces the clip list.
                data.dataString?.let { dataString ->
                    results = arrayOf(dataString.toUri())
                }
            }
        }
        // Every result, including null, is handed on, so the page's request is always answered.
        // Clearing the callback ensures it is answered only once.
        mFilePathCallback?.onReceiveValue(results)
        mFilePathCallback = null
    }

    /**
     * Treats the request as granted only when every requested permission was granted. all() on an
     * empty map returns true, so an empty result counts as granted.
     */
    override val storageRequestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            val readStorageGranted =
                result.entries.all {
                    it.value
                }

            if (readStorageGranted) {
                storagePermissionListener.onGranted()
            } else {
                storagePermissionListener.onDenied()
            }
        }

    /** Takes the next scanned code; it is cleared once a code is handed to it. */
    private var onQRScanResponse: ((String) -> Unit)? = null

    // launcher for Scanner Helper
    private val qrScannerLauncher = QRCodeScannerHelper.registerScannerResult(
        this,
        useOpenCV = false
    ) { scanIntentData ->
        val resultCode = scanIntentData.resultCode
        Timber.d("resultCode:: $resultCode")
        // Only a result code equal to the helper's REQUEST_CODE is handled as a scan. Any other
        // code, or a missing "result" extra, leaves onQRScanResponse set.
        if (resultCode == QRCodeScannerHelper.REQUEST_CODE) {
            val result = scanIntentData.data?.getStringExtra("result")
            if (result != null) {
                Timber.d("result:: $result")
                onQRScanResponse?.invoke(result)
                onQRScanResponse = null
            }
        }
    }

    // Receiver to monitor download completion
    private val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Falls back to -1 when the broadcast has no download id.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
            val currentDownloadId = this@WebViewFragment.downloadId
            // Completions of other downloads are ignored. Only the id saved by downloadFile for a
            // share download passes this check.
            if (currentDownloadId != null && currentDownloadId == downloadId) {
                hideLoadingDialog()
                if (shareAfterDownload) {
                    shareDownloadedFile()
                }
                // Cleared so that a repeated broadcast for the same id does not share the file
                // twice.
                this@WebViewFragment.downloadId = null
            }
        }
    }

    /**
     * onGranted starts the download. onDenied hides the loader shown by handleFileDownload and
     * tells the user why nothing happened.
     */
    override val storagePermissionListener = object : BaseFragment.StoragePermissionListener {
        override fun onGranted() {
            downloadFile()
        }

        override fun onDenied() {
            hideLoadingDialog()
            showToast(
                getString(R.string.postbooking_storage_permission_denied)
            )
        }
    }

    override fun getWhatsAppNotInstalledMessage(): String = getString(R.string.whatapp_not_installed)

    companion object {
        // Wraps the caller's bundle with CoreWebViewFragment.putBundle and adds the accent color,
        // resolved through the given context.
        fun newInstance(
            context: Context,
            bundle: Bundle
        ) = WebViewFragment().apply {
            arguments = CoreWebViewFragment.putBundle(bundle,
                                  accentColor = ContextCompat.getColor(context, R.color.accentColor))
        }
    }

    /**
     * Always records the URL, name and share flag. Only a share request shows the loader and
     * starts the download at once, by calling the listener's onGranted directly. The loader is
     * later hidden by downloadCompleteReceiver or onDenied.
     */
    override fun handleFileDownload(url: String, fileName: String, forShare: Boolean) {
        shareAfterDownload = forShare
        downloadFileName = fileName
        downloadFileUrl = url
        Timber.d("Dana handleFileDownload")
        if (forShare) {
            Timber.d("Dana handleFileDownload in forshare condition checking")
            showLoadingDialog()
            storagePermissionListener.onGranted()
        }
    }

    /**
     * Starts the download through ShareUtils. The returned id is stored only for share downloads,
     * so downloadCompleteReceiver reacts only to those.
     */
    private fun downloadFile() {
        ShareUtils.downloadFile(
            requireActivity(),
            downloadFileUrl,
            null,
            getString(R.string.app_name),
            downloadFileName
        ).run {
            if (shareAfterDownload) downloadId = this
        }
    }

    /**
     * Looks for the finished file under downloadFileName in the public Downloads directory. It
     * then exposes the file through the app's FileProvider and opens a share chooser.
     */
    private fun shareDownloadedFile() {
        try {
            val downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            var pendingIntent: PendingIntent? = null
            // The lookup works only if ShareUtils saved the download in this directory under this
            // exact name.
            val downloadedFile = File(downloadsDir, downloadFileName)

            // Get a Uri for the file using FileProvider
            val fileUri =
                FileProvider.getUriForFile(
                    requireActivity(),
                    "${CoreManager.applicationId}.provider",
                    downloadedFile
                )
            shareAfterDownload = false
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content Uri. The type
            // is always PDF, whatever the file is.
            val shareIntent =
                Intent(Intent.ACTION_SEND)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    .setType("application/pdf")
                    .putExtra(Intent.EXTRA_STREAM, fileUri)

            // To track if share boarding pass clicked in webfragment
            if (downloadFileName.contains("boardingpass")) {
                // The pending intent's sender is passed to createChooser, so the system reports
                // the chosen target to it. ShareUtils builds it from the bridge's check-in
                // category and screen name.
                pendingIntent =
                    ShareUtils.getAppSelectorPendingIntent(
                        requireContext(),
                        CoreWebViewFragment.webViewModulesBridge?.checkInConfirmationCategory,
                        CoreWebViewFragment.webViewModulesBridge?.checkInConfirmationScreenName
                    )
            }
            startActivity(
                if (pendingIntent == null) {
                    Intent.createChooser(shareIntent, "share file")
                } else {
                    Intent.createChooser(
                        shareIntent,
                        "share file",
                        pendingIntent.intentSender
                    )
                }
            )
        } catch (e: Exception) {
            // Any failure, such as a missing file, an uncovered path or no activity to share with,
            // is only logged, and the share flag is reset.
            Timber.e(e, "Something went wrong when sharing file")
            shareAfterDownload = false
        }
    }

    override fun handleShareText(message: String?, analyticsCategory: String?, analyticsScreenName: String?) {
        // A null or blank message is logged and dropped, and no share sheet opens.
        if (!message.isNullOrBlank()) {
            ShareUtils.shareText(
                requireActivity(),
                message,
                analyticsCategory = analyticsCategory,
                analyticsScreenName = analyticsScreenName
            )
        } else {
            Timber.w("Trying to share null/blank string")
        }
    }

    /**
     * Returns true when this method has handled the URL itself, and false to let the WebView load
     * it. The checks run in order, so substring matches win first. For example, an https URL
     * containing "gojek.link" opens in an external app instead of loading in the page.
     */
    override fun handlePAWRedirect(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // A missing request or URL is left to the WebView.
        val url = request?.url?.toString() ?: return false
        // Three payment-related URL patterns are handed to whatever app handles them through
        // ACTION_VIEW.
        if (url.contains("wechatpay")) {
            startActivity(Intent(ACTION_VIEW, url.toUri()))
            return true
        } else if (url.contains("gopay.co.id") || url.contains("gojek.link")) {
            startActivity(Intent(ACTION_VIEW, url.toUri()))
            return true
        } else if (url.contains("gcash://")) {
            startActivity(Intent(ACTION_VIEW, url.toUri()))
            return true
        } else if (url.contains("rewards/points-checkout/")) {
            // Returns true even when there is no context, so the URL is then dropped without
            // routing.
            context?.let { context ->
                DeepLinkRouter().redirectToBigRewards(context, url)
            }
            return true
        } else if (url.contains("flights/pb/detail") || url.contains("flights/confirmation")) {
            context?.let { context ->
                DeepLinkRouter().openManageOTAPage(context, url)
            }
            return true
        } else if (!URLUtil.isNetworkUrl(url)) {
            if (PaymentUtils.isURLSchemeValid(url)) {
                var isPaymentAppPresent = false
                val intentStartWith = PaymentUtils.getPaymentAppPackageName(url)
                context?.let { context ->
                    if (AppUtils.isSet(intentStartWith) && AppUtils.appInstalledOrNot(intentStartWith!!, context.applicationContext)) {
                        isPaymentAppPresent = true
                        startActivity(Intent(ACTION_VIEW, url.toUri()))
                    }
                    // Show alert if the payment app is not found
                    if (!isPaymentAppPresent && (activity != null)) {
                        DialogUtils.showDialog(context, resources.getString(R.string.payment_app_not_found))
                    }
                }
                return true
            } else {
                return false
            }
        } else {
            // A network URL that matched nothing above is loaded in the same view, and the method
            // reports it as handled.
            view?.loadUrl(url)
            return true
        }
    }

    override fun handleQRScanResponse() {
        // The callback is set before launching, so the scanned text is passed to sendQRData. If
        // qrScannerLauncher is null, nothing launches and the callback stays set.
        onQRScanResponse = { sendQRData(it) }
        qrScannerLauncher?.launch(null)
    }

    /**
     * Answers any earlier pending callback with null before storing the new one, so no request is
     * left waiting. Without camera permission it asks first, using request code 2, which
     * onRequestPermissionsResult matches; otherwise it opens the chooser directly.
     */
    override fun handleShowFileChooser(
        view: WebView?,
        filePath: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        activity?.let { context ->
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallback = filePath

            // request the permission here
            val permission = Manifest.permission.CAMERA
            val grant =
                ContextCompat.checkSelfPermission(
                    context,
                    permission
                )
            if (grant == PackageManager.PERMISSION_DENIED) {
                val permissionArray =
                    arrayOf(
                        permission
                    )
                requestPermissions(permissionArray, 2)
            } else {
                openFileChooser()
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Returns null when the fragment has no activity. openFileChooser then drops the camera
        // option.
        val activity = activity ?: return null
        // SimpleDateFormat uses the default locale. createTempFile adds a unique part after the
        // prefix, so two calls in the same second still get different files.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_${timestamp}_"
        // The images folder under cacheDir must be one the FileProvider exposes, or getUriForFile
        // in openFileChooser throws.
        val imagePath = File(activity.cacheDir, "images")
        imagePath.mkdirs()
        return File.createTempFile(imageFileName, ".jpg", imagePath)
    }

    override fun injectSSOWebViewModel(): SSOWebViewModel = webViewModel

    /**
     * Builds a chooser whose main intent picks PDFs or images. A camera capture is offered as an
     * extra option when a photo file could be prepared.
     */
    private fun openFileChooser() {
        activity?.let { context ->
            var takePictureIntent: Intent? = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent?.resolveActivity(context.packageManager) != null) {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    Timber.e("Unable to create Image File ${ex.message}")
                    CrashlyticsHolder.logException(ex)
                }

                if (photoFile != null){
                    // Stored so that fileChooserLauncher can return this Uri when the camera
                    // result has no data intent.
                    mCameraPhotoPath = FileProvider.getUriForFile(
                        context,
                        "${CoreManager.applicationId}.provider",
                        photoFile)
                    takePictureIntent?.putExtra(MediaStore.EXTRA_OUTPUT, mCameraPhotoPath)
                } else {
                    // With no file to write into, the camera option is dropped.
                    takePictureIntent = null
                }
            }

            val mimeTypes = arrayOf("application/pdf", "image/*")
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // The broad type combined with EXTRA_MIME_TYPES limits picking to PDFs and images.
            contentSelectionIntent.type = "*/*"
            contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)

            val intentArray: Array<Intent> = if (takePictureIntent != null) {
                arrayOf(takePictureIntent)
            } else {
                emptyArray()
            }

            val chooserIntent = Intent(Intent.ACTION_CHOOSER)
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray)

            fileChooserLauncher.launch(chooserIntent)
        }
    }

    /**
     * Chooses among three loading paths. The configured PDF URL, matched case-insensitively, goes
     * through an online viewer. A URL carrying the internal-ads utm parameters, or any URL whose
     * source is "ASK_BO", loads directly and skips super.loadUrl. Every other URL is passed to the
     * parent's loadUrl.
     */
    override fun loadUrl(url: String, finish: (() -> Unit)?, sourceScreen: String?) {
        val pdfDocumentUrl = ConstantHolder.pdfDocumentUrl
        if (pdfDocumentUrl.equals(url, true)) {
            // Open the document through the Google Docs viewer
            webView?.loadUrl("https://docs.google.com/gview?embedded=true&url=$pdfDocumentUrl")
            // The two branches that bypass super call finish themselves.
            finish?.invoke()
        } else if (!url.contains("utm_source=aa_ads&utm_medium=internal_ads") && sourceScreen != "ASK_BO") {
            super.loadUrl(url, finish, sourceScreen)
        } else {
            webView?.loadUrl(url)
            finish?.invoke()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Register the download complete receiver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context?.registerReceiver(
                downloadCompleteReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
                Context.RECEIVER_NOT_EXPORTED
            )
        } else {
            context?.registerReceiver(
                downloadCompleteReceiver,
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
            )
        }

        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }

    override fun onDestroy() {
        // Balances the registration in onCreate. The receiver stays registered for the fragment's
        // whole lifetime, not just while its view exists.
        context?.unregisterReceiver(downloadCompleteReceiver)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 2 is the camera request made in handleShowFileChooser.
        if (requestCode == 2) {
            // An empty result means the request was cancelled
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                // Once granted, the chooser opens with the camera option available.
                openFileChooser()
            } else {
                // On denial the pending WebView callback is answered with null and cleared, then a
                // toast explains the refusal.
                mFilePathCallback!!.onReceiveValue(null)
                mFilePathCallback = null
                Toast.makeText(activity, getString(R.string.common_permission), Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun navigateCheckInMain() {
        // findNavController throws IllegalStateException when the fragment is not inside a
        // navigation host. The bridge then gets null and must manage without a nav controller.
        context?.let { context ->
            val navController =
                try {
                    findNavController()
                } catch (exception: IllegalStateException) {
                    Timber.w(exception)
                    null
                }
            CoreWebViewFragment.webViewModulesBridge?.redirectToCheckInMainScreen(
                context,
                navController
            )
        }
    }

    override fun navigateGalmeRo() {
        // Throws IllegalStateException if the fragment has no NavController, and so does
        // navigateObreLia.
        findNavController().navigate(NavGraphDirections.actionGlobalNavGraphGalmero())
    }

    override fun navigateObreLia() {
        findNavController().navigate(NavGraphDirections.actionGlobalToObreLia())
    }

    override fun openLogin() {
        // The nested SSO graph is inflated, given ssoFragment as its start and added to the
        // current graph before navigating, so the action's destination exists. Otherwise the older
        // LoginActivity path is used.
        if (GlobalApplicationHelper.isSsoV4ClientEnabled()) {
            val navGraph =
                context?.mainActivity()?.navController?.navInflater?.inflate(R.navigation.nav_graph_sso)
            navGraph?.setStartDestination(R.id.ssoFragment)
            val navCurrentGraph =
                context?.mainActivity()?.navController?.graph
            if (navGraph != null && navCurrentGraph != null) {
                navCurrentGraph.addDestination(navGraph)
            }
            if (navCurrentGraph != null) {
                context?.mainActivity()?.navController?.graph = navCurrentGraph
            }

            findNavController().navigate(
                WebViewFragmentDirections.actionWebViewFragmentToNavGraphSso()
            )
        } else {
            activity?.let {
                LoginActivity.startActivity(
                    it,
                    1,
                    "com.lannotix.mobile.FLIGHT",
                    mSearchObj
                )
            }
        }
    }

    override fun openRequestOtp(
        fragment: Fragment,
        platform: String?,
        requestCode: Int,
        email: String?,
        firstName: String?,
        lastName: String?,
        gender: String?,
        dialingCode: String?,
        mobilePhone: String?,
        state: String?,
    ) {
        closeKeyboard()
        // Packs the profile fields into an OtpModel.
        val otpModel =
            OtpModel(
                email,
                firstName,
                lastName,
                gender,
                dialingCode,
                mobilePhone,
                state
            )
        // Only "google" and "facebook" map to a platform; any other value, including null, gives
        // null.
        val socialPlatform =
            when (platform) {
                "google" -> SocialPlatform.GOOGLE
                "facebook" -> SocialPlatform.FACEBOOK
                else -> null
            }
        // Navigates with the passed fragment's controller, not this fragment's.
        fragment.findNavController().navigate(
            WebViewFragmentDirections.actionWebViewFragmentToNavGraphSso(
                otpModel,
                socialPlatform,
                true
            )
        )
    }

    override fun redirectToCard(fragment: Fragment, pennyDropRef: String?) {
        // The card screen receives pennyDropRef under the key "pennyDropRef".
        val intent = Intent(context, BriraZoCheckoutActivity::class.java)
        val bundle = Bundle()
        bundle.putString("pennyDropRef", pennyDropRef)
        intent.putExtras(bundle)
        startActivity(intent)
        // Finishing the host activity means Back will not return to this page.
        activity?.finish()
    }

    override fun redirectToSuperPlus() {
        // The shared model's subscription state is reset and checked again before its screen
        // opens.
        telteZoViewModel.resetSubscription()
        telteZoViewModel.checkUserSubscription()
        findNavController().navigate(
            WebViewFragmentDirections.actionWebViewFragmentToNavGraphTelteZo()
        )
    }

    override fun notifyWebViewClosing() {
        // The close broadcast is sent only for a web booking that should return home. It goes
        // through LocalBroadcastManager, so only this app's receivers get it.
        if (isPWABooking && shouldRedirectToHome()) {
            val closeBookingIntent = Intent()
            closeBookingIntent.action = ReactConstant.CLOSE_SEARCH_FLIGHT
            context?.let { context ->
                LocalBroadcastManager.getInstance(context.applicationContext).sendBroadcast(closeBookingIntent)
            }
        }
    }

    override fun fetchBoardingPass(
        pnr: String,
        passengerLastName: String,
        selectedSegmentKey: String,
        selectedPassengerId: String,
        selectedPassengerType: String,
        popBackStack: Boolean,
        redirectToBagTag: Boolean
    ) {
        // A failed pop is only logged, and the boarding pass is still fetched.
        if (popBackStack) {
            try {
                findNavController().popBackStack()
            } catch (exception: IllegalStateException) {
                Timber.w(exception)
            }

        }
        // When the flag is on, every field, including the bag-tag choice, is passed as a JSON
        // string to the React Native boarding pass page. Otherwise MainActivity receives only the
        // segment and passenger ids.
        if (CoreManager.isFlagEnabled("enable_rn_boarding_pass")) {
            val rnParams =
                JSONObject().apply {
                    put("pnr", pnr)
                    put("lastName", passengerLastName)
                    put("selectedSegmentKey", selectedSegmentKey)
                    put("selectedPassengerId", selectedPassengerId)
                    put("selectedPassengerType", selectedPassengerType)
                    put("openBagTag", redirectToBagTag)
                }
            context?.let {
                RnHelper.goToReactNativePage(
                    context = it,
                    widget = "boardingpass",
                    pnr = pnr,
                    boardingpassParams = rnParams.toString()
                )
            }
        } else {
            (activity as? MainActivity)?.fetchBoardingPassDetails(
                selectedSegmentKey,
                selectedPassengerId,
                selectedPassengerType
            )
        }
    }

    override fun openFacesEnrolment(
        pnr: String?,
        firstName: String?,
        lastName: String?,
        dob: String?,
        facesId: String?,
        errorCode: String?,
        selectedJourneyIdx: Int?,
        emailOfActor: String?
    ) {
        (activity as? MainActivity)?.run {
            onBackPressed()
            showBlockLoader()
            redirectToFaces(
                false,
                "Check-in guest details",
                null,
                pnr,
                firstName,
                lastName,
                dob,
                facesId,
                errorCode,
                selectedJourneyIdx,
                emailOfActor
            )
        } ?: Timber.w("openFacesEnrolment:: current activity is not MainActivity!")
    }

    override fun showChinaDisclaimerIfNeeded(title: String?, desc: String?) {
        // The flag is consumed on the first call, even when the disclaimer is not shown, so the
        // check runs at most once each time the flag is set.
        if (isContainAirasiaRedirection) {
            isContainAirasiaRedirection = false
            // Shows the disclaimer when the country code is "CN", or when the country code is an
            // empty string and the language is zh-CN, zh-TW or zh-HK (ignoring case).
            if (iPreferenceHelper.countryCode == "CN" ||
                (
                    iPreferenceHelper.countryCode == "" &&
                        (
                            iPreferenceHelper.languageOrDefault.equals("zh-CN", true) ||
                                iPreferenceHelper.languageOrDefault.equals("zh-TW", true) ||
                                iPreferenceHelper.languageOrDefault.equals("zh-HK", true)
                            )
                    )
            ) {
                // title and desc must be non-null here, or the non-null assertions throw.
                val model =
                    GenericDialogModel(
                        title!!,
                        desc!!,
                        false,
                        "china_disclaimer",
                        null,
                        null,
                        5
                    )
                GenericDialog.newInstance(model).show(childFragmentManager, GenericDialog.TAG)
            }
        }
    }
}
