/*
 * Supplies ZXing decoders for a scanner fragment and handles an image the user picks through an
 * activity result. Decoders come from the fragment's own factory and hints. A picked image is
 * opened, decoded to a bitmap and read for QR codes, and the last code found is handed back to the
 * hosting activity under result code 111 before the fragment navigates back.
 */
package app.scanner

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import app.helpers.AppHelpers
import com.lannotix.scanner.ui.ScannerFragment
import com.google.zxing.DecodeHintType
import com.journeyapps.barcodescanner.Decoder
import com.journeyapps.barcodescanner.DecoderFactory
import com.journeyapps.barcodescanner.DecoderResultPointCallback
import timber.log.Timber

class ScannerResultCallback(val scannerFragment: ScannerFragment) :
    DecoderFactory, ActivityResultCallback<Uri?> {

    override fun createDecoder(baseHints: MutableMap<DecodeHintType, *>?): Decoder {
        // The incoming baseHints are ignored in favour of the fragment's decodeHints, and a null
        // decoderFactory makes the !! throw.
        val decoder = scannerFragment.decoderFactory!!.createDecoder(scannerFragment.decodeHints)
        DecoderResultPointCallback().apply {
                this.setDecoder(decoder)
        }
        return decoder
    }

    override fun onActivityResult(result: Uri?) {
        val imageUri: Uri? = result as Uri?

        imageUri?.let {
            try {
                val inputStream = scannerFragment.context?.contentResolver?.openInputStream(it)
                // If the bitmap decodes to null, assigning it to the non-null Bitmap throws, and
                // the catch below logs it.
                val imgBit: Bitmap = inputStream.use { stream -> BitmapFactory.decodeStream(stream) }
                val qrString = scannerFragment.readImageQR(imgBit).lastOrNull()

                // Only in this mode does a null or empty QR string end the call without setting a
                // result; otherwise even null is sent back.
                if (scannerFragment.showErrorOnScreen) {
                    qrString?.let {
                        if (qrString.isEmpty()) {
                            return
                        }
                    } ?: return
                }

                val intent = Intent();
                intent.putExtra("get_qr_result", qrString);
                scannerFragment.activity?.setResult(111, intent);
                scannerFragment.activity?.onBackPressed();

            } catch (ex: Exception) {
                // A failure opening, decoding or reading the image is only logged, and the
                // activity gets no result.
                Timber.e(AppHelpers.concatException("Error decoding barcode", ex))
            }
        }
    }
}
