/*
 * Runs a live camera scan for one QR code and can also decode QR codes from a still bitmap.
 * onViewCreated reads the arguments, wires the buttons and torch icon, creates the CaptureManager
 * that the lifecycle overrides forward to, and starts a single decode whose result goes to
 * barcodeCallback. That callback either hands the text back to the activity as the QRCode extra
 * with RESULT_OK, or shows a toast and rebuilds the view to scan again. readImageQR tries up to
 * three ZXing decodes and returns the distinct texts it found.
 */
package com.lannotix.scanner.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import app.helpers.AppHelpers
import app.scanner.ScannerClickListener
import app.scanner.ScannerResultCallback
import com.lannotix.core.ui.BaseFragment
import com.lannotix.scanner.R
import com.lannotix.scanner.databinding.FragmentScannerBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.FormatException
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.ResultPoint
import com.google.zxing.client.android.BeepManager
import com.google.zxing.common.GlobalHistogramBinarizer
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.multi.GenericMultipleBarcodeReader
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import timber.log.Timber
import java.util.LinkedHashSet

class ScannerFragment : BaseFragment<FragmentScannerBinding>(), DecoratedBarcodeView.TorchListener {

    companion object {
        const val placeholder = 0
    }
    /**
     * Stays null until onViewCreated, so lifecycle events that arrive earlier are not forwarded.
     */
    var captureManager: CaptureManager? = null
    var isFlashOn = false

    lateinit var beepManager: BeepManager

    var decoderFactory:DefaultDecoderFactory? = null

    var showErrorOnScreen = false

    var comesFromWhichLob = ""


    /**
     * GetContent delivers the picked content Uri, or null if the user cancels, to the
     * ScannerResultCallback built with this fragment.
     */
    val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent(),
        ScannerResultCallback(this)
    )

    override val layoutId: Int get()  = R.layout.fragment_scanner

    /**
     * Detaching and then attaching with commitNow destroys and recreates the view hierarchy, so
     * onViewCreated runs again and starts a fresh single decode.
     */
    fun reloadFragment() {
        val message = getString(R.string.qr_code_invalid)
        showToast(message)
        fragmentManager?.beginTransaction()?.detach(this)?.commitNow()
        fragmentManager?.beginTransaction()?.attach(this)?.commitNow()
    }


    override fun onDestroy() {
        super.onDestroy()
        captureManager?.onDestroy()
    }
    override fun onPause() {
        super.onPause()
        captureManager?.onPause()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        captureManager?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        captureManager?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        captureManager?.onSaveInstanceState(outState)
    }

    override fun onTorchOff() {
        binding?.flash?.setImageResource(R.drawable.ic_code_scanner_flash_off)
    }

    override fun onTorchOn() {
        binding?.flash?.setImageResource(R.drawable.ic_code_scanner_flash_on)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The double bang requires arguments to be set, as ScannerActivity does; without them this
        // line throws.
        showErrorOnScreen = arguments?.getBoolean("show_error_on_screen",false)!!
        comesFromWhichLob = arguments?.getString("comes_from_which_lob","").toString()
        decoderFactory = DefaultDecoderFactory()
        beepManager = BeepManager(activity)
        // With both beep and vibration disabled, the later playBeepSoundAndVibrate call produces
        // neither.
        beepManager.setBeepEnabled(false)
        beepManager.setVibrateEnabled(false)
        binding?.barcodeScanner?.setTorchListener(this)

        // to hide flash button if there is no flash support
        if (!requireActivity().applicationContext.packageManager.hasSystemFeature(
                PackageManager.FEATURE_CAMERA_FLASH
            )
        ) {
            binding?.flash?.visibility = View.GONE
        }

        // The gallery button is shown only when the argument is explicitly true; missing arguments
        // hide it.
        if (arguments != null && arguments?.getBoolean("show_gallery_option",false) == true) {
            binding?.pickImage?.visibility = View.VISIBLE
        } else {
            binding?.pickImage?.visibility = View.GONE
        }
        binding?.buttonClose?.setOnClickListener(ScannerClickListener(this,placeholder))
        binding?.flash?.setOnClickListener(ScannerClickListener(this,1))
        binding?.barcodeScanner?.setOnClickListener(ScannerClickListener(this,2))
        binding?.pickImage?.setOnClickListener(ScannerClickListener(this,3))

        captureManager = CaptureManager(activity, binding?.barcodeScanner)
        // CaptureManager reads the hosting activity's intent, which carries the extras from
        // newIntent.
        captureManager?.initializeFromIntent(activity?.intent, savedInstanceState)
        captureManager?.setShowMissingCameraPermissionDialog(false)
        binding?.barcodeScanner?.barcodeView?.decoderFactory = ScannerResultCallback(this)
        // decodeSingle delivers only the first result, so another scan needs the view rebuilt by
        // reloadFragment.
        binding?.barcodeScanner?.decodeSingle(barcodeCallback)

    }
    val barcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult) {

            // The preview is paused first so that no further frames are processed while the result
            // is handled.
            binding?.barcodeScanner?.pause()
            beepManager.playBeepSoundAndVibrate()

            val barcodeResult: String = result.text

            // With on-screen errors off, any scanned text is returned without checks.
            if(!showErrorOnScreen){
                val returnIntent = Intent()
                returnIntent.putExtra("QRCode", barcodeResult)
                activity?.setResult(Activity.RESULT_OK, returnIntent)
                activity?.onBackPressed()
            }else if(comesFromWhichLob == "chat"){
                // The && binds tighter than the ||, so the text passes if it contains both
                // nickname= and id=, or if it contains privategroup. For example,
                // "a?nickname=x&id=1" passes, "id=1" fails and "privategroup/5" passes.
                if(barcodeResult.contains("nickname=") && barcodeResult.contains("id=") || barcodeResult.contains("privategroup")){
                    val returnIntent = Intent()
                    returnIntent.putExtra("QRCode", barcodeResult)
                    activity?.setResult(Activity.RESULT_OK, returnIntent)
                    activity?.onBackPressed()
                }else{
                    reloadFragment()
                }
            }else{
                // With on-screen errors on, any lob other than chat always rejects the scan.
                reloadFragment()
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
            // Ignored
        }
    }


        fun readImageQR(bMap: Bitmap): LinkedHashSet<String> {
            val intArray = IntArray(bMap.width * bMap.height)
            // The pixels are copied row by row as ARGB ints, using a stride equal to the width,
            // which is the layout RGBLuminanceSource expects.
            bMap.getPixels(intArray,0,bMap.width,0,0,bMap.width,bMap.height)

            val source = RGBLuminanceSource(bMap.width, bMap.height, intArray)
            // The first two attempts use the global histogram binarizer, and the third switches to
            // HybridBinarizer on the same luminance source.
            val bitmap = BinaryBitmap(GlobalHistogramBinarizer(source))

            val resultList = ArrayList<Result>()
            var lastFailure: Exception? = null

            try {
                val reader = MultiFormatReader()
                try {
                    val genericMultipleBarcodeReader = GenericMultipleBarcodeReader(reader)
                    // The first attempt looks for several codes in the image at once.
                    val decodeMultiple = genericMultipleBarcodeReader.decodeMultiple(bitmap, decodeHints)
                    if (decodeMultiple != null)
                        resultList.addAll(decodeMultiple)
                } catch (e: Exception) {
                    lastFailure = e
                }

                // Each fallback runs only if every earlier attempt found nothing, and lastFailure
                // keeps the exception from the latest failed attempt.
                if (resultList.isEmpty()) {
                    try {
                        val result = reader.decode(bitmap, decodeHints)
                        result?.let { resultList.add(it) }
                    } catch (e: Exception) {
                        lastFailure = e
                    }

                }

                if (resultList.isEmpty()) {
                    try {
                        val result = reader.decode(BinaryBitmap(HybridBinarizer(source)), decodeHints)
                        result?.let { resultList.add(it) }
                    } catch (e: Exception) {
                        lastFailure = e
                    }
                }
                if (resultList.isEmpty()) {
                    // A FormatException from the last attempt shows a fixed text, and any other
                    // cause shows the qr_code_invalid string.
                    if (lastFailure is FormatException) {
                        Toast.makeText(this.context, "Invalid QR Code", Toast.LENGTH_LONG).show()
                    } else {
                        val message = getString(R.string.qr_code_invalid)
                        showToast(message)
                    }
                }

            } catch (e: Exception) {
                // Unexpected errors are only logged, and whatever results were collected are still
                // returned.
                Timber.e(AppHelpers.concatException("Error decoding barcode", e))
            }

            // The set drops duplicate texts but keeps them in their first-found order, and it is
            // empty when nothing decoded.
            val linkedHashSet = LinkedHashSet<String>()
            for (result in resultList) {
                linkedHashSet.add(result.text)
            }
            return linkedHashSet
        }


    /**
     * The decode hints limit every readImageQR attempt to QR codes and ask ZXing to spend more
     * effort searching.
     */
    val decodeHints = mapOf(
        DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE),
        DecodeHintType.TRY_HARDER to true
    )


}
