/*
 * Shows the user's own QR code so others can pay them. When the view is created it logs a screen
 * event and reads the wallet data held by the activity-scoped view model. If that data has no QR
 * code yet, it asks the view model to fetch one. An observer on the same wallet live data then
 * redraws the code on each successful update: ZXing encodes the qrCode text into a black-and-white
 * bitmap, combineImages overlays a logo on it, and the result goes into qrCodeImage.
 */
package com.lannotix.wallet.fragment

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.activityViewModels
import com.lannotix.analytics.AnalyticsWrapper
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.isSet
import com.lannotix.wallet.R
import com.lannotix.wallet.WalletViewModel
import com.lannotix.wallet.databinding.WalletFragmentReceiveMoneyBinding
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import java.util.Hashtable
import org.koin.android.ext.android.inject

class ReceiveMoneyFragment : BaseFragment<WalletFragmentReceiveMoneyBinding>() {

    private val viewModel: WalletViewModel by activityViewModels()
    val analyticsWrapper: AnalyticsWrapper by inject()

    override val layoutId: Int get() = R.layout.wallet_fragment_receive_money
    override val toolbarView: Toolbar? get() = binding?.toolbar

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analyticsWrapper.trackPocketReceiveScreen()

        // This reads the current value only once, to decide whether a fetch is needed; later
        // changes reach the screen through the observer below.
        val qrCode = viewModel.getWalletLiveData().value?.data?.userData?.qrCode

        // No QR code cached yet, so ask the backend for it
        if (!qrCode.isSet()) {
            activity?.let { activity ->
                viewModel.fetchProfileQRCode(activity)
            }
        }

        binding?.apply {
            userName.text = viewModel.getWalletLiveData().value?.data?.userData?.fullName
        }

        // The logo bitmap is built once, before any observer callback runs, and every emission
        // reuses it; it is null if the fragment has no context.
        val userProfileImage =
            context?.let { ContextCompat.getDrawable(it, R.drawable.wallet_qr_code_logo)?.toBitmap() }

        viewModel.getWalletLiveData().observe(viewLifecycleOwner) { result ->
            result.onSuccess { data ->

                val userData = data?.userData

                // This runs on each success that carries a qrCode, so a code that arrives after
                // the fetch replaces the image on screen.
                userData?.qrCode?.let {
                    val hints = Hashtable<EncodeHintType, Any?>()
                    hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
                    // The size asked for is 1080x1080, but the loops below use the matrix's own
                    // width and height.
                    val encoded =
                        QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 1080, 1080, hints)
                    val width = encoded.width
                    val height = encoded.height
                    // The array is row-major, so pixel (x, y) sits at y * width + x; with width
                    // 1080, pixel (5, 2) is at index 2165.
                    val pixels = IntArray(width * height)
                    for (y in 0 until height) {
                        val offset = y * width
                        for (x in 0 until width) {
                            pixels[offset + x] = if (encoded[x, y]) Color.BLACK else Color.WHITE
                        }
                    }
                    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    // The stride equals width because each row is packed with no padding.
                    bitmap.setPixels(
                        pixels,
                        0,
                        width,
                        0,
                        0,
                        width,
                        height
                    )

                    // combineImages gets a copy, and the copy is recycled right after it returns,
                    // so the shared userProfileImage stays usable for later emissions;
                    // combineImages must be done reading the logo before it returns.
                    val logoImage = userProfileImage?.copy(Bitmap.Config.ARGB_8888, false)

                    val combineImage = bitmap.combineImages(logoImage)

                    logoImage?.recycle()

                    binding?.qrCodeImage?.setImageBitmap(combineImage)
                }

            }
        }


    }

}
