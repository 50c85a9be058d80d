/*
 * Shows a boarding-pass QR code with four bag-drop steps, using values read from its navigation
 * arguments. The view is inflated by BaseFragment, then the steps list is built and the QR image
 * is loaded. A base64 image is used first, and the URL is tried only when decoding fails. While
 * the fragment lives, a lifecycle observer adjusts screen brightness.
 */
package com.lannotix.postbooking.boardingPass

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.lannotix.core.model.VisibleScreenModel
import com.lannotix.core.ui.BaseFragment
import com.lannotix.core.utils.CoreUtils
import com.lannotix.core.utils.loadImage
import com.lannotix.core.utils.loadImageFromBitmap
import com.lannotix.core.utils.show
import com.lannotix.phoenix.widgets.StepView
import com.lannotix.postbooking.R
import com.lannotix.postbooking.databinding.FragmentBoardingPassQrCodeV2Binding
import com.lannotix.postbooking.util.ScreenBrightnessLifecycleObserver
import java.lang.ref.WeakReference

class BoardingPassQRCodeFragmentV2 :
    BaseFragment<FragmentBoardingPassQrCodeV2Binding>() {

    /**
     * Reads BoardingPassQRCodeFragmentV2Args from the fragment's arguments on first access to
     * value.
     */
    private val navArgsLazy = navArgs<BoardingPassQRCodeFragmentV2Args>()

    /**
     * A new screen model is built on every read of this property.
     */
    override val visibleViewArgument: VisibleScreenModel get() = VisibleScreenModel(
        "checkin-bagtag",
        "checkin",
        "general"
    )

    override val layoutId: Int get() = R.layout.fragment_boarding_pass_qr_code_v2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Added to the fragment lifecycle, not the view lifecycle. It holds the activity only
        // weakly, so the observer does not keep the activity alive.
        lifecycle.addObserver(ScreenBrightnessLifecycleObserver(WeakReference(requireActivity())))

        // When binding is null after inflation, no steps, image or button handler are set up.
        binding?.apply {

            // Steps are numbered 0 to 3 in display order. A null gate or closing time is formatted
            // as an empty string instead of failing.
            val steps = listOf(
                StepView.Model(
                    0,
                    getString(R.string.postbooking_scan_qr_to_print_bag_tag),
                    getString(R.string.postbooking_position_phone_to_scan_qr),
                    null,
                    R.drawable.scan_to_print,
                ),
                StepView.Model(
                    1,
                    getString(R.string.postbooking_attach_bag_tag),
                    getString(R.string.postbooking_attach_bag_tag_instruction),
                    null,
                    R.drawable.attach_bag_tag,
                ),
                StepView.Model(
                    2,
                    getString(R.string.postbooking_drop_your_bags),
                    getString(
                        R.string.postbooking_drop_your_bags_instruction,
                        navArgsLazy.value.bagDropCloseTime ?: ""
                    ),
                    null,
                    R.drawable.drop_bags,
                ),
                StepView.Model(
                    3,
                    getString(
                        R.string.postbooking_head_to_gate,
                        navArgsLazy.value.gate ?: ""
                    ),
                    getString(
                        R.string.postbooking_head_to_gate_instruction,
                        navArgsLazy.value.gateCloseTime ?: ""
                    ),
                    null,
                    R.drawable.head_to_gate,
                )
            )

            stepsView.setLayout(true, 16f, 20f)
            stepsView.setList(steps)

            // Yields null when the base64 string is missing or cannot be decoded, which leads to
            // the URL fallback below.
            val image =
                CoreUtils.decodeImageBase64(navArgsLazy.value.qrCodeImageBase64)

            qrCodeImage.let { qrCodeImageView ->
                if (image != null) {
                    // The placeholder drawable is passed for loading, and the image is not cropped
                    // to a circle.
                    qrCodeImageView.loadImageFromBitmap(
                        image,
                        R.drawable.img_qr_code,
                        circleCrop = false
                    )
                    qrCodeImageView.show()
                } else {
                    // When there is neither a decodable image nor a URL, nothing is loaded and
                    // show is not called.
                    navArgsLazy.value.qrCodeUrl?.let {
                        qrCodeImageView.loadImage(
                            it,
                            R.drawable.img_qr_code,
                            circleCrop = false
                        )
                        qrCodeImageView.show()
                    }
                }
            }

            buttonView.setOnClickListener {
                // Returns to the previous destination in the navigation graph.
                findNavController().navigateUp()
            }
        }

        return view
    }

}
